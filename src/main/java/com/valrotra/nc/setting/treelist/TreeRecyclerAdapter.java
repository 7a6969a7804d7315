package com.valrotra.nc.setting.treelist;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter for a tree shown as a list. The given nodes are linked by id and pId (a node whose
 * pId matches no id is a root), put in tree order, and the rows are the nodes whose ancestors are
 * all expanded. Nodes above defaultExpandLevel start expanded: with 1, the roots are open.
 */
public abstract class TreeRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final RecyclerView mTree;
    protected final Context mContext;
    /** Every node in tree order. */
    protected final List<Node> mAllNodes = new ArrayList<>();
    /** The nodes shown as rows. */
    protected final List<Node> mNodes = new ArrayList<>();
    protected final int iconExpand;
    protected final int iconNoExpand;
    protected OnTreeNodeClickListener onTreeNodeClickListener;

    @SuppressWarnings("unchecked")
    public TreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                               int iconExpand, int iconNoExpand) {
        this.mTree = mTree;
        this.mContext = context;
        this.iconExpand = iconExpand;
        this.iconNoExpand = iconNoExpand;
        for (Node node : datas) {
            node.getChildren().clear();
            node.setParent(null);
        }
        for (Node child : datas) {
            for (Node parent : datas) {
                if (child != parent && parent.getId() != null && parent.getId().equals(child.getpId())) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                    break;
                }
            }
        }
        for (Node node : datas) {
            if (node.isRoot()) {
                addInTreeOrder(node, defaultExpandLevel);
            }
        }
        refreshVisible();
    }

    @SuppressWarnings("unchecked")
    private void addInTreeOrder(Node node, int defaultExpandLevel) {
        mAllNodes.add(node);
        node.setExpand(node.getLevel() < defaultExpandLevel);
        for (Object child : node.getChildren()) {
            addInTreeOrder((Node) child, defaultExpandLevel);
        }
    }

    private void refreshVisible() {
        mNodes.clear();
        for (Node node : mAllNodes) {
            node.setIcon(node.isLeaf() ? -1 : (node.isExpand() ? iconExpand : iconNoExpand));
            if (node.isParentExpand()) {
                mNodes.add(node);
            }
        }
    }

    /** Every node, shown or not, in tree order. */
    public List<Node> getAllNodes() {
        return mAllNodes;
    }

    public void setOnTreeNodeClickListener(OnTreeNodeClickListener onTreeNodeClickListener) {
        this.onTreeNodeClickListener = onTreeNodeClickListener;
    }

    /** Opens or closes the node on the given row; a leaf stays as it is. */
    public void expandOrCollapse(int position) {
        Node node = mNodes.get(position);
        if (node != null && !node.isLeaf()) {
            node.setExpand(!node.isExpand());
            refreshVisible();
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mNodes.size();
    }
}
