/*
 * Lets the user edit an existing shipment record received as JSON, then sends the edited record
 * back to the screen that opened it. It shows the record's packing items and the transactions for
 * its order, and keeps the receivable total current as the weight, price or packing list changes.
 * The bill_type value read from MMKV selects one of two pricing modes: in mode 1 the receivable
 * comes from the fetched transactions, and otherwise it is the entered weight times the unit
 * price. In both modes packaging_fee is added to the total. On submit the edited fields are copied
 * into the same bean, which is posted on LiveEventBus under the caller's key before the screen
 * finishes.
 */
package com.valrotra.nc.statistical.activity.shipment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityUpdateBillSalesBinding;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.ChuhuoHisBean;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.model.OrderPackingBean;
import com.valrotra.nc.model.OtherPriceBean;
import com.valrotra.nc.model.ShipmentObserBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.PackingAdapter;
import com.valrotra.nc.statistical.adapter.ShipPlansAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class BillSalesUpdateActivity extends BaseVBActivity<ActivityUpdateBillSalesBinding> implements View.OnClickListener {
    //调用页面
    private  String v_activity;
    /**
     * Record being edited; it is parsed in initData and mutated in place by toSubmit.
     */
    private ChuhuoHisBean chBean;
    private PackingAdapter mAdapter;

    private String v_quality;
    private String v_ve_type;
    private ShipPlansAdapter shipPlansAdapter;

    /**
     * Forwarded to the packing screen; nothing in this class assigns it.
     */
    private String packaging_id;
    private  Integer hzID;
    private  String hzName;
    private  Integer orderID;

    /**
     * Piece count; it is taken from the record, may be replaced by the packing result, and is
     * written back on submit.
     */
    private int total_num=0;
    private List<DialogBean> orderList=new ArrayList<>();
    /**
     * Packing items shown in mAdapter and sent as JSON to the packing screen; each item adds
     * total_expenses × pack_num to packaging_fee.
     */
    private List<OrderPackingBean> v_brokerage_list=new ArrayList<>();
    private List<OtherPriceBean> otherPriceLists=new ArrayList<>();
    private BigDecimal total_weight=new BigDecimal(0);
    private BigDecimal packaging_fee=new BigDecimal(0);
    /**
     * Read once when the activity is created, so both the layout choices and the pricing formula
     * follow the value stored at that moment.
     */
    private int bill_type= App.getInstance().mmkv.decodeInt("bill_type"); //0 毛重;1 报备


    /**
     * Only filled in mode 1, from the transaction rows in getChdata; it stays zero until that
     * request returns.
     */
    private BigDecimal order_total=BigDecimal.ZERO; //交易总额（应收）
    private BigDecimal order_suttle=BigDecimal.ZERO; //实际交易重量
    private boolean priceisNull = false; // 交易单有无没填写价格的单据
    /**
     * This field is separate from the local variable of the same name in reckonPrice.
     */
    private int sum = 0; // 交易单有几笔没填写价格的单据


    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    /**
     * Receives the packing result posted under "BillSalesUpdateActivity", which is the key that
     * onClick passes as v_activity to the packing screen.
     */
    private Observer<ShipmentObserBean> observer = bean -> {

        Logger.i("总价"+bean.getTotal_price()+"总重"+bean.getTotal_weight());
        v_brokerage_list.clear();
        v_brokerage_list.addAll(bean.getList());
        Logger.d("包装列表:"+v_brokerage_list);
        // Clearing the adapter before adding keeps rows from being appended twice when a new
        // result arrives.
        mAdapter.setNewData(null);
        mAdapter.addData(v_brokerage_list);

        // Rebuilt from scratch on each result: for example, an item with total_expenses 1.5 and
        // pack_num 20 adds 30 to the fee.
        packaging_fee=new BigDecimal(0);
        for(OrderPackingBean orderPackingBean:v_brokerage_list){
            packaging_fee=packaging_fee.add(orderPackingBean.getTotal_expenses().multiply(new  BigDecimal(orderPackingBean.getPack_num().intValue())));
        }
        //报备 不需要出货量
        if(bill_type==0){
            // Mode 1 takes its weight from the transactions, so only mode 0 accepts the packing
            // total weight, rounded half up to 2 decimals.
            total_weight=bean.getTotal_weight().setScale(2, RoundingMode.HALF_UP);
            viewBinding.tevChzl.setText(CommonUtil.reBuildBd2(total_weight));
        }
        viewBinding.tevNumTotal.setText(bean.getTotal_num().setScale(0,RoundingMode.HALF_UP).toString());//件数
        total_num=bean.getTotal_num().intValue();
        // Called last so the receivable uses the new fee and the new weight text.
        reckonPrice();

    };

    @Override
    protected void initView() {

        viewBinding.tvPackModify.setOnClickListener(this);
        if(bill_type==1){
            viewBinding.edtPriceCtl.setVisibility(View.VISIBLE);
            viewBinding.edtPriceCtl.setVisibility(View.GONE);
        }else {
            viewBinding.edtPriceCtl.setVisibility(View.GONE);
            viewBinding.edtPriceCtl.setVisibility(View.VISIBLE);
            // The weight field is editable and watched only in mode 0, because mode 1 writes it
            // from order_suttle.
            viewBinding.tevChzl.setWatcher();
            viewBinding.tevChzl.addTextChangedListener(watcher);
        }
        viewBinding.edtPrice.setWatcher();
        // Must run before initData, which fills mAdapter.
        initAdapter();
        viewBinding.edtPrice.addTextChangedListener(watcher);

    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        v_activity = bundle.getString("v_activity");
        // The "detail" extra must hold a serialized ChuhuoHisBean; the getters below are called on
        // it directly.
        chBean = new Gson().fromJson(bundle.getString("detail"), ChuhuoHisBean.class);
        v_quality= chBean.getV_quality();
        v_ve_type=chBean.getV_ve_type();
        packaging_fee = chBean.getPackaging_fee();
        total_weight = chBean.getWeight();
        
        hzID= chBean.getSid();
        hzName= chBean.getV_sid();
        orderID=chBean.getOrder_id();
        // A null other-fee list leaves otherPriceLists empty, and that empty list is posted back.
        if(chBean.getV_other_fee()!=null){
            otherPriceLists.addAll(chBean.getV_other_fee());
        }

        viewBinding.tevDingd.setText(chBean.getV_order_id());
        v_brokerage_list=new ArrayList<>();
        mAdapter.setNewData(null);
        v_brokerage_list.addAll(chBean.getV_packaging_list());
        mAdapter.addData(v_brokerage_list);

        total_num=chBean.getNum();
        viewBinding.tevNumTotal.setText(""+total_num);
        if(bill_type!=1){
            // stripTrailingZeros turns a stored 12.50 into "12.5".
            viewBinding.tevChzl.setText(total_weight.stripTrailingZeros().toPlainString());
        }

        // A price of zero or less leaves the field empty, so the user sees a blank field instead
        // of "0".
        viewBinding.edtPrice.setText(chBean.getIn_price().compareTo(BigDecimal.ZERO)==1?chBean.getIn_price().stripTrailingZeros().toPlainString():"");

        System.out.println("============");
        System.out.println(chBean.getReceivables().stripTrailingZeros().toPlainString());
        viewBinding.tevTongji.setText(chBean.getReceivables().compareTo(BigDecimal.ZERO)==1?chBean.getReceivables().stripTrailingZeros().toPlainString():"");

        // This first pass runs before the transactions arrive, so in mode 1 it uses order_total =
        // 0 and only shows the packaging fee; getChdata repeats it later.
        reckonPrice();
        getChdata();
        // Observation is bound to this activity's lifecycle, so packing results are delivered only
        // while it is active.
        LiveEventBus.get("BillSalesUpdateActivity", ShipmentObserBean.class).observe(this,observer);

    }

    private void initAdapter() {
        //出货管理
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.listPeasant.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        mAdapter = new PackingAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        shipPlansAdapter = new ShipPlansAdapter();
        shipPlansAdapter.openLoadAnimation();
        viewBinding.recyclerView.setAdapter(shipPlansAdapter);
    }

    // 金额计算
    private void reckonPrice() {
        BigDecimal sum;
        if (bill_type == 1) {  //交易单模式
            sum = new BigDecimal(0);
            // 出货总金额（应收）#价格 >0 返回order_total
            sum = order_total.add(packaging_fee).setScale(2, RoundingMode.HALF_UP);
            // A rounding mode of 1 is BigDecimal's ROUND_DOWN, so the displayed total is cut to
            // whole units: for example, 280.75 shows as "280".
            viewBinding.tevTongji.setText(sum.setScale(0, 1).toString());
            // 重量 order_suttle
            if (order_suttle != null) {
                Logger.e("order_suttle.toString():" + order_suttle.toString());
                // This assignment triggers no recalculation, because the weight watcher is
                // attached only in mode 0.
                viewBinding.tevChzl.setText(order_suttle.toString());
            }
        } else {
            // 获取出货重量
            if (!StringUtils.isEmpty(viewBinding.tevChzl.getText().toString())) {
                // The field text takes priority over the stored weight; if the field is empty, the
                // last total_weight is kept.
                total_weight = new BigDecimal(viewBinding.tevChzl.getText().toString());
            }
            BigDecimal total_price = new BigDecimal(0);
            // 获取出货价格
            if (!StringUtils.isEmpty(viewBinding.edtPrice.getText().toString())) {
                // An empty price field gives a price of zero. For example, weight 100 at price 2.5
                // gives 250, plus a 30 fee, which shows as "280.00".
                total_price = total_weight.multiply(new BigDecimal(viewBinding.edtPrice.getText().toString()));
            }
            sum = new BigDecimal(0);
            sum = total_price.add(packaging_fee).setScale(2, RoundingMode.HALF_UP);
            viewBinding.tevTongji.setText(sum.toString());
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
       if (id == R.id.tv_pack_modify) {
            // The packing screen needs the order name from tevDingd, which initData fills from the
            // record.
            if(!StringUtils.isEmpty(viewBinding.tevDingd.getText())){
                Intent intent = new Intent(this, PackingManagerActivity.class);
                intent.putExtra("shipName", viewBinding.tevDingd.getText().toString());
                intent.putExtra("orderName", hzName);
                intent.putExtra("packaging_id", packaging_id);
                intent.putExtra("packs", new Gson().toJson(v_brokerage_list));
                intent.putExtra("v_activity","BillSalesUpdateActivity");
                startActivity(intent);
            }else {
                Tip.showToastFailure("请选择收获计划");
            }

        }
    }




    /**
     * Shared by the price and weight fields; after any edit it recomputes the total in the current
     * mode.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
        @Override
        public void afterTextChanged(Editable s) {
            // 计算总金额
            reckonPrice();
        }
    };

    private void getChdata() {
        RxHttp.postJson("/api2/list/listVeGroupOrders2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("order_id",orderID)
                .asResponsePageList(JIaoyiBean.class)
                .to(RxLife.toMain(this))
                .subscribe(jiaoyiBeans -> {
                    if(bill_type==1){
                        order_total = BigDecimal.ZERO;
                        for(JIaoyiBean jy:jiaoyiBeans.getRows()){
                            BigDecimal total_m;
                            // 判断交易单价格是否为空
                            if(jy.getPrice().compareTo(BigDecimal.ZERO)<=0){
                                total_m = BigDecimal.ZERO;
                            }else {
                                total_m = jy.getPrice().add(jy.getVariable_price()).multiply(jy.getSuttle()).setScale(2, RoundingMode.DOWN);
                            }
                            jy.setTotal(total_m.toString());
                            order_total =order_total.add(total_m);

                            // 判断出货批次交易单是否存在没填写价格的单据
                            if(jy.getPrice().compareTo(BigDecimal.ZERO)==0){
                                priceisNull = true;
                                sum++;
                            }
                        }

                        if(priceisNull){
                            showToastFailure("有"+sum+"笔交易没有设置价格，请先设置价格后再出货");
                        }

                        // The server's summed net weight becomes the displayed weight in mode 1
                        // through the reckonPrice call two lines below.
                        order_suttle = jiaoyiBeans.getSum().getSuttle_sum();
                        viewBinding.tvDetail.setText(jiaoyiBeans.getRows().size()+"笔交易-实收"+jiaoyiBeans.getSum().getSuttle_sum()+"斤"+((bill_type==1)?"-"+order_total.toString()+"元":""));
                        reckonPrice();
                    }else {
                        viewBinding.tvDetail.setText(jiaoyiBeans.getRows().size()+"笔交易-实收"+jiaoyiBeans.getSum().getSuttle_sum()+"斤");
                    }
                    // The adapter is replaced instead of appended, so it shows only this
                    // response's rows.
                    shipPlansAdapter.setNewData(null);
                    shipPlansAdapter.addData(jiaoyiBeans.getRows());
                },(OnError) error -> {
                    Logger.e("error:" + error.getErrorMsg());
                    showToastFailure(error.getErrorMsg());
                });
    }

    //跳转
    private void toSubmit() {
        // This warning does not stop the submit; the checks that follow are the ones that return.
        if(priceisNull){
            showToastFailure("有"+sum+"笔交易没有设置价格，请先设置价格后再出货");
        }

        if (orderID == null) {
            showToastFailure("请选择订单");
            return;
        }
        if (StringUtils.isEmpty(viewBinding.tevChzl.getText().toString())) {
            showToastFailure("重量不能为空");
            return;
        }

        // 数据回传
        chBean.setVid(App.getInstance().mmkv.decodeInt("Vid"));
        chBean.setOrder_id(orderID);
        chBean.setSid(hzID);
        chBean.setNum(total_num);
        // The weight is read from the field text, so in mode 1 it is the server weight that
        // reckonPrice wrote there.
        chBean.setWeight(CommonUtil.reBuildBd1(viewBinding.tevChzl.getText().toString()));
        // An empty price is sent as zero; otherwise the price is padded to 2 decimals, for example
        // "2.5" becomes 2.50.
        chBean.setIn_price(StringUtils.isEmpty(viewBinding.edtPrice.getText().toString()) ?BigDecimal.ZERO : new BigDecimal(viewBinding.edtPrice.getText().toString()).setScale(2));
        chBean.setV_packaging_list(v_brokerage_list);
        chBean.setPackaging_fee(packaging_fee);
        chBean.setV_other_fee(otherPriceLists);
        // The receivable is read back from the displayed text, so in mode 1 the whole-unit value
        // is what gets saved, for example "280" becomes 280.00.
        chBean.setReceivables(StringUtils.isEmpty(viewBinding.tevTongji.getText().toString()) ? BigDecimal.ZERO : new BigDecimal(viewBinding.tevTongji.getText().toString()).setScale(2));
        chBean.setV_ve_type(v_ve_type);
        chBean.setV_quality(v_quality);
        // The caller must observe the key it passed as v_activity; finish() follows at once, so
        // this screen does not wait for a reply.
        LiveEventBus.get(v_activity).post(chBean);
        finish();
    }

}
