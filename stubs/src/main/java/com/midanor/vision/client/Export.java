// Stand-in for the maker's remote-service library (com.midanor.vision), which can't be had: the
// marker of methods exported as remote calls. Nothing here reads it.
package com.midanor.vision.client;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a service method as exported for remote calls; paramNames names its parameters in order.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface Export {
    String[] paramNames() default {};
}
