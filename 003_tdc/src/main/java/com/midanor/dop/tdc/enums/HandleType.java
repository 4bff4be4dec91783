package com.midanor.dop.tdc.enums;

/*
 * 代办户处理模式
 * SINGLE 自己处理的代办事务 （默认）
 * POSITION 由群组中被指定的角色处理的代办事务
 * MULTIPLE 由群组内成员处理的代办事务
 * */
public enum HandleType {
    MULTIPLE("MULTIPLE"),
    POSITION("POSITION"),
    SINGLE("SINGLE");

    final String type;

    HandleType(String s) {
        type = s;
    }

    /**
     * Each string equals the constant's name, so toString matches name().
     */
    public String toString() {
        return this.type;
    }
}
