package com.valrotra.nc.orderSelect;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.OrderQualityBinding;

import java.util.List;

/**
 * Quality chips. A tap reports the row; the caller highlights it with setmPosition.
 */
public class OrderQualityAdapter extends RecyclerView.Adapter<OrderQualityAdapter.ViewHolder> {
    private final List<OrderQualityItemBean> mData;
    private final Context mContext;
    private OnItemClickListener onItemClickListener;
    /** The highlighted row; -1 for none. */
    private int mPosition = -1;

    public OrderQualityAdapter(List<OrderQualityItemBean> data, Context context) {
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
        return new ViewHolder(OrderQualityBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.orderQualityItem.setText(mData.get(position).getName());
        boolean selected = position == mPosition;
        holder.binding.orderQualityItem.setBackgroundColor(selected
                ? ContextCompat.getColor(mContext, R.color.colorPrimary) : Color.parseColor("#EEEEEE"));
        holder.binding.orderQualityItem.setTextColor(selected ? Color.WHITE : Color.DKGRAY);
        holder.binding.orderQualityItem.setOnClickListener(v -> {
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
        final OrderQualityBinding binding;

        ViewHolder(OrderQualityBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
