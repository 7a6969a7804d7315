/*
 * Loads a list of records for the ID passed in the launch extras and a day offset, lets the user
 * pick one, and posts a peeling weight, price, variable price and basket count for it to the
 * server. The scale value arrives from a bound ZyfService: the read button asks the service for a
 * weight and the reply comes back on the "ZyfService" LiveEventBus channel into the weight field.
 * Choosing a row, either from the server's selected flag or by a tap, copies that row's values
 * into shared fields that toSubmit and subRequest later read. toSubmit checks the input, may ask
 * for confirmation, and hands off to subRequest. result then closes the screen or resubmits.
 */
package com.valrotra.nc.home.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.ActivitySelecttwoBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.home.adapter.QupiHisAdapter;
import com.valrotra.nc.model.AddSeTwoBean;
import com.valrotra.nc.model.MessageEvent;
import com.valrotra.nc.model.SelectTwolistBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.plantation.AddSamedayActivity;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.InterceptUtil;
import com.valrotra.nc.util.StringToMapUtil;
import com.valrotra.nc.view.AmountView;
import com.valrotra.nc.view.BdAmountView;
import com.rxjava.rxlife.RxLife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class SelectTwoActivity extends BaseVBActivity<ActivitySelecttwoBinding> {
    /**
     * Replaced rows arrive through setNewData in veOrders. The adapter's selected-row flag is kept
     * in step with mSelectedPos.
     */
    QupiHisAdapter mAdapter;
    /**
     * Set only by the variety dialog; until that dialog is used, subRequest sends null for these.
     */
    private Integer quality;
    private Integer variety;
    Bundle bundle;
    private String Name;
    private int ID;
    private AmountView mAmountView;
    private BdAmountView bdamount_view;
    /**
     * Index of the selected row in the most recently loaded list; it can outlive a reload, which
     * is why adapterClick bounds-checks it.
     */
    private int mSelectedPos = 0;
    private String mPrice;
    /**
     * Limit and existing peeling of the selected row, used by the limit check in toSubmit.
     */
    private BigDecimal mweidht;
    private BigDecimal mPeeling;
    /**
     * ItemID stays null until a row is selected, and toSubmit refuses to send while it is null.
     * orderId comes from the selected row or the variety dialog, whichever was set last.
     */
    private Integer orderId, ItemID;
    List<DialogBean> orderList = new ArrayList<>();
    /**
     * Mirror the two amount views through their change listeners, and are overwritten from the row
     * when a row is selected.
     */
    private int SelectNum = 0, SelectKNum = 1;
    /**
     * is_peeling_all follows the switch; itemPeelingAll is the selected row's own flag. When both
     * are 1, toSubmit asks for confirmation before sending.
     */
    private int is_peeling_all = 0;
    private int itemPeelingAll = 0;
    private boolean isBind = false;
    /**
     * isBind is true only between onServiceConnected and onServiceDisconnected; bindRequested
     * records whether bindService returned true, so onDestroy knows whether to unbind.
     */
    private boolean bindRequested = false;
    Intent intent;
    /**
     * Factor that the entered weight is multiplied by, both for the limit check and for the value
     * sent as peeling.
     */
    private int weight_unit = 1;
    private int v_day = 0;

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("\u53bb\u76ae");
        viewBinding.edtWeight.setWatcher();
        viewBinding.edtPrice.setWatcher();
        //type种类
        viewBinding.tevVariety.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SingleDialog singleDialog = new SingleDialog(SelectTwoActivity.this, orderList);
                singleDialog.show();
                // The picked entry fills the variety text (cut to 9 characters), the price field,
                // and the order, variety and quality values sent by subRequest.
                singleDialog.setonClick((position, id) -> {
                    viewBinding.tevVariety.setText(InterceptUtil.StrSubString(orderList.get(position).getName(),9));
                    orderId = id;
                    viewBinding.edtPrice.setText(CommonUtil.reBuildBd(orderList.get(position).getIn_price()));
                    variety = orderList.get(position).getVe_type();
                    quality = orderList.get(position).getQuality();
                });
            }
        });
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
        //3、创建Adapter
        mAdapter = new QupiHisAdapter();
        // 4.加载动画
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
        //读重量
        viewBinding.btnCz.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // mService is assigned in the same callback that sets isBind, so checking isBind
                // keeps the call off a null service.
                if (isBind) {
                    mService.sendMsgWe();
                } else {
                    showToastFailure("\u672a\u7ed1\u5b9a\u670d\u52a1\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                }
            }
        });
        viewBinding.btnSet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                intent = new Intent(SelectTwoActivity.this, AddSamedayActivity.class);
                startActivity(intent);
            }
        });
        // Holds only the flag that is sent. Selecting a row calls setChecked, which runs this
        // listener, so is_peeling_all follows the row's own flag until the user toggles it.
        viewBinding.switchPeeling.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        is_peeling_all = 1;
                    } else {
                        is_peeling_all = 0;
                    }
                }
        );
        // The numeric factor and the unit label shown beside the weight field are read from
        // separate MMKV keys.
        weight_unit = App.getInstance().mmkv.decodeInt("weight_unit");
        viewBinding.tevDw.setText(App.getInstance().mmkv.decodeString("weight_unit1"));
        mAmountView = findViewById(R.id.amount_view);
        mAmountView.setGoods_storage(50);
        mAmountView.setOnAmountChangeListener((view, amount) -> {
            SelectKNum = amount;
        });
        bdamount_view = findViewById(R.id.bdamount_view);
        bdamount_view.setOnAmountChangeListener((view, amount) -> {
            SelectNum = amount;
        });
        ((ActivitySelecttwoBinding) viewBinding).radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps each radio button to the day offset sent as v_day and reloads the list for the
            // same ID. An unknown id leaves v_day as it was but still reloads.
            switch (checkedId) {
                case R.id.radio_ye:
                    v_day = -1;
                    break;
                case R.id.radio_ye1:
                    v_day = -2;
                    break;
                case R.id.radio_to:
                    v_day = 0;
                    break;
                case R.id.radio_tom:
                    v_day = 1;
                    break;
            }
            veOrders(ID, v_day);
        });

    }

    @Override
    protected void initData() {
        //启动绑定服务
        Intent intent = new Intent(this, ZyfService.class);
        bindRequested = bindService(intent, conn, BIND_AUTO_CREATE);//绑定服务
        bundle = getIntent().getExtras();
        // getExtras can return null, and the ID and Name extras are needed here, so this screen
        // has to be started with them.
        ID = bundle.getInt("ID");
        Name = bundle.getString("Name");
          v_day = bundle.getInt("v_day");

        // setChecked fires the radio group listener, which already calls veOrders.
        switch (v_day) {
            case -1:
                viewBinding.radioYe.setChecked(true);
                break;
            case -2:
                viewBinding.radioYe1.setChecked(true);
                break;
            case 0:
                viewBinding.radioTo.setChecked(true);
                break;
            case 1:
                viewBinding.radioTom.setChecked(true);
                break;
        }

        //农户名
        viewBinding.tevPeasant.setText(Name);

        veOrders(ID, v_day);
        //获取下拉框数据
        Integer lessee_id = null;
        // lessee_id is sent only when GroupType is non-zero; otherwise the key is added with null.
        if (App.getInstance().mmkv.decodeInt("GroupType")!=0) {
            lessee_id = App.getInstance().mmkv.decodeInt("lessee_id");
        }
        RxHttp.postJson("/api2/list/listVVeVegroupOrder")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", lessee_id)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(dialogBeans -> {
                    // Cleared and refilled in place, because the variety dialog is built from this
                    // same list object when it is opened.
                    orderList.clear();
                    orderList.addAll(dialogBeans.getRows());
                }, (OnError) throwable -> {
                    showToastFailure(throwable.getErrorMsg());
                });
        //服务返回数据
        LiveEventBus.get("ZyfService", MessageEvent.class).observe(this, observerMsg);

    }

    /**
     * Fetches the records for one ID and day offset, shows them, and points the click handler at
     * the new list. Each call resets the selection to null, then restores it from any row the
     * server marks as selected.
     */
    private void veOrders(int ge_fa_id, int v_day) {
        RxHttp.postJson("/api2/list/listVeOrder3")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .add("gfid", ge_fa_id)
                .add("v_day", v_day)
                .asResponsePageList(SelectTwolistBean.class)
                .to(RxLife.toMain(this))
                .subscribe(selectTwolistBean -> {
                    mAdapter.setNewData(selectTwolistBean.getRows());
                    // The click listener is set again for every load so that it reads the list now
                    // on screen rather than an earlier one.
                    adapterClick(selectTwolistBean.getRows());
                    ItemID = null;
                    for (int i = 0; i < selectTwolistBean.getRows().size(); i++) {
                        // If several rows are flagged, the last one wins. If none is flagged, no
                        // record is selected.
                        if (selectTwolistBean.getRows().get(i).isV_isselect()) {
                            mSelectedPos = i;
                            ItemID = selectTwolistBean.getRows().get(mSelectedPos).getId();
                            itemPeelingAll = selectTwolistBean.getRows().get(mSelectedPos).getIs_peeling_all();
                            mweidht = selectTwolistBean.getRows().get(mSelectedPos).getOverweight_num();
                            mPeeling = selectTwolistBean.getRows().get(mSelectedPos).getPeeling();
                            mPrice = selectTwolistBean.getRows().get(mSelectedPos).getPrice();
                            viewBinding.edtPrice.setText(mPrice);
                            viewBinding.tevVariety.setText(InterceptUtil.StrSubString(selectTwolistBean.getRows().get(mSelectedPos).getV_order_id(),9));
                            orderId = selectTwolistBean.getRows().get(mSelectedPos).getOrder_id();
                            SelectNum = InterceptUtil.toInt(selectTwolistBean.getRows().get(mSelectedPos).getVariable_price());
                            // The amount views are set directly as well as through their fields,
                            // so what is shown matches what subRequest will send.
                            bdamount_view.setAmount(SelectNum);
                            SelectKNum = selectTwolistBean.getRows().get(mSelectedPos).getBasket_count();
                            mAmountView.setAmount(SelectKNum);
                            if (itemPeelingAll == 1) {
                                viewBinding.switchPeeling.setChecked(true);
                            } else {
                                viewBinding.switchPeeling.setChecked(false);
                            }
                        }
                    }

                }, (OnError) throwable -> {
                    showToastFailure(throwable.getErrorMsg());
                });
    }

    @Override
    public void onRightClick(View view) {
        // Entry point for a first submit; a checktime of 0 marks a request the user has not yet
        // confirmed.
        toSubmit(0);
    }

    /**
     * Checks the weight, the selection and the limit, then sends the request directly or after a
     * confirmation dialog. The checktime value is passed through to v_request_num; result calls
     * this method again with 1, which reads the fields and runs every check again.
     */
    private void toSubmit(int checktime) {
        String mWeight = viewBinding.edtWeight.getText().toString();//重量
        String mPrice = viewBinding.edtPrice.getText().toString();//单价
        if (StringUtils.isEmpty(mWeight)) {
            showToastFailure("\u91cd\u91cf\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        // Rounded to two decimals, half up, before any check; 0.004 becomes 0.00 and is rejected
        // as zero, while 0.005 becomes 0.01.
        BigDecimal mzhongLiang = new BigDecimal(mWeight).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (mzhongLiang.compareTo(BigDecimal.ZERO) == 0) {
            showToastFailure("\u91cd\u91cf\u4e0d\u80fd\u4e3a0,\u8bf7\u91cd\u65b0\u586b\u5199\uff01");
            return;
        }
        // A null peeling on the row counts as zero, so the addition below has a value to work
        // with.
        if (mPeeling == null) {
            mPeeling = new BigDecimal(0);
        } else if (mPeeling.compareTo(BigDecimal.ZERO) == 0) {
            mPeeling = new BigDecimal(0);
        }
        // The new weight plus the record's existing peeling must not exceed overweight_num. With
        // 100 and 30, entering 75 (105) is rejected and 70 is accepted. The check uses the value
        // after the weight_unit multiply.
        BigDecimal mStartingWeight1 = mzhongLiang.multiply(new BigDecimal(weight_unit)).add(mPeeling);
        if (ItemID == null) {
            showToastFailure("\u8bf7\u9009\u62e9\u4e00\u6761\u8fc7\u78c5\u8bb0\u5f55");
            return;
        }

        // Compared against the row's overweight_num; exactly equal is allowed, only a larger value
        // is rejected.
        if (mStartingWeight1.compareTo(mweidht) > 0) {
            showToastFailure("\u53bb\u76ae\u91cd\u91cf\u4e0d\u80fd\u8d85\u8fc7\u8fc7\u78c5\u91cd\u91cf");
            return;
        }

        // An empty price field is sent as 0.00 rather than blocking the submit.
        if (StringUtils.isEmpty(mPrice)) {
            mPrice = "0";
        }
        String mVarbiantPrice1 = InterceptUtil.toString(SelectNum);
        BigDecimal varbiantPrice = null;
        // varbiantPrice stays null, and is sent as null, when SelectNum turns into an empty
        // string.
        if (!StringUtils.isEmpty(mVarbiantPrice1)) {
            varbiantPrice = new BigDecimal(mVarbiantPrice1).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        BigDecimal mOutPrice =new BigDecimal(mPrice).setScale(2, BigDecimal.ROUND_HALF_UP);

        if (itemPeelingAll==1&&is_peeling_all==1) {
            // varbiantPrice is reassigned above, so it is copied into a final local that the
            // dialog lambda can capture.
            BigDecimal finalVarbiantPrice = varbiantPrice;
            int finalChecktime = checktime;
            // Cancel does not only close the dialog: it also finishes the activity, and nothing is
            // sent.
            NAlertDialog.showDialog(this, "\u70b9\u6c34\u873b\u8713", "\u8be5\u4ea4\u6613\u8bb0\u5f55\u5df2\u7ecf\u53bb\u76ae\u5b8c\u6210\uff0c\u662f\u5426\u7ee7\u7eed\u63d0\u4ea4\uff1f", "\u53d6\u6d88", "\u7ee7\u7eed", false,
                    (dialog1, which) -> {
                        showToastFailure("\u5df2\u53d6\u6d88");
                        dialog1.dismiss();
                        finish();
                    }, (dialog1, which) -> {
                        subRequest(mzhongLiang, mOutPrice, finalVarbiantPrice, finalChecktime);
                        dialog1.dismiss();
                    });
        } else {
            subRequest(mzhongLiang, mOutPrice, varbiantPrice, checktime);
        }
    }

    /**
     * The multiplied weight is sent as peeling. The existing peeling added for the check is not
     * included.
     */
    private void subRequest(BigDecimal mzhongLiang, BigDecimal mOutPrice, BigDecimal varbiantPrice, int checktime) {
       BigDecimal mzhongLiang1= mzhongLiang.multiply(new BigDecimal(weight_unit));
        RxHttp.postJson("/api2/doUpdate/updateVeorder2")
                .add("id", ItemID)
                .add("peeling", mzhongLiang1)
                .add("price", mOutPrice)
                .add("order_id", orderId)
                .add("ve_type", variety)
                .add("quality", quality)
                .add("variable_price", varbiantPrice)
                .add("basket_count", SelectKNum)
                .add("v_request_num", checktime)
                .add("is_peeling_all", is_peeling_all)
                .asResponse(AddSeTwoBean.class)
                .to(RxLife.toMain(this))
                .subscribe(
                        addSeTwoBean -> {
                            // The service is told about a successful update only when it is bound;
                            // the result is handled either way.
                            if (isBind) {
                                mService.sendMsgEi();
                            } else {
                                showToastFailure("\u672a\u7ed1\u5b9a\u670d\u52a1\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5\uff01");
                            }
                            result(addSeTwoBean);
                            // Other screens listening on "Requery" get true after a successful
                            // update and false after a failed one.
                            LiveEventBus.get("Requery").post(true);
                        },
                        (OnError) throwable -> {
                            LiveEventBus.get("Requery").post(false);
                            showToastFailure(throwable.getErrorMsg());
                        });
    }

    /**
     * When the server returns a dsqty_msg, the user chooses between finishing without a change and
     * resubmitting with checktime 1. With no message the update is complete and the screen closes.
     */
    private void result(AddSeTwoBean addSeTwoBeans) {
        if (!StringUtils.isEmpty(addSeTwoBeans.getDsqty_msg())) {
            NAlertDialog.showDialog(this, "\u70b9\u6c34\u873b\u8713", addSeTwoBeans.getDsqty_msg(), "\u53d6\u6d88", "\u7ee7\u7eed", false,
                    (dialog1, which) -> {
                        showToastFailure("\u5df2\u53d6\u6d88");
                        dialog1.dismiss();
                        finish();
                    }, (dialog1, which) -> {
                        toSubmit(1);
                        dialog1.dismiss();
                    });
        } else {
            Tip.show("\u53bb\u76ae\u6210\u529f!");
            finish();
        }
    }

    /**
     * The row values copied here are the same ones veOrders copies from a row the server marks as
     * selected, so a tap and a reload leave the screen in the same state.
     */
    private void adapterClick(final List<SelectTwolistBean> s) {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // the previous position may belong to an earlier, longer list
                if (mSelectedPos < s.size()) {
                    s.get(mSelectedPos).setV_isselect(false);
                }
                mSelectedPos = position;
                ItemID = s.get(position).getId();
                itemPeelingAll = s.get(mSelectedPos).getIs_peeling_all();
                // Moving the flag and then calling notifyDataSetChanged lets the adapter redraw
                // both the old and the new selected row.
                s.get(position).setV_isselect(true);
                mweidht = s.get(position).getOverweight_num();
                mPeeling = s.get(position).getPeeling();
                mPrice = s.get(position).getPrice();
                viewBinding.edtPrice.setText(mPrice);
                viewBinding.tevVariety.setText(InterceptUtil.StrSubString(s.get(position).getV_order_id(),9));
                orderId = s.get(mSelectedPos).getOrder_id();
                SelectNum = InterceptUtil.toInt(s.get(position).getVariable_price());
                bdamount_view.setAmount(SelectNum);
                SelectKNum = s.get(position).getBasket_count();
                mAmountView.setAmount(SelectKNum);
                mAdapter.notifyDataSetChanged();
                if (itemPeelingAll == 1) {
                    viewBinding.switchPeeling.setChecked(true);
                } else {
                    viewBinding.switchPeeling.setChecked(false);
                }
            }
        });

    }

    private ZyfService mService;
    /**
     * Stores the service from the binder so the read and notify calls can use it; a disconnect
     * clears only isBind, not mService.
     */
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            ZyfService.ZyfBinder binder = (ZyfService.ZyfBinder) service;
            mService = binder.getService();
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            isBind = false;
        }
    };
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind only if bindService succeeded; unbindService throws IllegalArgumentException for a
        // connection that is not registered.
        if (bindRequested) {
            unbindService(conn);
            // Both flags are reset so a later destroy call does not try to unbind the same
            // connection again.
            bindRequested = false;
            isBind = false;
        }
    }

    /**
     * 返回称重
     */
    private Observer<MessageEvent> observerMsg = event -> {
        // A "sendMe" value is written into the weight field only if it passes isInteger and does
        // not contain 88888; an integer containing that run shows a failure toast instead, and
        // text that is not an integer is shown as the error message. A "sendError" value is always
        // shown as a toast, and any other type is ignored.
        if (event.getType().equals("sendMe")) {
            if (StringToMapUtil.isInteger(event.getValue())) {
                if (event.getValue().contains("88888")) {
                    showToastFailure("\u8bf7\u7a0d\u540e\u8fdb\u884c\u79f0\u91cd\u64cd\u4f5c\uff01");
                } else {
                    viewBinding.edtWeight.setText(event.getValue());
                }
            } else {
                showToastFailure(event.getValue());
            }
        } else if (event.getType().equals("sendError")) {
            showToastFailure(event.getValue());
        }

    };
}
