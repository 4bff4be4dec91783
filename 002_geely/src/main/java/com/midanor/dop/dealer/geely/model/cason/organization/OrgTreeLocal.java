package com.midanor.dop.dealer.geely.model.cason.organization;

import java.util.List;

/**
 * Local reading of the organisation platform's OrgTree: a node (nodeType 2 = post) with the names
 * of the people on the post (persons, comma-joined).
 */
public class OrgTreeLocal {

    private Long id;
    private String name;
    private int nodeType;
    private String persons;
    private List<OrgTreeLocal> children;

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

    public List<OrgTreeLocal> getChildren() {
        return children;
    }

    public void setChildren(List<OrgTreeLocal> children) {
        this.children = children;
    }
}
