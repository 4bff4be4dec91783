/*
 * Annotation carrying a collection class, ArrayList when none is given.
 */
package com.midanor.dop.dealer.geely.tree.annotation;

import java.util.ArrayList;
import java.util.Collection;

public @interface Children {

    Class<? extends Collection> clazz() default ArrayList.class;
}
