/*
 * Binds a packing line as its name, its total cost and, when the "is_get_package" setting is 0 and
 * the weight is not zero, its weight in jin, with the piece count beside it.
 */
package com.valrotra.nc.statistical.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.model.OrderPackingBean;

import java.math.BigDecimal;

public class PackingAdapter extends BaseQuickAdapter<OrderPackingBean, BaseViewHolder> {


    public PackingAdapter() {
        super(R.layout.adapter_packing);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPackingBean item) {
        String weight = "";
        if (App.getInstance().mmkv.decodeInt("is_get_package") == 0 && item.getWeight().compareTo(BigDecimal.ZERO) != 0) {
            weight = "/" + item.getWeight() + "斤";
        }
        String price = "/" + item.getTotal_expenses() + "元" + weight;
        helper.setText(R.id.tv_name, item.getName() + price)
                .setText(R.id.tv_num, item.getPack_num() == null || item.getPack_num().equals(0) ? "0 件" : item.getPack_num() + "件");
    }


}
