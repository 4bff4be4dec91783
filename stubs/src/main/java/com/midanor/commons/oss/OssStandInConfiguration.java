// Stand-in for the maker's cloud object storage set-up, which can't be had: registers the
// folder-backed IOssService under the bean name the code injects ("ossService").
package com.midanor.commons.oss;

import com.midanor.dop.dealer.geely.service.IOssService;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class OssStandInConfiguration {

    @Bean(name = "ossService")
    @ConditionalOnMissingBean(name = "ossService")
    public IOssService ossService(@Value("${oss.dir:${user.home}/vginepig/oss}") String storeDir,
                                  @Value("${oss.download-dir:${user.home}/vginepig/stores}") String downloadDir) {
        return new LocalOssService(storeDir, downloadDir);
    }
}
