/*
 * Records a second tare (peeling) against a weighing record and posts it to the server. initData
 * binds ZyfService, reads the customer ID, Name and day offset from the intent extras, loads that
 * day's records through veOrders, and loads the order choices used by the variety dialog.
 * Selecting a record, either one flagged by the server or one the user taps, copies its id,
 * weights, price, order and stepper counts into shared fields. Scale readings arrive as
 * LiveEventBus "sendMe" events and fill the weight box. The title bar's right button runs
 * toSubmit, which validates the fields and calls subRequest; result may call toSubmit(1) again
 * after the user confirms a server message.
 */
package com.valrotra.nc.home.activity;

import android.content.ComponentName;
import android.content.Context;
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
import com.valrotra.nc.net.error.OnError;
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

public class SelectTwo1Activity extends BaseVBActivity<ActivitySelecttwoBinding>{
    /**
     * Index of the selected row in the current list; adapterClick clears the flag on the row at
     * this index before moving the selection.
     */
    private int mSelectedPos = 0;
    Bundle bundle;
    Intent intent;
    QupiHisAdapter mAdapter;
    private String Name;
    private int ID;
    private Integer ItemID;
    /**
     * Weighed amount (overweight_num) of the selected record, used as the upper bound for the
     * total tare in toSubmit.
     */
    private BigDecimal mweidht;
    /**
     * Peeling already stored on the selected record; toSubmit treats null as zero.
     */
    private BigDecimal mPeeling;
    /**
     * Record price copied into edtPrice; toSubmit declares a local of the same name that shadows
     * it.
     */
    private String mPrice;
    /**
     * variety and quality are set only by the variety dialog, while orderId is set by the dialog
     * or by a selected record.
     */
    private Integer variety;
    private Integer quality;
    private Integer orderId;
    /**
     * Filled by the listVVeVegroupOrder response and empty until it arrives; the variety dialog
     * lists its entries.
     */
    List<DialogBean> orderList = new ArrayList<>();
    /**
     * Sent as variable_price; kept in step with bdamount_view.
     */
    private int SelectNum = 0;//智能散头规格 单价
    /**
     * Sent as basket_count; kept in step with mAmountView.
     */
    private int SelectKNum = 1;//智能散头规格 框数
    /**
     * Follows the switch and is sent as is_peeling_all; itemPeelingAll holds the selected record's
     * own flag.
     */
    private int is_peeling_all = 0;//全部去皮checkbox选择
    private int itemPeelingAll = 0;
    /**
     * Multiplier for scale readings; initData overwrites the default 1 with the stored
     * "weight_unit" value.
     */
    private int weight_unit = 1;
    private int v_day;
    private ZyfService mService;
    /**
     * Guards every use of mService; set on connect and cleared on disconnect and in onDestroy.
     */
    private boolean isBind = false;
    private AmountView mAmountView;
    private BdAmountView bdamount_view;

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("去皮2次");
        viewBinding.edtWeight.setWatcher();
        viewBinding.edtPrice.setWatcher();
        viewBinding.tevVariety.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The dialog is built from orderList at click time, so it shows whatever the list
                // request has delivered by then.
                SingleDialog mDialog = new SingleDialog(SelectTwo1Activity.this, orderList);
                mDialog.show();
                mDialog.setonClick((position, id) -> {
                    viewBinding.tevVariety.setText(InterceptUtil.StrSubString(orderList.get(position).getName(), 9));
                    orderId = id;
                    // Picking an order replaces the price with that order's in_price, formatted by
                    // CommonUtil.reBuildBd.
                    viewBinding.edtPrice.setText(CommonUtil.reBuildBd(orderList.get(position).getIn_price()));
                    variety = orderList.get(position).getVe_type();
                    quality = orderList.get(position).getQuality();
                });
            }
        });
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QupiHisAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
        viewBinding.btnCz.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The service is asked for a reading only while bound; otherwise the user is told
                // to try again.
                if(isBind){
                    mService.sendMsgWe();
                }else{
                    showToastFailure("未绑定服务，请稍后再试！");
                }
            }
        });

        viewBinding.btnSet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                intent = new Intent(SelectTwo1Activity.this, AddSamedayActivity.class);
                startActivity(intent);
            }
        });
        //全部去皮
        viewBinding.switchPeeling.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Selecting a record also sets the switch, and a change of state fires this listener,
            // so is_peeling_all follows the record's flag until the user changes it.
            if (isChecked) {
                is_peeling_all = 1;
            } else {
                is_peeling_all = 0;
            }
        });
        mAmountView = findViewById(R.id.amount_view);
        mAmountView.setGoods_storage(50);
        // Both steppers write their values straight into the fields that subRequest sends.
        mAmountView.setOnAmountChangeListener((view, amount) -> SelectKNum = amount);
        bdamount_view = findViewById(R.id.bdamount_view);
        bdamount_view.setOnAmountChangeListener((view, amount) -> SelectNum = amount);
        // Each day choice reloads the records for that day. radio_ye1 maps to -2.
        viewBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // An id not listed here leaves v_day unchanged, but the list is still reloaded.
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
            }
            veOrders(ID, v_day);
        });
    }

    @Override
    protected void initData() {
        // Binding starts first so the service can connect while the lists load; until
        // onServiceConnected runs, isBind stays false.
        bindService(new Intent(this, ZyfService.class), conn, Context.BIND_AUTO_CREATE);
        bundle = getIntent().getExtras();
        // ID and v_day fall back to 0 when the extras lack them, and 0 selects today.
        ID = bundle.getInt("ID");
        Name = bundle.getString("Name");
        v_day = bundle.getInt("v_day");
        weight_unit = App.getInstance().mmkv.decodeInt("weight_unit");
        // Checks the radio button that matches the passed day; a value outside -2 to 1 leaves none
        // checked.
        switch (v_day) {
            case 0:
                viewBinding.radioTo.setChecked(true);
                break;
            case 1:
                viewBinding.radioTom.setChecked(true);
                break;
            case -1:
                viewBinding.radioYe.setChecked(true);
                break;
            case -2:
                viewBinding.radioYe1.setChecked(true);
                break;
        }
        viewBinding.tevPeasant.setText(Name);
        veOrders(ID, v_day);
        Integer lessee_id;
        // A GroupType of 0 sends a null lessee_id; any other value sends the stored customer id.
        if (App.getInstance().mmkv.decodeInt("GroupType") == 0) {
            lessee_id = null;
        } else {
            lessee_id = App.getInstance().mmkv.decodeInt("lessee_id");//客户
        }
        RxHttp.postJson("/api2/list/listVVeVegroupOrder")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))//菜场Id
                .add("lessee_id", lessee_id)//客户
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(SelectTwo1Activity.this))
                .subscribe(dataResponse -> {
                    // The list is refilled in place, so the variety dialog always reads this same
                    // list object.
                    orderList.clear();
                    orderList.addAll(dataResponse.getRows());
                }, (OnError) onError -> {
                    showToastFailure(onError.getErrorMsg());
                });
        // Observing with this activity ties the bus subscription to the activity's lifecycle.
        LiveEventBus.get("ZyfService", MessageEvent.class).observe(this, observerMsg);
    }

    @Override
    public void onRightClick(View v) {
        // A submission started from the title bar sends v_request_num 0; only a confirmed server
        // message resends with 1.
        toSubmit(0);
    }

    /**
     * 提交数据到服务器
     **/
    private void toSubmit(int is_peeling_num) {
        String mWeight = viewBinding.edtWeight.getText().toString();
        String mPrice = viewBinding.edtPrice.getText().toString();
        if (StringUtils.isEmpty(mWeight)) {
            showToastFailure("重量不能为空");
            return;
        }
        // The weight is rounded half-up to two places, for example "3.456" becomes 3.46.
        BigDecimal mWeight1 = new BigDecimal(mWeight).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (mWeight1.compareTo(BigDecimal.ZERO) == 0) {
            showToastFailure("重量不能为0,请重新填写！");
            return;
        }

        if (mPeeling == null) {
            mPeeling = new BigDecimal(0);
        } else {
            if (mPeeling.compareTo(BigDecimal.ZERO) == 0) {
                mPeeling = new BigDecimal(0);
            }
        }
        // The new tare plus the stored peeling must not exceed the weighed amount. For example,
        // with 20.00 weighed and 5.00 already peeled, an entry of 16.00 gives 21.00 and is
        // rejected.
        BigDecimal mPeeling1 = mWeight1.add(mPeeling);
        // ItemID and mweidht are assigned together, so this check runs before mweidht is used in
        // the comparison below.
        if (ItemID == null) {
            showToastFailure("请选择一条过磅记录");
            return;
        }
        if(mPeeling1.compareTo(mweidht) > 0){
            showToastFailure("去皮重量不能超过过磅重量");
            return;
        }
        // An empty price is submitted as 0.00.
        if (StringUtils.isEmpty(mPrice)) {
            mPrice = "0";
        }
        // The stepper count becomes a two-place decimal when its text form is not empty, for
        // example 3 becomes 3.00.
        String mVariableWeight = InterceptUtil.toString(SelectNum);
        BigDecimal mVariableWeight1 = null;
        if (!StringUtils.isEmpty(mVariableWeight)) {
            mVariableWeight1 = new BigDecimal(mVariableWeight).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        BigDecimal mPrice1 = new BigDecimal(mPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
        // When both the record and the switch say peeling is complete, the user must confirm.
        // Cancelling closes the screen; continuing submits the same values.
        if (itemPeelingAll == 1 && is_peeling_all == 1) {//去皮完成
            // mVariableWeight1 is assigned twice, so it cannot be captured by the lambda and is
            // copied first; the other two are copied to match.
            BigDecimal mVariableWeight2 = mVariableWeight1;
            BigDecimal finalMWeight = mWeight1;
            BigDecimal finalMPrice = mPrice1;
            NAlertDialog.showDialog(this, "点水蜻蜓", "该交易记录已经去皮完成，是否继续提交？", "取消", "继续",
                    false, (di, type) -> {
                        showToastFailure("已取消");
                        di.dismiss();
                        finish();
                    }, (di, type) -> {
                        subRequest(finalMWeight, finalMPrice, mVariableWeight2, is_peeling_num);
                        di.dismiss();
                    });
        } else {
            subRequest(mWeight1, mPrice1, mVariableWeight1, is_peeling_num);
        }
    }

    private void subRequest(BigDecimal mWeight1, BigDecimal mPrice1, BigDecimal mVariableWeight1, int is_peeling_num) {
        // v_request_num carries 0 on the first request and 1 on a resend after the user confirms a
        // server message.
        RxHttp.postJson("/api2/doUpdate/updateVeorder2")
                .add("id", ItemID)
                .add("peeling", mWeight1)
                .add("price", mPrice1)
                .add("order_id", orderId)
                .add("ve_type", variety)
                .add("quality", quality)
                .add("variable_price", mVariableWeight1)
                .add("basket_count", SelectKNum)
                .add("v_request_num", is_peeling_num)
                .add("is_peeling_all", is_peeling_all)
                .asResponse(AddSeTwoBean.class)
                .to(RxLife.toMain(SelectTwo1Activity.this))
                .subscribe(dataResponse -> {
                    // On success the service is notified if bound, the response is handled, and
                    // "Requery" is posted with true. A failure posts false, so listeners hear
                    // about both outcomes.
                    if(isBind){
                        mService.sendMsgEi();
                    }else{
                        showToastFailure("未绑定服务，请稍后再试！");
                    }
                    result(dataResponse);
                    LiveEventBus.get("Requery").post(true);
                }, (OnError) onError -> {
                    LiveEventBus.get("Requery").post(false);
                    showToastFailure(onError.getErrorMsg());
                });
    }

    private void result(AddSeTwoBean dataResponse) {
        // A non-empty dsqty_msg needs confirmation. Continue runs toSubmit(1), which reads and
        // validates the fields again; Cancel closes the screen. Without a message the screen shows
        // success and closes.
        if (!StringUtils.isEmpty(dataResponse.getDsqty_msg())) {
            NAlertDialog.showDialog(this, "点水蜻蜓", dataResponse.getDsqty_msg(), "取消", "继续",
                    false, (di, type) -> {
                        showToastFailure("已取消");
                        di.dismiss();
                        finish();
                    }, (di, type) -> {
                        toSubmit(1);
                        di.dismiss();
                    });
        } else {
            Tip.show("去皮成功!");
            finish();
        }
    }

    /**
     * Loads the records for customer ID on the given day; the parameters shadow the fields of the
     * same name.
     */
    private void veOrders(int ID, int v_day) {
        RxHttp.postJson("/api2/list/listVeOrder3")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))//菜场Id
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))//客户Id
                .add("gfid", ID)
                .add("v_day", v_day)//日期-1昨天，0今天,1明天
                .add("peeling_num", 1)//1去皮一次，2去皮二次
                .asResponsePageList(SelectTwolistBean.class)
                .to(RxLife.toMain(SelectTwo1Activity.this))
                .subscribe(dataResponse -> {
                    // The click listener is rebound to this response's rows, so a tap after a
                    // reload acts on the current list.
                    mAdapter.setNewData(dataResponse.getRows());
                    adapterClick(dataResponse.getRows());
                    // A row the server flags as selected restores the selection and fills every
                    // field from it. If several rows are flagged, the last one wins; if none is
                    // flagged, no record is selected.
                    ItemID = null;
                    for (int i = 0; i < dataResponse.getRows().size(); i++) {
                        if (dataResponse.getRows().get(i).isV_isselect()) {
                            mSelectedPos = i;
                            ItemID = dataResponse.getRows().get(mSelectedPos).getId();
                            itemPeelingAll = dataResponse.getRows().get(mSelectedPos).getIs_peeling_all();
                            mweidht = dataResponse.getRows().get(mSelectedPos).getOverweight_num();
                            mPeeling = dataResponse.getRows().get(mSelectedPos).getPeeling();
                            mPrice = dataResponse.getRows().get(mSelectedPos).getPrice();
                            viewBinding.edtPrice.setText(mPrice);
                            viewBinding.tevVariety.setText(InterceptUtil.StrSubString(dataResponse.getRows().get(mSelectedPos).getV_order_id(), 9));
                            orderId = dataResponse.getRows().get(mSelectedPos).getOrder_id();
                            SelectNum = InterceptUtil.toInt(dataResponse.getRows().get(mSelectedPos).getVariable_price());
                            // Both steppers are set from the record as well as the fields, so the
                            // visible counts match what will be sent.
                            bdamount_view.setAmount(SelectNum);
                            SelectKNum = dataResponse.getRows().get(mSelectedPos).getBasket_count();
                            mAmountView.setAmount(SelectKNum);
                            if (itemPeelingAll == 1) {
                                viewBinding.switchPeeling.setChecked(true);
                            } else {
                                viewBinding.switchPeeling.setChecked(false);
                            }
                        }
                    }
                }, (OnError) onError -> {
                    showToastFailure(onError.getErrorMsg());
                });
    }

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder iBinder) {
            // The cast assumes the service returns a ZyfBinder from onBind.
            ZyfService.ZyfBinder myBinder = (ZyfService.ZyfBinder) iBinder;
            mService = myBinder.getService();
            isBind = true;
        }
        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Only the flag is cleared; mService keeps its last reference, but isBind stops any
            // further calls on it.
            isBind = false;

        }
    };

    private Observer<MessageEvent> observerMsg = event -> {
        // A "sendMe" value accepted by StringToMapUtil.isInteger is treated as a reading; any
        // other text is shown as an error. A reading is multiplied by weight_unit, so "12" with a
        // unit of 2 fills in 24.
        if (event.getType().equals("sendMe")) {
            if (StringToMapUtil.isInteger(event.getValue())) {
                // A reading containing 88888 is treated as not ready and shows a wait message
                // instead of a weight.
                if (event.getValue().contains("88888")) {
                    showToastFailure("请稍后进行称重操作！");
                } else {
                    BigDecimal mWeightBd = new BigDecimal(event.getValue()).multiply(new BigDecimal(weight_unit));
                    viewBinding.edtWeight.setText(mWeightBd.toString());
                }
            } else {
                showToastFailure(event.getValue());
            }
        }else if(event.getType().equals("sendError")){
            showToastFailure(event.getValue());
        }
    };
    private void adapterClick(final List<SelectTwolistBean> mrows) {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bounds check is needed because mSelectedPos may point into an earlier, longer
            // list.
            if (mSelectedPos < mrows.size()) {
                mrows.get(mSelectedPos).setV_isselect(false);//取消上一次的选中状态
            }
            mSelectedPos = position;
            ItemID = mrows.get(position).getId();
            itemPeelingAll = mrows.get(mSelectedPos).getIs_peeling_all();
            mrows.get(position).setV_isselect(true);//将现在的设为选中
            mweidht = mrows.get(mSelectedPos).getOverweight_num();
            mPeeling = mrows.get(mSelectedPos).getPeeling();
            mPrice = mrows.get(mSelectedPos).getPrice();
            viewBinding.edtPrice.setText(mPrice);
            viewBinding.tevVariety.setText(InterceptUtil.StrSubString(mrows.get(mSelectedPos).getV_order_id(), 9));
            orderId = mrows.get(mSelectedPos).getOrder_id();
            SelectNum = InterceptUtil.toInt(mrows.get(mSelectedPos).getVariable_price());
            bdamount_view.setAmount(SelectNum);
            SelectKNum = mrows.get(mSelectedPos).getBasket_count();
            mAmountView.setAmount(SelectKNum);
            // The redraw shows the moved selection flag.
            mAdapter.notifyDataSetChanged();//通知数据改变
            if (itemPeelingAll == 1) {
                viewBinding.switchPeeling.setChecked(true);
            } else {
                viewBinding.switchPeeling.setChecked(false);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The binding made in initData is released whether or not the service is connected.
        unbindService(conn);
        isBind = false;
    }

}
