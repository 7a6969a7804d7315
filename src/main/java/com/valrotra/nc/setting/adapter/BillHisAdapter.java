/*
 * Binds one row per bill history entry: its sid as the title, the amount not yet received in 元,
 * and the number of shipments still unpaid.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.BillHisOrderBean;

public class BillHisAdapter extends BaseQuickAdapter<BillHisOrderBean, BaseViewHolder> {
    public BillHisAdapter() {
        super(R.layout.adapter_billhis);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillHisOrderBean item) {
        helper.setText(R.id.tev_name,item.getV_sid())
                .setText(R.id.tev_total,"待回款:"+item.getV_not_receivable_total()+"元")
                .setText(R.id.tev_pinzhi,item.getV_not_receivable_num()+"条出货");
    }
}
