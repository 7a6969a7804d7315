/*
 * Shows a pull-to-refresh list of shipment records from /api2/list/listVeBillSalesSet, filtered by
 * an owner id, a date and a variety id kept in fields. getScreenData loads the owner and variety
 * choices into orderList and varietiesList, which back two popups built on first use. Picking from
 * a popup or the date dialog stores that one choice and re-queries with all three current filters,
 * while a pull-down resets them to today with no owner or variety. Rows can be opened for editing
 * or shared, with adding and editing gated by CommonUtil.getPower, and a ZyfService binding is
 * held from initData until onDestroy.
 */
package com.valrotra.nc.statistical.activity.shipment;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.ActivityShipmentBinding;
import com.valrotra.nc.dialog.CargoPopupView;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.ChuhuoHisBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.ChuhuoAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.DensityUtils;
import com.valrotra.nc.util.InterceptUtil;
import com.valrotra.nc.util.WeChatShare;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 出货列表
 */
public class ShipmentActivity extends BaseVBActivity<ActivityShipmentBinding> implements View.OnClickListener
        , DatePickerDialog.OnDateSetListener {

    // 声明RecyclerView适配器
    ChuhuoAdapter mAdapter;
    // 跳转变量
    Intent intent;
    // 货主
    Integer orderId;
    // 品种
    Integer varietId;
    // 筛选日期
    String mDate;

    /**
     * getScreenData fills this in place, and the owner popup's onConfirm looks up the chosen
     * position in this same list object.
     */
    List<DialogBean> orderList = new ArrayList<>();
    List<DialogBean> varietiesList = new ArrayList<>();

    private ZyfService mService;
    /**
     * True only between onServiceConnected and either onServiceDisconnected or onDestroy.
     */
    private boolean isBind = false;
    /**
     * Set right after bindService in initData and cleared in onDestroy, so unbinding happens at
     * most once per bind.
     */
    private boolean bindRequested = false;
    /**
     * Makes the automatic refresh in initData happen only on the first call.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void initView() {
        viewBinding.tevDate.setOnClickListener(this);
        viewBinding.tvAll.setOnClickListener(this);
        viewBinding.tvPrice.setOnClickListener(this);

        // The cast assumes the layout's refresh header is a ClassicsHeader; disabling last time
        // hides its last-updated line.
        ClassicsHeader mClassicsHeader = (ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader();
        mClassicsHeader.setEnableLastTime(false);

        // 初始化RecyclerView
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // 初始化适配器
        mAdapter = new ChuhuoAdapter();
        mAdapter.openLoadAnimation();
        // 设置适配器
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        // 下拉刷新
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * Pull-down handler, also run by autoRefresh. It clears the rows, turns off load-more, resets
     * the date to today and both filters to null with their placeholder labels, then queries, so
     * each pull shows today's shipments without owner or variety filters.
     */
    private void refresh(RefreshLayout refreshLayout) {
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        mDate = DateUtil.getNowDate();
        viewBinding.tevDate.setText(mDate);
        orderId = null;
        varietId = null;
        viewBinding.tvAll.setText("货主");
        viewBinding.tvPrice.setText("品种");
        refresh(orderId, mDate, varietId);
    }

    @Override
    protected void initData() {
        Intent mIntent = new Intent(this, ZyfService.class);
        // Binding starts before the first query; the service arrives asynchronously through conn.
        bindService(mIntent, conn, BIND_AUTO_CREATE);
        bindRequested = true;

        // 默认日期
        mDate = DateUtil.getNowDate();
        viewBinding.tevDate.setText(mDate);
        // 加载筛选数据列表
        getScreenData();

        if (isFirstEnter) {
            isFirstEnter = false;
            // Goes through the pull-down handler, so the first load uses today's date and no
            // filters.
            viewBinding.recyc.swipeLayout.autoRefresh();
        }

        // Tied to this activity's lifecycle; posting true under the key "ShipmentActivity"
        // triggers a full reset-and-reload, while false is ignored.
        LiveEventBus.get("ShipmentActivity", Boolean.class).observe(this, observer);
    }

    private Observer<Boolean> observer = aBoolean -> {
        if (aBoolean)
            viewBinding.recyc.swipeLayout.autoRefresh();
    };

    @Override
    public void onRightClick(View view) {
        // A value of 0 opens ShipmentAddActivity and 1 shows a no-permission tip; any other value
        // does nothing.
        switch (CommonUtil.getPower("addBillSales")) {
            case 0:
                intent = new Intent(ShipmentActivity.this, ShipmentAddActivity.class);
                startActivity(intent);
                break;
            case 1:
                Tip.show("用户暂无此权限！");
                break;
        }
    }

    // 获取货主、品种筛选列表
    private void getScreenData() {
        // Stays null unless GroupType is 2. With GroupType 1 the owner request sends lessee_id as
        // null, and with GroupType 2 it sends the stored lessee_id.
        Integer siteId = null;
        // 客户类型为2时按lessee_id筛选货主
        if (App.getInstance().mmkv.decodeInt("GroupType") == 2) {
            siteId = App.getInstance().mmkv.decodeInt("lessee_id");
        }

        // 货主数据
        RxHttp.postJson("/api2/list/listVeShipper")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", siteId)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    // Clearing before adding makes a repeat load replace entries instead of
                    // duplicating them, and keeps the list object the popup was given.
                    orderList.clear();
                    orderList.addAll(pageList.getRows());
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));

        RxHttp.postJson("/api2/list/listVeType")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    varietiesList.clear();
                    varietiesList.addAll(pageList.getRows());
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

    // 数据填充
    void refresh(Integer sid, String billtime, Integer verty) {
        // 获取数据
        RxHttp.postJson("/api2/list/listVeBillSalesSet")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .add("sid", sid)
                .add("billtime", billtime)
                .add("ve_type", verty)
                .asResponsePageList(ChuhuoHisBean.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    // 刷新完成
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // Row listeners are attached only after a query returns at least one row. An
                    // empty result clears the data and shows R.layout.loading_view as the empty
                    // view inside the RecyclerView's parent.
                    if (pageList.getRows().size() > 0) {
                        adapterInit();
                        // 数据填充
                        mAdapter.setNewData(pageList.getRows());
                    } else {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.loading_view,
                                (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) error -> {
                    // On failure the spinner is stopped and old rows are dropped, so rows from an
                    // earlier filter are not left showing under a new filter label.
                    viewBinding.recyc.swipeLayout.finishRefresh();
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(R.layout.loading_view,
                            (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    showToastFailure(error.getErrorMsg());
                });
    }

    private CargoPopupView cargoPopupView;
    private CargoPopupView varietiesPopupView;

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tev_date:
                // The dialog opens on today's date. Because this activity is the listener, the
                // pick arrives in onDateSet.
                Calendar myCalendar = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(ShipmentActivity.this,
                        ShipmentActivity.this,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));
                Date date = new Date();
                // Caps the picker at the current moment, so future days cannot be chosen.
                dialog.getDatePicker().setMaxDate(date.getTime());
                dialog.show();
                break;
            case R.id.tv_all:
                showPartShadow(v);
                break;
            case R.id.tv_price:
                showVerPopupView(v);
                break;
        }
    }

    /**
     * 弹出货主选择框
     */
    private void showPartShadow(final View v) {
        // Built once and then only toggled. Its height is capped at 36% of the screen, e.g. a 2000
        // px screen gives 720 px.
        if (cargoPopupView == null) {
            cargoPopupView = (CargoPopupView) new XPopup.Builder(this)
                    .atView(v)
                    .isClickThrough(true)
                    .maxHeight((int) (DensityUtils.getScreenH(ShipmentActivity.this) * 0.36))
                    .asCustom(new CargoPopupView(this, orderList)
                            .setOnConfirmListener(new CargoPopupView.OnConfirmListener() {
                                @Override
                                public void onConfirm(int position) {
                                    // The owner id is stored and the query reruns with the current
                                    // date and variety, so the filters combine rather than replace
                                    // each other.
                                    orderId = orderList.get(position).getId();
                                    viewBinding.tvAll.setText(InterceptUtil.StrSubString(orderList.get(position).getName(), 5));
                                    refresh(orderId, mDate, varietId);
                                    Logger.i("选中的ID" + orderList.get(position).getName());
                                    cargoPopupView.dismiss();
                                }
                            }));
        }
        cargoPopupView.toggle();
    }

    /**
     * 弹出品种选择框
     */
    private void showVerPopupView(View v) {
        // Same lazy build as the owner popup, but backed by varietiesList, and the label is cut to
        // 4 instead of 5.
        if (varietiesPopupView == null) {
            varietiesPopupView = (CargoPopupView) new XPopup.Builder(this)
                    .atView(v)
                    .isClickThrough(true)
                    .maxHeight((int) (DensityUtils.getScreenH(ShipmentActivity.this) * 0.36))
                    .asCustom(new CargoPopupView(this, varietiesList)
                            .setOnConfirmListener(new CargoPopupView.OnConfirmListener() {
                                @Override
                                public void onConfirm(int position) {
                                    // Keeps the current owner and date when re-querying with the
                                    // new variety.
                                    varietId = varietiesList.get(position).getId();
                                    viewBinding.tvPrice.setText(InterceptUtil.StrSubString(varietiesList.get(position).getName(), 4));
                                    refresh(orderId, mDate, varietId);
                                    Logger.i("选中的ID" + varietiesList.get(position).getName());
                                    varietiesPopupView.dismiss();
                                }
                            }));
        }
        varietiesPopupView.toggle();
    }

    // recyclerview点击事件
    private void adapterInit() {
        // On permission 0 the tapped row is serialized with Gson into the "detail" extra for
        // ShipmentModifyActivity. On 1 a tip is shown.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (CommonUtil.getPower("updateVeBillSales")) {
                    case 0:
                        intent = new Intent(ShipmentActivity.this, ShipmentModifyActivity.class);
                        intent.putExtra("detail", new Gson().toJson(mAdapter.getData().get(i)));
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.show("用户暂无此权限！");
                        break;
                }
            }
        });

        // Calling adapterInit again on each non-empty refresh replaces these listeners rather than
        // stacking them.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.re_reduce:
                    StringBuilder sb = new StringBuilder();
                    // Builds the share text from type, weight and count. A weight of 120.50
                    // becomes "120.5" and 100.00 becomes "100", since toPlainString avoids the
                    // "1E+2" form that stripTrailingZeros alone would print.
                    sb.append(mAdapter.getData().get(position).getV_ve_type()).append("净重:");
                    sb.append(mAdapter.getData().get(position).getWeight().stripTrailingZeros().toPlainString()).append("斤");
                    sb.append("(").append(mAdapter.getData().get(position).getNum()).append("件)");
                    WeChatShare.shareWeb(ShipmentActivity.this,
                            mAdapter.getData().get(position).getId(),
                            mAdapter.getData().get(position).getV_vid() + "出货单",
                            sb.toString());
                    break;
                case R.id.re_tz1:
                    printHgz(mAdapter.getData().get(position).getId());
                    break;
                case R.id.re_tz:
                    printData(mAdapter.getData().get(position));
                    break;
            }
        });


    }

    private void printData(ChuhuoHisBean bean) {
    }

    private void printHgz(int id) {
    }

    /**
     * MQTT打印
     */
    private void MqttPrint(byte[] bytes) {
        if (isBind) {
            mService.sendMqttPrint(bytes);
        } else {
            showToastFailure("未绑定服务，请稍后再试！");
        }
    }

    /**
     * onServiceConnected assumes the binder is a ZyfService.ZyfBinder and keeps its service.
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
            // Only the flag is cleared; mService keeps its last reference.
            isBind = false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded by bindRequested because unbindService throws IllegalArgumentException for a
        // connection that bindService was never called with.
        if (bindRequested) {
            bindRequested = false;
            unbindService(conn);
            isBind = false;
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month comes zero-based, as DatePicker reports it, and goes to DateUtil.getTime
        // unchanged. mDate is updated before the query so the new date applies together with the
        // current owner and variety.
        mDate = DateUtil.getTime(year, month, dayOfMonth);
        refresh(orderId, mDate, varietId);
        viewBinding.tevDate.setText(mDate);
    }
}
