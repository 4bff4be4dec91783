/*
 * Declares no constants or methods; it is an empty interface.
 */
package com.midanor.dop.dealer.geely.enums;

public interface TempOrgTreeJobName {
}
