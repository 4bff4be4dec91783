/*
 * Turns a flat list of TNode records into a forest, keyed either by integer id and parent id or by
 * string node id and parent node id. Both variants index every node, group children under their
 * parent key, write children lists and parent references back into the nodes, and then call
 * calcLevel to give roots depth 0 and each generation one more. The methods are static and
 * synchronized on the class, so calls run one at a time.
 */
package com.midanor.dop.dealer.geely.tree.util;

import com.midanor.dop.dealer.geely.tree.TNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TreeUtils {
    /**
     * Every non-null parentid must equal some node's id, or the parent lookup below returns null
     * and the children write throws NullPointerException; with duplicate ids the later node
     * replaces the earlier one in the index.
     */
    public synchronized static List<? extends TNode> initTree(List<? extends TNode> nodes) {
        Map<Integer, TNode> trees = new HashMap<>();
        Map<Integer, List<TNode>> listMap = new HashMap<>();
        Map<Integer, TNode> all = new HashMap<>();

        nodes.forEach(n -> {
            all.put(n.getId(), n);
            if (n.getParentid() == null) {
                trees.put(n.getId(), n);
            } else {
                // The first child of a parent creates the list and stores it, and later children
                // append to that same list; for A(1,null), B(2,1), C(3,1) the map becomes
                // {1:[B,C]}.
                List<TNode> list = listMap.getOrDefault(n.getParentid(), new ArrayList<>());
                listMap.put(n.getParentid(), list);
                list.add(n);
            }
        });

        // Only nodes that have at least one child get a list here; other non-root nodes keep
        // whatever children value they already held.
        listMap.entrySet().forEach(e -> all.get(e.getKey()).setChildren(e.getValue()));

        all.forEach((key, node) -> {
            if (node.getParentid() != null) {
                node.setParentNode(all.get(node.getParentid()));
            }
        });


        List<TNode> forest = trees.entrySet().stream().map(e -> {
            TNode node = e.getValue();
            // A root with no children is given null, not an empty list. The forest's order follows
            // HashMap iteration, not input order.
            List<TNode> children = listMap.getOrDefault(node.getId(), null);
            node.setChildren(children);
            return node;
        }).collect(Collectors.toList());

        // In the A, B, C example A gets level 0 and B and C get level 1.
        forest.forEach(e -> calcLevel(e, 0));

        System.gc();


        return forest;

    }

    /**
     * @param node         node
     * @param currentLevel level assigned to this node
     */
    private synchronized static void calcLevel(TNode node, int currentLevel) {
        if (node == null) {
            return;
        }
        node.setLevel(currentLevel);
        // A null children list ends the walk; recursion depth equals tree depth, so a very deep
        // tree can overflow the stack.
        if (node.getChildren() == null) {
            return;
        }
        for (Object child : node.getChildren()) {
            calcLevel((TNode) child, currentLevel + 1);
        }
    }

    /**
     * Same algorithm as initTree, but matched with String equality on node ids and without the
     * System.gc request.
     */
    public synchronized static List<? extends TNode> initTreeWithNodeId(List<? extends TNode> nodes) {
        Map<String, TNode> trees = new HashMap<>();
        Map<String, List<TNode>> listMap = new HashMap<>();
        Map<String, TNode> all = new HashMap<>();

        nodes.forEach(n -> {
            all.put(n.getNodeId(), n);
            if (n.getParentNodeId() == null) {
                trees.put(n.getNodeId(), n);
            } else {
                List<TNode> list = listMap.getOrDefault(n.getParentNodeId(), new ArrayList<>());
                listMap.put(n.getParentNodeId(), list);
                list.add(n);
            }
        });

        listMap.entrySet().forEach(e -> all.get(e.getKey()).setChildren(e.getValue()));

        all.forEach((key, node) -> {
            if (node.getParentNodeId() != null) {
                node.setParentNode(all.get(node.getParentNodeId()));
            }
        });


        List<TNode> forest = trees.entrySet().stream().map(e -> {
            TNode node = e.getValue();
            List<TNode> children = listMap.getOrDefault(node.getNodeId(), null);
            node.setChildren(children);
            return node;
        }).collect(Collectors.toList());

        forest.forEach(e -> calcLevel(e, 0));

        return forest;
    }

}
