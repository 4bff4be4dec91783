/*
 * Splits a run of days starting at a given date into consecutive periods that each end on a
 * Sunday. generatePeriod prepares a GMT+8 calendar, and getBuildPeriod fills the list recursively,
 * adding one BuildPeriod per call and numbering it by its position.
 */
package com.midanor.dop.dealer.geely.util;

import com.midanor.dop.dealer.geely.enums.SgCheckStatus;
import com.midanor.dop.dealer.geely.model.BuildPeriod;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class CalendarUtil {


    public synchronized static List<BuildPeriod> generatePeriod(Date date, Integer days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Setting the zone after the time keeps the same instant, but day-of-week is then read in
        // GMT+8.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        List<BuildPeriod> bps = new ArrayList<>();
        getBuildPeriod(cal, days, bps);
        return bps;
    }

    synchronized static void getBuildPeriod(Calendar cal, Integer days, List<BuildPeriod> bps) {
        if (days <= 0) {
            return;
        }
        BuildPeriod b = new BuildPeriod();
        b.setStarttime(cal.getTime());
        b.setStatus(SgCheckStatus.WAIT_SUBMIT);
        // Numbering comes from the list size, so periods are labeled 第1周, 第2周 and so on.
        int i = bps.size() + 1;
        b.setPeriodname("第" + i + "周");
        b.setOrderno(i);
        // advance day by day until Sunday or until the remaining days run out
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        // Starting on a Wednesday with days=10, the loop steps to Sunday and leaves days at 6; the
        // next call begins on Monday with 5 and ends on Saturday with days at -1. Starting on a
        // Sunday skips the loop and gives a one-day period.
        while (w != 0 && days-- != 0) {
            cal.add(Calendar.DATE, 1);
            w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        }
        b.setEndtime(cal.getTime());
        bps.add(b);
        cal.add(Calendar.DATE, 1);
        getBuildPeriod(cal, days - 1, bps);

    }

}
