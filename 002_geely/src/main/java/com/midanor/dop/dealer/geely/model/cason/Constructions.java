/*
 * Holds one construction stage's plan and progress, such as its dates, cycle, completion state and
 * scale; Lombok's Data generates the getters, setters, equals, hashCode and toString from all
 * fields.
 */
package com.midanor.dop.dealer.geely.model.cason;

import java.util.Date;

import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class Constructions {
    Integer id;
    //工程节点名称
    String stagename;
    //工程施工阶段
    String thiningstage;
    //工程工期
    Integer cycle;
    //工期（开始）
     Date stagetimestart;
    //工期（结束）
    Date stagetimeend;
    //验收标准
    String checkstandard;
    //在施工程阶段类的工程id
    Integer stagetypeid;
    //是否完成
    Boolean bitfinish;
    //完成时间
    Date finishtime;
    //是否计算
    Boolean stagestate;
    //输出文件
    String outputfile;
    private Double scale;

    /**
     * Lombok's generated equals calls canEqual; because it is written here, Lombok keeps this
     * version, which accepts any Constructions or subclass.
     */
    public boolean canEqual(Object other) {
        return other instanceof Constructions;
    }
}
