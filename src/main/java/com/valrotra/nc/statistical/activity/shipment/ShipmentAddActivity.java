/*
 * Builds a shipment record for one receiving plan and hands it back to the screen that opened it.
 * initData reads the plan from the intent and starts two independent requests, one for default
 * packaging and one for the plan's transactions. It also listens on the LiveEventBus key
 * "ShipmentAddActivity" for edited packaging lists. Each of these paths, and every edit to a
 * watched price or weight field, ends in reckonPrice, which recomputes the displayed total from
 * shared fields. bill_type selects the pricing mode: 1 sums transaction totals, and any other
 * value multiplies weight by unit price; submitting posts a ChuhuoHisBean on the caller's bus key
 * and closes.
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
import com.valrotra.nc.databinding.ActivityAddchuhuoBinding;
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
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/*出货页面*/
public class ShipmentAddActivity extends BaseVBActivity<ActivityAddchuhuoBinding> implements View.OnClickListener {
    private PackingAdapter mAdapter;
    private ShipPlansAdapter shipPlansAdapter;
    /**
     * Comes from the order bean; it is sent as v_default in the packaging request and passed on to
     * the packing manager.
     */
    private String packaging_id;
    /**
     * Pack count shown in tevNumTotal and submitted as num; both the packaging response and the
     * bus observer overwrite it.
     */
    private int total_num = 0;
    /**
     * Bus key supplied by the caller; the finished bean is posted on it in toSubmit.
     */
    private String v_activity;
    private Integer orderID; //收货计划ID
    private Integer hzID; //货主ID
    private DialogBean order_bean;
    private String v_ve_type;
    private List<DialogBean> orderList = new ArrayList<>();
    private String v_quality;
    private List<OrderPackingBean> v_brokerage_list = new ArrayList<>(); //包装物
    private List<OtherPriceBean> otherPriceLists = new ArrayList<>(); //其他费用
    /**
     * Used only outside mode 1; if the weight field is emptied, the last parsed value stays in
     * use.
     */
    private BigDecimal total_weight = new BigDecimal(0);   //总重量
    /**
     * Sum of total_expenses × pack_num over the packaging rows, rebuilt from zero by each producer
     * and added to the total in both modes.
     */
    private BigDecimal packaging_fee = new BigDecimal(0);   //包装物总费用
    /**
     * Read once when the activity is constructed; 1 means totals come from the transactions, and
     * any other value means weight × unit price.
     */
    private int bill_type = App.getInstance().mmkv.decodeInt("bill_type");

    @Override
    protected void initView() {
        viewBinding.tevDingd.setOnClickListener(this);
        viewBinding.tvPackModify.setOnClickListener(this);

        // The later visibility call takes effect. In mode 1 the weight field gets no watcher,
        // because reckonPrice writes that field itself.
        if (bill_type==1){
            viewBinding.edtPriceCtl.setVisibility(View.VISIBLE);
            viewBinding.edtPriceCtl.setVisibility(View.GONE);
        }else {
            viewBinding.edtPriceCtl.setVisibility(View.GONE);
            viewBinding.edtPriceCtl.setVisibility(View.VISIBLE);
            viewBinding.tevChzl.setWatcher();       //批量设置监听
            viewBinding.tevChzl.addTextChangedListener(watcher);
        }
        viewBinding.edtPrice.setWatcher();       //批量设置监听
        initAdapter();
        viewBinding.edtPrice.addTextChangedListener(watcher);

    }

    @Override
    protected void initData() {
        // Extras expected: v_activity (the reply key), sid (owner id) and order_bean (a DialogBean
        // as JSON).
        Bundle bundle = getIntent().getExtras();
        v_activity = bundle.getString("v_activity");
        hzID = bundle.getInt("sid");
        order_bean = new Gson().fromJson(bundle.getString("order_bean"), DialogBean.class);
        viewBinding.tevDingd.setText(order_bean.getName());
        orderID = order_bean.getId();
        String ve_type = String.valueOf(order_bean.getVe_type());
        packaging_id=order_bean.getPackaging_id();
        getChdata(orderID,packaging_id);
        v_ve_type = order_bean.getV_ve_type();
        v_quality = order_bean.getV_quality();

        // Bound to this activity's lifecycle. The key matches the v_activity extra given to
        // PackingManagerActivity, so packaging edits arrive through observer.
        LiveEventBus.get("ShipmentAddActivity", ShipmentObserBean.class)
                .observe(this, observer);
    }



