// Stand-in for the maker's workflow library (com.midanor.flowbase), which can't be had: a user task read from the BPMN, with its declared fields.
package com.midanor.flowbase.model.bpmn;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.flowable.bpmn.model.ExtensionAttribute;
import org.flowable.bpmn.model.ExtensionElement;
import org.flowable.bpmn.model.UserTask;

/**
 * A Flowable UserTask plus the fields the process definition declares on it, as
 * {@code <extensionElements><flowable:field name="..." stringValue="..."/></extensionElements>} or with the value in a
 * {@code <flowable:string>} / {@code <flowable:expression>} child (CDATA for JSON). Names may be anything, e.g.
 * "01-nextMulTaskAssigneeList".
 */
public class DTUserTask extends UserTask {

    private Map<String, String> fieldsMap = new LinkedHashMap<String, String>();

    /** A copy of the given user task (without its sequence flows) with the fields it declares. */
    public static DTUserTask of(UserTask userTask) {
        DTUserTask dtUserTask = new DTUserTask();
        dtUserTask.setValues(userTask);
        dtUserTask.fieldsMap = readFields(userTask);
        return dtUserTask;
    }

    static Map<String, String> readFields(UserTask userTask) {
        Map<String, String> fields = new LinkedHashMap<String, String>();
        List<ExtensionElement> declared = userTask.getExtensionElements() == null ? null : userTask.getExtensionElements().get("field");
        if (declared == null) {
            return fields;
        }
        for (ExtensionElement field : declared) {
            String name = attribute(field, "name");
            if (name == null) {
                continue;
            }
            String value = attribute(field, "stringValue");
            if (value == null) {
                value = attribute(field, "expression");
            }
            if (value == null) {
                value = childText(field, "string");
            }
            if (value == null) {
                value = childText(field, "expression");
            }
            fields.put(name, value == null ? null : value.trim());
        }
        return fields;
    }

    private static String attribute(ExtensionElement element, String name) {
        List<ExtensionAttribute> attributes = element.getAttributes().get(name);
        if (attributes == null || attributes.isEmpty()) {
            return null;
        }
        return attributes.get(0).getValue();
    }

    private static String childText(ExtensionElement element, String name) {
        List<ExtensionElement> children = element.getChildElements().get(name);
        if (children == null || children.isEmpty()) {
            return null;
        }
        return children.get(0).getElementText();
    }

    public Map<String, String> getFieldsMap() {
        return fieldsMap;
    }

    public void setFieldsMap(Map<String, String> fieldsMap) {
        this.fieldsMap = fieldsMap;
    }

    @Override
    public DTUserTask clone() {
        DTUserTask clone = new DTUserTask();
        clone.setValues(this);
        clone.fieldsMap = fieldsMap == null ? null : new LinkedHashMap<String, String>(fieldsMap);
        return clone;
    }

}
