/*
 * Lists who created an item; toString returns the stored string, which equals each constant's
 * name.
 */
package com.midanor.dop.tdc.enums;

public enum CreatorType {
    NORMAL("NORMAL"),/*普通*/
    SYSTEM("SYSTEM"),/*系统*/
    GROUP("GROUP"),/*用于群组*/
    MEMBER("MEMBER"); /*用于组成员*/

    final String type;

    CreatorType(String s) {
        type = s;
    }

    public String toString() {
        return this.type;
    }
}
