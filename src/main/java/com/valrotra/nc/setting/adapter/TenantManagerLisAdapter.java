/*
 * Fills an adapter_tenat_manager_list row with an administrator's name, phone, id and the v_vid
 * value labelled 收菜点; no click targets are registered.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.TenantManagerListBean;

public class TenantManagerLisAdapter extends BaseQuickAdapter<TenantManagerListBean, BaseViewHolder> {
    public TenantManagerLisAdapter() {
        super(R.layout.adapter_tenat_manager_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, TenantManagerListBean item) {
        // The id is concatenated with "" so it is set as text and not taken as a resource id.
        helper.setText(R.id.tev_name,"管理员姓名:"+item.getName())
                .setText(R.id.tev_phone,"管理员手机号:"+item.getPhone())
                .setText(R.id.tev_id,item.getId()+"")

                .setText(R.id.tev_vid,"收菜点:"+item.getV_vid());
    }
}
