/*
 * Accessor contract that TreeUtils reads and writes: integer or string keys locate each node's
 * parent, and the children list, parent reference and level are then set on the node.
 */
package com.midanor.dop.dealer.geely.tree;

import java.util.List;

public interface TNode<T> {
    Integer getId();

    void setId(Integer id);

    int getLevel();

    void setLevel(int level);

    T getParentNode();

    void setParentNode(T parentNode);

    Integer getParentid();

    void setParentid(Integer parentid);

    List<T> getChildren();

    void setChildren(List<T> children);

    String getNodeId();

    void setNodeId(String nodeId);

    String getParentNodeId();

    void setParentNodeId(String parentNodeId);
}
