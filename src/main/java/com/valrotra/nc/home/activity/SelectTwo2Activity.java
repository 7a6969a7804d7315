/*
 * Records a tare (peeling) weight against one weighing record from a chosen day, then posts it to
 * the server. initData binds ZyfService for networked scale readings, reads the target ID, Name
 * and v_day from the launching intent, loads the order choices into orderList and loads the day's
 * records through veOrders. Scale readings come back through the "ZyfService" LiveEventBus channel
 * into the weight field. A record is selected either by its server flag or by a tap, and its
 * values are copied into the fields that toSubmit validates and subRequest sends. A server message
 * in the reply can ask for confirmation, which resubmits with forgetOk set to 1.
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

public class SelectTwo2Activity extends BaseVBActivity<ActivitySelecttwoBinding> {

    Bundle bundle;
    Intent intent;
    QupiHisAdapter mAdapter;
    /**
     * Index into the adapter's current rows; adapterClick clears the selected flag at this index
     * before moving it.
     */
    private int mSelectedPos = 0;//选中的item
    /**
     * Stays null until a record is selected; toSubmit refuses to send while it is null.
     */
    private Integer ItemID;//单据ID
    private BdAmountView bdamount_view;
    private String Name;
    private int ID;
    /**
     * mweidht is the selected record's overweight_num and caps the total tare; mPeeling is that
     * record's existing peeling, which is added to the new tare.
     */
    private BigDecimal mweidht, mPeeling;
    private Integer orderId;
    private String mPrice;
    List<DialogBean> orderList = new ArrayList<>();
    /**
     * SelectNum mirrors bdamount_view and is sent as variable_price; SelectKNum mirrors the basket
     * stepper and starts at 1.
     */
    private int SelectNum = 0;
    private int SelectKNum = 1;
    private int is_peeling_all = 0;//保存按钮是否允许全部去皮
    private int itemPeelingAll = 0;//是否允许全部去皮

    //联网所需数据
    private ZyfService mService;
    private boolean isBind = false;
    private boolean bindRequested = false;
    private Integer variety;
    private Integer quality;
    /**
     * Multiplier applied to the typed weight before it is checked and sent; e.g. 2.5 typed with a
     * unit of 2 becomes 5.0.
     */
    private int weight_unit = 1;//换算重量单位
    private AmountView mAmountView;//筐数

    //设置查询收货单时间参数
    private int v_day = 0;//0:今天 1:明天 -1:昨天 -2:前天

    @Override
    protected void initView() {

        viewBinding.titleBar.setTitle("去皮1次");
        viewBinding.edtWeight.setWatcher();
        viewBinding.edtPrice.setWatcher();

        // The chosen order overwrites orderId, the price field, variety and quality. variety and
        // quality are set only here, so they go out as null unless an order was picked.
        viewBinding.tevVariety.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                SingleDialog dialog = new SingleDialog(SelectTwo2Activity.this, orderList);
                dialog.show();
                dialog.setonClick((postions, id) -> {
                    // The name is passed through InterceptUtil.StrSubString with 9, the same call
                    // used for record order ids.
                    viewBinding.tevVariety.setText(InterceptUtil.StrSubString(orderList.get(postions).getName(), 9));
                    orderId = id;
                    viewBinding.edtPrice.setText(CommonUtil.reBuildBd(orderList.get(postions).getIn_price()));
                    variety = orderList.get(postions).getVe_type();
                    quality = orderList.get(postions).getQuality();
                });
            }
        });
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QupiHisAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);

        // Only asks the bound service for a reading; the value arrives later through observerMsg.
        viewBinding.btnCz.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (isBind) {
                    mService.sendMsgWe();
                } else {
                    showToastFailure("未绑定服务，请稍后再试！");
                }
            }
        });

        viewBinding.btnSet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                intent = new Intent(SelectTwo2Activity.this, AddSamedayActivity.class);
                startActivity(intent);
            }
        });

        // Selecting a record calls setChecked on this switch. That fires this listener when the
        // state changes, so the record's is_peeling_all becomes the default for the submitted
        // flag.
        viewBinding.switchPeeling.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                is_peeling_all = 1;
            } else {
                is_peeling_all = 0;
            }
        });
        weight_unit = App.getInstance().mmkv.decodeInt("weight_unit");

        viewBinding.tevDw.setText(App.getInstance().mmkv.decodeString("weight_unit1"));

        mAmountView = findViewById(R.id.amount_view);
        //设置库存
        mAmountView.setGoods_storage(50);
        mAmountView.setOnAmountChangeListener((view, amount) -> SelectKNum = amount);

        bdamount_view = findViewById(R.id.bdamount_view);
        bdamount_view.setOnAmountChangeListener((view, amount) -> SelectNum = amount);

        // Picking another day reloads the records, and veOrders resets the selection.
        viewBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_to:
                    v_day = 0;
                    break;
                case R.id.radio_tom:
                    v_day = 1;
                    break;
                case R.id.radio_ye:
                    v_day = -1;
                    break;
                case R.id.radio_ye1:
                    v_day = -2;
                    break;
                default:
                    break;
            }
            veOrders(ID, v_day);
        });

    }


    @Override
    protected void initData() {
        // isBind turns true only in onServiceConnected, so scale actions before then show the "not
        // bound" toast.
        bindService(new Intent(this, ZyfService.class), conn, BIND_AUTO_CREATE);
        // Set at once so onDestroy unbinds even if the connection never completed.
        bindRequested = true;
        bundle = getIntent().getExtras();
        ID = bundle.getInt("ID");
        Name = bundle.getString("Name");
        // Bundle.getInt returns 0 when the key is absent, so a missing offset means today.
        v_day = bundle.getInt("v_day");
        // Each offset checks its matching radio button.
        switch (v_day) {
            case 0:
                viewBinding.radioTo.setChecked(true);
                break;
            case -1:
                viewBinding.radioYe.setChecked(true);
                break;
            case 1:
                viewBinding.radioTom.setChecked(true);
                break;
            case -2:
                viewBinding.radioYe1.setChecked(true);
                break;
            default:
                break;
        }
        viewBinding.tevPeasant.setText(Name);
        // Checking a radio button above can also fire the group listener, which runs veOrders as
        // well.
        veOrders(ID, v_day);
        // lessee_id goes out only when GroupType is non-zero and stays null otherwise; veOrders
        // always sends it.
        Integer mLessee_id = null;
        int GroupType = App.getInstance().mmkv.decodeInt("GroupType");
        if (GroupType != 0) {
            int lessee_id = App.getInstance().mmkv.decodeInt("lessee_id");
            mLessee_id = lessee_id;
        }
        RxHttp.postJson("/api2/list/listVVeVegroupOrder")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", mLessee_id)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(dialogBeans -> {
                    // Cleared first so repeated loads don't duplicate entries in the picker.
                    orderList.clear();
                    orderList.addAll(dialogBeans.getRows());

                }, (OnError) err -> {
                    showToastFailure(err.getErrorMsg());
                });
        //观察消息
        LiveEventBus.get("ZyfService", MessageEvent.class).observe(this, observerMsg);
    }

    /**
     * "sendMe" carries either a reading or error text, and isInteger tells them apart. A numeric
     * value containing 88888 is not written to the field; a wait toast is shown instead.
     * "sendError" text is shown as a toast.
     */
    private Observer<MessageEvent> observerMsg = messageEvent -> {
        if (messageEvent.getType().equals("sendMe")) {

            if (StringToMapUtil.isInteger(messageEvent.getValue())) {
                if (messageEvent.getValue().contains("88888")) {
                    showToastFailure("请稍后进行称重操作！");
                } else {
                    viewBinding.edtWeight.setText(messageEvent.getValue());
                }
            } else {
                showToastFailure(messageEvent.getValue());
            }

        } else if (messageEvent.getType().equals("sendError")) {
            showToastFailure(messageEvent.getValue());
        }


    };

    /**
     * Fetches the records for the farmer ID and day offset with peeling_num 0. It rebinds the
     * adapter and its click handler to the new rows and restores any server-flagged selection into
     * the fields.
     */
    private void veOrders(int ID, int v_day) {
        int vid = App.getInstance().mmkv.decodeInt("Vid");
        int wid = App.getInstance().mmkv.decodeInt("lessee_id");
        RxHttp.postJson("/api2/list/listVeOrder3")
                .add("vid", vid)
                .add("lessee_id", wid)
                .add("gfid", ID)
                .add("v_day", v_day)
                .add("peeling_num", 0)
                .asResponsePageList(SelectTwolistBean.class)
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    mAdapter.setNewData(response.getRows());
                    adapterClick(response.getRows());
                    // Reset before the scan so a record selected on a previous day cannot survive
                    // the reload.
                    mSelectedPos = 0;
                    ItemID = null;
                    for (int i = 0; i < response.getRows().size(); i++) {
                        // The loop does not stop at the first match, so if several rows are
                        // flagged the last one wins; with none flagged no record is selected.
                        if (response.getRows().get(i).isV_isselect()) {
                            mSelectedPos = i;
                            ItemID = response.getRows().get(mSelectedPos).getId();
                            itemPeelingAll = response.getRows().get(mSelectedPos).getIs_peeling_all();
                            mweidht = response.getRows().get(mSelectedPos).getOverweight_num();
                            mPeeling = response.getRows().get(mSelectedPos).getPeeling();
                            mPrice = response.getRows().get(mSelectedPos).getPrice();
                            viewBinding.edtPrice.setText(mPrice);
                            viewBinding.tevVariety.setText(InterceptUtil.StrSubString(response.getRows().get(mSelectedPos).getV_order_id(),9));
                            orderId = response.getRows().get(mSelectedPos).getOrder_id();
                            // variable_price is converted through InterceptUtil.toInt so the
                            // stepper can show it.
                            SelectNum = InterceptUtil.toInt(response.getRows().get(mSelectedPos).getVariable_price());
                            bdamount_view.setAmount(SelectNum);
                            SelectKNum = response.getRows().get(mSelectedPos).getBasket_count();
                            mAmountView.setAmount(SelectKNum);
                            if (itemPeelingAll == 1) {
                                viewBinding.switchPeeling.setChecked(true);
                            } else {
                                viewBinding.switchPeeling.setChecked(false);
                            }
                        }
                    }

                }, (OnError) err -> {
                    showToastFailure(err.getErrorMsg());
                });
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right button submits with forgetOk 0; 1 is used only after the
        // confirmation in result.
        toSubmit(0);
    }

    private void toSubmit(int forgetOk) {
        String edoverweight = viewBinding.edtWeight.getText().toString();
        String mPrice = viewBinding.edtPrice.getText().toString();
        if (StringUtils.isEmpty(edoverweight)) {
            showToastFailure("重量不能为空");
            return;
        }
        // The weight is rounded half-up to 2 places before the zero check, so "3.456" becomes 3.46
        // and "0.004" becomes 0.00, which is rejected.
        BigDecimal mWeight = new BigDecimal(edoverweight).setScale(2, BigDecimal.ROUND_HALF_UP);

        if (mWeight.compareTo(BigDecimal.ZERO) == 0) {
            showToastFailure("重量不能为0,请重新填写！");
            return;
        }
        // A record without peeling counts as zero in the total below.
        if (mPeeling == null) {
            mPeeling = new BigDecimal(0);
        } else {
            if (mPeeling.compareTo(BigDecimal.ZERO) == 0) {
                mPeeling = new BigDecimal(0);
            }
        }
        // The total is the typed weight times the unit plus the existing peeling. For example,
        // 3.46 × 2 + 1.00 = 7.92, which is rejected if the record's overweight_num is 7.50.
        BigDecimal totalWeight = mWeight.multiply(new BigDecimal(weight_unit)).add(mPeeling);
        if (ItemID == null) {
            showToastFailure("请选择一条过磅记录");
            return;
        }
        if (totalWeight.compareTo(mweidht) > 0) {
            showToastFailure("去皮重量不能超过过磅重量");
            return;
        }

        // An empty price field is sent as 0.
        if (StringUtils.isEmpty(mPrice)) {
            mPrice = "0";
        }
        // SelectNum becomes a 2-place decimal, so 5 goes out as 5.00.
        String bSelectNum = InterceptUtil.toString(SelectNum);
        BigDecimal mNum = null;
        if (!StringUtils.isEmpty(bSelectNum)) {
            mNum = new BigDecimal(bSelectNum).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // Despite its name, weight holds the rounded price and is sent as "price".
        BigDecimal weight = new BigDecimal(mPrice).setScale(2, BigDecimal.ROUND_HALF_UP);

        // Confirmation is asked only when the record is already fully peeled and the switch is on.
        // Cancel closes the screen without sending.
        if (itemPeelingAll == 1 && is_peeling_all == 1) {
            // Copied into a local because the lambda needs an effectively final value.
            BigDecimal finalNum = mNum;
            NAlertDialog.showDialog(this, "点水蜻蜓", "该交易记录已经去皮完成，是否继续提交？", "取消", "继续",
                    false, (dialog, which) -> {
                        showToastFailure("已取消");
                        dialog.dismiss();
                        finish();
                    }, (dialog, which) -> {
                        subRequest(mWeight, weight, finalNum, forgetOk);
                        dialog.dismiss();
                    });
        } else {
            subRequest(mWeight, weight, mNum, forgetOk);
        }
    }

    /**
     * Sends only the typed weight times the unit as peeling, not the sum with the existing peeling
     * used in the check. For example, 3.46 × 2 goes out as 6.92.
     */
    private void subRequest(BigDecimal mWeight, BigDecimal weight, BigDecimal mNum, int forgetOk) {
        BigDecimal realUnitWeight = mWeight.multiply(new BigDecimal(weight_unit));
        RxHttp.postJson("/api2/doUpdate/updateVeorder2")
                .add("id", ItemID)
                .add("peeling", realUnitWeight)
                .add("price", weight)
                .add("order_id", orderId)
                .add("ve_type", variety)
                .add("quality", quality)
                .add("variable_price", mNum)
                .add("basket_count", SelectKNum)
                .add("v_request_num", forgetOk)
                .add("is_peeling_all", is_peeling_all)
                .asResponse(AddSeTwoBean.class)
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    // Tells the service about the success when bound. result may call finish(),
                    // but the Requery post below still runs in this same callback.
                    if (isBind) {
                        mService.sendMsgEi();
                    } else {
                        showToastFailure("未绑定服务，请稍后再试！");
                    }
                    result(response);
                    LiveEventBus.get("Requery").post(true);
                }, (OnError) err -> {
                    // Listeners on "Requery" get false on failure and true on success.
                    LiveEventBus.get("Requery").post(false);
                    showToastFailure(err.getErrorMsg());

                });
    }

    /**
     * A non-empty dsqty_msg asks the user to confirm. Continue calls toSubmit(1), which re-reads
     * and re-validates the fields and sends v_request_num 1. Otherwise the screen shows success
     * and closes.
     */
    private void result(AddSeTwoBean bean) {
        if (!StringUtils.isEmpty(bean.getDsqty_msg())) {
            NAlertDialog.showDialog(this, "点水蜻蜓",
                    bean.getDsqty_msg(), "取消", "继续",
                    false, (dialog, which) -> {
                        showToastFailure("已取消");
                        dialog.dismiss();
                        finish();
                    }, (dialog, which) -> {
                        toSubmit(1);
                        dialog.dismiss();
                    });
        } else {
            Tip.show("去皮成功!");
            finish();
        }

    }

    /**
     * Replaces the item click listener on every load, so it always captures the current rows.
     */
    private void adapterClick(final List<SelectTwolistBean> data) {
        mAdapter.setOnItemClickListener((helper, view, position) -> {

            // The previous flag is cleared first, so only one row stays flagged once
            // notifyDataSetChanged redraws the list.
            data.get(mSelectedPos).setV_isselect(false);
            mSelectedPos = position;
            ItemID = data.get(mSelectedPos).getId();
            itemPeelingAll = data.get(mSelectedPos).getIs_peeling_all();
            data.get(mSelectedPos).setV_isselect(true);
            mweidht = data.get(mSelectedPos).getOverweight_num();
            mPeeling = data.get(mSelectedPos).getPeeling();
            mPrice = data.get(mSelectedPos).getPrice();
            viewBinding.edtPrice.setText(mPrice);

            viewBinding.tevVariety.setText(InterceptUtil.StrSubString(data.get(mSelectedPos).getV_order_id(), 9));
            orderId = data.get(mSelectedPos).getOrder_id();
            SelectNum = InterceptUtil.toInt(data.get(mSelectedPos).getVariable_price());
            bdamount_view.setAmount(SelectNum);
            SelectKNum = data.get(mSelectedPos).getBasket_count();
            mAmountView.setAmount(SelectKNum);

            mAdapter.notifyDataSetChanged();
            if (itemPeelingAll == 1) {
                viewBinding.switchPeeling.setChecked(true);
            } else {
                viewBinding.switchPeeling.setChecked(false);
            }
        });

    }


    //联网称重
    private ServiceConnection conn = new ServiceConnection() {
        /**
         * 绑定服务的时候被回调，在这个方法获取绑定Service传递过来的IBinder对象，
         * 通过这个IBinder对象，实现宿主和Service的交互。
         */
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast relies on the binder coming from ZyfService.
            ZyfService.ZyfBinder binder = (ZyfService.ZyfBinder) service;
            // 获取服务对象
            mService = binder.getService();
            isBind = true;
        }

        /**
         * 与服务的连接意外断开时被回调，例如Service服务被意外销毁时。
         */
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // mService is kept, but isBind being false stops every use of it.
            isBind = false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds whenever a bind was requested.
        if (bindRequested) {
            // Clearing both flags after unbinding keeps later callbacks from using the service.
            unbindService(conn);
            bindRequested = false;
            isBind = false;
        }

    }
}
