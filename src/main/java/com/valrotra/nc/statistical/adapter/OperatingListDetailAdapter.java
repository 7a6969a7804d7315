/*
 * Shows one operating detail per row from OperatingDetailListBean in adapter_operatingdetaillist:
 * worker, package spec, packing count and price, trucking count and price, total, and time added.
 */
package com.valrotra.nc.statistical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.OperatingDetailListBean;

public class OperatingListDetailAdapter extends BaseQuickAdapter<OperatingDetailListBean, BaseViewHolder> {
    public OperatingListDetailAdapter() {
        super(R.layout.adapter_operatingdetaillist);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperatingDetailListBean item) {
        // Each price is shown beside its count as stored, and no arithmetic happens here. Taps on
        // imgbtn_modify go to the item-child click listener, which receives the row position.
        helper.setText(R.id.tev_id, item.getId() + "")
                .setText(R.id.tev_name, "临时工：" + item.getV_tw_id())
                .setText(R.id.tev_ps_id, "包装规格：" + item.getV_ps_id())

                .setText(R.id.tev_px_num, "装箱数：" + item.getPacking_num())
                .setText(R.id.tev_pk_ex, "价格：" + item.getPacking_expenses() + "元")

                .setText(R.id.tev_tr_num, "装车数：" + item.getTrucking_num())
                .setText(R.id.tev_tr_ex, "价格：" + item.getTrucking_expenses() + "元")

                .setText(R.id.tev_acc, "合计：" + item.getAccount() + "元")
                .setText(R.id.tev_date, item.getAddtime())
                .addOnClickListener(R.id.imgbtn_modify);
    }

}
