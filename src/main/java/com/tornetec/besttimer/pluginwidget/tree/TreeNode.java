/*
 * Tree node holding arbitrary data, an expanded flag, a parent link and an ordered child list.
 * setParent and addChild call each other to keep both sides of a link in step, and their guards
 * stop the recursion after one round. The static helpers flatten a forest in pre-order: all nodes,
 * only those under expanded ancestors, or those at a given depth. TreeList builds its visible rows
 * from visibleNodes.
 */
package com.tornetec.besttimer.pluginwidget.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * Nodes start expanded and unattached. contains and remove use identity here because equals is not
 * overridden.
 */
public class TreeNode {

    //节点数据
    private Object data;
    //一个展开标志
    private boolean expanded = true;
    //父节点
    private TreeNode parent = null;
    //子节点
    private List<TreeNode> children = new ArrayList<>();


    public TreeNode() {
    }


    /**
     * A non-null parent appends this node to the end of that parent's children.
     */
    public TreeNode(Object data, boolean expanded, TreeNode parent) {
        this.data = data;
        this.expanded = expanded;
        setParent(parent);
    }


    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public TreeNode getParent() {
        return parent;
    }

    /**
     * Example: child.setParent(p) sets the link, then p.addChild(child) adds it and calls back,
     * and the equal-parent check ends the loop. The previous parent's child list is left as it
     * was.
     */
    public void setParent(TreeNode parent) {
        if (this.parent != parent) {
            this.parent = parent;
            if(parent!=null){
                parent.addChild(this);
            }
        }
    }

    /**
     * A node already present is ignored, so duplicates never enter the list.
     */
    public void addChild(TreeNode node) {
        if (!children.contains(node)) {
            children.add(node);
            node.setParent(this);
        }
    }

    /**
     * setParent(null) clears the link and skips addChild, so nothing is re-added.
     */
    public void removeChild(TreeNode node) {
        if (children.contains(node)) {
            children.remove(node);
            node.setParent(null);
        }
    }

    public List<TreeNode> getChildren() {
        return children;
    }

    /**
     * Concatenates the per-root results in list order; an empty list gives an empty result.
     */
    public static List<TreeNode> visibleNodes(List<TreeNode> nodes) {
        List<TreeNode> result = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            result.addAll(visibleNodes(nodes.get(i)));
        }
        return result;
    }

    /**
     * The node itself is always included, even when collapsed; only its descendants depend on the
     * expanded flags down the path.
     */
    public static List<TreeNode> visibleNodes(TreeNode node) {
        List<TreeNode> result = new ArrayList<>();
        result.add(node);
        if (node.isExpanded()) {
            for (TreeNode n : node.getChildren()) {
                result.addAll(visibleNodes(n));
            }
        }
        return result;
    }

    /**
     * Like visibleNodes, but ignores expanded flags and returns every node in pre-order.
     */
    public static List<TreeNode> allNodes(List<TreeNode> nodes) {
        List<TreeNode> result = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            result.addAll(allNodesOf(nodes.get(i)));
        }
        return result;
    }

    public static List<TreeNode> allNodesOf(TreeNode node) {
        List<TreeNode> result = new ArrayList<>();
        result.add(node);
        for (TreeNode n : node.getChildren()) {
            result.addAll(allNodesOf(n));
        }
        return result;
    }

    public static List<TreeNode> nodesAtDepth(List<TreeNode> nodes, int depth) {
        List<TreeNode> result = new ArrayList<>();
        for (int i = 0; i < nodes.size(); i++) {
            result.addAll(nodesAtDepth(nodes.get(i), depth));
        }
        return result;
    }

    /**
     * Depth 0 returns the node itself and depth 1 its children. A negative depth also returns the
     * node, since only depth > 0 recurses.
     */
    public static List<TreeNode> nodesAtDepth(TreeNode node, int depth) {
        List<TreeNode> result = new ArrayList<>();
        if (depth > 0) {
            for (TreeNode n : node.getChildren()) {
                result.addAll(nodesAtDepth(n, depth - 1));
            }
        } else {
            result.add(node);
        }
        return result;
    }
}
