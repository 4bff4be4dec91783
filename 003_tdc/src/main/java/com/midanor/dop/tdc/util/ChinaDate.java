/*
 * Lombok data holder for a calendar date: year, month and day as Integer values plus text fields;
 * @Data generates accessors, equals, hashCode and toString.
 */
package com.midanor.dop.tdc.util;

import lombok.Data;

import java.io.Serializable;

@Data
public class ChinaDate implements Serializable {
    private Integer year;
    private Integer month;
    private Integer day;
    private String weekDay;
    private String chinaYear;
    private String chinaMonth;
    private String chinaDay;
    private String solarTerm;
    private String animalsYear;
    private String sFestivalName;
    private String lFestivalName;
    private String cyclicalYear;
    private String cyclicalMonth;
    private String cyclicalDay;
}
