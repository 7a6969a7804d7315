package com.valrotra.nc.orderSelect;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.OrderTypeBinding;

import java.util.List;

/**
 * Variety chips. A tap reports the row: in select mode the caller highlights it with setmPosition,
 * in edit mode (setState(-1)) the caller removes it.
 */
public class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.ViewHolder> {
    private final List<OrderTypeItemBean> mData;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;
    /** The highlighted row; -1 for none. */
    private int mPosition = -1;
    /** -1 is edit mode: each row shows a remove mark and a tap removes it (done by the listener). */
    private int mState = 0;

    public OrderTypeAdapter(List<OrderTypeItemBean> data, Context context) {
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

    public void setState(int state) {
        this.mState = state;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(OrderTypeBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        OrderTypeItemBean item = mData.get(position);
        holder.binding.orderTypeItem.setText(item.getName());
        if (mState == -1) {
            holder.binding.orderTypeItemIcon.setVisibility(View.VISIBLE);
            holder.binding.orderTypeItemIcon.setText("×");
        } else {
            holder.binding.orderTypeItemIcon.setVisibility(View.GONE);
        }
        boolean selected = position == mPosition;
        holder.binding.orderTypeItem.setBackgroundColor(selected
                ? ContextCompat.getColor(mContext, R.color.colorPrimary) : Color.parseColor("#EEEEEE"));
        holder.binding.orderTypeItem.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        holder.binding.orderTypeItem.setOnClickListener(v -> {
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

    static class ViewHolder extends RecyclerView.ViewHolder {
        final OrderTypeBinding binding;

        ViewHolder(OrderTypeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
