// Stand-in for the maker's common library (com.midanor.commons), which can't be had: JSON
// writing with a fallback.
package com.midanor.commons.utils.json;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Writes objects as JSON with Jackson (dates as epoch milliseconds, enums by name).
 */
public final class Json {

    private static final ObjectMapper MAPPER = new ObjectMapper();

    private Json() {
    }

    /**
     * The object as JSON, or fallback when it can't be written.
     */
    public static String of(Object value, String fallback) {
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException | RuntimeException e) {
            return fallback;
        }
    }

    /**
     * The JSON text read back as the given type, or null when it can't be read.
     */
    public static <T> T parse(String json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            return MAPPER.readValue(json, type);
        } catch (java.io.IOException | RuntimeException e) {
            return null;
        }
    }
}
