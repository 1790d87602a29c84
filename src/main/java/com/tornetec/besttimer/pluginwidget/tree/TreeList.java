/*
 * Presents a forest of TreeNode roots as a flat list of the nodes currently shown. The visible
 * list is a pre-order walk that descends only into expanded nodes. Every method that changes the
 * structure or the expanded flags rebuilds it through refresh, so positions always index into that
 * list. Positions passed to the methods are visible positions, not sibling indices.
 */
package com.tornetec.besttimer.pluginwidget.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TreeList {

    /**
     * Holds the caller's list itself, so later outside changes to it need a refresh call.
     */
    private List<TreeNode> roots = new ArrayList<>();
    /**
     * Replaced wholesale on each refresh, so a reference taken from getVisible goes stale after
     * any change.
     */
    private List<TreeNode> visible = new ArrayList<>();


    public TreeList(List<TreeNode> roots) {
        this.roots = roots;
        refresh();
    }

/***********************public方法****************************/

    // 切换展开状态, 返回可见节点数的变化量
    public int toggle(int position) {
        // An out-of-range position returns 0 and changes nothing, unlike the other position
        // methods, which let ArrayList.get throw.
        if (position >= 0 && position < visible.size()) {
            TreeNode node = visible.get(position);
            int result;
            if (node.isExpanded()) {
                // Counted before collapsing. Example: a node showing 3 descendants yields a list
                // of size 4, so the result is -3.
                result = -(TreeNode.visibleNodes(node).size() - 1);
                node.setExpanded(!node.isExpanded());
                refresh();
            } else {
                // Expanded first so the count includes the newly shown descendants; the minus one
                // leaves out the node itself, which was already visible.
                node.setExpanded(!node.isExpanded());
                result = TreeNode.visibleNodes(node).size() - 1;
                refresh();
            }
            return result;
        } else {
            return 0;
        }
    }

    public TreeNode getNode(int position) {
        return visible.get(position);
    }


    public int size() {
        return visible.size();
    }

    public int indexOf(TreeNode node) {
        return visible.indexOf(node);
    }

    /**
     * The count includes the node itself, so a collapsed node or a leaf gives 1.
     */
    public int countVisible(int position) {
        TreeNode node = visible.get(position);
        return TreeNode.visibleNodes(node).size();
    }

    public void remove(int position) {
        TreeNode node = visible.get(position);
        // removeChild also clears the node's parent link, and the whole subtree drops out of the
        // visible list.
        if (node.getParent() != null) {
            node.getParent().removeChild(node);
        } else {
            roots.remove(node);
        }
        refresh();
    }


    /**
     * Two top-level nodes both have a null parent, so they count as siblings.
     */
    public boolean sameParent(int startPosition, int endPosition) {
        TreeNode startNode = visible.get(startPosition);
        TreeNode endNode = visible.get(endPosition);
        return startNode.getParent() == endNode.getParent();
    }

    public boolean swapRange(int startPosition, int endPosition) {
        TreeNode startNode = visible.get(startPosition);
        TreeNode endNode = visible.get(endPosition);
        List<TreeNode> nodes = null;
        // When the parents differ, nodes stays null and the method returns false without touching
        // anything.
        if (startNode.getParent() == endNode.getParent()) {
            TreeNode parent = startNode.getParent();
            if (parent == null) {
                nodes = roots;
            } else {
                nodes = parent.getChildren();
            }
        }
        if (nodes != null) {
            int startIndex = nodes.indexOf(startNode);
            int endIndex = nodes.indexOf(endNode);
            // Adjacent swaps move the earlier sibling to the later one's slot and shift the ones
            // between back by one. Example: [A,B,C,D] with A at 0 and C at 2 becomes [B,C,A,D].
            // Equal indices swap nothing but still refresh and return true.
            if (startIndex < endIndex) {
                while (startIndex < endIndex) {
                    Collections.swap(nodes, startIndex, startIndex + 1);
                    ++startIndex;
                }
            } else {
                // Mirror case: the node at endIndex is the earlier sibling and is carried forward
                // to startIndex.
                while (endIndex < startIndex) {
                    Collections.swap(nodes, endIndex, endIndex + 1);
                    ++endIndex;
                }
            }
            refresh();
            return true;
        }
        return false;
    }

    /**
     * Must follow any direct change to roots, children or expanded flags, or positions no longer
     * match the tree.
     */
    public void refresh() {
        this.visible = TreeNode.visibleNodes(roots);
    }


    /**
     * Returns the live list; editing it needs a refresh afterwards.
     */
    public List<TreeNode> getRoots() {
        return roots;
    }

    public void setRoots(List<TreeNode> roots) {
        this.roots = roots;
        refresh();
    }

    public List<TreeNode> getVisible() {
        return visible;
    }
}
