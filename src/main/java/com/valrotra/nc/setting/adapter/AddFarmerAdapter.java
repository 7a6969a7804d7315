/*
 * Binds contact rows, each showing a name, a phone number, a group key and a check image that
 * follows the row's selection flag. A key header appears only on the first row of each run of
 * equal keys. Rows with the same key must therefore sit next to each other to get one header per
 * group.
 */
package com.valrotra.nc.setting.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.PhoneBean;

import java.util.List;

public class AddFarmerAdapter extends BaseQuickAdapter<PhoneBean, BaseViewHolder> {
    List<PhoneBean> phoneBeans;

    public AddFarmerAdapter(int layoutResId, List<PhoneBean> data) {
        super(layoutResId, data);
        phoneBeans = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneBean item) {

        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        } else if (phoneBeans.get(helper.getLayoutPosition()).getWord().equals(phoneBeans.get(helper.getLayoutPosition() - 1).getWord())) {
            helper.getView(R.id.tv_key).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tv_key).setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tev_name,item.getName())
                .setText(R.id.tev_phone,item.getTelPhone())
                .setText(R.id.tv_key,item.getWord());
        if (item.isSelect()){
            helper.setImageResource(R.id.check_box,R.mipmap.ic_checked);
        }else {
            helper.setImageResource(R.id.check_box,R.mipmap.ic_uncheck);
        }
    }


}
