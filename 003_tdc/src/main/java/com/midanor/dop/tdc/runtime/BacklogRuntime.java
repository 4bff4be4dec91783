/*
 * Holds message-queue connection settings and a list of per-app entries (app, tag, icon), bound
 * from keys under the backlog.runtime prefix.
 */
package com.midanor.dop.tdc.runtime;

import java.util.List;

import lombok.Data;
import lombok.Getter;
import lombok.Setter;

import org.springframework.boot.context.properties.ConfigurationProperties;

@Data
@ConfigurationProperties(prefix = "backlog.runtime")
public class BacklogRuntime {
    /**
     * Fields are public and also get Lombok accessors, so they can be read directly or through
     * getters.
     */
    public MQProperties mqProperties;
    public List<AppInfo> appInfo;

    @Getter
    @Setter
    public static class MQProperties{
        public String producerGroup;
        public String instanceName;
        public String nameSerAddr;
        public String topic;

        /**
         * Builds settings from fixed values; the name server address is the loopback host on port
         * 9876.
         */
        public static MQProperties defaultMQProperties(){
            MQProperties mqProperties = new MQProperties();
            mqProperties.setProducerGroup("ConsumerGroupBacklog");
            mqProperties.setInstanceName("INSTANCE_NAME_Backlog");
            mqProperties.setNameSerAddr("127.0.0.1:9876");
            mqProperties.setTopic("backlog");
            return mqProperties;
        }
    }

    @Getter
    @Setter
    public static class AppInfo{
        public String app;
        public String tag;
        public String icon;
    }
}
