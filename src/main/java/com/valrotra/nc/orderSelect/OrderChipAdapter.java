package com.valrotra.nc.orderSelect;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valrotra.nc.R;

import java.util.List;

/**
 * What the order picker's chip lists share: one chip per row showing label(item) (the item's name
 * unless a subclass says otherwise), the highlighted row in colorPrimary with white text and the
 * others grey, and a tap that reports the row; the caller highlights it with setmPosition. Each
 * subclass gives its row binding and the chip in it.
 */
abstract class OrderChipAdapter<T extends OrderItemBean<?>, B extends ViewBinding>
        extends RecyclerView.Adapter<OrderChipAdapter.ViewHolder<B>> {
    private final List<T> mData;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;
    /** The highlighted row; -1 for none. */
    private int mPosition = -1;

    OrderChipAdapter(List<T> data, Context context) {
        this.mData = data;
        this.mContext = context;
    }

    public interface OnItemClickListener {
        void getPosition(int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    /** The row binding, inflated into parent without attaching. */
    abstract B inflate(LayoutInflater inflater, ViewGroup parent);

    /** The row's chip: it shows the label and the highlight and takes the tap. */
    abstract TextView chip(B binding);

    String label(T item) {
        return item.getName();
    }

    /** Called between setting the label and the highlight; the edit lists show their remove mark here. */
    void bindMark(B binding) {
    }

    @NonNull
    @Override
    public ViewHolder<B> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder<>(inflate(LayoutInflater.from(mContext), parent));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder<B> holder, int position) {
        TextView chip = chip(holder.binding);
        chip.setText(label(mData.get(position)));
        bindMark(holder.binding);
        boolean selected = position == mPosition;
        chip.setBackgroundColor(selected
                ? ContextCompat.getColor(mContext, R.color.colorPrimary) : Color.parseColor("#EEEEEE"));
        chip.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        chip.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && onItemClickListener != null) {
                onItemClickListener.getPosition(pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder<B extends ViewBinding> extends RecyclerView.ViewHolder {
        final B binding;

        ViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
