/*
 * Lists OpenpriceBean ids and names with a checkbox image that mirrors each item's select flag.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.OpenpriceBean;

public class UncollectedPriceAdapter extends BaseQuickAdapter<OpenpriceBean, BaseViewHolder> {
    public UncollectedPriceAdapter() {
        super(R.layout.adapter_uncollected_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenpriceBean item) {
        helper.setText(R.id.tev_id, item.getId() + "")
                .setText(R.id.tev_name, item.getName());
        // An image is set in both branches so a recycled row never keeps the previous item's
        // checkbox state.
        if(item.isSelect()){
            helper.setImageResource(R.id.check_box, R.mipmap.ic_checked);
        }else{
            helper.setImageResource(R.id.check_box, R.mipmap.ic_uncheck);
        }
    }
}
