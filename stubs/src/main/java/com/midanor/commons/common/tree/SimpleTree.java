// Stand-in for the maker's common library (com.midanor.commons), which can't be had: a plain tree
// node.
package com.midanor.commons.common.tree;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A tree node: its key, its value and the nodes under it.
 */
public class SimpleTree<K, V> implements Serializable {

    private static final long serialVersionUID = 1L;

    private K key;
    private V value;
    private List<SimpleTree<K, V>> children = new ArrayList<>();

    public SimpleTree() {
    }

    public SimpleTree(K key, V value) {
        this.key = key;
        this.value = value;
    }

    public K getKey() {
        return key;
    }

    public void setKey(K key) {
        this.key = key;
    }

    public V getValue() {
        return value;
    }

    public void setValue(V value) {
        this.value = value;
    }

    public List<SimpleTree<K, V>> getChildren() {
        return children;
    }

    public void setChildren(List<SimpleTree<K, V>> children) {
        this.children = children;
    }

    public SimpleTree<K, V> addChild(SimpleTree<K, V> child) {
        children.add(child);
        return this;
    }
}
