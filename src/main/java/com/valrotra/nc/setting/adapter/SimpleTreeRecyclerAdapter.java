/*
 * Binds the visible nodes of TreeRecyclerAdapter (mNodes) to ListItemBinding rows, indenting each
 * row by its level in the tree. A tap on the tick box updates the check state of nodes across the
 * tree and then redraws every row. A tap anywhere else on the row hands the current position to
 * expandOrCollapse in the base class and then to onTreeNodeClickListener. mNodes, mContext and the
 * listener all belong to the base class.
 */
package com.valrotra.nc.setting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.databinding.ListItemBinding;
import com.valrotra.nc.setting.treelist.Node;
import com.valrotra.nc.setting.treelist.TreeRecyclerAdapter;
import com.valrotra.nc.util.DensityUtils;

import java.util.List;

/**
 * Permission tree with a tick box per node. Ticking a node ticks its whole subtree and every
 * ancestor (a permission is usable only under its parent); unticking clears its subtree and
 * leaves the ancestors as they are. Tapping a row opens or closes it.
 */
public class SimpleTreeRecyclerAdapter extends TreeRecyclerAdapter {

    public SimpleTreeRecyclerAdapter(RecyclerView mTree, Context context, List<Node> datas, int defaultExpandLevel,
                                     int iconExpand, int iconNoExpand) {
        super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TreeHolder(ListItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ListItemBinding binding = ((TreeHolder) holder).binding;
        Node node = mNodes.get(position);
        // 20 dp for each level: at density 3, a level-2 node is indented by 120 px.
        int indent = DensityUtils.dip2px(mContext, 20) * node.getLevel();
        binding.getRoot().setPadding(indent, binding.getRoot().getPaddingTop(),
                binding.getRoot().getPaddingRight(), binding.getRoot().getPaddingBottom());
        // -1 is Node's default icon and means there is none; INVISIBLE keeps the space so the
        // labels still line up.
        if (node.getIcon() == -1) {
            binding.icon.setVisibility(View.INVISIBLE);
        } else {
            binding.icon.setVisibility(View.VISIBLE);
            binding.icon.setImageResource(node.getIcon());
        }
        binding.idTreenodeLabel.setText(String.valueOf(node.getName()));
        // Clearing any change listener before setChecked keeps the binding of a recycled row from
        // firing one.
        binding.cbSelectTree.setOnCheckedChangeListener(null);
        binding.cbSelectTree.setChecked(node.isChecked());
        // The box has already toggled when the click arrives, so isChecked gives the new state;
        // the change can reach rows far from this one, so every row is redrawn.
        binding.cbSelectTree.setOnClickListener(v -> {
            setChecked(node, binding.cbSelectTree.isChecked());
            notifyDataSetChanged();
        });
        binding.getRoot().setOnClickListener(v -> {
            // The position is read at click time because expanding or collapsing shifts the rows;
            // NO_POSITION means the row is being removed.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            expandOrCollapse(pos);
            if (onTreeNodeClickListener != null) {
                onTreeNodeClickListener.onClick(node, pos);
            }
        });
    }

    private void setChecked(Node node, boolean checked) {
        setSubtreeChecked(node, checked);
        if (checked) {
            // Walks up to the root, ticking every ancestor; the ancestors are left as they are on
            // untick.
            for (Node parent = node.getParent(); parent != null; parent = parent.getParent()) {
                parent.setChecked(true);
            }
        }
    }

    private void setSubtreeChecked(Node node, boolean checked) {
        node.setChecked(checked);
        // Children come back as Object because the Node here is the raw type, so each one is cast
        // back.
        for (Object child : node.getChildren()) {
            setSubtreeChecked((Node) child, checked);
        }
    }

    static class TreeHolder extends RecyclerView.ViewHolder {
        final ListItemBinding binding;

        TreeHolder(ListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
