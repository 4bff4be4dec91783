/*
 * Plain mutable holder pairing a parnet flow step and index with a child flow step and index. It
 * is read and written only through its getters and setters, with no logic or checks.
 */
package com.midanor.dop.dealer.geely.model.jdStep;

public class JdStep {
    /**
     * Boxed Integer, so it stays null until set, while the int index fields default to 0.
     */
    private Integer parnetFlowStep;
    private int parnetIndex;
    private Integer childFlowStep;
    private int childIndex;

    public int getParnetIndex() {
        return parnetIndex;
    }

    public void setParnetIndex(int parnetIndex) {
        this.parnetIndex = parnetIndex;
    }

    public int getChildIndex() {
        return childIndex;
    }

    public void setChildIndex(int childIndex) {
        this.childIndex = childIndex;
    }

    public Integer getParnetFlowStep() {
        return parnetFlowStep;
    }

    public void setParnetFlowStep(Integer parnetFlowStep) {
        this.parnetFlowStep = parnetFlowStep;
    }

    public Integer getChildFlowStep() {
        return childFlowStep;
    }

    public void setChildFlowStep(Integer childFlowStep) {
        this.childFlowStep = childFlowStep;
    }
}
