/*
 * Supplies only the row layout and its chip to OrderChipAdapter, which does the binding,
 * highlighting and tap reporting; the chip text comes from the inherited label(), the item's name.
 */
package com.valrotra.nc.orderSelect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrotra.nc.databinding.OrderQualityBinding;

import java.util.List;

/**
 * Quality chips. A tap reports the row; the caller highlights it with setmPosition.
 */
public class OrderQualityAdapter extends OrderChipAdapter<OrderQualityItemBean, OrderQualityBinding> {

    public OrderQualityAdapter(List<OrderQualityItemBean> data, Context context) {
        super(data, context);
    }

    @Override
    OrderQualityBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; attaching it here as
        // well would give the view two parents.
        return OrderQualityBinding.inflate(inflater, parent, false);
    }

    @Override
    TextView chip(OrderQualityBinding binding) {
        return binding.orderQualityItem;
    }
}
