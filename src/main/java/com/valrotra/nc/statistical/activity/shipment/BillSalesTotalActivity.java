/*
 * Shows a day's total-amount shipment bills from the server in a pull-to-refresh list, filtered by
 * a date and an optional shipper, and prints, shares or edits them. initData binds ZyfService,
 * loads the shipper list for the popup and fires the first auto-refresh; pull-to-refresh resets
 * the filters, while the date picker and the shipper popup re-query with the filters in mDate and
 * shipperId. Tapping a row opens the update screen if the user has permission, and the row's
 * buttons share the bill, print it, or print its certificate. Print payloads come from PrintUtil
 * or PrintUtilLocal depending on "printer_model" and, once a copy count is chosen in PrintDialog,
 * go to the bound service through MqttPrint, which needs isBind set by the service connection.
 */
package com.valrotra.nc.statistical.activity.shipment;

import android.app.DatePickerDialog;
import android.content.ComponentName;
import android.content.Context;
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
import com.valrotra.nc.databinding.ActivityBillSalesTotalBinding;
import com.valrotra.nc.dialog.CargoPopupView;
import com.valrotra.nc.dialog.PrintDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.BillSalesTotalBean;
import com.valrotra.nc.model.ChuhuoHisBean;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.model.PrintHgzBeanList;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.BillSalesTotalAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.DensityUtils;
import com.valrotra.nc.util.InterceptUtil;
import com.valrotra.nc.util.PrintUtil;
import com.valrotra.nc.util.PrintUtilLocal;
import com.valrotra.nc.util.WeChatShare;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 总额出货单
 */
