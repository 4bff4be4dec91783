/*
 * One boolean test run against a Flowable DelegateExecution.
 */
package com.midanor.dop.dealer.geely.service.processes;

import org.flowable.engine.delegate.DelegateExecution;

public interface MulTaskComplete {
    boolean isComplete(DelegateExecution execution);
}
