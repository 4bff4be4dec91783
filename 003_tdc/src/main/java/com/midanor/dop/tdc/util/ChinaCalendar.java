/*
 * Converts one Date into a ChinaDate for the Beijing-time day it falls on. It fills in the
 * Gregorian fields and weekday, and the lunar year, month and day from ICU's ChineseCalendar. It
 * adds stem-branch names for year, month and day, the zodiac animal, any solar term whose moment
 * lies inside that day, and solar and lunar festival names. Every step reads from the same pair of
 * day boundaries computed at the start of chinaDate, and the class holds only static lookup
 * tables.
 */
package com.midanor.dop.tdc.util;

import com.ibm.icu.impl.CalendarAstronomer;
import com.ibm.icu.util.ChineseCalendar;
import com.ibm.icu.util.TimeZone;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 农历转换：公历日期（按北京时间）换算为农历年月日、干支、生肖、节气与节日。
 * 农历月日取自icu4j的ChineseCalendar，节气按太阳黄经（icu4j的CalendarAstronomer）计算。
 */
public class ChinaCalendar {

    /**
     * Day boundaries use this zone, so results do not depend on the JVM's default zone.
     */
    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");

    private static final String[] STEMS = {"甲", "乙", "丙", "丁", "戊", "己", "庚", "辛", "壬", "癸"};
    private static final String[] BRANCHES = {"子", "丑", "寅", "卯", "辰", "巳", "午", "未", "申", "酉", "戌", "亥"};
    private static final String[] ANIMALS = {"鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪"};
    private static final String[] WEEK_DAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};
    private static final String[] DIGITS = {"〇", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "冬月", "腊月"};
    /**
     * Indexed by day / 10 together with DAY_UNITS[day % 10]: 3 gives 初三, 15 gives 十五, and 23 gives
     * 廿三.
     */
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"十", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * 以太阳黄经每15度为一节气，下标k对应黄经15k度（0度为春分）。
     */
    private static final String[] SOLAR_TERMS = {"春分", "清明", "谷雨", "立夏", "小满", "芒种", "夏至", "小暑", "大暑",
            "立秋", "处暑", "白露", "秋分", "寒露", "霜降", "立冬", "小雪", "大雪", "冬至", "小寒", "大寒", "立春", "雨水", "惊蛰"};

    /**
     * Keyed by zero-padded month and day in the form "MMdd": month 5, day 4 gives "0504".
     */
    private static final Map<String, String> SOLAR_FESTIVALS = new HashMap<>();
    private static final Map<String, String> LUNAR_FESTIVALS = new HashMap<>();

    static {
        SOLAR_FESTIVALS.put("0101", "元旦");
        SOLAR_FESTIVALS.put("0214", "情人节");
        SOLAR_FESTIVALS.put("0308", "妇女节");
        SOLAR_FESTIVALS.put("0312", "植树节");
        SOLAR_FESTIVALS.put("0401", "愚人节");
        SOLAR_FESTIVALS.put("0501", "劳动节");
        SOLAR_FESTIVALS.put("0504", "青年节");
        SOLAR_FESTIVALS.put("0601", "儿童节");
        SOLAR_FESTIVALS.put("0701", "建党节");
        SOLAR_FESTIVALS.put("0801", "建军节");
        SOLAR_FESTIVALS.put("0910", "教师节");
        SOLAR_FESTIVALS.put("1001", "国庆节");
        SOLAR_FESTIVALS.put("1224", "平安夜");
        SOLAR_FESTIVALS.put("1225", "圣诞节");

        LUNAR_FESTIVALS.put("0101", "春节");
        LUNAR_FESTIVALS.put("0115", "元宵节");
        LUNAR_FESTIVALS.put("0202", "龙抬头");
        LUNAR_FESTIVALS.put("0505", "端午节");
        LUNAR_FESTIVALS.put("0707", "七夕");
        LUNAR_FESTIVALS.put("0715", "中元节");
        LUNAR_FESTIVALS.put("0815", "中秋节");
        LUNAR_FESTIVALS.put("0909", "重阳节");
        LUNAR_FESTIVALS.put("1208", "腊八节");
        LUNAR_FESTIVALS.put("1223", "小年");
    }

    private ChinaCalendar() {
    }

    /**
     * A null date gives null. Names that do not apply to the day (solar term, festivals) are
     * empty strings.
     */
    public static ChinaDate chinaDate(Date date) {
        if (date == null) {
            return null;
        }
        // Converting first means an instant late in the UTC day can land on the next Gregorian
        // date here.
        ZonedDateTime zoned = Instant.ofEpochMilli(date.getTime()).atZone(CHINA);
        LocalDate day = zoned.toLocalDate();
        // These two values form the half-open window [dayStart, nextDayStart) in epoch
        // milliseconds. The lunar noon, the solar-term test and the month longitude all share it.
        long dayStart = day.atStartOfDay(CHINA).toInstant().toEpochMilli();
        long nextDayStart = day.plusDays(1).atStartOfDay(CHINA).toInstant().toEpochMilli();

        ChinaDate chinaDate = new ChinaDate();
        chinaDate.setYear(day.getYear());
        chinaDate.setMonth(day.getMonthValue());
        chinaDate.setDay(day.getDayOfMonth());
        chinaDate.setWeekDay(WEEK_DAYS[day.getDayOfWeek().getValue() - 1]);

        // 农历：按北京时间的当天中午取值，避免时区边界
        ChineseCalendar lunar = new ChineseCalendar(TimeZone.getTimeZone("Asia/Shanghai"));
        lunar.setTimeInMillis(dayStart + 12 * 3600 * 1000L);
        int cycleYear = lunar.get(ChineseCalendar.YEAR);            // 1..60，1为甲子
        int lunarYear = lunar.get(ChineseCalendar.EXTENDED_YEAR) - 2637; // 与公历纪年对应的农历年
        // ICU's MONTH is zero-based, and a leap month repeats the previous month's number, so only
        // IS_LEAP_MONTH tells them apart.
        int lunarMonth = lunar.get(ChineseCalendar.MONTH) + 1;
        boolean leapMonth = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);

        chinaDate.setChinaYear(chineseDigits(lunarYear));
        chinaDate.setChinaMonth((leapMonth ? "闰" : "") + MONTHS[lunarMonth - 1]);
        chinaDate.setChinaDay(chineseDay(lunarDay));
        // A cycleYear of 41 gives index 40: 40 % 10 = 0 and 40 % 12 = 4, so the names are 甲辰 and
        // ANIMALS[4], 龙.
        chinaDate.setAnimalsYear(ANIMALS[(cycleYear - 1) % 12]);
        chinaDate.setCyclicalYear(STEMS[(cycleYear - 1) % 10] + BRANCHES[(cycleYear - 1) % 12]);

        // 日干支：儒略日数减11对60取余，0为甲子（1949年10月1日为甲子日）
        long julianDayNumber = day.toEpochDay() + 2440588L;
        // Adding 2440588 to the epoch day gives the Julian Day Number. floorMod keeps the index in
        // 0..59 for days before the epoch too, and index 13 gives 丁丑.
        int dayIndex = (int) Math.floorMod(julianDayNumber - 11, 60L);
        chinaDate.setCyclicalDay(STEMS[dayIndex % 10] + BRANCHES[dayIndex % 12]);

        // 节气：当天之内太阳黄经跨过15度整数倍
        CalendarAstronomer astronomer = new CalendarAstronomer(dayStart);
        double startLongitude = Math.toDegrees(astronomer.getSunLongitude());
        // This is the next multiple of 15 degrees after the midnight longitude: 44.7 gives 2 + 1 =
        // 3, which is 立夏, and 359.8 gives 24, wrapped to 0, which is 春分.
        int nextTerm = ((int) Math.floor(startLongitude / 15) + 1) % 24;
        // Passing true asks for the next time after dayStart that the sun reaches that longitude.
        // The term is named only when that time falls inside today's window.
        long termTime = astronomer.getSunTime(Math.toRadians(nextTerm * 15.0), true);
        chinaDate.setSolarTerm(termTime >= dayStart && termTime < nextDayStart ? SOLAR_TERMS[nextTerm] : "");

        // 月干支：以“节”分月，立春（黄经315度）起寅月；当天交节则当天算新月
        double endLongitude = Math.toDegrees(new CalendarAstronomer(nextDayStart).getSunLongitude());
        // Subtracting 315 puts 立春 at 0, with one month per 30 degrees: a longitude of 10 gives 55
        // / 30 = 1, the 卯 month.
        int monthIndex = (int) Math.floor(((endLongitude - 315 + 360) % 360) / 30); // 0为寅月
        int solarYear = day.getYear();
        // Indexes 10 and 11 are the 子 and 丑 months. In January or February they belong to the year
        // before 立春, while in December the calendar year already fits.
        if (monthIndex >= 10 && day.getMonthValue() <= 2) {
            solarYear -= 1; // 立春前的子月、丑月属上一年
        }
        int yearStem = Math.floorMod(solarYear - 4, 10);
        // For a 甲 year (stem 0), the 寅 month gets (0 + 2 + 0) % 10 = 2, which is 丙寅. Adding 2 to
        // monthIndex turns index 0 into branch 寅.
        int monthStem = ((yearStem % 5) * 2 + 2 + monthIndex) % 10;
        chinaDate.setCyclicalMonth(STEMS[monthStem] + BRANCHES[(monthIndex + 2) % 12]);

        chinaDate.setSFestivalName(nullToEmpty(SOLAR_FESTIVALS.get(String.format("%02d%02d", day.getMonthValue(), day.getDayOfMonth()))));
        String lunarFestival = "";
        // Leap months get no lunar festival, so the fifth day of a leap fifth month is not 端午节.
        if (!leapMonth) {
            lunarFestival = nullToEmpty(LUNAR_FESTIVALS.get(String.format("%02d%02d", lunarMonth, lunarDay)));
            if (lunarMonth == 12) {
                // The clone is stepped forward instead of lunar itself. Tomorrow being month 0,
                // day 1 marks the year's last day, whether the twelfth month has 29 or 30 days.
                ChineseCalendar tomorrow = (ChineseCalendar) lunar.clone();
                tomorrow.add(ChineseCalendar.DAY_OF_MONTH, 1);
                if (tomorrow.get(ChineseCalendar.MONTH) == 0 && tomorrow.get(ChineseCalendar.DAY_OF_MONTH) == 1) {
                    lunarFestival = "除夕";
                }
            }
        }
        chinaDate.setLFestivalName(lunarFestival);
        return chinaDate;
    }

    /**
     * Writes the number digit by digit, with 0 as 〇: 405 gives 四〇五, not a spoken number.
     */
    private static String chineseDigits(int number) {
        StringBuilder sb = new StringBuilder();
        for (char c : String.valueOf(number).toCharArray()) {
            sb.append(DIGITS[c - '0']);
        }
        return sb.toString();
    }

    private static String chineseDay(int day) {
        // The table rule would give 十十 for 10 and 廿十 for 20, so these, together with 30, are
        // returned whole.
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DAY_UNITS[day % 10];
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
