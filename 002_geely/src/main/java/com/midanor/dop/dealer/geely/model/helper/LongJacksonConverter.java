/*
 * Turns a Long into its decimal string for Jackson, for example 42L into "42", and passes null
 * through as null.
 */
package com.midanor.dop.dealer.geely.model.helper;

import com.fasterxml.jackson.databind.util.StdConverter;

public class LongJacksonConverter extends StdConverter<Long, String> {
    @Override
    public String convert(Long value) {
        if(null == value){
            return null;
        }
        return value.toString();
    }
}
