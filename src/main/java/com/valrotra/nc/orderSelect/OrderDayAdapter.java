package com.valrotra.nc.orderSelect;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.OrderDayBinding;

import java.util.List;

/**
 * Delivery-day chips. Ids "-1", "0" and "1" read 昨天, 今天 and 明天 unless the item has a name (a
 * fixed date). A tap reports the row; the caller highlights it with setmPosition.
 */
public class OrderDayAdapter extends RecyclerView.Adapter<OrderDayAdapter.ViewHolder> {
    private final List<OrderDayItemBean> mData;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;
    /** The highlighted row; -1 for none. */
    private int mPosition = -1;

    public OrderDayAdapter(List<OrderDayItemBean> data, Context context) {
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

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(OrderDayBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.orderDayItem.setText(label(mData.get(position)));
        boolean selected = position == mPosition;
        holder.binding.orderDayItem.setBackgroundColor(selected
                ? ContextCompat.getColor(mContext, R.color.colorPrimary) : Color.parseColor("#EEEEEE"));
        holder.binding.orderDayItem.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        holder.binding.orderDayItem.setOnClickListener(v -> {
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

    private static String label(OrderDayItemBean item) {
        if (item.getName() != null && !item.getName().isEmpty()) {
            return item.getName();
        }
        if ("-1".equals(item.getId())) {
            return "昨天";
        } else if ("0".equals(item.getId())) {
            return "今天";
        } else if ("1".equals(item.getId())) {
            return "明天";
        }
        return item.getId();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final OrderDayBinding binding;

        ViewHolder(OrderDayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
