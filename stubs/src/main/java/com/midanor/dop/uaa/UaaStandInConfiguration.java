// Stand-in for the maker's sign-in service (UAA), which can't be had: registers the IUAAService
// stand-in, which answers through the gamma stand-in's token service.
package com.midanor.dop.uaa;

import com.midanor.dop.dealer.geely.service.IUAAService;
import com.midanor.dop.dealer.geely.service.UAAService;
import com.midanor.gamma.uaa.service.OauthAccessTokenWriteService;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.autoconfigure.condition.ConditionalOnMissingBean;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class UaaStandInConfiguration {

    /**
     * The app's client registration: the same oauthAccess.* keys BridgeInfoService signs in with.
     */
    @Bean
    @ConditionalOnMissingBean(IUAAService.class)
    public IUAAService uaaService(OauthAccessTokenWriteService oauthAccessTokenWriteService,
                                  @Value("${oauthAccess.clientId}") String clientId,
                                  @Value("${oauthAccess.clientSecret}") String clientSecret) {
        return new UAAService(oauthAccessTokenWriteService, clientId, clientSecret);
    }
}
