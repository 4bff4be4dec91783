/*
 * Lists priority levels from urgent down to low; toString returns the stored string, identical to
 * the name.
 */
package com.midanor.dop.tdc.enums;

public enum LevelType {
    URGENT("URGENT"),/*紧急*/
    HIGH("HIGH"),/*高级*/
    NORMAL("NORMAL"),/*普通*/
    LOW("LOW"); /*低级*/

    final String type;

    LevelType(String s) {
        type = s;
    }

    public String toString() {
        return this.type;
    }
}
