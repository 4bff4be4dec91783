/*
 * Lists message themes such as events, appointments and investigations; toString returns the
 * stored string, matching each constant's name.
 */
package com.midanor.dop.tdc.enums;

public enum MessageTheme {
    EVENT("EVENT"),/*用于事件*/
    APPOINTMENT("APPOINTMENT"),/*预约*/
    SERVICE("SERVICE"),/*服务*/
    CONCERN("CONCERN"),/*用于关注*/
    INVESTIGATION("INVESTIGATION"); /*用于调查*/

    final String type;

    MessageTheme(String s) {
        type = s;
    }

    public String toString() {
        return this.type;
    }
}
