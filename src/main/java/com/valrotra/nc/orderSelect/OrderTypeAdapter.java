package com.valrotra.nc.orderSelect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrotra.nc.databinding.OrderTypeBinding;

import java.util.List;

/**
 * Variety chips. A tap reports the row: in select mode the caller highlights it with setmPosition,
 * in edit mode (setState(-1)) the caller removes it.
 */
public class OrderTypeAdapter extends OrderEditChipAdapter<OrderTypeItemBean, OrderTypeBinding> {

    public OrderTypeAdapter(List<OrderTypeItemBean> data, Context context) {
        super(data, context);
    }

    @Override
    OrderTypeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return OrderTypeBinding.inflate(inflater, parent, false);
    }

    @Override
    TextView chip(OrderTypeBinding binding) {
        return binding.orderTypeItem;
    }

    @Override
    TextView mark(OrderTypeBinding binding) {
        return binding.orderTypeItemIcon;
    }
}
