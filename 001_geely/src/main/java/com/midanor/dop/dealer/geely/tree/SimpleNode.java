/*
 * Declares an empty concrete class with no fields or methods.
 */
package com.midanor.dop.dealer.geely.tree;

public class SimpleNode {
}
