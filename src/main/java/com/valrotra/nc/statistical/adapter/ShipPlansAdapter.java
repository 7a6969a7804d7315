/*
 * Binds a shipment-plan row for a weighing transaction: the linked plan or none, a weight equation
 * from gross down to net, the total price, and the farmer with a peeling-complete mark. The unit
 * setting decides whether weights appear in jin only, or in kilograms with a second line in jin.
 */
package com.valrotra.nc.statistical.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.util.CommonUtil;

import java.math.BigDecimal;

public class ShipPlansAdapter extends BaseQuickAdapter<JIaoyiBean, BaseViewHolder> {
    /**
     * Both settings are read once when the adapter is built, so a later change needs a new
     * adapter.
     */
    int weight_unit = App.getInstance().mmkv.decodeInt("weight_unit");
    private int bill_type = App.getInstance().mmkv.decodeInt("bill_type");

    public ShipPlansAdapter() {
        super(R.layout.adapter_ship_plans);
    }

    @Override
    protected void convert(BaseViewHolder helper, JIaoyiBean item) {
        // An is_peeling_all of 1 appends a peeling-complete mark to the farmer name.
        String is_all_peeling = item.getIs_peeling_all() == 1 ? "（去皮完成）" : "";

        if (item.getV_order_id().equals("0")) {
            helper.setText(R.id.tv_ship, "无关联计划");
        } else {
            helper.setText(R.id.tv_ship, item.getV_order_id());
        }
        TextView tv_weight1 = helper.getView(R.id.tv_weight1);
        TextView tv_total = helper.getView(R.id.tv_total);

        // The tare shown is peeling minus the transferred weight, because the transfer is listed
        // as its own term; peeling 30 with a transfer of 10 shows 20.
        BigDecimal peel = item.getPeeling().subtract(item.getOut_weight());

        if (weight_unit == 1) {
            //斤
            tv_weight1.setVisibility(View.GONE);

            // Only a positive transfer or loss adds a term to the equation.
            String out_weight = item.getOut_weight().compareTo(BigDecimal.ZERO) > 0 ? "-调货:" + CommonUtil.reBuildBd(item.getOut_weight()) + "斤" : "";
            String calculate = item.getCalculate().compareTo(BigDecimal.ZERO) == 1 ? "-损耗:" + CommonUtil.reBuildBd(item.getCalculate()) + "斤" : "";

            helper.setText(R.id.tv_weight, "毛重:" + CommonUtil.reBuildBd(item.getOverweight_num()) + "斤-皮重:" + CommonUtil.reBuildBd(peel) + "斤" + out_weight + calculate + "=净重:" + CommonUtil.reBuildBd(item.getSuttle()) + "斤");
        } else if (weight_unit == 2) {
            //公斤
            tv_weight1.setVisibility(View.VISIBLE);
            String out_weight = item.getOut_weight().compareTo(BigDecimal.ZERO) > 0 ? "-调货:" + CommonUtil.reBuildBd(item.getOut_weight()) + "斤" : "";
            String calculate = item.getCalculate().compareTo(BigDecimal.ZERO) == 1 ? "-损耗:" + CommonUtil.reBuildBd(item.getCalculate()) + "斤" : "";

            // Dividing by weight_unit, which is 2 in this branch, turns jin into kilograms, so a
            // gross of 200 jin shows as 100. A unit other than 1 or 2 sets neither weight line.
            String out_weight1 = item.getOut_weight().compareTo(BigDecimal.ZERO) > 0 ? "-调货:" + CommonUtil.reBuildBd(item.getOut_weight().divide(BigDecimal.valueOf(weight_unit))) + "公斤" : "";
            String calculate1 = item.getCalculate().compareTo(BigDecimal.ZERO) == 1 ? "-损耗:" + CommonUtil.reBuildBd(item.getCalculate().divide(BigDecimal.valueOf(weight_unit))) + "公斤" : "";

            helper.setText(R.id.tv_weight, "公斤: 毛重:" + CommonUtil.reBuildBd((item.getOverweight_num().divide(BigDecimal.valueOf(weight_unit)))) + "公斤-皮重:" + CommonUtil.reBuildBd((peel.divide(BigDecimal.valueOf(weight_unit)))) + "公斤" + out_weight1 + calculate1 + "=净重:" + CommonUtil.reBuildBd(item.getSuttle().divide(BigDecimal.valueOf(weight_unit))) + "公斤");

            // The second line repeats the same figures in jin.
            helper.setText(R.id.tv_weight1, "市斤: 毛重:" + CommonUtil.reBuildBd((item.getOverweight_num())) + "斤" + "- 皮重:" + CommonUtil.reBuildBd((peel)) + "斤" + out_weight + calculate + "=净重:" + CommonUtil.reBuildBd(item.getSuttle()) + "斤");
        }


        // The total is made visible on every bind and printed as stored.
        tv_total.setVisibility(View.VISIBLE);

        helper.setText(R.id.tv_total, "总价: " + item.getTotal() + "元");

        helper.setText(R.id.tv_name, "农户:" + item.getV_name() + is_all_peeling).setText(R.id.tv_date, item.getOverweight_time());


    }


}
