/*
 * Binds administrator rows showing id, name, phone and user type, and registers child-click
 * handling for the re_tz area on every row. The remove action re_reduce and its divider view_ce
 * are hidden on the row whose phone equals the stored user phone.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.model.AdminBean;

/**
 * phoneNumber is read from mmkv "user_phone" once, when the adapter is built, not on every bind.
 */
public class AdminAdapter extends BaseQuickAdapter<AdminBean, BaseViewHolder> {
    String phoneNumber;

    public AdminAdapter() {
        super(R.layout.adapter_admin);
        phoneNumber = App.getInstance().mmkv.decodeString("user_phone");
    }

    @Override
    protected void convert(BaseViewHolder helper, AdminBean item) {
        helper.setText(R.id.tev_id,item.getId()+"")
                .setText(R.id.tev_name,item.getName())
                .setText(R.id.tev_pinzhi,item.getPhone())
                .setText(R.id.tev_aname,item.getV_user_type())
                .addOnClickListener(R.id.re_tz);
        // Both branches set visibility explicitly because row views are reused. The re_reduce
        // click is registered only on rows where that action is visible.
        if (item.getPhone().equals(phoneNumber)){
            helper.setVisible(R.id.re_reduce,false);
            helper.setVisible(R.id.view_ce,false);
        }else {
            helper.setVisible(R.id.re_reduce,true);
            helper.setVisible(R.id.view_ce,true);
            helper.addOnClickListener(R.id.re_reduce);
        }

    }
}
