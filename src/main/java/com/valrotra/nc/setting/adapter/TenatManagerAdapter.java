/*
 * Fills an adapter_tenat_manager row with a tenant's name, add time and id, each labelled except
 * the id, without any click targets.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.TenantManagerBean;

public class TenatManagerAdapter extends BaseQuickAdapter<TenantManagerBean, BaseViewHolder> {
    public TenatManagerAdapter() {
        super(R.layout.adapter_tenat_manager);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenantManagerBean item) {
        helper.setText(R.id.tev_name,"租户名称:"+item.getName())
                .setText(R.id.tev_addtime,"添加时间:"+item.getAddtime())
                .setText(R.id.tev_id,item.getId()+"");
    }
}
