package com.valrotra.nc.orderSelect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrotra.nc.databinding.OrderDayBinding;

import java.util.List;

/**
 * Delivery-day chips. Ids "-1", "0" and "1" read 昨天, 今天 and 明天 unless the item has a name (a
 * fixed date). A tap reports the row; the caller highlights it with setmPosition.
 */
public class OrderDayAdapter extends OrderChipAdapter<OrderDayItemBean, OrderDayBinding> {

    public OrderDayAdapter(List<OrderDayItemBean> data, Context context) {
        super(data, context);
    }

    @Override
    OrderDayBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return OrderDayBinding.inflate(inflater, parent, false);
    }

    @Override
    TextView chip(OrderDayBinding binding) {
        return binding.orderDayItem;
    }

    @Override
    String label(OrderDayItemBean item) {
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
}
