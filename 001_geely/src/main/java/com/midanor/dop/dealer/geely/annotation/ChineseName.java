/*
 * Marks a method or field with a name string that stays readable by reflection at runtime; it is
 * empty unless set.
 */
package com.midanor.dop.dealer.geely.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.METHOD,ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ChineseName {

    String name() default ""; // 日志名称

}
