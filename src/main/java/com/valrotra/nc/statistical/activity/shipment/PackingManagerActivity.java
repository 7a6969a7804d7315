/*
 * Lets the user review and edit the packs of a shipment order, then hands the totals back on an
 * event channel. initData fills the list from a JSON string in the intent extras. It then asks the
 * server for the other non-default packings, leaving out the ids already shown, and appends them.
 * Packs posted on the PackingManagerActivity channel are appended as well. Tapping a row's count,
 * weight or price opens an input popup that writes into that row. The right toolbar action sums
 * price, weight and count over rows with a nonzero count, posts them on the channel named by the
 * v_activity extra and closes the screen.
 */
package com.valrotra.nc.statistical.activity.shipment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityPackingManagerBinding;
import com.valrotra.nc.model.OrderPackingBean;
import com.valrotra.nc.model.ShipmentObserBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.packing_specification.PackingSpecAddActivity;
import com.valrotra.nc.statistical.adapter.PackingManagerAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.JsonToList;
import com.valrotra.nc.util.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PackingManagerActivity extends BaseVBActivity<ActivityPackingManagerBinding> {
    /**
     * Rows shown and edited on screen; the position the adapter hands to the click listener and
     * the dialog is used as an index into this list.
     */
    private List<OrderPackingBean> brokerages = new ArrayList<>();

    private PackingManagerAdapter mAdapter;
    /**
     * Default packaging id from the extras, sent to the server as v_default.
     */
    private String packaging_id;
    /**
     * Event channel name from the extras; onRightClick posts the totals there, so initData must
     * have run first.
     */
    private String v_activity;
    /**
     * Scratch list for one server response; it is cleared on each response before the non-default
     * rows are copied in.
     */
    private List<OrderPackingBean> mList = new ArrayList<>();

    @Override
    protected void initView() {
        // The stored is_get_package flag chooses the weight field: 0 edits and sums the net weight
        // (weight), and any other value labels the column as packaging weight and uses
        // brokerage_weight in the dialog.
        if (App.getInstance().mmkv.decodeInt("is_get_package") == 0) {
            viewBinding.tvWeight.setText("净重");
        } else {
            viewBinding.tvWeight.setText("包装重量");
        }
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.listPeasant.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        mAdapter = new PackingManagerAdapter(R.layout.adapter_packing_manager, brokerages);
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            switch (view.getId()) {
                case R.id.tv_total_weight:
                    if (App.getInstance().mmkv.decodeInt("is_get_package") == 0) {
                        // A zero weight opens the popup empty, not with "0". stripTrailingZeros
                        // followed by toPlainString turns 10.00 into "10", not the "1E+1" that
                        // toString would give after stripping.
                        showDialog("修改重量", brokerages.get(i).getWeight().compareTo(BigDecimal.ZERO) != 0 ? brokerages.get(i).getWeight().stripTrailingZeros().toPlainString() : "", "请输入重量", i, 2);
                    } else {
                        showDialog("修改重量", brokerages.get(i).getBrokerage_weight().compareTo(BigDecimal.ZERO) != 0 ? brokerages.get(i).getBrokerage_weight().stripTrailingZeros().toPlainString() : "", "请输入重量", i, 2);
                    }
                    break;
                case R.id.tv_total_price:
                    showDialog("修改价格", brokerages.get(i).getTotal_expenses().compareTo(BigDecimal.ZERO) != 0 ? brokerages.get(i).getTotal_expenses().stripTrailingZeros().toPlainString() : "", "请输入价格", i, 3);
                    break;
                case R.id.tv_num:
                    // A null or zero pack count also opens the popup empty.
                    showDialog("修改件数", brokerages.get(i).getPack_num() != null && !brokerages.get(i).getPack_num().equals(0) ? brokerages.get(i).getPack_num().toString() : "", "请输入件数", i, 1);
                    break;
            }
        });
        viewBinding.tvAddPack.setOnClickListener(v -> {
            startActivity(new Intent(PackingManagerActivity.this, PackingSpecAddActivity.class));
        });
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        v_activity = bundle.getString("v_activity");
        viewBinding.tevDingd.setText(bundle.getString("shipName"));
        viewBinding.tevZhonglei1.setText(bundle.getString("orderName"));
        packaging_id = bundle.getString("packaging_id");
        Logger.i("packaging_id" + packaging_id);
        brokerages.clear();
        // The "packs" extra is a JSON array of OrderPackingBean; its rows become the first entries
        // of the list.
        List<OrderPackingBean> listOne = JsonToList.jsonToList2(bundle.getString("packs"), OrderPackingBean.class);
        brokerages.addAll(listOne);
        mAdapter.setNewData(brokerages);
        Logger.d("列表:" + brokerages.size());
        // comma-separated ids of the packs already listed, excluded from the server query
        String id = null;
        if (brokerages.size() > 0) {
            StringBuilder ids = new StringBuilder("");
            for (OrderPackingBean bean : brokerages) {
                Logger.d("红红火火恍恍惚惚:" + bean.getId());
                ids.append(bean.getId()).append(",");
            }
            // Drops the trailing comma, so the ids 5 and 8 are sent as "5,8". With no seeded rows,
            // id stays null.
            if (!StringUtils.isEmpty(ids)) {
                StringBuilder split = ids.deleteCharAt(ids.length() - 1);
                id = split.toString();
            }
        }

        getPackings(packaging_id, id);
        // Observing with this activity as lifecycle owner ties the subscription to the screen;
        // each posted bean is appended as a new row.
        LiveEventBus.get("PackingManagerActivity", OrderPackingBean.class).observe(this, new Observer<OrderPackingBean>() {
            @Override
            public void onChanged(OrderPackingBean orderPackingBean) {
                mAdapter.addData(orderPackingBean);
            }
        });
    }

    private void getPackings(String packaging_id, String id) {
        // Sends the stored Vid, the default packaging id and the ids to exclude. The reply is a
        // page list whose rows are filtered before being appended after the seeded rows.
        RxHttp.postJson("/api2/list/listVegroupOrderPacking")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("v_default", packaging_id)
                .add("v_have_not_id", id)
                .asResponsePageList(OrderPackingBean.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    mList.clear();
                    for (OrderPackingBean bean : pageList.getRows()) {
                        // Default packings are skipped, so only non-default rows from the server
                        // are added.
                        if (!bean.isV_default()) {
                            mList.add(bean);
                        }
                    }
                    mAdapter.addData(mList);
                }, (OnError) error -> {
                    // On failure no rows are added and the server's message is shown as a toast.
                    showToastFailure(error.getErrorMsg());
                });
    }

    @Override
    public void onRightClick(View view) {
        // Totals start at zero, so with no counted rows an all-zero result and an empty list are
        // still posted.
        BigDecimal bigDecimalAllPrice = new BigDecimal(0);
        BigDecimal bigDecimalAllWeight = new BigDecimal(0);
        BigDecimal bigDecimalPackings = new BigDecimal(0);
        List<OrderPackingBean> mb = new ArrayList<>();
        for (OrderPackingBean bean : brokerages) {
            // Rows with a null or zero pack count are left out of both the totals and the posted
            // list. In mode 0 price and net weight are per pack: price 2.5, weight 1.2 and count 4
            // add 10.0 to the price, 4.8 to the weight and 4 to the count.
            if (App.getInstance().mmkv.decodeInt("is_get_package") == 0 && bean.getPack_num() != null && !bean.getPack_num().equals(0)) {
                BigDecimal totalExpenses = bean.getTotal_expenses();
                BigDecimal weight = bean.getWeight();
                BigDecimal packNum = BigDecimal.valueOf(bean.getPack_num());
                BigDecimal multiply = totalExpenses.multiply(packNum);
                BigDecimal multiply1 = weight.multiply(packNum);
                bigDecimalPackings = bigDecimalPackings.add(packNum);
                bigDecimalAllPrice = bigDecimalAllPrice.add(multiply);
                bigDecimalAllWeight = bigDecimalAllWeight.add(multiply1);
                mb.add(bean);
            } else if (App.getInstance().mmkv.decodeInt("is_get_package") == 1 && bean.getPack_num() != null && !bean.getPack_num().equals(0)) {
                BigDecimal totalExpenses = bean.getTotal_expenses();
                BigDecimal packNum = BigDecimal.valueOf(bean.getPack_num());
                BigDecimal multiply = totalExpenses.multiply(packNum);
                bigDecimalPackings = bigDecimalPackings.add(packNum);
                bigDecimalAllPrice = bigDecimalAllPrice.add(multiply);
                bigDecimalAllWeight = bigDecimalAllWeight.add(bean.getBrokerage_weight().multiply(packNum));
                mb.add(bean);
            }
        }
        Logger.i("总价" + bigDecimalAllPrice + "总重" + bigDecimalAllWeight + "总件数" + bigDecimalPackings);
        Logger.d("列表:" + mb);
        Logger.d("v_activity:" + mb);
        // The bean carries total price, total weight, total pack count and the counted rows, in
        // that order; finish then closes this screen.
        LiveEventBus.get(v_activity).post(new ShipmentObserBean(bigDecimalAllPrice, bigDecimalAllWeight, bigDecimalPackings, mb));
        finish();
    }

    /**
     * title2 pre-fills the input, hint is its placeholder, i is the row index and FLAG selects
     * which field is written.
     */
    private void showDialog(String title, String title2, String hint, int i, int FLAG) {
        new XPopup.Builder(this)
                .hasStatusBarShadow(false)
                .autoOpenSoftInput(true)
                .asInputConfirm(title, null,
                        title2,
                        hint,
                        new OnInputConfirmListener() {
                            @Override
                            public void onConfirm(String text) {
                                // Empty input is ignored and the row is not refreshed.
                                if (StringUtils.isEmpty(text)) {
                                    return;
                                }
                                // FLAG 1 is the pack count, 2 the weight and 3 the price; a value
                                // that fails the numeric check is not stored, but the row is still
                                // refreshed.
                                if (FLAG == 1 && CommonUtil.isNumeric(text)) {
                                    Logger.i("数量" + Integer.parseInt(text.trim()));
                                    brokerages.get(i).setPack_num(Integer.valueOf(text));
                                } else if (FLAG == 2 && CommonUtil.isBigDecimal(text)) {
                                    // Writes the same weight field that the is_get_package flag
                                    // selects for display and for the totals.
                                    if (App.getInstance().mmkv.decodeInt("is_get_package") == 0) {
                                        brokerages.get(i).setWeight(new BigDecimal(text.trim()));
                                    } else {
                                        brokerages.get(i).setBrokerage_weight(new BigDecimal(text.trim()));
                                    }

                                } else if (FLAG == 3 && CommonUtil.isBigDecimal(text)) {
                                    brokerages.get(i).setTotal_expenses(new BigDecimal(text.trim()));
                                }
                                // Redraws only row i so the edited value shows at once.
                                mAdapter.updateItem(i);
                            }

                        }
                ).show();
    }

}
