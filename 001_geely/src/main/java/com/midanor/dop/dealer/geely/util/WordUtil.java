/*
 * Declares a public class with no fields, constructors or methods of its own.
 */
package com.midanor.dop.dealer.geely.util;

public class WordUtil {
}
