/*
 * Lists query statuses: the three handling states plus urgent, timeout and a default.
 * conventQueryStatus turns a string back into a constant by exact, case-sensitive comparison with
 * each toString value.
 */
package com.midanor.dop.tdc.enums;

public enum QueryStatus {
    UNFINISH("UNFINISH"),/*未完成*/
    FINISHED("FINISHED"),/*完成*/
    INVALID("INVALID"), /*无效*/
    URGENT("URGENT"), /*加急*/
    TIMEOUT("TIMEOUT"),/*超时*/
    NORMAL("NORMAL");/*默认状态*/
    final String type;

    QueryStatus(String s) {
        type = s;
    }

    public String toString() {
        return this.type;
    }

    /**
     * Maps a status string to a QueryStatus; null or unmatched values yield UNFINISH.
     */
    public static QueryStatus conventQueryStatus(String query) {
        // Checked first because every comparison below calls equals on query itself.
        if (null == query) {
            return UNFINISH;
        }

        if (query.equals(FINISHED.toString())) {
            return FINISHED;
        } else if (query.equals(UNFINISH.toString())) {
            return UNFINISH;
        } else if (query.equals(INVALID.toString())) {
            return INVALID;
        } else if (query.equals(URGENT.toString())) {
            return URGENT;
        } else if (query.equals(TIMEOUT.toString())) {
            return TIMEOUT;
        } else {
            return UNFINISH;
        }
    }
}
