/*
 * Lists handling states for a backlog handle; toString returns the stored string, identical to
 * each constant's name.
 */
package com.midanor.dop.tdc.enums;

public enum HandleStatus {
    UNFINISH("UNFINISH"),/*未处理*/
    FINISHED("FINISHED"),/*已处理*/
    INVALID("INVALID"); /*无效*/
    final String type;

    HandleStatus(String type) {
        this.type = type;
    }

    public String toString() {
        return this.type;
    }
}
