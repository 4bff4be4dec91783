// Stand-in for the maker's workflow library (com.midanor.flowbase), which can't be had: bean helpers.
package com.midanor.flowbase.util;

import java.beans.PropertyDescriptor;
import java.util.LinkedHashSet;
import java.util.Set;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeanWrapperImpl;

public final class Util {

    private Util() {
    }

    /** The names of the source's readable properties whose value is null (for BeanUtils.copyProperties' ignore list). */
    public static String[] getNullPropertyNames(Object source) {
        BeanWrapper wrapper = new BeanWrapperImpl(source);
        Set<String> names = new LinkedHashSet<String>();
        for (PropertyDescriptor descriptor : wrapper.getPropertyDescriptors()) {
            if (!wrapper.isReadableProperty(descriptor.getName())) {
                continue;
            }
            Object value;
            try {
                value = wrapper.getPropertyValue(descriptor.getName());
            } catch (RuntimeException e) {
                value = null;
            }
            if (value == null) {
                names.add(descriptor.getName());
            }
        }
        return names.toArray(new String[names.size()]);
    }
}
