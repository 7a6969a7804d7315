/*
 * Lets the user weigh goods and submit a purchase order for the grower whose ID, name and local
 * row id arrive in the launch extras. initData binds ZyfService, reads the extras and fetches the
 * default date. onResume reloads the selectable orders and may auto-select one. Scale readings
 * come back from the service over LiveEventBus and fill the weight field. The right-hand action
 * calls toSubmit, which posts the order built from shared fields (orderId, variety, quality,
 * materList, mData, SelectNum, SelectKNum, weight_unit). result then either finishes or asks to
 * resubmit with request number 1.
 */
package com.valrotra.nc.home.activity;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.DatePicker;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.ActivitySelectoneBinding;
import com.valrotra.nc.dialog.HeightDialog;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.home.adapter.SelectOneAdapter;
import com.valrotra.nc.model.AddSeOneBean;
import com.valrotra.nc.model.DetailOrderDay;
import com.valrotra.nc.model.MessageEvent;
import com.valrotra.nc.model.PackingSpecs;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.plantation.AddSamedayActivity;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.InterceptUtil;
import com.valrotra.nc.util.StringToMapUtil;
import com.valrotra.nc.view.AmountView;
import com.valrotra.nc.view.BdAmountView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 开单-称重下单界面
 */
public class SelectOneActivity extends BaseVBActivity<ActivitySelectoneBinding> implements DatePickerDialog.OnDateSetListener {
    Bundle bundle;
    /**
     * ID is sent as v_gfid when listing orders and as gfid when submitting; rows_id identifies the
     * local grower row whose date is updated after a successful submit.
     */
    int ID, rows_id;
    String Name;
    Intent intent;
    List<DialogBean> orderList = new ArrayList<>();
    /**
     * Filled by loadOrders or by the picker in showHzDia; they stay null until an order is chosen
     * and are sent as they are.
     */
    Integer orderId, variety, quality;
    /**
     * SelectNum comes from the BdAmountView and is sent as variable_price; SelectKNum is the
     * basket count, starting at 1 and changed only by the stepper shown when other_config is not
     * 2.
     */
    private int SelectNum = 0, SelectKNum = 1;
    /**
     * Parsed by fixed character positions in the date click handler: year at 0-3, month at 5-6,
     * day at 8-9.
     */
    String mData;//当前选择的日期
    private AmountView mAmountView;
    private BdAmountView bdamount_view;

