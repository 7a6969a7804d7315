/*
 * Binds each NonghulistBean to an adapter_huozhu row with id, name, phone and two status texts,
 * and registers three clickable child views.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.NonghulistBean;

/** 货主列表 */
public class HuozhuAdapter extends BaseQuickAdapter<NonghulistBean, BaseViewHolder> {

    public HuozhuAdapter() {
        super(R.layout.adapter_huozhu);
    }

    @Override
    protected void convert(BaseViewHolder helper, NonghulistBean item) {
        helper.setText(R.id.tev_id, "" + item.getId())
                .setText(R.id.tev_name, item.getName())
                .setText(R.id.tev_pinzhi, item.getPhone())
                .addOnClickListener(R.id.re_tz)
                .addOnClickListener(R.id.re_reduce)
                .addOnClickListener(R.id.re_print)
                .setText(R.id.real_state,"实时数据:"+item.getV_real_time_states())
                .setText(R.id.his_state,"历史数据:"+item.getV_historical_states());
        // A super_shipper_id of 0 shows the unlinked label, and any non-zero id shows the linked
        // label. Both branches write the text because rows are recycled.
        if(item.getSuper_shipper_id()==0){
            helper.setText(R.id.real_state1,"未关联");
        }else {
            helper.setText(R.id.real_state1,"已关联");
        }
    }
}
