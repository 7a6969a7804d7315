/*
 * Edits the weight and receipt plan of one record passed in through the Intent extras, then sends
 * the change to the server. initData fills the labels from the extras and loads two lists: orders
 * from listVegroupOrderForOutx and receipt plans from listVegroupOrderForOutx2. Choosing an order
 * changes shipper_id and ve_type and reloads the plan list. The scale button asks the bound
 * ZyfService for a reading, which comes back as a "ZyfService" bus event and fills edtSuttle. On a
 * right click, submit checks the weight and plan, posts the update, sends an OnBackDataBean on the
 * "plans" bus and finishes.
 */
package com.valrotra.nc.setting.activity.plans;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.ActivityCargoBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.MessageEvent;
import com.valrotra.nc.model.ModifyJyBean;
import com.valrotra.nc.model.OnBackDataBean;
import com.valrotra.nc.model.ScreeningBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.util.StringToMapUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class CargoActivity extends BaseVBActivity<ActivityCargoBinding> {

    private int id;
    /**
     * suttle is the upper limit that submit allows for the entered weight; v_order_id is only
     * displayed.
     */
    private String v_order_id,suttle;
    /**
     * old_orderid is the plan the record arrived with and order_id is the plan currently selected;
     * submit refuses when they are equal. shipper_id and ve_type are parameters of
     * loadQualityList.
     */
    private int shipper_id,order_id,old_orderid,ve_type,quality;
    private List<DialogBean> orderList = new ArrayList<>();
    private List<DialogBean> qualityList = new ArrayList<>();
    private Bundle bundle;
    private Intent intent;
    private ZyfService mService;
    private boolean isBind = false;
    /**
     * Holds bindService's return value, which is true as soon as the bind is registered; isBind
     * becomes true only once onServiceConnected runs.
     */
    private boolean bindRequested = false;
    private ScreeningBean scr_bean;
    /**
     * Runs on the main thread for each "ZyfService" event while the activity is active. Integer
     * "sendMe" values become the weight; any integer value containing 88888 only shows a "try
     * later" toast. Non-integer values and "sendError" values are shown as failure messages.
     */
    private Observer<MessageEvent> observerMsg = msg -> {
        int weight_unit = App.getInstance().mmkv.decodeInt("weight_unit");
        if(msg.getType().equals("sendMe")){
            if(StringToMapUtil.isInteger(msg.getValue())){
                if(msg.getValue().contains("88888")){
                    showToastFailure("请稍后进行称重操作！");
                }else {
                    // The reading is scaled by the stored unit, for example "12" with weight_unit
                    // 1000 gives 12000 in edtSuttle.
                    int weightWeit = Integer.parseInt(msg.getValue())*weight_unit;
                    viewBinding.edtSuttle.setText(String.valueOf(weightWeit));
                }
            }else {
                showToastFailure(msg.getValue());
            }
        }else if(msg.getType().equals("sendError")){
            showToastFailure(msg.getValue());
        }
    };

    @Override
    protected void initView() {
        viewBinding.tevDingdan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // orderList is filled asynchronously by LandOrderList, so a tap before that
                // response arrives only shows "no data".
                if(orderList.size()>0){
                    SingleDialog dailog = new SingleDialog(CargoActivity.this,orderList);
                    dailog.show();
                    dailog.setonClick((position, id) -> {
                        // A new order changes shipper_id and ve_type, and loadQualityList then
                        // resets order_id to the first plan it returns.
                        shipper_id = id;
                        ve_type = orderList.get(position).getVe_type();    //获取详情二级货
                        viewBinding.tevDingdan.setText(orderList.get(position).getName());
                        loadQualityList();     //获取收货计划
                    });
                }else {
                    showToastFailure("暂无数据");
                }
            }
        });

        viewBinding.tevQuality.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(qualityList.size()>0){
                    SingleDialog dailog = new SingleDialog(CargoActivity.this,qualityList);
                    dailog.show();
                    dailog.setonClick((position, id) -> {
                        // A manual pick overrides the first-row plan that loadQualityList
                        // selected.
                        order_id = id;
                        viewBinding.tevQuality.setText(qualityList.get(position).getName());
                    });
                }else {
                    showToastFailure("暂无数据");
                }
            }
        });
        
        viewBinding.btnCz.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The reading does not come back from this call; it arrives later through
                // observerMsg.
                if(isBind){
                    mService.sendMsgWe();
                }else {
                    showToastFailure("未绑定服务，请稍后再试！");
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Binding is started before anything else so the service is likely connected by the time
        // the scale button is tapped.
        bindRequested = bindService(new Intent(CargoActivity.this,ZyfService.class),conn, Context.BIND_AUTO_CREATE);
        
        // Requires the extras ID, name, suttle, quality, v_quality, ve_type, v_ve_type, order_id,
        // v_order_id, shipper and position.
        bundle = getIntent().getExtras();
        id = bundle.getInt("ID");
        String name = bundle.getString("name");
        suttle = bundle.getString("suttle");
        quality = bundle.getInt("quality");
        String v_quality = bundle.getString("v_quality");
        ve_type = bundle.getInt("ve_type");
        String v_ve_type = bundle.getString("v_ve_type");
        Logger.i("v_ve_type",v_ve_type);
        old_orderid = bundle.getInt("order_id");
        v_order_id = bundle.getString("v_order_id");
        shipper_id  = bundle.getInt("shipper");
        viewBinding.tevFarmer.setText(name);
        viewBinding.tevDingdan.setText(v_order_id);
        viewBinding.tevAllprice.setText(v_ve_type);
        viewBinding.tevQuality.setText(v_quality);
    
        LandOrderList();   //二级货种
        // Uses shipper_id and ve_type from the extras. Until this request returns rows, order_id
        // keeps its default 0.
        loadQualityList();     //获取收货计划
        // The position travels back inside scr_bean in the OnBackDataBean so the receiving screen
        // can refresh that entry.
        Integer position = bundle.getInt("position");    //页面刷新用的
        scr_bean = new ScreeningBean(position);
    
        // Observing with this activity as lifecycle owner removes the observer when the activity
        // is destroyed, so no manual unregister is needed.
        LiveEventBus.get("ZyfService", MessageEvent.class)
                .observe(this, observerMsg);
        
    }

    @Override
    public void onRightClick(View view) {
        submit();
    }

    //获取二级货
    private void LandOrderList(){
        RxHttp.postJson("/api2/list/listVegroupOrderForOutx")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("order_id",old_orderid)
                .add("ve_type",ve_type)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    // Clearing first replaces the previous rows instead of appending to them.
                    orderList.clear();
                    orderList.addAll(response.getRows());
                }, (OnError) this::onLandOrderListError);
    }

    public void onLandOrderListError(ErrorInfo error) throws Exception {
        showToastFailure(error.getErrorMsg());
    }

    //获取收货计划
    private void loadQualityList(){
        RxHttp.postJson("/api2/list/listVegroupOrderForOutx2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("shipper_id",shipper_id)
                .add("ve_type",ve_type)           //二级货种ID
                .add("quality",quality)             //品质ID
                .add("v_order_id",old_orderid)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    qualityList.clear();
                    qualityList.addAll(response.getRows());
                    // When no rows come back, order_id and the label keep their previous values.
                    if(qualityList.size()>0){
                        order_id = qualityList.get(0).getId();
                        viewBinding.tevQuality.setText(qualityList.get(0).getName());
                    }
                }, (OnError) this::onQualityListError);
    }

    public void onQualityListError(ErrorInfo error) throws Exception {
        showToastFailure(error.getErrorMsg());
    }

    private void submit() {
        // The checks run in a fixed order: the entry must be non-empty, non-zero, not greater than
        // suttle, and its plan must differ from old_orderid. For example, with suttle "50" an
        // entry of 60 gives compareTo 1 and is rejected, while 50 gives 0 and passes.
        if(StringUtils.isEmpty(viewBinding.edtSuttle.getText().toString())){
            showToastFailure("请填写调货重量！");
            return;
        }
        BigDecimal raw;
        if(StringUtils.isEmpty(viewBinding.edtSuttle.getText())){
            raw = new BigDecimal(0);
        }else {
            raw = new BigDecimal(viewBinding.edtSuttle.getText().toString());
        }

        BigDecimal out_weight;
        // An empty suttle becomes a limit of 0, so any positive weight fails the limit check.
        if(StringUtils.isEmpty(suttle)){
            out_weight = new BigDecimal(0);
        }else {
            out_weight = new BigDecimal(suttle);
        }

        if(raw.compareTo(BigDecimal.ZERO) == 0){
            showToastFailure("调货重量不能为0！");
            return;
        }
        if(raw.compareTo(out_weight)==1){
            showToastFailure("调货重量不能超过净重！");
            return;
        }
        // Also rejects when both values are 0.
        if(old_orderid == order_id){
            showToastFailure("相同收货计划不能提交！");
            return;
        }

        CargoActivity activity = this;
        // doOnSubscribe shows the loading view and doFinally hides it after either success or
        // error.
        RxHttp.postJson("/api2/doUpdate/updateVegroupOrderOut")
                .add("id",id)
                .add("out_weight",raw)
                .add("order_id",order_id)
                .asResponse(ModifyJyBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> activity.hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    showToastSuccess("操作成功！");
                    // The totals and detail values from the response are passed back through the
                    // "plans" bus before this screen closes.
                    OnBackDataBean dataBean = new OnBackDataBean(false,scr_bean,response.getV_all_total(),response.getV_detail(),
                            response.getV_detail2());
                    LiveEventBus.get("plans").post(dataBean);
                    finish();
                }, (OnError) this::onSubmitError);
    }

    public void onSubmitError(ErrorInfo error) throws Exception {
        showToastFailure(error.getErrorMsg());
    }

    /**
     * Only sets mService and isBind; the scale button checks isBind before using mService.
     */
    private ServiceConnection conn = new ServiceConnection(){
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            ZyfService.ZyfBinder binder = (ZyfService.ZyfBinder) iBinder;
            mService = binder.getService();
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            isBind = false;
        }
    };
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unbind while registered, because unbindService throws for an unregistered connection.
        if(bindRequested){
            unbindService(conn);
            // Clearing both flags prevents a second unbind on the same connection.
            bindRequested = false;
            isBind = false;
        }
    }
}
