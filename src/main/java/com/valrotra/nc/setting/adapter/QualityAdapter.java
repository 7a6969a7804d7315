/*
 * Binds each QualityBean into an adapter_quality row with its id, name and v_defaults text; the
 * row area and delete button are child-click targets for the hosting screen.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.QualityBean;

public class QualityAdapter extends BaseQuickAdapter<QualityBean, BaseViewHolder> {
    public QualityAdapter() {
        super(R.layout.adapter_quality);
    }

    @Override
    protected void convert(BaseViewHolder helper, QualityBean item) {
        helper.setText(R.id.tev_id, item.getId() + "")
                .setText(R.id.tev_name, item.getName())
                .setText(R.id.tev_is, item.getV_defaults())
                .addOnClickListener(R.id.Rela_his)
                .addOnClickListener(R.id.imgbtn_dele)
        ;
    }
}
