/*
 * Renders OperaListBean rows into adapter_aritifyciall with id, v_tw_id, amount and account day,
 * plus a check image that mirrors the item's select flag.
 */
package com.valrotra.nc.statistical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.OperaListBean;

public class AritifyciallyAddAdapter extends BaseQuickAdapter<OperaListBean, BaseViewHolder> {
    public AritifyciallyAddAdapter() {
        super(R.layout.adapter_aritifyciall);
    }

    @Override
    protected void convert(BaseViewHolder helper, OperaListBean item) {
        helper.setText(R.id.tev_id, item.getId() + "")
                .setText(R.id.tev_name, item.getV_tw_id())
                .setText(R.id.tev_pinzhi, item.getAccount() + "元")
                .setText(R.id.tev_price, item.getAccount_day());
        // Both branches set the image, so a recycled row never keeps the previous item's check
        // state. A changed flag only shows once the row is rebound.
        if (item.isSelect()) {
            helper.setImageResource(R.id.check_box, R.mipmap.ic_checked);

        } else {
            helper.setImageResource(R.id.check_box, R.mipmap.ic_uncheck);
        }

    }

}
