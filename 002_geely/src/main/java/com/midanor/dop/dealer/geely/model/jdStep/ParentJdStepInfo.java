/*
 * Mutable holder linking one parent step number to a list of child step numbers.
 */
package com.midanor.dop.dealer.geely.model.jdStep;

import java.util.List;

public class ParentJdStepInfo {
    private Integer parentStep;
    private List<Integer> childSteps;

    public Integer getParentStep() {
        return parentStep;
    }

    public void setParentStep(Integer parentStep) {
        this.parentStep = parentStep;
    }

    public List<Integer> getChildSteps() {
        return childSteps;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getChildSteps.
     */
    public void setChildSteps(List<Integer> childSteps) {
        this.childSteps = childSteps;
    }
}
