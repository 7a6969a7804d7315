/*
 * Lists temporary-worker operating records from OperaListBean in adapter_operatinglist, one per
 * row. Each row shows the record id, the labelled worker id, the amount in yuan and the account
 * day. No child views register clicks.
 */
package com.valrotra.nc.statistical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.OperaListBean;

public class OperatingListAdapter extends BaseQuickAdapter<OperaListBean, BaseViewHolder> {
    public OperatingListAdapter() {
        super(R.layout.adapter_operatinglist);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperaListBean item) {
        helper.setText(R.id.tev_id, item.getId() + "")
                .setText(R.id.tev_name, "临时工：" + item.getV_tw_id())
                .setText(R.id.tev_num, "金额：" + item.getAccount() + "元")
                .setText(R.id.tev_date, item.getAccount_day());
    }

}
