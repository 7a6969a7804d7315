/*
 * Lets the user edit an existing shipment record handed in as JSON, keep a running total up to
 * date as values change, and send the edited record back to the server. initData parses the
 * "detail" extra, fills the packing list, the other-fee list and the input fields, loads the
 * related orders through getChdata, and subscribes to packing updates on the LiveEventBus key
 * "ShipmentAddActivity". Text edits, fee additions and removals, and bus updates all end in
 * reckonPrice, which rebuilds the displayed total. The right-hand action calls toSubmit, which
 * posts the edit and reports the outcome on the "ShipmentActivity" bus key.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityModifychuhuoBinding;
import com.valrotra.nc.dialog.OtherPriceDialog;
import com.valrotra.nc.model.ChuhuoHisBean;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.model.OrderPackingBean;
import com.valrotra.nc.model.OtherPriceBean;
import com.valrotra.nc.model.ShipmentObserBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.OtherPriceAdapter;
import com.valrotra.nc.statistical.adapter.PackingAdapter;
import com.valrotra.nc.statistical.adapter.ShipPlansAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Screen state lives in the fields below and is shared by the click handlers, the text watcher,
 * the bus observer and the network callbacks, all of which run on the main thread.
 */
public class ShipmentModifyActivity extends BaseVBActivity<ActivityModifychuhuoBinding> implements View.OnClickListener {
    Intent intent;
    Bundle bundle;
    /**
     * Id of the record being edited, sent as "id" by toSubmit.
     */
    private int chId;
    /**
     * Sent as "order_id" when getChdata loads the related orders.
     */
    private Integer orderID;
    /**
     * Passed unchanged to PackingManagerActivity as "packaging_id".
     */
    private String packaging_id;
    /**
     * Packing entries shown by mAdapter; submitted as "v_packageing_list" and sent as JSON in the
     * "packs" extra.
     */
    private List<OrderPackingBean> v_brokerage_list;
    /**
     * Given to otherPriceAdapter as its data, so reckonPrice relies on the adapter's add and
     * remove calls acting on this same list.
     */
    private List<OtherPriceBean> otherPriceLists;
    private PackingAdapter mAdapter;
    private ShipPlansAdapter shipPlansAdapter;
    private OtherPriceAdapter otherPriceAdapter;
    /**
     * Packing cost that reckonPrice adds to its total; built up in initData, then replaced by each
     * bus update.
     */
    private BigDecimal total_price = new BigDecimal(0);
    /**
     * Replaced by reckonPrice with the weight field's value whenever that field is not empty.
     */
    private BigDecimal total_weight = new BigDecimal(0);

