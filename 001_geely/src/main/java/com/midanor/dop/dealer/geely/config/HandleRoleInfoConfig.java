/*
 * Holds a string list that Spring Boot binds from properties under the handleRoleInfo prefix; it
 * stays null until binding sets it.
 */
package com.midanor.dop.dealer.geely.config;

import java.util.List;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "handleRoleInfo")
public class HandleRoleInfoConfig {

    /**
     * The prefix and the property share a name, so the key is handleRoleInfo.handleRoleInfo.
     */
    private List<String> handleRoleInfo;

    public List<String> getHandleRoleInfo() {
        return handleRoleInfo;
    }

    public void setHandleRoleInfo(List<String> handleRoleInfo) {
        this.handleRoleInfo = handleRoleInfo;
    }
}