    @Override
    protected void initView() {
        viewBinding.edtWeight.setWatcher();
        viewBinding.edtPrice.setWatcher();

        //选择品种
        viewBinding.tevVariety.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                showHzDia();
            }
        });

        // Opens a date picker preset to the current mData, with the selectable maximum taken from
        // CommonUtil.getData.
        viewBinding.lineDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 获取日期
                if (StringUtils.isEmpty(mData)) {
                    return;
                }
                int year = Integer.parseInt(mData.substring(0, 4));
                // DatePickerDialog 的月份从 0 开始
                int month = Integer.parseInt(mData.substring(5, 7)) - 1;
                int day = Integer.parseInt(mData.substring(8, 10));
                DatePickerDialog dpd = new DatePickerDialog(SelectOneActivity.this, SelectOneActivity.this, year, month, day);
                DatePicker datePicker = dpd.getDatePicker();
                datePicker.setCalendarViewShown(false);
                datePicker.setMaxDate(CommonUtil.getData());
                dpd.show();
            }
        });

        viewBinding.btnCz.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Asks the service for a reading; the reply comes back asynchronously through
                // observerMsg, not as a return value.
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
                intent = new Intent(SelectOneActivity.this, AddSamedayActivity.class);
                // Opens the screen reached by btnSet; loadOrders runs again in onResume when the
                // user comes back.
                startActivity(intent);
            }
        });

        //获取耗材
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectOneAdapter();
        adapter.openLoadAnimation();
        viewBinding.recyclerview.setAdapter(adapter);

        // This multiplier scales the entered weight in toSubmit and overwrites the field default
        // of 1.
        weight_unit = App.getInstance().mmkv.decodeInt("weight_unit");
        viewBinding.tevTitle1.setText(App.getInstance().mmkv.decodeString("weight_unit1"));
        // With other_config 2 the basket stepper is hidden, and a button instead derives the
        // weight from the packing specifications.
        if (App.getInstance().mmkv.decodeInt("other_config") == 2) {
            viewBinding.lineKs.setVisibility(View.GONE);
            viewBinding.lineBtn.setVisibility(View.VISIBLE);
            viewBinding.btnSub.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View v) {
                    BigDecimal total = new BigDecimal(0);
                    for (PackingSpecs spe : materList) {
                        // Each spec adds (weight + suttle_weight) × num; for example 1.5 and 0.5
                        // with num 3 contributes 6.0 to the total.
                        BigDecimal b = spe.getWeight().add(spe.getSuttle_weight()).multiply(BigDecimal.valueOf(spe.getNum()));
                        total = total.add(b);
                    }
                    Logger.i("总重:" + total);
                    viewBinding.edtWeight.setText(CommonUtil.reBuildBd2(total));
                }
            });
        } else {
            viewBinding.lineKs.setVisibility(View.VISIBLE);
            mAmountView = findViewById(R.id.amount_view);
            mAmountView.setGoods_storage(50);
            mAmountView.setOnAmountChangeListener((view, amount) -> SelectKNum = amount);
        }

        // Every change of this view is stored in SelectNum and later sent as variable_price.
        bdamount_view = findViewById(R.id.bdamount_view);
        bdamount_view.setOnAmountChangeListener((view, amount) -> {
            SelectNum = amount;
        });
    }

    @Override
    protected void initData() {
        Intent bindIntent = new Intent(this, ZyfService.class);
        // The connection completes asynchronously, so isBind stays false until onServiceConnected
        // runs; the weigh button checks it.
        bindService(bindIntent, conn, BIND_AUTO_CREATE);
        // Records that a bind was requested so onDestroy unbinds only in that case.
        bindRequested = true;

        bundle = getIntent().getExtras();
        // The extras are read without a null check, so the launching screen must supply them.
        ID = bundle.getInt("ID");
        Name = bundle.getString("Name");
        rows_id = bundle.getInt("rows_id");
        Logger.i("rows_id", rows_id);

        viewBinding.tevPeasant.setText(Name);

        // The returned tomorrow value becomes the default order date shown and sent as
        // overweight_time.
        RxHttp.postJson("/api2/detail/detailOrderDay")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponse(DetailOrderDay.class).to(RxLife.toMain(this))
                .subscribe(s -> {
                    mData = s.getTomorrow();
                    Logger.i("日期", mData);
                    viewBinding.tevData.setText(mData);
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));

        // Observing with this activity as owner ties delivery of service messages to its
        // lifecycle.
        LiveEventBus.get("ZyfService", MessageEvent.class).observe(this, observerMsg);
    }

    private Observer<MessageEvent> observerMsg = event -> {
        // A sendMe value that passes isInteger goes into the weight field unless it contains
        // 88888, in which case the user is asked to retry later. A value that fails isInteger is
        // shown as an error text, and sendError values are always shown.
        if (event.getType().equals("sendMe")) {
            if (StringToMapUtil.isInteger(event.getValue())) {
                if (event.getValue().contains("88888")) {
                    showToastFailure("请稍后进行称重操作！");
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the order list after returning from another screen,
        // such as the one opened by btnSet.
        loadOrders();
    }

    private void loadOrders() {
        Integer lId = null;
        // lessee_id is sent only when GroupType is nonzero; otherwise null is passed.
        if (App.getInstance().mmkv.decodeInt("GroupType") != 0) {
            lId = App.getInstance().mmkv.decodeInt("lessee_id");
        }
        RxHttp.postJson("/api2/list/listVVeVegroupOrder").add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", lId)
                .add("v_gfid", ID)
                .asResponsePageList(DialogBean.class).to(RxLife.toMain(this))
                .subscribe(s -> {
                    orderList.clear();
                    orderList.addAll(s.getRows());
                    // A single order is applied at once, without showing the picker.
                    if (orderList.size() == 1) {
                        viewBinding.tevVariety.setText(orderList.get(0).getName());
                        orderId = orderList.get(0).getId();
                        viewBinding.tevQuality.setText(orderList.get(0).getV_ve_type() + "/" + orderList.get(0).getV_quality());
                        viewBinding.edtPrice.setText(CommonUtil.reBuildBd(orderList.get(0).getIn_price()));
                        variety = orderList.get(0).getVe_type();
                        quality = orderList.get(0).getQuality();
                        if (App.getInstance().mmkv.decodeInt("is_get_package") == 1) {
                            getMaterials(orderId);
                        }
                    } else if (orderList.size() > 1) {
                        // Every order with dkey 1 is applied in turn, so when several match, the
                        // last one wins, and each match triggers its own getMaterials call.
                        for (DialogBean bean : orderList) {
                            if (bean.getDkey() == 1) {
                                viewBinding.tevVariety.setText(bean.getName());
                                orderId = bean.getId();
                                viewBinding.tevQuality.setText(bean.getV_ve_type() + "/" + bean.getV_quality());
                                viewBinding.edtPrice.setText(CommonUtil.reBuildBd(bean.getIn_price()));
                                variety = bean.getVe_type();
                                quality = bean.getQuality();
                                if (App.getInstance().mmkv.decodeInt("is_get_package") == 1) {
                                    getMaterials(orderId);
                                }
                            }
                        }
                        // If no order got applied (the variety label is still empty), the picker
                        // opens. A label left over from an earlier load suppresses it.
                        if (StringUtils.isEmpty(viewBinding.tevVariety.getText().toString())) {
                            showHzDia();
                        }
                    }
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

    //确认下单
    @Override
    public void onRightClick(View view) {
        // Request number 0 marks the first attempt; result resubmits with 1 after the user
        // confirms.
        toSubmit(0);
    }

    private void showHzDia() {
        HeightDialog dialog = new HeightDialog(this, orderList);
        dialog.show();
        dialog.setonClick((position, id) -> {
            // The label shows the name shortened by InterceptUtil.StrSubString with 9. The id
            // comes from the dialog, while the other fields are read by position.
            viewBinding.tevVariety.setText(InterceptUtil.StrSubString(orderList.get(position).getName(), 9));
            orderId = id;
            SelectOrder(position);
            if (App.getInstance().mmkv.decodeInt("is_get_package") == 1) {
                getMaterials(orderId);
            }
        });
    }

    /**
     * Copies the type/quality label, price, variety and quality of the chosen row into the form
     * and fields used by toSubmit.
     */
    private void SelectOrder(int position) {
        viewBinding.tevQuality.setText(orderList.get(position).getV_ve_type() + "/" + orderList.get(position).getV_quality());
        viewBinding.edtPrice.setText(CommonUtil.reBuildBd(orderList.get(position).getIn_price()));
        variety = orderList.get(position).getVe_type();
        quality = orderList.get(position).getQuality();
    }

    private SelectOneAdapter adapter;
    private List<PackingSpecs> materList = new ArrayList<>();

    /**
     * Replaces materList in place. The same list feeds the adapter, the total-weight button and
     * the v_specification_list submit field.
     */
    private void getMaterials(int order_id) {
        RxHttp.postJson("/api2/list/listVVePackingSpecification").add("order_id", order_id).asResponsePageList(PackingSpecs.class).to(RxLife.toMain(this))
                .subscribe(s -> {
                    materList.clear();
                    materList.addAll(s.getRows());
                    adapter.setNewData(materList);
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

    private void toSubmit(int requestNum) {
        String strWeight = viewBinding.edtWeight.getText().toString();
        String strPrice = viewBinding.edtPrice.getText().toString();

        // Weight is required, while an empty price is submitted as 0.
        if (StringUtils.isEmpty(strWeight)) {
            showToastFailure("重量不能为空");
            return;
        }

        if (StringUtils.isEmpty(strPrice)) {
            strPrice = "0";
        }

        BigDecimal vs2 = null;
        // The adjustment is converted to text and rounded to two decimals before being sent as
        // variable_price.
        String SetNum = InterceptUtil.toString(SelectNum);
        if (!StringUtils.isEmpty(SetNum)) {
            vs2 = new BigDecimal(SetNum);//微调值
            vs2 = vs2.setScale(2, BigDecimal.ROUND_HALF_UP);
        }

        BigDecimal vs1 = new BigDecimal(strWeight);//总重量
        // Rounding happens before the zero check, so an entry such as 0.004 becomes 0.00 and is
        // rejected.
        vs1 = vs1.setScale(2, BigDecimal.ROUND_HALF_UP);
        if (vs1.compareTo(BigDecimal.ZERO) == 0) {
            showToastFailure("重量不能为0,请重新填写！");
            return;
        }
        // 获取单位
        vs1 = vs1.multiply(new BigDecimal(weight_unit));
        BigDecimal vs3 = new BigDecimal(strPrice);//单价
        vs3 = vs3.setScale(2, BigDecimal.ROUND_HALF_UP);
        // The loading indicator shows on subscribe and hides in doFinally, whether the call
        // succeeds or fails.
        RxHttp.postJson("/api2/doAdd/addVeOrder2").add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .add("gfid", ID)
                .add("order_id", orderId)
                .add("overweight_num", vs1)
                .add("price", vs3)
                .add("ve_type", variety)
                .add("quality", quality)
                .add("variable_price", vs2)
                .add("basket_count", SelectKNum)
                .add("overweight_time", mData)
                .add("v_request_num", requestNum)
                .add("v_specification_list", materList)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    // On success the service is sent sendMsgEi, the local grower row is stamped,
                    // and the response text decides the next step.
                    Logger.i("请求结果", s);
                    if (isBind) {
                        mService.sendMsgEi();
                    } else {
                        showToastFailure("未绑定服务，请稍后再试！");
                    }
                    update(rows_id);
                    result(s);
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

    /**
     * Sets the local grower row's date to the current time on an IO thread, then posts the outcome
     * to Requery as true or false so observers can reload.
     */
    private void update(int rows_id) {
        App.getInstance().room.farmerDao().updateDate(rows_id, TimeUtils.getNowString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        Logger.d("农户数据更新成功！", integer);
                        LiveEventBus.get("Requery").post(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("农户数据更新失败！", e.getMessage());
                        LiveEventBus.get("Requery").post(false);
                    }
                });
    }

    private void result(String s) {
        // Only the exact text 操作成功 counts as done. Any other response is parsed as AddSeOneBean
        // JSON, and its dsqty_msg is shown in a dialog.
        if (!s.equals("操作成功")) {
            Gson gson = new Gson();
            AddSeOneBean dd = gson.fromJson(s, AddSeOneBean.class);
            Logger.i("bean", dd.getDsqty_msg());
            NAlertDialog.showDialog(this,
                    "点水蜻蜓", dd.getDsqty_msg(),
                    "取消",
                    "继续",
                    false, (dialog, id) -> {
                        // Cancel discards this submission and closes the screen.
                        showToastFailure("已取消");
                        dialog.dismiss();
                        finish();
                    }, (dialog, which) -> {
                        // Continue repeats the same submit with request number 1, reading the
                        // current form values again.
                        toSubmit(1);
                        dialog.dismiss();
                    });
        } else {
            showToastSuccess("操作成功");
            finish();
        }
    }

    private ZyfService mService;
    private boolean isBind = false;
    private boolean bindRequested = false;
    private int weight_unit = 1;

    /**
     * Stores the service instance and sets isBind once connected; a disconnect only clears the
     * flag and leaves mService as it was.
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

    //销毁活动时，解绑服务
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding only after a bind request keeps unbindService from being called on a
        // connection that was never bound.
        if (bindRequested) {
            unbindService(conn);
            bindRequested = false;
        }
        isBind = false;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        //选中日期之后直接就设置到控件上了
        mData = DateUtil.getTime(year, month, dayOfMonth);
        viewBinding.tevData.setText(mData);
        Logger.d("选择的日期" + mData);
    }
}