    @Override
    protected void initView() {
        viewBinding.tvPackModify.setOnClickListener(this);
        viewBinding.tevOtherPrice.setOnClickListener(this);
        viewBinding.edtPrice.setWatcher();
        viewBinding.edtPriced.setWatcher();
        viewBinding.tevChzl.setWatcher();
        initAdapter();
        // Registering the watcher here means the setText calls in initData and in the observer
        // also trigger a recompute.
        viewBinding.tevChzl.addTextChangedListener(watcher);
        viewBinding.edtPrice.addTextChangedListener(watcher);
        viewBinding.edtPriced.addTextChangedListener(watcher);

    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // Requires a "detail" extra holding JSON for a ChuhuoHisBean.
        ChuhuoHisBean chuhuoHisBean = new Gson().fromJson(bundle.getString("detail"), ChuhuoHisBean.class);
        viewBinding.tevDingd.setText(chuhuoHisBean.getV_order_id());
        orderID = chuhuoHisBean.getOrder_id();
        viewBinding.tevZhonglei1.setText(chuhuoHisBean.getV_sid());
        chId = chuhuoHisBean.getId();
        packaging_id = chuhuoHisBean.getPackaging_ids();
        v_brokerage_list = new ArrayList<>();
        mAdapter.setNewData(null);
        v_brokerage_list.addAll(chuhuoHisBean.getV_packaging_list());
        Logger.i("包装列表" + v_brokerage_list.size());
        mAdapter.addData(v_brokerage_list);
        BigDecimal total_num = new BigDecimal(0);
        if (v_brokerage_list.size() != 0) {
            for (OrderPackingBean orderPackingBean : v_brokerage_list) {
                // intValue drops any fractional part of the pack count before it is multiplied.
                BigDecimal paclNum = new BigDecimal(orderPackingBean.getPack_num().intValue());

                // For example, total_expenses 1.50 with pack_num 4 adds 6.00 to total_price.
                BigDecimal fittings_prices = orderPackingBean.getTotal_expenses().multiply(paclNum);
                total_num = total_num.add(paclNum);
                total_price = total_price.add(fittings_prices);
            }
        }
        // The count is shown as a whole number, rounded half up.
        viewBinding.tevNumTotal.setText(total_num.setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        total_weight = chuhuoHisBean.getWeight();
        viewBinding.recyclerview1.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerview1.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        // The list is created before the field texts are set at the end of this method, because
        // those setText calls run reckonPrice, which reads this list.
        otherPriceLists = new ArrayList<>();
        otherPriceLists.addAll(chuhuoHisBean.getV_other_fee());
        Logger.i("其他列表" + otherPriceLists.size());
        otherPriceAdapter = new OtherPriceAdapter(R.layout.adapter_packing, otherPriceLists);
        otherPriceAdapter.openLoadAnimation();
        viewBinding.recyclerview1.setAdapter(otherPriceAdapter);
        // Tapping a row's child view removes that fee, and the total is then recomputed without
        // it.
        otherPriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                otherPriceAdapter.removeData(position);
                reckonPrice();
            }
        });
        Logger.e("AAAAA" + chuhuoHisBean.getReceivables().stripTrailingZeros().toPlainString());
        // Set after total_price and otherPriceLists are ready, so the recomputes triggered by the
        // watcher already include them.
        viewBinding.tevChzl.setText(CommonUtil.reBuildBd2(chuhuoHisBean.getWeight()));
        viewBinding.edtPrice.setText(chuhuoHisBean.getIn_price().stripTrailingZeros().toPlainString());
        viewBinding.edtPriced.setText(chuhuoHisBean.getBrokerage().stripTrailingZeros().toPlainString());
        getChdata();
        // Bound to this activity's lifecycle, so packing updates arrive only while the screen is
        // active.
        LiveEventBus.get("ShipmentAddActivity", ShipmentObserBean.class).observe(this, observer);
    }

    /**
     * Loads orders for this order_id, shows the row count and the suttle sum in tvDetail, and
     * replaces shipPlansAdapter's rows; on error it only shows a toast.
     */
    private void getChdata() {
        RxHttp.postJson("/api2/list/listVeGroupOrders2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("order_id", orderID)
                .asResponsePageList(JIaoyiBean.class)
                .to(RxLife.toMain(this))
                .subscribe(jIaoyiBeanPageList -> {
                    viewBinding.tvDetail.setText(jIaoyiBeanPageList.getRows().size() + "笔交易-实收" + jIaoyiBeanPageList.getSum().getSuttle_sum() + "斤");
                    shipPlansAdapter.setNewData(null);
                    shipPlansAdapter.addData(jIaoyiBeanPageList.getRows());
                }, (OnError) e -> {
                    showToastFailure(e.getErrorMsg());
                });
    }

    /**
     * Refills v_brokerage_list in place rather than replacing it, so toSubmit and the "packs"
     * extra see the new entries. It then shows the new weight and count and recomputes the total.
     */
    Observer<ShipmentObserBean> observer = bean -> {
        Logger.i("总价" + bean.getTotal_price() + "总重" + bean.getTotal_weight());
        v_brokerage_list.clear();
        v_brokerage_list.addAll(bean.getList());
        mAdapter.setNewData(null);
        mAdapter.addData(v_brokerage_list);
        // Rounded half up to two places, so 12.345 becomes 12.35.
        total_weight = bean.getTotal_weight().setScale(2, BigDecimal.ROUND_HALF_UP);
        total_price = bean.getTotal_price().setScale(2, BigDecimal.ROUND_HALF_UP);
        viewBinding.tevChzl.setText(CommonUtil.reBuildBd2(total_weight));
        viewBinding.tevNumTotal.setText(bean.getTotal_num().setScale(0, BigDecimal.ROUND_HALF_UP).toString());
        // Also runs after the watcher's recompute, because the weight text may be unchanged and
        // then the new total_price would not be picked up.
        reckonPrice();
    };

    private void initAdapter() {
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

    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    /**
     * Total = weight × edtPrice + weight × edtPriced + sum of other fees + total_price, rounded
     * half up to two places. For example, weight 100, price 1.2, priced 0.05, fees 10 and
     * total_price 6 give 120 + 5 + 10 + 6 = 141.00.
     */
    private void reckonPrice() {
        // An empty weight field leaves the previous total_weight in use.
        if (!StringUtils.isEmpty(viewBinding.tevChzl.getText().toString()))
            total_weight = new BigDecimal(viewBinding.tevChzl.getText().toString());
        BigDecimal totalWeightPrice = new BigDecimal(0);
        // An empty price field contributes zero, and so does an empty edtPriced below.
        if (!StringUtils.isEmpty(viewBinding.edtPrice.getText().toString()))
            totalWeightPrice = total_weight.multiply(new BigDecimal(viewBinding.edtPrice.getText().toString()));
        BigDecimal feesPrice = new BigDecimal(0);

        if (!StringUtils.isEmpty(viewBinding.edtPriced.getText().toString()))
            feesPrice = total_weight.multiply(new BigDecimal(viewBinding.edtPriced.getText().toString()));
        BigDecimal otherFees = new BigDecimal(0);
        // With no fees the sum stays zero.
        if (otherPriceLists.size() != 0) {
            for (OtherPriceBean bean : otherPriceLists) {
                otherFees = otherFees.add(bean.getFee());
            }
        }
        BigDecimal otherPrice = new BigDecimal(0);
        BigDecimal price = totalWeightPrice.add(feesPrice).add(otherFees).add(total_price).setScale(2, BigDecimal.ROUND_HALF_UP);
        viewBinding.tevTongji.setText(price.toString());
    }

    /**
     * Refuses to send when the weight field is empty. Otherwise it posts the three field values
     * and both lists, and shows a loading indicator from subscription until the request finishes
     * or fails.
     */
    private void toSubmit() {
        if (StringUtils.isEmpty(viewBinding.tevChzl.getText().toString())) {
            showToastFailure("重量不能为空");
            return;
        }
        RxHttp.postJson("/api2/doUpdate/updateVeBillSales")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("id", chId)
                .add("in_price", CommonUtil.reBuildBd1(viewBinding.edtPrice.getText().toString()))
                .add("brokerage", CommonUtil.reBuildBd1(viewBinding.edtPriced.getText().toString()))
                .add("weight", CommonUtil.reBuildBd1(viewBinding.tevChzl.getText().toString()))
                .add("v_packageing_list", v_brokerage_list)
                .add("v_other_fee_list", otherPriceLists)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功!");
                    // Tells listeners on "ShipmentActivity" that the update succeeded before
                    // closing this screen; on failure below, false is posted and the screen stays
                    // open.
                    LiveEventBus.get("ShipmentActivity").post(true);
                    finish();
                }, (OnError) e -> {
                    LiveEventBus.get("ShipmentActivity").post(false);
                    showToastFailure(e.getErrorMsg());
                });
    }

    /**
     * Only afterTextChanged acts, so the total is recomputed once each edit has been applied.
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
            reckonPrice();
        }
    };

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Opening packing management needs both header fields filled; the current list travels as
        // JSON in the "packs" extra.
        if (id == R.id.tv_pack_modify) {

            if (StringUtils.isEmpty(viewBinding.tevDingd.getText()) || StringUtils.isEmpty(viewBinding.tevZhonglei1.getText())) {
                Tip.show("请选择收获计划");
                return;
            }
            Intent intent = new Intent(this, PackingManagerActivity.class);
            intent.putExtra("shipName", viewBinding.tevDingd.getText().toString());
            intent.putExtra("orderName", viewBinding.tevZhonglei1.getText().toString());
            intent.putExtra("packaging_id", packaging_id);
            intent.putExtra("packs", new Gson().toJson(v_brokerage_list));
            // The same key this screen observes on the bus in initData.
            intent.putExtra("v_activity", "ShipmentAddActivity");
            startActivity(intent);

        } else if (id == R.id.tev_other_price) {
            // The dialog's callback adds a fee, and adding one is the only way this screen grows
            // the fee list.
            OtherPriceDialog dialog = new OtherPriceDialog(this, "其他费用");
            dialog.show();
            dialog.setonClick(new OtherPriceDialog.InputCallBack() {
                @Override
                public void onSubmit(String name, String price) {
                    // price must parse as a number, and is rounded half up to two decimals. The new
                    // fee is appended at the end of the list.
                    otherPriceAdapter.addData(otherPriceLists.size(), new OtherPriceBean(name, new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP)));
                    // Recomputes so the new fee appears in the total at once.
                    reckonPrice();
                }
            });
        }
    }
}
