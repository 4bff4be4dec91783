/*
 * Holds one node of a default organisation tree kept in code: a job code, a title, a name and
 * child nodes, with no persistence mapping. The tree is built by linking nodes through children.
 */
package com.midanor.dop.dealer.geely.model.cason.organization;

import java.util.List;

/**
 * A node of the built-in default organisation tree (OrgTreeUtil).
 */
public class TempOrgTree {

    private Integer jobcode;
    private String title;
    private String name;
    /**
     * Not initialised here, so a node has null children until setChildren is called; walkers must
     * check for null before iterating.
     */
    private List<TempOrgTree> children;

    public Integer getJobcode() {
        return jobcode;
    }

    public void setJobcode(Integer jobcode) {
        this.jobcode = jobcode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TempOrgTree> getChildren() {
        return children;
    }

    public void setChildren(List<TempOrgTree> children) {
        this.children = children;
    }
}
