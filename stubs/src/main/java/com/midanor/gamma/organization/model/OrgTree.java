// Stand-in for the maker's organisation, account and privilege platform (com.midanor.gamma), which can't be had: in-memory.

package com.midanor.gamma.organization.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A node of an organisation tree: nodeType 0 = organisation, 1 = department, 2 = post. Post ids are the ids PositionReadService knows.
 */
public class OrgTree implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private int nodeType;
    private String persons;
    private List<OrgTree> children = new ArrayList<>();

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

    public int getNodeType() {
        return nodeType;
    }

    public void setNodeType(int nodeType) {
        this.nodeType = nodeType;
    }

    public String getPersons() {
        return persons;
    }

    public void setPersons(String persons) {
        this.persons = persons;
    }

    public List<OrgTree> getChildren() {
        return children;
    }

    public void setChildren(List<OrgTree> children) {
        this.children = children;
    }

}
