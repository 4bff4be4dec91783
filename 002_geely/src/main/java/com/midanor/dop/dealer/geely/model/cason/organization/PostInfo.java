package com.midanor.dop.dealer.geely.model.cason.organization;

/**
 * A post as the organisation platform returns it: interview and training flags (1 = yes) and the
 * number of people it is planned for.
 */
public class PostInfo {

    private Long id;
    private String name;
    private Integer isInterview;
    private Integer isTrain;
    private Integer employNumber;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getIsInterview() {
        return isInterview;
    }

    public void setIsInterview(Integer isInterview) {
        this.isInterview = isInterview;
    }

    public Integer getIsTrain() {
        return isTrain;
    }

    public void setIsTrain(Integer isTrain) {
        this.isTrain = isTrain;
    }

    public Integer getEmployNumber() {
        return employNumber;
    }

    public void setEmployNumber(Integer employNumber) {
        this.employNumber = employNumber;
    }
}
