package com.valrotra.nc.orderSelect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrotra.nc.databinding.OrderShipperBinding;

import java.util.List;

/**
 * Shipper chips. A tap reports the row: in select mode the caller highlights it with setmPosition,
 * in edit mode (setState(-1)) the caller removes it.
 */
public class OrderShipperAdapter extends OrderEditChipAdapter<OrderShipperItemBean, OrderShipperBinding> {

    public OrderShipperAdapter(List<OrderShipperItemBean> data, Context context) {
        super(data, context);
    }

    @Override
    OrderShipperBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return OrderShipperBinding.inflate(inflater, parent, false);
    }

    @Override
    TextView chip(OrderShipperBinding binding) {
        return binding.orderShipperItem;
    }

    @Override
    TextView mark(OrderShipperBinding binding) {
        return binding.orderShipperItemIcon;
    }
}
