/*
 * Binds each FukuanHisBean to an adapter_fukuan row showing the entry type, the date, the expense
 * amount and the remark.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.FukuanHisBean;

public class FukuanAdapter extends BaseQuickAdapter<FukuanHisBean,BaseViewHolder> {


    public FukuanAdapter() {
        super(R.layout.adapter_fukuan);
    }

    @Override
    protected void convert(BaseViewHolder helper, FukuanHisBean item) {
        // On every bind, tev_price is forced visible and tev_jingzhong is filled and then hidden,
        // so a recycled row never keeps the opposite state.
        helper.setText(R.id.tev_name,"账务类型："+item.getV_ad_type())
                .setText(R.id.tev_jy,"日期："+item.getAddtime())
                .setVisible(R.id.tev_price,true)
                .setText(R.id.tev_price,"支出:"+item.getAccount()+"元")
                .setText(R.id.tev_states,"备注:"+item.getComment())
                .setText(R.id.tev_jingzhong,"日期："+item.getAddtime())
                .setVisible(R.id.tev_jingzhong,false);
    }
}
