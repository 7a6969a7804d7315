/*
 * Binds each JIaoyiBean transaction to an adapter_jiaoyi row. The row shows a price summary, the
 * tare readings, the unpaid balance and a gross minus tare equals net weight line, and the code
 * decides which action views are visible. Display settings come from App's mmkv store: out_num and
 * weight_unit are read once when the adapter is built, while is_immediate_payment and
 * transaction_mode are read on every bind. convert first builds the text pieces, then sets
 * visibilities, then writes all the texts and registers six clickable child views for the
 * item-child click listener.
 */
package com.valrotra.nc.setting.adapter;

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

/** 平账列表 */
public class JiaoyiAdapter extends BaseQuickAdapter<JIaoyiBean,BaseViewHolder> {
    /**
     * Read once at construction, so only a new adapter picks up a changed value. With out_num 0,
     * rows of order type 2 hide the print view.
     */
    int out_num = App.getInstance().mmkv.decodeInt("out_num");
    /**
     * A value of 1 shows weights in jin only. A value of 2 adds a kilogram line by dividing the
     * jin values by 2. Any other value runs neither branch, so neither weight line is written.
     */
    int weight_unit = App.getInstance().mmkv.decodeInt("weight_unit");
    public JiaoyiAdapter() {
        super(R.layout.adapter_jiaoyi);
    }