public class BillSalesTotalActivity extends BaseVBActivity<ActivityBillSalesTotalBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Built on the first tap of the shipper label and kept, so later taps only toggle the same
     * popup.
     */
    private CargoPopupView cargoPopupView;
    Intent intent;

    /**
     * Refilled in place by getScreenData, so the list object handed to the popup stays the one
     * that popup positions index into.
     */
    List<DialogBean> shipperList = new ArrayList<>();

    BillSalesTotalAdapter mAdapter;
    /**
     * True only between onServiceConnected and a disconnect or onDestroy; bindRequested separately
     * records that bindService was called and an unbind is owed.
     */
    private boolean isBind = false;
    private boolean bindRequested = false;
    /**
     * Keeps initData from firing the automatic first refresh more than once.
     */
    private boolean isFirstEnter = true;
    /**
     * Current filters for every list request; refresh(RefreshLayout) sets mDate back to today and
     * shipperId back to null, the state labelled "货主".
     */
    String mDate;//时间
    Integer shipperId;//货主ID
    /**
     * A true value posted on the "BillSalesTotalActivity" event key pulls the list to refresh,
     * which also resets both filters; false is ignored.
     */
    private Observer<Boolean> observer = should -> {
        if (should) {
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    };

    @Override
    protected void initView() {
        viewBinding.tevDate.setOnClickListener(this);
        viewBinding.tvAll.setOnClickListener(this);
        // Assumes the layout's refresh header is a ClassicsHeader; the cast fails otherwise.
        ClassicsHeader classicsHeader = (ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader();
        classicsHeader.setEnableLastTime(false);

        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BillSalesTotalAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);

        // Every pull, including autoRefresh calls, goes through refresh(RefreshLayout) and so
        // resets the filters.
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * Clears the list and turns off load-more before the request, then puts the date label back to
     * today and the shipper label back to "货主" so the screen matches the reset filters.
     */
    private void refresh(RefreshLayout refreshLayout) {
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        mDate = DateUtil.getNowDate();
        viewBinding.tevDate.setText(mDate);
        shipperId = null;
        viewBinding.tvAll.setText("货主");
        refresh(shipperId, mDate);
    }

    @Override
    protected void initData() {

        // Binding starts before anything else; bindRequested is set right away so onDestroy
        // unbinds even if onServiceConnected never runs.
        Intent service = new Intent(this, ZyfService.class);
        bindService(service, conn, Context.BIND_AUTO_CREATE);
        bindRequested = true;
        mDate = DateUtil.getNowDate();
        viewBinding.tevDate.setText(mDate);
        getScreenData();
        if (isFirstEnter) {
            isFirstEnter = false;
            // The first load goes through the refresh listener, so it uses today's date and no
            // shipper.
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
        // Observed with the activity as lifecycle owner, so events only arrive while the screen is
        // active.
        LiveEventBus.get("BillSalesTotalActivity", Boolean.class).observe(this, observer);
    }

    @Override
    public void onRightClick(View right) {

        // Per the case comments, 1 means no permission and 0 means allowed; any other value does
        // nothing.
        switch (CommonUtil.getPower("addBillSales")) {//基础的默认的功能
            case 1://无权限
                Tip.showToastFailure("用户暂无此权限！");
                break;
            case 0://有权限
                intent = new Intent(this, BillSalesTotalAddActivity.class);
                startActivity(intent);
        }
    }

    /**
     * 获取货主列表
     */
    private void getScreenData() {
        // lessee_id is sent only when "GroupType" is 2; for other group types it stays null.
        Integer lessee_id = null;
        if (App.getInstance().mmkv.decodeInt("GroupType") == 2) {//承租人
            lessee_id = App.getInstance().mmkv.decodeInt("lessee_id");
        }

        RxHttp.postJson("/api2/list/listVeShipper")//获取货主
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id",lessee_id)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(studentResponse -> {
                    // clear then addAll keeps the same list instance the popup was built with, so
                    // new rows appear there without rebuilding it.
                    shipperList.clear();
                    shipperList.addAll(studentResponse.getRows());
                }, (OnError) throwable -> showToastFailure(throwable.getErrorMsg()));
    }

    /**
     * 刷新数据
     */
    void refresh(Integer mashCar, String mDate) {
        // mashCar is the selected shipper id or null, and mDate the bill date string from
        // DateUtil.
        RxHttp.postJson("/api2/list/listVeBillSalesTotal")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("sid", mashCar)
                .add("billtime", mDate)
                .asResponsePageList(BillSalesTotalBean.class)
                .to(RxLife.toMain(this))
                .subscribe(studentResponse -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // A non-empty result registers the row listeners through adapterInit, so rows
                    // stay unclickable until some request returns rows; an empty or failed result
                    // shows loading_view as the empty view.
                    if (studentResponse.getRows().size() > 0) {
                        adapterInit();
                        mAdapter.setNewData(studentResponse.getRows());
                    } else {
                        mAdapter.setNewData(null);
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) throwable -> {
                    viewBinding.recyc.swipeLayout.finishRefresh();
                    mAdapter.setNewData(null);
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    showToastFailure(throwable.getErrorMsg());
                });

    }

    /**
     * 点击事件监听
     */
    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tev_date:
                Calendar date = Calendar.getInstance();//创建一个时间日期对象
                // The picker always opens on today's date, not on mDate; Calendar's zero-based
                // month is passed through and comes back the same way in onDateSet.
                DatePickerDialog dialog = new DatePickerDialog(this, this, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
                // Caps the picker at the current moment so future days cannot be chosen.
                dialog.getDatePicker().setMaxDate(new Date().getTime()); //设置最大日期
                dialog.show();//展示
                break;
            case R.id.tv_all://货主
                showPartShadow(view);
                break;
        }
    }


    /**
     * 从上面弹窗
     *
     * @param view
     */
    private void showPartShadow(View view) {
        if (cargoPopupView == null) {
            cargoPopupView = (CargoPopupView) new XPopup.Builder(this)
                    .atView(view)
                    .isClickThrough(true)
                    .maxHeight((int) (DensityUtils.getScreenH(this) * 0.36))
                    .asCustom(new CargoPopupView(this, shipperList)
                            .setOnConfirmListener(new CargoPopupView.OnConfirmListener() {
                                @Override
                                public void onConfirm(int position) {
                                    // Only the shipper changes; the request reuses the current
                                    // mDate, so both filters combine.
                                    shipperId = shipperList.get(position).getId();
                                    // The label shows the shipper name shortened by
                                    // InterceptUtil.StrSubString with limit 5.
                                    viewBinding.tvAll.setText(InterceptUtil.StrSubString(shipperList.get(position).getName(), 5));
                                    refresh(shipperId, mDate);
                                    Logger.i("选中的ID" + shipperList.get(position).getName());
                                    cargoPopupView.dismiss();
                                }
                            }));
        }
        cargoPopupView.toggle();
    }

    private ZyfService mService;

    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast assumes the binder is ZyfService's own ZyfBinder, as for a local bound
            // service.
            ZyfService.ZyfBinder binder = (ZyfService.ZyfBinder) iBinder;
            mService = binder.getService();
            // isBind gates MqttPrint, so it is set only once the binder has been received.
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the flag makes MqttPrint show a toast instead of calling mService.
            isBind = false;
        }
    };


    private void adapterInit() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                switch (CommonUtil.getPower("updateVeBillSales")) {
                    case 1://无权限
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                    case 0://有权限
                        intent = new Intent(BillSalesTotalActivity.this, BillSalesTotalUpdateActivity.class);
                        // The whole row bean is passed to the update screen as JSON under
                        // "detail".
                        intent.putExtra("detail", new Gson().toJson(mAdapter.getData().get(position)));
                        startActivity(intent);
                        break;
                }

            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // re_reduce shares the bill to WeChat, re_tz prints the bill, re_tz1 prints its
                // certificate.
                case R.id.re_reduce:

                    // Share text combines the row's shipper, weight in 斤 and piece count, e.g.
                    // weight 120 and num 3 give "出货重量:120斤(3件)".
                    String share_str = "货主：" + mAdapter.getData().get(position).getV_sid() +
                            "出货重量:" + mAdapter.getData().get(position).getWeight() + "斤("
                            + mAdapter.getData().get(position).getNum() + "件)";

                    WeChatShare.shareWeb(this, mAdapter.getData().get(position).getId(),
                            mAdapter.getData().get(position).getV_vid() + "出货单", share_str);
                    break;
                case R.id.re_tz:
                    printBillSalesTotal(mAdapter.getData().get(position));
                    break;
                case R.id.re_tz1:
                    printHgz(mAdapter.getData().get(position).getId());
                    break;

            }

        });
    }

    /**
     * Read once when the activity object is created, so a later change to "bill_order_type" in
     * mmkv is only seen by a new instance.
     */
    private int bill_order_type = App.getInstance().mmkv.decodeInt("bill_order_type");

    /**
     * Accumulator shared across the recursive startPrint calls; it is reset to empty after sending
     * or on a request error so the next print starts fresh.
     */
    byte[] printjj = new byte[0];

    //递归
    private void startPrint(List<ChuhuoHisBean> list, final byte[] printBytes, int num) {

        // Handles only the head of the list: fetches the transactions for its order_id, appends
        // their receipts, removes the head and recurses. The list must be non-empty, which
        // printData checks before calling.
        int order_id = list.get(0).getOrder_id();

        RxHttp.postJson("/api2/list/listVeGroupOrders2")//获取交易数据
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("order_id", order_id)
                .asResponsePageList(JIaoyiBean.class)
                .to(RxLife.toMain(this))
                .subscribe(studentResponse -> {

                    for (JIaoyiBean jiaoyi : studentResponse.getRows()) {
                        byte[] print2;
                        // Model 0 yields raw printer bytes that are simply concatenated; any other
                        // model yields UTF-8 JSON string arrays that are merged as lists and
                        // re-encoded.
                        if (App.getInstance().mmkv.decodeInt("printer_model") == 0) {
                            print2 = PrintUtil.GetPrintJiaoyiBean(jiaoyi);
                        } else {
                            print2 = PrintUtilLocal.GetPrintJiaoyiBean(jiaoyi);
                        }

                        if (App.getInstance().mmkv.decodeInt("printer_model") == 0) {
                            printjj = PrintUtil.concat(printjj, print2);
                        } else {
                            String print_1 = new String(printjj, StandardCharsets.UTF_8);
                            List<String> new_list_1 = new Gson().fromJson(print_1, List.class);
                            String print_2 = new String(print2, StandardCharsets.UTF_8);
                            List<String> new_list_2 = new Gson().fromJson(print_2, List.class);

                            // On the first append printjj is empty, and Gson gives null for empty
                            // input, so the new list is used as is.
                            if (print_1.equals("")) {
                                new_list_1 = new_list_2;
                            } else {
                                new_list_1.addAll(new_list_2);
                            }


                            printjj = new Gson().toJson(new_list_1).getBytes(StandardCharsets.UTF_8);

                        }
                    }

                    // Removing the head changes the caller's list, so after a full run it is empty
                    // and a later tap on the same dialog takes the bill-only branch.
                    list.remove(0);
                    if (list.size() > 0) {
                        // Each next request starts from the previous response, so orders are
                        // fetched one at a time in list order.
                        startPrint(list, printBytes, num);

                    } else {

                        //把销售安卓的字节数组拼接一下
                        if (App.getInstance().mmkv.decodeInt("printer_model") == 0) {
                            // The bill itself goes first and the collected transaction receipts
                            // after it.
                            printjj = PrintUtil.concat(printBytes, printjj);
                        } else {
                            String print_1 = new String(printBytes, StandardCharsets.UTF_8);
                            List<String> new_list_1 = new Gson().fromJson(print_1, List.class);
                            String print_2 = new String(printjj, StandardCharsets.UTF_8);
                            List<String> new_list_2 = new Gson().fromJson(print_2, List.class);

                            // new_list_2 is null when no transaction rows were returned and
                            // printjj is still empty, leaving just the bill.
                            if (new_list_2 != null) {
                                new_list_1.addAll(new_list_2);
                            }

                            printjj = new Gson().toJson(new_list_1).getBytes(StandardCharsets.UTF_8);
                        }
                        // Two copies duplicate the whole payload, e.g. the JSON list
                        // ["bill","order"] becomes ["bill","order","bill","order"].
                        if (num == 2) {
                            //把打印两次的
                            if (App.getInstance().mmkv.decodeInt("printer_model") == 0) {
                                printjj = PrintUtil.concat(printjj, printjj);
                            } else {
                                String print_1 = new String(printjj, StandardCharsets.UTF_8);
                                List<String> new_list_1 = new Gson().fromJson(print_1, List.class);

                                new_list_1.addAll(new_list_1);


                                printjj = new Gson().toJson(new_list_1).getBytes(StandardCharsets.UTF_8);
                            }
                        }


                        MqttPrint(printjj);

                        printjj = new byte[0];

                    }
                }, (OnError) throwable -> {
                    // On error the accumulator is cleared, but the list heads already removed stay
                    // removed.
                    printjj = new byte[0];
                    showToastFailure(throwable.getErrorMsg());
                });
    }

    /**
     * 打印总额出货单
     *
     * @param item
     */
    private void printBillSalesTotal(BillSalesTotalBean item) {


        // Loads the bill's detail rows first; printing waits until they arrive.
        RxHttp.postJson("/api2/list/listVeBillSalesSet2")// 总额出货单详情--vid,billid
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("billid", item.getId())
                .asResponsePageList(ChuhuoHisBean.class)
                .to(RxLife.toMain(this))
                .subscribe(info -> {
                    List<ChuhuoHisBean> list = info.getRows();
                    printData(item, list);
                }, (OnError) throwable -> {
                    showToastFailure(throwable.getErrorMsg());
                });


    }

    /**
     * 收集打印数据
     *
     * @param item
     * @param list
     */
    private void printData(BillSalesTotalBean item, List<ChuhuoHisBean> list) {
        byte[] print;
        // The bill payload is built before the dialog opens, so both copy choices reuse it.
        if (App.getInstance().mmkv.decodeInt("printer_model") == 0) {
            print = PrintUtil.GetPrintChuhuo1(item, list);
        } else {
            print = PrintUtilLocal.GetPrintChuhuo1(item, list);
        }
        // The dialog shows a text preview from CommonUtil.beanToString; the callback's flag is the
        // chosen copy count, 1 or 2.
        PrintDialog dialog = new PrintDialog(this, CommonUtil.beanToString(item, list));
        dialog.show();

        dialog.setonClick(flag -> {
            showToastSuccess("正在打印，请稍后！");
            // With "bill_order_type" 1 and detail rows present, each row's transaction receipts
            // are fetched and appended after the bill; otherwise only the bill payload is sent.
            if (bill_order_type == 1 && !list.isEmpty()) {
                if (flag == 1) {
                    Logger.d("打印一次");
                    startPrint(list, print, 1);
                } else if (flag == 2) {
                    Logger.d("打印二次");
                    startPrint(list, print, 2);
                }
            } else {
                if (flag == 1) {
                    Logger.d("打印一次");
                    MqttPrint(print);
                } else if (flag == 2) {
                    Logger.d("打印二次");
                    // Two copies are made with PrintUtil.twoCopies in this branch, for either
                    // printer model.
                    MqttPrint(PrintUtil.twoCopies(print));
                }
            }

        });
        dialog.CancleClick(() -> {});
    }

    /**
     * 合格证打印
     *
     * @param id
     */
    private void printHgz(int id) {

        // Fetches certificate data for the bill id; payload and preview text come from the one
        // response.
        RxHttp.postJson("/api2/detail/printerBillSalesHGZList")//合格证
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("id", id)
                .asResponse(PrintHgzBeanList.class)
                .to(RxLife.toMain(this))
                .subscribe(info -> {
                    byte[] print;
                    if (App.getInstance().mmkv.decodeInt("printer_model") == 0) {
                        print = PrintUtil.GetPrintHGZBytes(info.getV_bill_sales_list());
                    } else {
                        print = PrintUtilLocal.GetPrintHGZBytes(info.getV_bill_sales_list());
                    }

                    // Preview text is the server-supplied getV_printer string.
                    PrintDialog dialog = new PrintDialog(this, info.getV_printer());
                    dialog.show();
                    dialog.setonClick(flag -> {
                        showToastSuccess("正在打印，请稍后！");
                        if (flag == 1) {
                            Logger.d("打印一次");
                            MqttPrint(print);

                        } else if (flag == 2) {
                            byte[] print2 = PrintUtil.twoCopies(print);
                            Logger.d("打印二次");
                            MqttPrint(print2);

                        }
                    });
                    dialog.CancleClick(() -> {});

                }, (OnError) throwable -> {
                    Logger.e("error" + throwable.getErrorMsg());
                    showToastFailure(throwable.getErrorMsg());
                });

    }


    /**
     * 打印
     *
     * @param bytes
     */
    private void MqttPrint(byte[] bytes) {
        // Sends only while the service is connected; otherwise the print is dropped with a toast
        // and nothing is queued.
        if (isBind) {
            mService.sendMqttPrint(bytes);
        } else {
            showToastFailure("未绑定服务，请稍后再试！");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind whenever bindService was called, even if the service never connected or has
        // already dropped.
        if (bindRequested) {
            unbindService(conn);
            bindRequested = false;
            isBind = false;
        }
    }



    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DateUtil.getTime receives the picker's zero-based month; the list is re-queried with the
        // new date and the shipper still selected.
        mDate = DateUtil.getTime(year, month, dayOfMonth);
        refresh(shipperId, mDate);
        viewBinding.tevDate.setText(mDate);
    }

}
