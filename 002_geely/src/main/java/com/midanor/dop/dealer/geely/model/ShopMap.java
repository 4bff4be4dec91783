package com.midanor.dop.dealer.geely.model;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.support.EncodedResource;
import org.springframework.core.io.support.PropertiesLoaderUtils;
import org.springframework.stereotype.Component;

/**
 * The display label of each shop property (Shopinfoview property name -> label), read once from
 * shopmap.properties on the classpath as UTF-8. A property with no label gives null from getMap().
 */
@Component
public class ShopMap {

    public static final String LOCATION = "shopmap.properties";

    private final Map<String, String> map;

    public ShopMap() throws IOException {
        Properties properties = PropertiesLoaderUtils.loadProperties(
                new EncodedResource(new ClassPathResource(LOCATION), "UTF-8"));
        Map<String, String> labels = new LinkedHashMap<>();
        for (String key : properties.stringPropertyNames()) {
            labels.put(key, properties.getProperty(key));
        }
        this.map = Collections.unmodifiableMap(labels);
    }

    public Map<String, String> getMap() {
        return map;
    }
}