    @Override
    protected void convert(BaseViewHolder helper, JIaoyiBean item) {
        String price = "";
        int peeling_num = item.getPeeling_num();
        String peelingText = "";
        // compareTo is used rather than equals so that both 0 and 0.00 count as unpriced.
        if (item.getPrice().compareTo(BigDecimal.ZERO)==0){
            price = price+"未定价  调整:"+item.getVariable_price()+"元";
        }
        else {
            price = price+"单价:"+item.getPrice()+"元/斤  调整:"+item.getVariable_price()+"元";
        }
        price ="" + price+"  ";
        // The total is compared as text, so only the exact string "0.00" counts as zero. In that
        // case an unpriced row says so, a priced row with state below 2 gets the not-counted
        // label, and otherwise nothing is added.
        if(item.getTotal().equals("0.00")){
            if (item.getPrice().compareTo(BigDecimal.ZERO)==0){
                price = price+"未定价";
            }
            else {
                if (item.getState() < 2) {
                    price = price + "未统计";
                }
            }
        }else {
            price = price+"总价:"+item.getTotal()+"元";
        }
        // peeling_num selects how many tare readings are joined with hyphens; values outside 0 to
        // 4 leave peelingText empty.
        switch (peeling_num){
            case 0:
                peelingText = "未去皮";
                break;
            case 1:
                peelingText = ""+CommonUtil.reBuildBd(item.getPeeling_1())+"斤";
                break;
            case 2:
                peelingText = ""+CommonUtil.reBuildBd(item.getPeeling_1())+"斤-"+CommonUtil.reBuildBd(item.getPeeling_2())+"斤";
                break;
            case 3:
                peelingText = ""+CommonUtil.reBuildBd(item.getPeeling_1())+"斤-"+CommonUtil.reBuildBd(item.getPeeling_2())+"斤-"+CommonUtil.reBuildBd(item.getPeeling_3())+"斤";
                break;
            case 4:
                peelingText = ""+CommonUtil.reBuildBd(item.getPeeling_1())+"斤-"+CommonUtil.reBuildBd(item.getPeeling_2())+"斤-"+CommonUtil.reBuildBd(item.getPeeling_3())+"斤-"+CommonUtil.reBuildBd(item.getPeeling_4())+"斤";
                break;
        }
        // Unpaid balance: the total and the payment are each rounded half-up to two decimals, then
        // subtracted. Example: a total of "12.345" and a payment of 5 give 12.35 − 5.00 = 7.35. A
        // total that is not numeric text throws here.
        String payState = new BigDecimal(item.getTotal()).setScale(2, BigDecimal.ROUND_HALF_UP).subtract(new BigDecimal(item.getPayment()).setScale(2, BigDecimal.ROUND_HALF_UP)).toString();
        if(item.getV_order_id().equals("0")){
            helper.setText(R.id.tev_pinzhi,"无关联计划");
        }else {
            helper.setText(R.id.tev_pinzhi,item.getV_order_id());
        }
        // Reset to visible first because rows are recycled. Only order type 2 with out_num 0 hides
        // it again, and it uses INVISIBLE so the layout keeps its space.
        helper.getView(R.id.re_print).setVisibility(View.VISIBLE);
        // Order types 0, 1 and 2 each pick their own badge drawable for img_on.
        if(item.getOrder_type()==0){
            helper.getView(R.id.img_on).setBackground(mContext.getResources().getDrawable(R.drawable.img_ton));
        }else if(item.getOrder_type()==1){
            helper.getView(R.id.img_on).setBackground(mContext.getResources().getDrawable(R.drawable.img_toff));
        }else if(item.getOrder_type()==2){
            if(out_num==0){
                helper.getView(R.id.re_print).setVisibility(View.INVISIBLE);
            }
            helper.getView(R.id.img_on).setBackground(mContext.getResources().getDrawable(R.drawable.img_tde));
        }
        // The tare shown is total peeling minus the transferred-out weight. Example: peeling 30
        // and out_weight 10 give 20.
        BigDecimal out = item.getPeeling().subtract(item.getOut_weight());
        String pnum = "";
        if(item.getIs_peeling_all()==1){
            pnum = "（"+"去皮完成"+"）";
        }
        TextView tv1 = helper.getView(R.id.tev_address1);
        if(weight_unit==1){
            tv1.setVisibility(View.GONE);
            // The transfer and loss segments appear only when positive; compareTo returning 1
            // means greater than zero.
            String out_weight = item.getOut_weight().compareTo(BigDecimal.ZERO) == 1 ? "-调货:" + CommonUtil.reBuildBd(item.getOut_weight()) + "斤" : "";
            String calculate = item.getCalculate().compareTo(BigDecimal.ZERO) == 1 ? "-损耗:" + CommonUtil.reBuildBd(item.getCalculate()) + "斤" : "";
            helper.setText(R.id.tev_address, "毛重:" + CommonUtil.reBuildBd(item.getOverweight_num()) + "斤-皮重:" + CommonUtil.reBuildBd(out) + "斤"
                    + out_weight + calculate+ "=净重:" + CommonUtil.reBuildBd(item.getSuttle()) + "斤");
        }else if(weight_unit==2){
            tv1.setVisibility(View.VISIBLE);
            String out_weight = "";
            String out_weight1 = "";
            if (item.getOut_weight().compareTo(BigDecimal.ZERO)> 0){
                out_weight1 = "-调货:" + CommonUtil.reBuildBd(item.getOut_weight()) + "斤";
                // divide without a rounding mode must be exact, and dividing by 2 always
                // terminates. Example: 25.5 jin gives 12.75 kilograms.
                out_weight = "-调货:" + CommonUtil.reBuildBd(item.getOut_weight().divide(BigDecimal.valueOf(weight_unit))) + "公斤";
            }
            String calculate = "";
            String calculate1 = "";
            if (item.getCalculate().compareTo(BigDecimal.ZERO) == 1){
                 calculate1 = "-损耗:" + CommonUtil.reBuildBd(item.getCalculate()) + "斤";
                 calculate = "-损耗:" + CommonUtil.reBuildBd(item.getCalculate().divide(BigDecimal.valueOf(weight_unit))) + "公斤";
            }
            // The main line shows kilograms and tev_address1 shows the same figures in jin, each
            // with its own transfer and loss segments.
            helper.setText(R.id.tev_address, "公斤: "+"毛重:" + CommonUtil.reBuildBd(item.getOverweight_num().divide(BigDecimal.valueOf(weight_unit))) + "公斤-皮重:" +
                    CommonUtil.reBuildBd(out.divide(BigDecimal.valueOf(weight_unit))) + "公斤"
                    + out_weight + calculate + "=净重:" + CommonUtil.reBuildBd(item.getSuttle().divide(BigDecimal.valueOf(weight_unit))) + "公斤");
            helper.setText(R.id.tev_address1, "市斤: "+"毛重:"+ CommonUtil.reBuildBd(item.getOverweight_num()) + "斤- "+ "皮重:" + CommonUtil.reBuildBd(out) + "斤"
                    + out_weight1 + calculate1 + "=净重:" + CommonUtil.reBuildBd(item.getSuttle()) + "斤");

        }
        RelativeLayout re_pay = helper.getView(R.id.re_pay);
        View view_pay = helper.getView(R.id.view_pay);
        // A value of 0 shows the pay row and its divider; any other value hides both.
        int is_immediate_payment = App.getInstance().mmkv.decodeInt("is_immediate_payment");
        if (is_immediate_payment == 0){
            re_pay.setVisibility(View.VISIBLE);
            view_pay.setVisibility(View.VISIBLE);
        }else {
            re_pay.setVisibility(View.GONE);
            view_pay.setVisibility(View.GONE);
        }
        TextView tv_quite = helper.getView(R.id.tev_quit);
        // A transaction_mode of 0 hides the quit view; any other value shows it.
        int transaction_price = App.getInstance().mmkv.decodeInt("transaction_mode");
        if (transaction_price == 0){
            tv_quite.setVisibility(View.GONE);
        }
        else {
            tv_quite.setVisibility(View.VISIBLE);
        }
        // payState is parsed back into a BigDecimal for display, which keeps its two decimal
        // places.
        helper.setText(R.id.tev_name,"农户:"+item.getV_name()+pnum)
                .setText(R.id.tev_jingzhong,""+price)
                .setText(R.id.tev_peeling,"去皮："+peelingText)
                .setText(R.id.tev_state,"筐数:"+item.getBasket_count()+"筐   "+item.getOverweight_time())
                .setText(R.id.tev_stated,"已付:"+item.getPayment()+"元-未付:"+new BigDecimal(payState)+"元")
                .setText(R.id.tev_beizhu,"备注："+item.getComment())
                .addOnClickListener(R.id.re_print)
                .addOnClickListener(R.id.re_reduce)
                .addOnClickListener(R.id.re_tz)
                .addOnClickListener(R.id.re_pay)
                .addOnClickListener(R.id.tev_log)
                .addOnClickListener(R.id.tev_quit);
    }
}
