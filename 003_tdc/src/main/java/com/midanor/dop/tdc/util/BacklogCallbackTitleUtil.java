/*
 * Returns the title unchanged, or a fixed default label when null or empty.
 */
package com.midanor.dop.tdc.util;

import org.springframework.util.StringUtils;

public class BacklogCallbackTitleUtil {

    public static String getBacklogCallbackTitle(String title) {
        return StringUtils.isEmpty(title) ? "处理" : title;
    }
}
