// Stand-in for the maker's common library (com.midanor.commons), which can't be had: a JSON text
// passed on as is.
package com.midanor.commons.utils.json;

import java.io.IOException;
import java.io.Serializable;

import com.alibaba.fastjson.JSONAware;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.databind.JsonSerializable;
import com.fasterxml.jackson.databind.SerializerProvider;
import com.fasterxml.jackson.databind.jsontype.TypeSerializer;

/**
 * Holds a ready-made JSON text. Jackson and fastjson write it into the surrounding JSON verbatim,
 * as a JSON value, not as a quoted string.
 */
public class JsonInThere implements JsonSerializable, JSONAware, Serializable {

    private static final long serialVersionUID = 1L;

    private final String json;

    public JsonInThere(String json) {
        this.json = json == null ? "null" : json;
    }

    /** The value written as JSON (with Jackson). */
    public static JsonInThere of(Object value) {
        return new JsonInThere(Json.of(value, "null"));
    }

    public String getJson() {
        return json;
    }

    @Override
    public void serialize(JsonGenerator gen, SerializerProvider serializers) throws IOException {
        gen.writeRawValue(json);
    }

    @Override
    public void serializeWithType(JsonGenerator gen, SerializerProvider serializers, TypeSerializer typeSer)
            throws IOException {
        serialize(gen, serializers);
    }

    @Override
    public String toJSONString() {
        return json;
    }

    @Override
    public String toString() {
        return json;
    }
}
