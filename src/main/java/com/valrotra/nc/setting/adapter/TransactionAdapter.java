/*
 * Renders one trade record per row: a price and status summary, the tare readings, the owed amount
 * and a gross-minus-tare weight formula, written into the adapter_jiaoyi layout. weight_unit is
 * read from mmkv once when the adapter is created and is_immediate_payment on every bind.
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

public class TransactionAdapter extends BaseQuickAdapter<JIaoyiBean, BaseViewHolder> {

    /**
     * Read only at construction, so a changed setting applies only to a newly created adapter.
     */
    int out_num = App.getInstance().mmkv.decodeInt("out_num");
    int weight_unit = App.getInstance().mmkv.decodeInt("weight_unit");

    public TransactionAdapter() {
        super(R.layout.adapter_jiaoyi);
    }

    @Override
    protected void convert(BaseViewHolder helper, JIaoyiBean item) {
        String priceStr = (item.getPrice().compareTo(BigDecimal.ZERO) == 0?("未定价  调整:"+item.getVariable_price()+"元"):("单价:"+item.getPrice()+"元/斤"+"  调整:"+item.getVariable_price()+"元"))+"  ";
        // Total is compared as the exact string "0.00". Then a zero price appends 未定价, a priced
        // record with state below 2 appends 未统计, and state 2 or more appends nothing; a nonzero
        // total appends the total.
        if(item.getTotal().equals("0.00")){
            if(item.getPrice().compareTo(BigDecimal.ZERO) == 0){
                priceStr+="未定价";
            }else if(item.getState() < 2){
                priceStr+="未统计";
            }
        }else{
            priceStr+="总价:"+item.getTotal()+"元";
        }
        String peelingStr = "";
        // peeling_num picks how many tare readings, 1 to 4, are joined with 斤-; 0 shows 未去皮 and
        // any other value leaves the text empty.
        switch (item.getPeeling_num()){
            case 0:
                peelingStr = "未去皮";
                break;
            case 1:
                peelingStr = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤";
                break;
            case 2:
                peelingStr = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_2()) + "斤" ;
                break;
            case 3:
                peelingStr = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_2()) + "斤-" +CommonUtil.reBuildBd(item.getPeeling_3()) + "斤" ;
                break;
            case 4:
                peelingStr = CommonUtil.reBuildBd(item.getPeeling_1()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_2()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_3()) + "斤-" + CommonUtil.reBuildBd(item.getPeeling_4()) + "斤" ;
                break;

        }

        // Owed amount is total minus payment, each first rounded half-up to two decimals; e.g.
        // total 12.505 and payment 10 give 12.51 − 10.00 = 2.51.
        BigDecimal owe = new BigDecimal(item.getTotal()).setScale(2,BigDecimal.ROUND_HALF_UP)
            .subtract(new BigDecimal(item.getPayment()).setScale(2,BigDecimal.ROUND_HALF_UP));
        // An order id of "0" means no linked plan.
        if(item.getV_order_id().equals("0")){
            helper.setText(R.id.tev_pinzhi, "无关联计划");
        }else{
            helper.setText(R.id.tev_pinzhi, item.getV_order_id());
        }

        helper.getView(R.id.img_on).setVisibility(View.INVISIBLE);

        // Shown tare is the recorded peeling weight minus the transferred-out weight.
        BigDecimal peelingBd = item.getPeeling().subtract(item.getOut_weight());
        String is_peeling_all = item.getIs_peeling_all() == 1?"（去皮完成）":"";
        TextView tv_address1 = helper.getView(R.id.tev_address1);
        //公斤、市斤
        if(weight_unit == 1){
            // Unit 1 shows only the 斤 formula and hides the second line; transfer and loss terms
            // appear only when positive.
            tv_address1.setVisibility(View.GONE);
            String owstr = item.getOut_weight().compareTo(BigDecimal.ZERO) == 1?("-调货:"+ CommonUtil.reBuildBd(item.getOut_weight())+"斤"):"";
            String caStr = item.getCalculate().compareTo(BigDecimal.ZERO) == 1?("-损耗:"+ CommonUtil.reBuildBd(item.getCalculate())+"斤"):"";
            helper.setText(R.id.tev_address, "毛重:"+ CommonUtil.reBuildBd(item.getOverweight_num()) +"斤-皮重:"+CommonUtil.reBuildBd(peelingBd)+"斤"+owstr+caStr + "=净重:" + CommonUtil.reBuildBd(item.getSuttle()) + "斤");

        }else if(weight_unit == 2){
            // Unit 2 divides every weight by weight_unit to get 公斤, e.g. gross 100斤 becomes 50公斤;
            // dividing by 2 always terminates, so the exact divide cannot throw. The 斤 formula
            // goes on the second line. Any other unit leaves both views untouched.
            tv_address1.setVisibility(View.VISIBLE);
            String owstr = "";
            String owstr_G = "";
            String caStr = "";
            String caStr_G = "";
            if(item.getOut_weight().compareTo(BigDecimal.ZERO) > 0){
                owstr_G = "-调货:"+ CommonUtil.reBuildBd(item.getOut_weight().divide(BigDecimal.valueOf(weight_unit)))+"公斤";
                owstr = "-调货:"+ CommonUtil.reBuildBd(item.getOut_weight())+"斤";
            }
            if(item.getCalculate().compareTo(BigDecimal.ZERO) == 1){
                caStr_G = "-损耗:"+ CommonUtil.reBuildBd(item.getCalculate().divide(BigDecimal.valueOf(weight_unit)))+"公斤";
                caStr = "-损耗:"+ CommonUtil.reBuildBd(item.getCalculate())+"斤";
            }
            helper.setText(R.id.tev_address, "公斤: 毛重:"+ CommonUtil.reBuildBd(item.getOverweight_num().divide(BigDecimal.valueOf(weight_unit))) +"公斤-皮重:"+CommonUtil.reBuildBd(peelingBd.divide(BigDecimal.valueOf(weight_unit)))+"公斤"+owstr_G+caStr_G + "=净重:" + CommonUtil.reBuildBd(item.getSuttle().divide(BigDecimal.valueOf(weight_unit))) + "公斤");
            helper.setText(R.id.tev_address1, "市斤: 毛重:"+ CommonUtil.reBuildBd(item.getOverweight_num()) +"斤- 皮重:"+CommonUtil.reBuildBd(peelingBd)+"斤"+owstr+caStr + "=净重:" + CommonUtil.reBuildBd(item.getSuttle()) + "斤");
        }

        RelativeLayout re_pay = helper.getView(R.id.re_pay);
        View view_pay = helper.getView(R.id.view_pay);
        // Value 0 shows the payment entry and divider, otherwise they are hidden; the lines below
        // then hide both anyway, so they end up gone on every bind.
        if(App.getInstance().mmkv.decodeInt("is_immediate_payment") == 0){
            re_pay.setVisibility(View.VISIBLE);
            view_pay.setVisibility(View.VISIBLE);
        }else {
            re_pay.setVisibility(View.GONE);
            view_pay.setVisibility(View.GONE);
        }

        helper.getView(R.id.tev_quit).setVisibility(View.INVISIBLE);
        helper.getView(R.id.tev_log).setVisibility(View.INVISIBLE);

        helper.getView(R.id.view_pay).setVisibility(View.GONE);
        helper.getView(R.id.re_pay).setVisibility(View.GONE);

        // Each listed id is reported to the hosting screen through the adapter's child-click
        // callback, including the hidden ones.
        helper.setText(R.id.tev_name, "农户:" + item.getV_name() + is_peeling_all)
                .setText(R.id.tev_jingzhong, priceStr)
                .setText(R.id.tev_peeling, "去皮："+peelingStr)
                .setText(R.id.tev_state, "筐数:" + item.getBasket_count() + "筐   "+ item.getOverweight_time())
                .setText(R.id.tev_stated, "已付:" + item.getPayment() + "元-未付:" + owe + "元")
                .setText(R.id.tev_beizhu, "备注：" +item.getComment())
                .addOnClickListener(R.id.re_print)
                .addOnClickListener(R.id.re_reduce)
                .addOnClickListener(R.id.re_tz)
                .addOnClickListener(R.id.re_pay)
                .addOnClickListener(R.id.tev_log)
                .addOnClickListener(R.id.tev_quit)
        ;
    }

}
