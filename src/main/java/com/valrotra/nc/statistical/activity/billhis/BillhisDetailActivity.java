/*
 * Lists the bill rows for one order chosen in BillhisActivity, lets the user select rows, and then
 * either prints the selection or submits it as a receivable. initData binds ZyfService, reads orid
 * and vorid from the intent, loads orderList and loads the rows. A date pick or a pull-down
 * reloads the rows with or without a billtime filter. Item taps and select-all keep index and
 * bgTotal in step with the rows' chose flags, and each reload zeroes them. Printing needs
 * onServiceConnected to have set isBind, and a submit posts true back so BillhisActivity reloads.
 */
package com.valrotra.nc.statistical.activity.billhis;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.ActivityBillhisDetailBinding;
import com.valrotra.nc.dialog.CargoPopupView;
import com.valrotra.nc.dialog.PrintDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.BillhisDetailBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.BillhisDetailAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.PrintUtil;
import com.valrotra.nc.util.PrintUtilLocal;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class BillhisDetailActivity extends BaseVBActivity<ActivityBillhisDetailBinding> implements
        View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Date filter sent as billtime, where null means no filter. onDateSet sets it and a pull-down
     * refresh clears it.
     */
    String mDate;
    String mName;
    Intent intent;
    Bundle bundle;
    BillhisDetailAdapter mAdapter;
    Integer orderId;
    /**
     * Filled by getScreenData with the listVeShipper rows, replacing earlier contents.
     */
    List<DialogBean> orderList = new ArrayList<>();
    /**
     * index and bgTotal are the selected row count and the sum of their receivables. Select-all,
     * item clicks and list reloads change them, and mSubmit sends bgTotal as the account.
     */
    private int index = 0;
    private BigDecimal bgTotal = new BigDecimal(0);
    private CargoPopupView varietiesPopupView;
    /**
     * Comma-joined ids of the selected rows built by choseData. It stays null when nothing is
     * selected.
     */
    private String strPacks = null;
    /**
     * choseData makes a fresh list on each call, so printing works on a snapshot of the current
     * selection.
     */
    private List<BillhisDetailBean> choseBill = new ArrayList<>();
    private ZyfService mService;
    /**
     * isBind turns true only in onServiceConnected and gates MqttPrint. bindRequested records
     * whether bindService returned true and gates unbindService in onDestroy.
     */
    private boolean isBind = false;
    private boolean bindRequested = false;
    private ServiceConnection conn = new ServiceConnection() {//创建外界连接通道
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {//与服务绑定成功之后调用
            ZyfService.ZyfBinder binder = (ZyfService.ZyfBinder) service;
            mService = binder.getService();
            isBind = true;//标识绑定成功
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {//当与服务异常断开链接后调用
            isBind = false;//标识绑定失败
        }
    };

    @Override
    protected void initView() {
        viewBinding.tevDate.setOnClickListener(this);
        viewBinding.selectAll.setOnClickListener(this);

        ClassicsHeader mClassicsHeader = ((ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader());
        mClassicsHeader.setEnableLastTime(false);

        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BillhisDetailAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void initData() {
        // Binding is asynchronous: mService is not usable until onServiceConnected runs, so a
        // print tapped before that only shows the not-bound toast.
        bindRequested = bindService(new Intent(BillhisDetailActivity.this, ZyfService.class), conn,
                Context.BIND_AUTO_CREATE);
        intent = getIntent();
        bundle = intent.getExtras();
        // Bundle.getInt yields 0 when orid is missing or not an int. The caller fills orid from
        // getSid and vorid from getV_sid.
        orderId = bundle.getInt("orid");
        mName = bundle.getString("vorid");
        viewBinding.tvAll.setText(mName);
        getScreenData();
        // The first load is called directly with no date rather than through autoRefresh, so the
        // refresh header is not pulled down for it.
        refresh(orderId, null);
    }

    private void refresh(RefreshLayout refreshLayout) {
        // Pull-down drops the date filter: the rows are cleared, the label goes back to its
        // default text and the whole order reloads.
        mAdapter.setNewData(null);
        viewBinding.tevDate.setText("日期");
        mDate = null;
        refresh(orderId, mDate);
    }

    private void choseData() {
        StringBuilder strBuilder = new StringBuilder();
        this.strPacks = null;
        choseBill = new ArrayList<>();
        // Scans every adapter row in order. For selected ids 5 and 9 the builder holds "5,9," and
        // the trailing comma is removed below, giving "5,9".
        for (BillhisDetailBean dto : mAdapter.getData()) {

            if (dto.isChose()) {
                strBuilder.append(dto.getId()).append(",");
                choseBill.add(dto);
            }
        }
        if (!StringUtils.isEmpty(strBuilder)) {
            strPacks = strBuilder.deleteCharAt(strBuilder.length() - 1).toString();
        }

    }

    private void printNotPay() {
        choseData();
        // Nothing happens when no row is selected.
        if (choseBill.size() > 0) {
            byte[] print;
            // printer_model 0 picks PrintUtil's byte format and any other value picks
            // PrintUtilLocal. The dialog's preview text comes from CommonUtil whichever format is
            // chosen.
            if (App.getInstance().mmkv.decodeInt("printer_model")==0){
                print = PrintUtil.printNotPay(choseBill);
            }else {
                print = PrintUtilLocal.printNotPay(choseBill);
            }
            PrintDialog dialog = new PrintDialog(this, CommonUtil.printNotPay(choseBill));
            dialog.show();
            // num 1 sends the bytes once and num 2 sends the doubled payload. Any other value only
            // shows the toast.
            dialog.setonClick(num -> {
                showToastSuccess("正在打印，请稍后！");
                if (num == 1) {
                    Logger.d("打印一次");
                    MqttPrint(print);
                } else if (num == 2) {
                    // Two copies are sent as one payload: the same bytes joined back to back, or
                    // for a JSON printer one list holding the lines twice.
                    byte[] concat = PrintUtil.twoCopies(print);
                    Logger.d("打印二次");

                    MqttPrint(concat);
                }

            });
            dialog.CancleClick(() -> {
            });
        }

    }

    private void MqttPrint(byte[] print) {
        // Checks isBind rather than mService, because mService keeps its last value after
        // onServiceDisconnected.
        if (isBind) {
            mService.sendMqttPrint(print);
        } else {
            showToastFailure("未绑定服务，请稍后再试！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only unbind while bindRequested is true. Calling unbindService for a connection that is not
        // bound throws.
        if (bindRequested) {
            unbindService(conn);//链接解绑
            bindRequested = false;
            isBind = false;//标识解绑成功
        }
    }


    private void mSubmit() {
        // strPacks is rebuilt from the current chose flags, while account uses bgTotal as kept up
        // to date by taps and select-all.
        choseData();
        RxHttp.postJson("/api2/doAdd/addVeReceivable2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("sid", orderId)
                .add("account", bgTotal)
                .add("v_bill_sales", strPacks)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading("正在提交！");
                })
                .doFinally(() -> {
                    // doFinally hides the loading dialog after both success and error.
                    hideLoading();
                })
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    // True on this key makes BillhisActivity's observer reload its list. It is
                    // also posted on failure, before the error toast.
                    LiveEventBus.get(BillhisActivity.class.getSimpleName()).post(true);
                    finish();
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        LiveEventBus.get(BillhisActivity.class.getSimpleName()).post(true);
                        showToastFailure(error.getErrorMsg());
                    }
                });
    }

    private void getScreenData() {

        // lessee_id is sent only when GroupType is 2. Otherwise null is added as the value.
        Integer leese = App.getInstance().mmkv.decodeInt("GroupType") == 2 ? App.getInstance().mmkv.decodeInt("lessee_id") : null;
        RxHttp.postJson("/api2/list/listVeShipper")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", leese)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))

                .subscribe(s -> {
                    orderList.clear();
                    orderList.addAll(s.getRows());
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToastFailure(error.getErrorMsg());
                    }
                });
    }


    void refresh(Integer id, String mDate) {
        // v_is_receivable is always 0. The id is the order from the intent, and mDate may be null
        // for the unfiltered list.
        RxHttp.postJson("/api2/list/listVeBillSalesTotal")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("sid", id)
                .add("billtime", mDate)
                .add("v_is_receivable", 0)
                .asResponsePageList(BillhisDetailBean.class)
                .to(RxLife.toMain(this))

                .subscribe(s -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // The reloaded rows are unselected, so the selection counters are reset here.
                    index = 0;
                    bgTotal = new BigDecimal(0);
                    viewBinding.tvSelectNum.setText(String.valueOf(index));
                    viewBinding.tvSelectTotal.setText(bgTotal.toString());
                    // Rows are replaced, not appended, and the click listener is set again after
                    // each non-empty load.
                    mAdapter.setNewData(null);
                    if (s.getRows().size() > 0) {
                        mAdapter.addData(s.getRows());
                        adapterClick();
                    } else {
                        mAdapter.setEmptyView(R.layout.loading_view,
                                (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        viewBinding.recyc.swipeLayout.finishRefresh();
                        // On error the rows are not cleared. The empty view is set and the refresh
                        // animation stops.
                        mAdapter.setEmptyView(R.layout.loading_view,
                                (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                        showToastFailure(error.getErrorMsg());
                    }
                });
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month comes from DatePicker as the zero-based Calendar month, 0 for January, and is
        // passed to DateUtil.getTime unchanged.
        mDate = DateUtil.getTime(year, month, dayOfMonth);

        refresh(orderId, mDate);
        // The label shows the chosen date until a pull-down restores the default label and drops
        // the filter.
        viewBinding.tevDate.setText(mDate);
    }
    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.select_all:
                // The button text acts as the mode: while it reads 全选 a tap selects every row,
                // otherwise it clears them, and each branch flips the text.
                if (viewBinding.selectAll.getText().equals("全选")) {
                    bgTotal = new BigDecimal(0);
                    for (BillhisDetailBean dto : mAdapter.getData()) {
                        dto.setChose(true);
                        // bgTotal is recomputed from zero rather than adjusted. For example,
                        // receivables 10, 15.5 and 4.5 give index 3 and bgTotal 30.0.
                        bgTotal = bgTotal.add(dto.getReceivables());
                    }
                    index = mAdapter.getData().size();
                    viewBinding.tvSelectNum.setText(String.valueOf(index));
                    viewBinding.tvSelectTotal.setText(bgTotal.toString());
                    mAdapter.notifyDataSetChanged();
                    viewBinding.selectAll.setText("取消全选");
                } else {
                    bgTotal = new BigDecimal(0);
                    for (BillhisDetailBean dto : mAdapter.getData()) {
                        dto.setChose(false);
                    }
                    // Clearing zeroes both counters outright instead of subtracting each row.
                    index = 0;
                    viewBinding.tvSelectNum.setText(String.valueOf(index));
                    viewBinding.tvSelectTotal.setText(bgTotal.toString());
                    mAdapter.notifyDataSetChanged();
                    viewBinding.selectAll.setText("全选");
                }


                break;
            case R.id.tev_date:
                //日期
                Calendar instance = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(this, this,
                        instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH));
                // Dates after the current moment cannot be picked.
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
                break;

            case R.id.tv_print:
                // Printing needs at least one selected row, and submit sends the current selection
                // together with bgTotal.
                printNotPay();
                break;

            case R.id.tv_submit:
            mSubmit();
            break;

        }
    }


    private void adapterClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Toggles one row and adjusts the counters by its receivable instead of
                // rescanning. With rows of 30 and 20 selected the total is 50, and tapping the 30
                // row again leaves index 1 and bgTotal 20.
                if (mAdapter.getData().get(position).isChose()) {

                    mAdapter.getData().get(position).setChose(false);
                    index--;
                    bgTotal = bgTotal.subtract(mAdapter.getData().get(position).getReceivables());

                } else {
                    mAdapter.getData().get(position).setChose(true);
                    index++;
                    bgTotal = bgTotal.add(mAdapter.getData().get(position).getReceivables());

                }
                viewBinding.tvSelectNum.setText(String.valueOf(index));
                // A total at or below zero is shown and later sent as 0.
                if (bgTotal.compareTo(BigDecimal.ZERO) <= 0) {
                    bgTotal = new BigDecimal(0);
                }
                viewBinding.tvSelectTotal.setText(bgTotal.toString());
                // The whole list is redrawn so the tapped row shows its new chose state.
                mAdapter.notifyDataSetChanged();
            }
        });
    }


}
