package com.midanor.dop.dealer.geely.model;

import java.io.Serializable;

/**
 * One "attribute IN (values)" filter for the criteria queries of the view DAOs. name is a mapped
 * attribute of the queried entity; conditions are the values handed to Path.in. The no-arg
 * constructor and setters let fastjson build it from a request body.
 */
public class InCondition implements Serializable {

    private String name;
    private Object[] conditions;

    public InCondition() {
    }

    public InCondition(String name, Object... conditions) {
        this.name = name;
        this.conditions = conditions;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object[] getConditions() {
        return conditions;
    }

    public void setConditions(Object[] conditions) {
        this.conditions = conditions;
    }
}
