/*
 * Holds the message-queue credentials, producer and consumer ids and a nested topic setting, all
 * bound from keys under the ali-ons prefix, plus a factory that fills in fixed default values.
 */
package com.midanor.dop.tdc.runtime;

import com.google.common.base.Strings;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import org.springframework.boot.context.properties.ConfigurationProperties;

/**
 * With ignoreInvalidFields set, a value that cannot be converted to its field's type is skipped
 * instead of failing the binding.
 */
@ConfigurationProperties(prefix = "ali-ons", ignoreInvalidFields = true)
@Data
public class AliOnsProperties {
    private String accessKey;
    private String secretKey;
    private String producerId;
    private String consumerId;

    private BacklogMqProperties backlogMqProperties;

    public static AliOnsProperties defaultAliOnsProperties () {
        AliOnsProperties aliOnsProperties = new AliOnsProperties();

        aliOnsProperties.setAccessKey("YOUR_ACCESS_KEY");
        aliOnsProperties.setSecretKey("YOUR_SECRET_KEY");
        aliOnsProperties.setProducerId("PID-dop-test");
        aliOnsProperties.setConsumerId("CID-dop-test");

        aliOnsProperties.setBacklogMqProperties(BacklogMqProperties.defaultBacklogMq());

        return aliOnsProperties;
    }

    /**
     * True only when both keys are non-null and non-empty; the ids and the nested topic setting
     * are not checked.
     */
    public boolean validate () {
        return !Strings.isNullOrEmpty(accessKey) && !Strings.isNullOrEmpty(secretKey);
    }

    @Getter
    @Setter
    public static class BacklogMqProperties {
        private String topicId;
        private String consumerId;

        /**
         * Sets only the topic id, so consumerId stays null.
         */
        public static BacklogMqProperties defaultBacklogMq () {
            BacklogMqProperties backlogMqProperties = new BacklogMqProperties();
            backlogMqProperties.setTopicId("dop-tdc-test-topic");
            return backlogMqProperties;
        }
    }

}
