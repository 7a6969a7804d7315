/*
 * Shows each TypeTopPrice as a variety label with its price cap and a remove button reported as a
 * child click.
 */
package com.valrotra.nc.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.TypeTopPrice;

public class TypeTopPriceAdapter extends BaseQuickAdapter<TypeTopPrice, BaseViewHolder> {
    public TypeTopPriceAdapter() {
        super(R.layout.adapter_type_top_price);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeTopPrice item) {
        // stripTrailingZeros with toPlainString shows 5.500 as 5.5 and 10.00 as 10, never in
        // exponent form.
        helper.setText(R.id.tev_name,"品种:"+item.getV_veid())
                .setText(R.id.tev_top_price,"价格上限："+item.getTop_price().stripTrailingZeros().toPlainString())
                .addOnClickListener(R.id.re_reduce);
    }
}
