/*
 * Builds the text for one weighing transaction paid to a farmer. It joins the unit price,
 * adjustment and total (or a pending note) into a price line, and builds a peeling breakdown from
 * up to three tare readings. It also writes a gross-to-net weight equation and the payment
 * figures, and colors the status by repay_status.
 */
package com.valrotra.nc.statistical.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.R;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.util.CommonUtil;

import java.math.BigDecimal;

public class PayJiaoyiAdapter extends BaseQuickAdapter<JIaoyiBean, BaseViewHolder> {
    public PayJiaoyiAdapter() {
        super(R.layout.adapter_jy_pay_farmer);
    }

    @Override
    protected void convert(BaseViewHolder helper, JIaoyiBean item) {
        // A zero unit price reads "未定价" instead of a per-jin price; the adjustment is shown either
        // way.
        String price = item.getPrice().compareTo(BigDecimal.ZERO) == 0 ? "未定价  调整:" + item.getVariable_price() + "元" : "单价:" + item.getPrice() + "元/斤" + "  调整:" + item.getVariable_price() + "元";

        price = price + "  ";
        // The total is compared as the exact text "0.00". With that total, a nonzero price and a
        // state of 2 or more, nothing is appended and the line ends in two spaces.
        if (item.getTotal().equals("0.00")) {
            if (item.getPrice().compareTo(BigDecimal.ZERO) == 0) { //未定价
                price = price + "未定价";
            } else if (item.getState() < 2) {
                price = price + "未统计";
            }
        } else {
            price = price + "总价:" + item.getTotal() + "元";
        }

        int peeling = item.getPeeling_num();
        String peelingstr = "";
        // peeling_num sets how many tare readings are joined with "-"; any other value leaves the
        // text empty, so the row shows "去皮:" alone.
        switch (peeling) {
            case 0:
                peelingstr = "未去皮";
                break;
            case 1:
                peelingstr = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤";
                break;
            case 2:
                peelingstr = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_2()) + "斤";
                break;
            case 3:
                peelingstr = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_2()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_3()) + "斤";
                break;
            default:
                break;
        }

        if (item.getV_order_id().equals("0")) {
            helper.setText(R.id.tev_pinzhi, "无关联计划");
        } else {
            helper.setText(R.id.tev_pinzhi, item.getV_order_id());
        }

        // The remark is hidden when the comment is null or empty, so a recycled row does not keep
        // an earlier remark.
        if (StringUtils.isEmpty(item.getComment())) {
            helper.getView(R.id.tev_beizhu).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.tev_beizhu).setVisibility(View.VISIBLE);
            helper.setText(R.id.tev_beizhu, "备注：" + item.getComment());
        }

        // compareTo returning 1 means the loss is strictly positive; a zero or negative loss is
        // left out of the equation.
        String calculate = item.getCalculate().compareTo(BigDecimal.ZERO) == 1 ? "-损耗:" + CommonUtil.reBuildBd(item.getCalculate()) + "斤" : "";
        String not_account = item.getUnrepay().compareTo(BigDecimal.ZERO) != 0 ? " - 本次未付:" + item.getUnrepay() + "元" : "";

        TextView tev_state1 = helper.getView(R.id.tev_state1);
        // Status 2 is drawn green and every other status red.
        tev_state1.setTextColor(Color.parseColor(item.getRepay_status() == 2 ? "#43cf7c" : "#FF0000"));

        // The farmer name falls back to name when v_name is empty. The net weight is read from
        // suttle, not computed from the terms shown before it.
        helper.setText(R.id.tev_name, "农户:" + (StringUtils.isEmpty(item.getV_name()) ? item.getName() : item.getV_name())).setText(R.id.tev_address, "毛重:" + CommonUtil.reBuildBd(item.getOverweight_num()) + "斤-皮重:" + CommonUtil.reBuildBd(item.getPeeling()) + "斤" + calculate + "=净重:" + CommonUtil.reBuildBd(item.getSuttle()) + "斤").setText(R.id.tev_jingzhong, price).setText(R.id.tev_peeling, "去皮:" + peelingstr).setText(R.id.tev_state, "筐数:" + item.getBasket_count() + "筐" + "   " + item.getOverweight_time()).setText(R.id.tev_stated, "本次付款:" + item.getAccount() + "元" + not_account).setText(R.id.tev_state1, "付款状态:" + item.getV_repay_status());
        helper.getView(R.id.img_on).setVisibility(View.GONE);


    }
}
