/*
 * Marker annotation with no members and no declared target or retention.
 */
package com.midanor.dop.dealer.geely.tree.annotation;

public @interface Parent {
}
