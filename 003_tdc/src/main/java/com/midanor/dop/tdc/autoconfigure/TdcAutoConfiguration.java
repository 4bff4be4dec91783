package com.midanor.dop.tdc.autoconfigure;

import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;

/**
 * Registers every bean under com.midanor.dop.tdc once this configuration is picked up.
 */
@Configuration
@ComponentScan(basePackages = {"com.midanor.dop.tdc"})
public class TdcAutoConfiguration {
    public TdcAutoConfiguration() {        
    }
}
