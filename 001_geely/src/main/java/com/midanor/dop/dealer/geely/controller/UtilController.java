/*
 * Serves one utility endpoint that turns a start date and a day count into a list of BuildPeriod
 * entries computed by CalendarUtil.
 */
package com.midanor.dop.dealer.geely.controller;

import com.midanor.dop.dealer.geely.model.BuildPeriod;
import com.midanor.dop.dealer.geely.model.ResponseInfo;
import com.midanor.dop.dealer.geely.util.CalendarUtil;

import java.util.Date;
import java.util.List;

import org.springframework.format.annotation.DateTimeFormat;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class UtilController {

    /**
     * No HTTP method is set on the mapping, so any method reaches it; date must be sent as
     * yyyy/MM/dd, and both parameters are optional request parameters that arrive as null when
     * omitted.
     */
    @RequestMapping(path = "/util/calcDates")
    public ResponseInfo calcDate(@DateTimeFormat(pattern = "yyyy/MM/dd") Date date, Integer days) {
        List<BuildPeriod> bps = CalendarUtil.generatePeriod(date, days);
        return new ResponseInfo(bps);
    }

}
