/*
 * Renders purchase records from JIaoyiBean into adapter_jiaoyi: price and total, peeling weights,
 * order id, basket count, a weight breakdown in one or two units, paid and unpaid amounts, and a
 * comment. Two settings are read from the app's MMKV store when the adapter is built.
 * is_immediate_payment is read on every bind.
 */
package com.valrotra.nc.statistical.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.util.CommonUtil;

import java.math.BigDecimal;

/**
 * 采购流信息
 */
public class FarmernopayAdapter extends BaseQuickAdapter<JIaoyiBean, BaseViewHolder> {
    /**
     * Read once at construction, so a later change to the stored setting is not seen by this
     * adapter instance.
     */
    int out_num = App.getInstance().mmkv.decodeInt("out_num");
    /**
     * Only 1 and 2 are handled in convert. Any other value, including the 0 that decodeInt returns
     * for a missing key, leaves both weight lines unset.
     */
    int weight_unit = App.getInstance().mmkv.decodeInt("weight_unit");//1：只显示斤，2：同时显示公斤和市斤

    public FarmernopayAdapter() {
        super(R.layout.adapter_jiaoyi);
    }

    @Override
    protected void convert(BaseViewHolder helper, JIaoyiBean item) {
        //总价
        String price = "";
        // compareTo treats 0 and 0.00 as equal, so any zero price shows the not-priced label. The
        // adjustment is shown either way.
        if (item.getPrice().compareTo(BigDecimal.ZERO) == 0) {
            price = "未定价" +
                    "  调整:" + item.getVariable_price() + "元";
        } else {
            price = "单价:" + item.getPrice() + "元/斤" +
                    "  调整:" + item.getVariable_price() + "元";
        }
        price = price + "  ";
        // The total is checked as text, so only "0.00" counts as zero here. An unpriced item then
        // repeats the not-priced label, a priced item with state below 2 gets a not-counted label,
        // and others get nothing.
        if (item.getTotal().equals("0.00")) {
            if (item.getPrice().compareTo(BigDecimal.ZERO) == 0) {
                price = price + "未定价";
            } else if (item.getState() < 2) {
                price = price + "未统计";
            }
        } else {
            price = price + "总价:" + item.getTotal() + "元";
        }
        String peeling = "";
        int ps = item.getPeeling_num();
        // peeling_num picks how many of peeling_1 to peeling_4 are joined with dashes, each with a
        // jin suffix. 0 gives the not-peeled label, and any other value leaves the text empty.
        switch (ps) {
            case 1:
                peeling = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤";
                break;
            case 2:
                peeling = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤" + "-" + CommonUtil.reBuildBd(item.getPeeling_2()) + "斤";
                break;
            case 3:
                peeling = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤" + "-" + CommonUtil.reBuildBd(item.getPeeling_2()) + "斤" + "-" + CommonUtil.reBuildBd(item.getPeeling_3()) + "斤";
                break;
            case 4:
                peeling = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤" + "-" + CommonUtil.reBuildBd(item.getPeeling_2()) + "斤" + "-" +
                        CommonUtil.reBuildBd(item.getPeeling_3()) + "斤" + "-" + CommonUtil.reBuildBd(item.getPeeling_4()) + "斤";
                break;
            case 0:
                peeling = "未去皮";
                break;
        }
        // Unpaid = total − payment, both rounded half-up to two places. Total "100.005" and
        // payment "40" give 100.01 − 40.00 = 60.01. Both strings must parse as decimals, or the
        // constructor throws.
        BigDecimal s = new BigDecimal(item.getTotal()).setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal dwn = s.subtract(new BigDecimal(item.getPayment()).setScale(2, BigDecimal.ROUND_HALF_UP));
        if (item.getV_order_id().equals("0")) {
            helper.setText(R.id.tev_pinzhi, "无关联计划");
        } else {
            helper.setText(R.id.tev_pinzhi, item.getV_order_id());
        }
        helper.getView(R.id.img_on).setVisibility(View.INVISIBLE);//小圆点
        //皮重 = 去皮-调货
        BigDecimal pizhong = item.getPeeling().subtract(item.getOut_weight());
        String all;
        if (item.getIs_peeling_all() == 1) {
            all = "（去皮完成）";
        } else {
            all = "";
        }
        helper.setText(R.id.tev_name, "农户:" + item.getV_name() + all)//名字
                .setText(R.id.tev_jingzhong, price)//价格总
                .setText(R.id.tev_peeling, "去皮：" + peeling)//去皮
                .setText(R.id.tev_state, "筐数:" + item.getBasket_count() + "筐   " +item.getOverweight_time());
        TextView weige = helper.getView(R.id.tev_address1);
        if (weight_unit == 1) {
            weige.setVisibility(View.GONE);
            String tiao = "";
            String sun = "";

            if (item.getOut_weight().compareTo(BigDecimal.ZERO) == 1) {
                tiao = "-调货:" + CommonUtil.reBuildBd(item.getOut_weight()) + "斤";
            }
            if (item.getCalculate().compareTo(BigDecimal.ZERO) == 1) {
                sun = "-损耗:" + CommonUtil.reBuildBd(item.getCalculate()) + "斤";
            }
            helper.setText(R.id.tev_address, "毛重:"
                    + CommonUtil.reBuildBd(item.getOverweight_num()) + "斤"
                    + "-皮重:" + CommonUtil.reBuildBd(pizhong) + "斤" + tiao + sun
                    + "=净重:" + CommonUtil.reBuildBd(item.getSuttle()) + "斤");
        } else if (weight_unit == 2) {
            // Kilogram values divide by weight_unit, which is 2 in this branch: a gross of 101 jin
            // shows as 50.5 kg. Halving always terminates, so divide without a scale cannot throw.
            weige.setVisibility(View.VISIBLE);
            String tiao = "";
            String sun = "";
            String jin_tia = "";
            String jin_sun = "";
            if (item.getOut_weight().compareTo(BigDecimal.ZERO) > 0) {
                // Here sun holds the transfer and tiao the loss, the reverse of the unit-1 branch.
                // The jin line appends sun before tiao, so the transfer still comes before the
                // loss.
                sun = "-调货:" + CommonUtil.reBuildBd(item.getOut_weight()) + "斤";
                jin_tia = "-调货:" + CommonUtil.reBuildBd(item.getOut_weight().divide(BigDecimal.valueOf(weight_unit))) + "公斤";
            }
            if (item.getCalculate().compareTo(BigDecimal.ZERO) == 1) {
                tiao = "-损耗:" + CommonUtil.reBuildBd(item.getCalculate()) + "斤";
                jin_sun = "-损耗:" + CommonUtil.reBuildBd(item.getCalculate().divide(BigDecimal.valueOf(weight_unit))) + "公斤";
            }
            helper.setText(R.id.tev_address, "公斤: " +
                    "毛重:" + CommonUtil.reBuildBd(item.getOverweight_num().divide(BigDecimal.valueOf(weight_unit))) + "公斤"
                    + "-皮重:" + CommonUtil.reBuildBd(pizhong.divide(BigDecimal.valueOf(weight_unit))) + "公斤"
                    + jin_tia + jin_sun
                    + "=净重:" + CommonUtil.reBuildBd(item.getSuttle().divide(BigDecimal.valueOf(weight_unit))) + "公斤");
            helper.setText(R.id.tev_address1, "市斤: " +
                    "毛重:" + CommonUtil.reBuildBd(item.getOverweight_num()) + "斤" + "-"
                    + " 皮重:" + CommonUtil.reBuildBd(pizhong) + "斤" + sun + tiao
                    + "=净重:" + CommonUtil.reBuildBd(item.getSuttle()) + "斤");
        }

        RelativeLayout pay = helper.getView(R.id.re_pay);
        View viw = helper.getView(R.id.view_pay);
        // A value of 0, which is also what decodeInt returns for a missing key, shows the pay row
        // and its divider. Any other value hides both.
        if (App.getInstance().mmkv.decodeInt("is_immediate_payment") == 0) {//是否开启即时付款
            pay.setVisibility(View.VISIBLE);
            viw.setVisibility(View.VISIBLE);
        } else {
            pay.setVisibility(View.GONE);
            viw.setVisibility(View.GONE);

        }
        helper.getView(R.id.tev_quit).setVisibility(View.INVISIBLE); //删除
        helper.getView(R.id.tev_log).setVisibility(View.INVISIBLE);  //流信息
        // The unpaid figure is the rounded dwn from above. All six registered views report taps to
        // the item-child click listener, which must tell them apart by view id.
        helper.setText(R.id.tev_stated, "已付:" + item.getPayment() + "元-未付:" + dwn + "元")
                .setText(R.id.tev_beizhu,"备注："+item.getComment())
                .addOnClickListener(R.id.re_print)
                .addOnClickListener(R.id.re_reduce)
                .addOnClickListener(R.id.re_tz)
                .addOnClickListener(R.id.re_pay)
                .addOnClickListener(R.id.tev_log)
                .addOnClickListener(R.id.tev_quit);
    }
}
