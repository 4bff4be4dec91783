/*
 * Maps a bulletin's stored integer status to one of three states: from resolves a number by
 * scanning the constants, value returns the number, and toString returns the description rather
 * than the constant name.
 */
package com.midanor.dop.workbench.dashboard.enums;

import java.util.Objects;

/**
 * 公告状态枚举类
 */
public enum  BulletinStatus {
    /**
     * 草稿
     */
    DRAFT(0, "草稿"),

    /**
     * 已发布
     */
    PUBLISHED(1, "已发布"),

    /**
     * 已撤回
     */
    CANCELED(2, "已撤回");

    private Integer value;

    private String desc;

    BulletinStatus(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * 从一个int对象得到BulletinStatus对象。
     *
     * @param value 公告状态值
     * @return 对应的公告状态，未匹配时返回null
     */
    public static BulletinStatus from(Integer value) {
        // Objects.equals compares boxed values, so a null argument or an unknown number such as 5
        // matches nothing and yields null.
        for (BulletinStatus status : BulletinStatus.values()) {
            if (Objects.equals(status.value, value)) {
                return status;
            }
        }
        return null;
    }

    /**
     * 获取公告状态值
     * @return 公告状态值
     */
    public Integer value() {
        return value;
    }

    /**
     * 获取公告状态描述
     * @return 公告状态描述
     */
    @Override
    public String toString() {
        return desc;
    }

}
