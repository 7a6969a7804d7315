package com.valrotra.nc.setting.treelist;

import java.util.ArrayList;
import java.util.List;

/**
 * One entry of a tree: its id, its parent's id (pId) and a name of type B. TreeRecyclerAdapter
 * links the nodes into a tree (parent, children) and keeps the expanded state and icon.
 */
public class Node<T, B> {
    private T id;
    private T pId;
    private B name;
    private boolean checked;
    private boolean expand;
    private int icon = -1;
    private Node<T, B> parent;
    private final List<Node<T, B>> children = new ArrayList<>();

    public Node() {
    }

    public T getId() {
        return id;
    }

    public void setId(T id) {
        this.id = id;
    }

    public T getpId() {
        return pId;
    }

    public void setpId(T pId) {
        this.pId = pId;
    }

    public B getName() {
        return name;
    }

    public void setName(B name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public boolean isExpand() {
        return expand;
    }

    /** Collapsing a node collapses its whole subtree. */
    public void setExpand(boolean expand) {
        this.expand = expand;
        if (!expand) {
            for (Node<T, B> child : children) {
                child.setExpand(false);
            }
        }
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public Node<T, B> getParent() {
        return parent;
    }

    public void setParent(Node<T, B> parent) {
        this.parent = parent;
    }

    public List<Node<T, B>> getChildren() {
        return children;
    }

    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    /** 0 for a root, one more for each level below it. */
    public int getLevel() {
        return parent == null ? 0 : parent.getLevel() + 1;
    }

    /** Shown only when every ancestor is expanded. */
    public boolean isParentExpand() {
        return parent == null || (parent.isExpand() && parent.isParentExpand());
    }
}
