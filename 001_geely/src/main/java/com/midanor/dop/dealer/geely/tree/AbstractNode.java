/*
 * Declares an empty abstract class with no fields or methods.
 */
package com.midanor.dop.dealer.geely.tree;

public abstract class AbstractNode {
}
