/*
 * Binds ToofferBean rows to adapter_to_offer, showing id, name, weighed weight, device name and
 * add time. For rows with one tare it also shows the tare weight. The check image follows
 * isSelect. Weights use the MMKV weight_unit1 unit.
 */
package com.valrotra.nc.home.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.model.ToofferBean;
import com.valrotra.nc.util.CommonUtil;

public class ToOfferAdapter extends BaseQuickAdapter<ToofferBean, BaseViewHolder> {
    /**
     * Both fields are overwritten on each bind, so they hold the views of the most recently bound
     * row only.
     */
    TextView tev_weight;
    TextView tev_name;

    public ToOfferAdapter() {
        super(R.layout.adapter_to_offer);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToofferBean item) {
        tev_weight = helper.getView(R.id.tev_weight);
        tev_name = helper.getView(R.id.tev_name);
        // The layout ids do not match their content: tev_total_price receives the name, and
        // tev_name receives the weighed weight.
        helper.setText(R.id.tev_id, "" + item.getId())
                .setText(R.id.tev_total_price, item.getName())
                .setText(R.id.tev_name, "过磅重量:" + CommonUtil.reBuildBd(item.getOverweight_num()) + App.getInstance().mmkv.decodeString("weight_unit1") )
                .setText(R.id.tev_price, "地磅编号:" + item.getV_devicename())
                .setText(R.id.tev_date, item.getAddtime());
        // This branch only makes tv_peeling visible and fills it. For other tare counts the view
        // keeps the visibility and text it had from the layout or an earlier bind of the same
        // holder.
        if (item.getPeeling_num() == 1) {
            helper.setVisible(R.id.tv_peeling, true);
            helper.setText(R.id.tv_peeling, "去皮重量:" + CommonUtil.reBuildBd(item.getPeeling()) + App.getInstance().mmkv.decodeString("weight_unit1"));
        }
        // Both branches set the image, so a reused holder always reflects this item's selection.
        if (item.isSelect()) {
            helper.setImageResource(R.id.check_box, R.mipmap.ic_checked);
        } else {
            helper.setImageResource(R.id.check_box, R.mipmap.ic_uncheck);
        }
    }
}
