/*
 * Lists billing history rows from BillHisBean in adapter_billhis1. Each row shows v_sid, the
 * received total in yuan, and the number of received payments followed by a count label.
 */
package com.valrotra.nc.statistical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.BillHisBean;

/**
 * 账单历史记录
 */
public class BillHsiAdapter extends BaseQuickAdapter<BillHisBean, BaseViewHolder> {
    public BillHsiAdapter() {
        super(R.layout.adapter_billhis1);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillHisBean item) {
        helper.setText(R.id.tev_name, item.getV_sid())
                .setText(R.id.tev_total, "已回款:" + item.getV_receivable_total() + "元")
                .setText(R.id.tev_price, item.getV_receivable_num() + "笔回款");
    }
}