    /**
     * Packaging rows go to listPeasant and transactions to recyclerView; getChdata and observer
     * refill both adapters by clearing with setNewData(null) and then calling addData.
     */
    private void initAdapter() {
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.listPeasant.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL));
        mAdapter = new PackingAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);

        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(
                context, LinearLayoutManager.HORIZONTAL));
        shipPlansAdapter = new ShipPlansAdapter();
        shipPlansAdapter.openLoadAnimation();
        viewBinding.recyclerView.setAdapter(shipPlansAdapter);

    }


    /**
     * The right-hand action submits the form.
     */
    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    /**
     * Runs after every data change. Because it only reads the shared fields, the result is the
     * same whichever request finishes last. Mode 1 example: order_total 1234.56 + packaging_fee
     * 10.00 = 1244.56, and the display is truncated to "1244".
     */
    private void reckonPrice() {
        if (bill_type==1){
            BigDecimal totalPrice = new BigDecimal(0);
            totalPrice = order_total.add(packaging_fee);
            BigDecimal weigth = totalPrice.setScale(2, BigDecimal.ROUND_HALF_UP);
            viewBinding.tevTongji.setText(weigth.setScale(0,BigDecimal.ROUND_DOWN).toString());
            Logger.e("order_suttle.toString():"+order_suttle.toString());
            // This write does not re-enter reckonPrice, since tevChzl has a watcher only outside
            // mode 1.
            viewBinding.tevChzl.setText(order_suttle.toString());
        }else {
            // Example: weight 100.5 × price 2.3 = 231.15, plus a fee of 20 gives "251.15". If the
            // price field is empty, the total is the packaging fee alone.
            if (!StringUtils.isEmpty(viewBinding.tevChzl.getText().toString())) {
                total_weight = new BigDecimal(viewBinding.tevChzl.getText().toString());
            }
            BigDecimal totalPrice = new BigDecimal(0);
            totalPrice = StringUtils.isEmpty(viewBinding.edtPrice.getText().toString()) ? new BigDecimal(0) : total_weight.multiply(new BigDecimal(viewBinding.edtPrice.getText().toString()));
            BigDecimal price = new BigDecimal(0);
            price = totalPrice.add(packaging_fee);
            BigDecimal weigth = price.setScale(2, BigDecimal.ROUND_HALF_UP);
            String stotalPrice = weigth.toString();
            viewBinding.tevTongji.setText(stotalPrice);
        }

    }

    /**
     * Shared by edtPrice and, outside mode 1, tevChzl; only afterTextChanged does anything.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            reckonPrice();
        }
    };
    /**
     * Mode 1 only: the sum of the per-transaction totals computed in getChdata.
     */
    private BigDecimal order_total = BigDecimal.ZERO;//订单总价
    /**
     * Mode 1 only: the received weight sum from the transaction response, written into tevChzl.
     */
    private BigDecimal order_suttle = BigDecimal.ZERO;//订单实收
    /**
     * Set when any transaction has a price of exactly zero, and never cleared; sum counts those
     * rows.
     */
    private boolean priceisNull = false;
    private int sum = 0;
    /**
     * Replaces the packaging list with the one posted on the bus. The fee is rebuilt as Σ
     * total_expenses × pack_num, so two rows of 1.5 × 10 and 2 × 5 give 25.
     */
    private Observer<ShipmentObserBean> observer = packBean -> {
        Logger.i("总价" + packBean.getTotal_price() + "总重" + packBean.getTotal_weight());
        v_brokerage_list.clear();
        v_brokerage_list.addAll(packBean.getList());
        Logger.d("包装列表:" + v_brokerage_list);
        mAdapter.setNewData(null);
        mAdapter.addData(v_brokerage_list);
        packaging_fee = new BigDecimal(0);
        for (OrderPackingBean orderPackingBean : v_brokerage_list) {
            packaging_fee = packaging_fee.add(orderPackingBean.getTotal_expenses().multiply(new BigDecimal(orderPackingBean.getPack_num().intValue())));
        }
        // Only mode 0 takes its weight from the packaging result; setting the text also fires the
        // watcher before the explicit reckonPrice call.
        if (bill_type==0){
            total_weight = packBean.getTotal_weight().setScale(2, BigDecimal.ROUND_HALF_UP);
            viewBinding.tevChzl.setText(CommonUtil.reBuildBd2(total_weight));
        }

        viewBinding.tevNumTotal.setText(packBean.getTotal_num().setScale(0, BigDecimal.ROUND_HALF_UP).toString());

        total_num = packBean.getTotal_num().intValue();
        reckonPrice();
    };

    @SingleClick
    @Override
    public void onClick(View v) {
        // Only tv_pack_modify is handled. It needs a plan name, then opens the packing manager
        // with the current list as JSON.
        switch (v.getId()) {
            case R.id.tv_pack_modify:
                if (StringUtils.isEmpty(viewBinding.tevDingd.getText())) {
                    Tip.show("请选择收获计划");
                } else {
                    Intent intentPack = new Intent(ShipmentAddActivity.this, PackingManagerActivity.class);
                    intentPack.putExtra("shipName", viewBinding.tevDingd.getText().toString());
                    intentPack.putExtra("packaging_id", packaging_id);
                    String jsonOtherList = new Gson().toJson(v_brokerage_list);
                    intentPack.putExtra("packs", jsonOtherList);
                    intentPack.putExtra("v_activity",  "ShipmentAddActivity");
                    startActivity(intentPack);
                }
                break;

        }
    }

    /**
     * Starts two requests that do not depend on each other; each result ends in reckonPrice.
     * lesseeId is computed but not sent.
     */
    private void getChdata(int id, String packaging_id) {
        Integer lesseeId = 0;
        if (App.getInstance().mmkv.decodeInt("GroupType") != 0) {
            lesseeId = App.getInstance().mmkv.decodeInt("lessee_id");
        }

        RxHttp.postJson("/api2/list/listVegroupOrderPacking")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("v_default", packaging_id)
                .asResponsePageList(OrderPackingBean.class)
                .to(RxLife.toMain(this))
                .subscribe(lm -> {
                    v_brokerage_list.clear();
                    mAdapter.setNewData( null);
                    packaging_fee = new BigDecimal(0);
                    total_num = 0;
                    // Only rows flagged v_default are kept, and a null pack_num counts as 0.
                    // Example: rows (1.5, 10) and (2, null) give fee 15 and total_num 10.
                    for (OrderPackingBean orderPackingBean : lm.getRows()) {
                        if (orderPackingBean.isV_default()) {
                            v_brokerage_list.add(orderPackingBean);
                            int packNum = orderPackingBean.getPack_num() == null ? 0 : orderPackingBean.getPack_num();
                            packaging_fee = packaging_fee.add(orderPackingBean.getTotal_expenses().multiply(new BigDecimal(packNum)));
                            total_num += packNum;
                        }
                    }
                    mAdapter.addData(v_brokerage_list);
                    viewBinding.tevNumTotal.setText(String.valueOf(total_num));
                    reckonPrice();
                }, (OnError) info -> {
                    Logger.e("error:" + info.getErrorMsg());
                    showToastFailure(info.getErrorMsg());
                });
        //交易流水
        RxHttp.postJson("/api2/list/listVeGroupOrders2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("order_id", id)

                .asResponsePageList(JIaoyiBean.class)
                .to(RxLife.toMain(this))
                .subscribe(orderBeanPageList -> {
                    // Mode 1 example: price 2.00 + variable 0.15 = 2.15, × suttle 100.333 =
                    // 215.71595, truncated to 215.71. Rows with price ≤ 0 add nothing.
                    if (bill_type==1){
                        order_total=BigDecimal.ZERO;
                        for (JIaoyiBean bean : orderBeanPageList.getRows()) {
                            BigDecimal total = BigDecimal.ZERO;
                            if (bean.getPrice().compareTo(BigDecimal.ZERO) <= 0){
                                total = BigDecimal.ZERO;
                            }else {
                                total=bean.getPrice().add(bean.getVariable_price()).multiply(bean.getSuttle()).setScale(2, BigDecimal.ROUND_DOWN);
                            }

                            bean.setTotal(total.toString());
                            order_total = order_total.add(total);
                            // Only a price of exactly zero is counted; negative prices add zero to
                            // the total but are not reported.
                            if (bean.getPrice().compareTo(BigDecimal.ZERO) == 0) {
                                priceisNull = true;
                                sum++;
                            }

                        }
                        if (priceisNull) {
                            showToastFailure("有" + sum + "笔交易没有设置价格，请先设置价格后再出货");
                        }
                        //实际收货
                        order_suttle = orderBeanPageList.getSum().getSuttle_sum();

                        viewBinding.tvDetail.setText(orderBeanPageList.getRows().size() + "笔交易-" + "实收" + orderBeanPageList.getSum().getSuttle_sum() + "斤" + (bill_type==1?"-"+order_total.toString()+"元":""));
                        reckonPrice();
                    }else {
                        viewBinding.tvDetail.setText(orderBeanPageList.getRows().size() + "笔交易-" + "实收" + orderBeanPageList.getSum().getSuttle_sum() + "斤");
                    }

                    // Both modes list the transactions.
                    shipPlansAdapter.setNewData(null);
                    shipPlansAdapter.addData(orderBeanPageList.getRows());
                }, (OnError) info -> {
                    Logger.e("error:" + info.getErrorMsg());
                    showToastFailure(info.getErrorMsg());
                });
    }

    /**
     * Reads the form fields as they currently stand, so in mode 1 receivables is the truncated
     * integer total shown in tevTongji.
     */
    private void toSubmit() {
        // Only a warning; submission continues.
        if (priceisNull) {
            showToastFailure("有" + sum + "笔交易没有设置价格，请先设置价格后再出货");
        }
        if (orderID == null) {
            showToastFailure("请选择订单");
            return;
        }
        if (StringUtils.isEmpty(viewBinding.tevChzl.getText().toString())) {
            showToastFailure("重量不能为空");
            return;
        }
        ChuhuoHisBean chuhuoHisBean = new ChuhuoHisBean();
        chuhuoHisBean.setVid(App.getInstance().mmkv.decodeInt("Vid"));
        chuhuoHisBean.setOrder_id(orderID);
        chuhuoHisBean.setV_order_id(viewBinding.tevDingd.getText().toString());
        chuhuoHisBean.setSid(hzID);
        // Set after the tevDingd text, so the order name from order_bean is the value the bean
        // carries.
        chuhuoHisBean.setV_order_id(order_bean.getName());
        chuhuoHisBean.setNum(total_num);
        chuhuoHisBean.setWeight(CommonUtil.reBuildBd1(viewBinding.tevChzl.getText().toString()));
        String sunitPrice = viewBinding.edtPrice.getText().toString();
        // An empty price is submitted as zero.
        BigDecimal unitPrice = StringUtils.isEmpty(sunitPrice) ? BigDecimal.ZERO : new BigDecimal(sunitPrice).setScale(2);
        chuhuoHisBean.setIn_price(unitPrice);
        chuhuoHisBean.setV_packaging_list(v_brokerage_list);
        chuhuoHisBean.setPackaging_fee(packaging_fee);
        chuhuoHisBean.setV_other_fee(otherPriceLists);
        String stotalPrice = viewBinding.tevTongji.getText().toString();
        BigDecimal totalPrice = StringUtils.isEmpty(stotalPrice) ? BigDecimal.ZERO : new BigDecimal(stotalPrice).setScale(2);
        chuhuoHisBean.setReceivables(totalPrice);
        chuhuoHisBean.setV_ve_type(v_ve_type);
        chuhuoHisBean.setV_quality(v_quality);
        // Delivered to whichever screen registered the v_activity key; the activity then closes.
        LiveEventBus.get(v_activity).post(chuhuoHisBean);
        finish();

    }

}
