/*
 * Binds bank account rows showing id, bank, card number, holder and status text. The status codes
 * decide whether an action button is shown and which label it carries.
 */
package com.valrotra.nc.setting.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.VegroupBank;

public class BankAdapter extends BaseQuickAdapter<VegroupBank, BaseViewHolder> {
    public BankAdapter() {
        super(R.layout.adapter_bank);
    }

    @Override
    protected void convert(BaseViewHolder helper, VegroupBank item) {
        RelativeLayout re_reduce = helper.getView(R.id.re_reduce);
        View vie_bott = helper.getView(R.id.vie_bott);
        helper.setText(R.id.tev_id,item.getId()+"")
                .setText(R.id.tev_bank,item.getV_bank())
                .setText(R.id.tev_bankcard,item.getBank_card())
                .setText(R.id.tev_person,item.getName())
                .setText(R.id.tev_state,item.getV_status())
                .addOnClickListener(R.id.re_reduce);
        // The "默认" label shows only when is_device is 0; any other value hides it.
        if (item.getIs_device()==0){
            helper.setVisible(R.id.tev_pinzhi,true);
            helper.setText(R.id.tev_pinzhi,"默认");
        }else {
            helper.setVisible(R.id.tev_pinzhi,false);
        }
        // Status 1 shows the action as "验证". Status 4 shows it as "上传证件" only while image_states
        // is 0. Every other combination hides both the action and its bottom divider, and each
        // branch sets both views so a reused row never keeps a stale state.
        if (item.getStatus()==1){
            re_reduce.setVisibility(View.VISIBLE);
            vie_bott.setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_reduce,"验证");
        }else if (item.getStatus()==4){
            if (item.getImage_states()==0){
                re_reduce.setVisibility(View.VISIBLE);
                vie_bott.setVisibility(View.VISIBLE);
                helper.setText(R.id.tev_reduce,"上传证件");
            }else {
                re_reduce.setVisibility(View.GONE);
                vie_bott.setVisibility(View.GONE);
            }
        }else {
            re_reduce.setVisibility(View.GONE);
            vie_bott.setVisibility(View.GONE);
        }
    }
}
