/*
 * Lists Specia_quality_bean names, passed through InterceptUtil.StrSubString with 5, each beside a
 * checkbox image reflecting the item's defaults flag.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.Specia_quality_bean;
import com.valrotra.nc.util.InterceptUtil;

public class Specia_qualityAdapter extends BaseQuickAdapter<Specia_quality_bean, BaseViewHolder> {
    public Specia_qualityAdapter() {
        super(R.layout.adapter_specia_quality);
    }

    @Override
    protected void convert(BaseViewHolder helper, Specia_quality_bean item) {
        helper.setText(R.id.tev_nm, InterceptUtil.StrSubString(item.getName(),5));
        // Both branches set an image so a recycled row never keeps the previous item's checked
        // state.
        if(item.isDefaults()){
            helper.setImageResource(R.id.check_box, R.mipmap.ic_checked);
        }else{
            helper.setImageResource(R.id.check_box, R.mipmap.ic_uncheck);
        }
    }
}
