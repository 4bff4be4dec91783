/*
 * Maps city level numbers 1 to 6 to display labels in a static map filled once in a static
 * initializer, and sets error_level to a separate fallback label.
 */
package com.midanor.dop.dealer.geely.enums;

import java.util.HashMap;
import java.util.Map;

public class CityLevel {
    public static Map<Integer, String> city_level = new HashMap<>();
    public static String error_level;

    static {
        city_level.put(1, "一线");
        city_level.put(2, "二线");
        city_level.put(3, "三线");
        city_level.put(4, "四线");
        city_level.put(5, "五线");
        city_level.put(6, "六线");
        error_level = "未定义";
    }
}
