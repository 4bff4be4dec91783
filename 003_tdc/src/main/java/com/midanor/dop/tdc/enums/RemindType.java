/*
 * Lists reminder channels: SMS, email, in-app message and notification; toString returns the
 * stored string, equal to the name.
 */
package com.midanor.dop.tdc.enums;

public enum RemindType {
    SMS("SMS"),/*短信*/
    EMAIL("EMAIL"),/*邮箱*/
    MESSAGE("MESSAGE"),/*消息*/
    NOTIFICATION("NOTIFICATION");/*通知*/

    final String type;

    RemindType(String s) {
        type = s;
    }

    public String toString() {
        return this.type;
    }

}
