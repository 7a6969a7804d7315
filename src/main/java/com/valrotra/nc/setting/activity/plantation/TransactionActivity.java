/*
 * Shows a refreshable list of transaction records for one order, whose id arrives in the launching
 * intent's "ID" extra, and lets the user print, edit or adjust cargo for each row. initData binds
 * to ZyfService and starts the first refresh, which posts the stored vehicle id and the order id
 * and fills the adapter with the returned rows. Row buttons either open an editing or cargo screen
 * with row data as extras, or fetch print data and build printer bytes. After the user picks a
 * copy count in PrintDialog, the bytes go to the bound service. onDestroy releases the binding.
 */
package com.valrotra.nc.setting.activity.plantation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.dialog.PrintDialog;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.model.PrintBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.plans.CargoActivity;
import com.valrotra.nc.setting.activity.plans.ModifyJiaoyiActivity;
import com.valrotra.nc.setting.adapter.TransactionAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.PrintUtil;
import com.valrotra.nc.util.PrintUtilLocal;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rxhttp.wrapper.param.RxHttp;

public class TransactionActivity extends BaseVBActivity<ActivityToolbarRefreshBinding> {


    TransactionAdapter mAdapter;
    /**
     * Stays 0 until initData reads the "ID" extra; every list request sends it as order_id.
     */
    int ID;
    Bundle bundle;
    Intent intent;
    /**
     * Set only in onServiceConnected and used only while isBind is true.
     */
    private ZyfService mService;
    /**
     * Binding is asynchronous, so this flag stays false until onServiceConnected runs. MqttPrint
     * checks it before touching the service.
     */
    private boolean isBind = false;
    /**
     * Holds bindService's result so onDestroy unbinds only when a bind was requested, because
     * unbinding a connection that was never bound throws IllegalArgumentException.
     */
    private boolean bindRequested = false;
    private ServiceConnection conn = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast requires the service's binder to be a ZyfService.ZyfBinder, or this throws
            // ClassCastException.
            ZyfService.ZyfBinder binder = (ZyfService.ZyfBinder) iBinder;
            mService = (ZyfService) binder.getService();
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // mService keeps its old reference, but MqttPrint stops using it once this flag is
            // false.
            isBind = false;
        }
    };
    /**
     * Makes only the first initData call trigger autoRefresh; later reloads come from onRestart or
     * from pulling down.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("计划交易记录");
        viewBinding.titleBar.setRightTitle("");

        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        mAdapter = new TransactionAdapter();

        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);

        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void initData() {
        // The bind completes later in conn, so a print started right after opening can reach
        // MqttPrint before the service is connected.
        bindRequested = bindService(new Intent(TransactionActivity.this, ZyfService.class), conn, Context.BIND_AUTO_CREATE);
        bundle = getIntent().getExtras();
        ID = bundle.getInt("ID");

        if (isFirstEnter) {
            isFirstEnter = false;
            // autoRefresh shows the header and fires the listener set in initView, which clears
            // the list and loads data.
            viewBinding.recyc.swipeLayout.autoRefresh();

        }
    }

    private void refresh(RefreshLayout refreshLayout) {
        // 分页
        mAdapter.setNewData(null);
        // Load-more stays off because refresh() requests a single page and sends no page number.
        mAdapter.setEnableLoadMore(false);
        refresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Logger.d("执行了", "onRestart");
        // Reloads when the user returns from ModifyJiaoyiActivity or CargoActivity, so the list
        // shows the server's current rows.
        refresh();
    }

    /**
     * Sends vid (the int stored under "Vid") and order_id. RxLife delivers the result on the main
     * thread, tied to this activity's lifecycle.
     */
    void refresh() {
        RxHttp.postJson("/api2/list/listVeGroupOrders2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("order_id", ID)
                .asResponsePageList(JIaoyiBean.class)
                .to(RxLife.toMain(TransactionActivity.this))
                .subscribe(list -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // Clears again because onRestart calls refresh() without the clearing step,
                    // and the rows would otherwise be appended a second time.
                    mAdapter.setNewData(null);
                    if (list.getRows().size() > 0) {
                        mAdapter.addData(list.getRows());

                    } else {
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                    // The listener reads rows from mAdapter.getData() by position at click time,
                    // so it always sees the latest load.
                    adapterClick();

                }, (OnError) (ErrorInfo info) -> {
                    // When refresh() was called from onRestart, the rows already shown stay under
                    // the empty view, because only the pull-down path clears them first.
                    viewBinding.recyc.swipeLayout.finishRefresh();
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());

                    showToastFailure(info.getErrorMsg());
                });
    }


    //点击事件
    private void adapterClick() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.re_print://打印
                    // Printing fetches detail by the row's own id, not by the order ID.
                    startPrint(mAdapter.getData().get(position).getId());
                    break;
                case R.id.re_reduce:


                    // Only 0 opens the editor and 1 shows the no-permission toast; any other value
                    // does nothing.
                    int power = CommonUtil.getPower("updateOrder"); //修改计划交易
                    switch (power) {
                        case 0:
                            Logger.i("1Id", mAdapter.getData().get(position).getId());

                            intent = new Intent(TransactionActivity.this, ModifyJiaoyiActivity.class);
                            // The whole row goes to the editor as one Gson JSON string, along with
                            // its list position.
                            intent.putExtra("detail", new Gson().toJson(mAdapter.getData().get(position)));
                            intent.putExtra("position", position);
                            startActivity(intent);
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                    }


                    break;
                case R.id.re_tz: //调整货物
                    // A row with peeling_num 4, or with v_order_id "0", gets the toast and returns
                    // before any intent is built; getV_order_id must not be null here or equals
                    // throws.
                    if (mAdapter.getData().get(position).getPeeling_num() == 4 || mAdapter.getData().get(position).getV_order_id().equals("0")) {
                        showToastFailure("此笔交易不允许调货!");
                        return;
                    }

                    intent = new Intent(TransactionActivity.this, CargoActivity.class);
                    intent.putExtra("ID", mAdapter.getData().get(position).getId());
                    intent.putExtra("name", mAdapter.getData().get(position).getV_name());
                    // suttle is passed as its toString() text, while the other fields keep their
                    // getters' types.
                    intent.putExtra("suttle", mAdapter.getData().get(position).getSuttle().toString());
                    intent.putExtra("quality", mAdapter.getData().get(position).getQuality());
                    intent.putExtra("v_quality", mAdapter.getData().get(position).getV_quality());
                    intent.putExtra("ve_type", mAdapter.getData().get(position).getVe_type());
                    Logger.i("v_ve_type", mAdapter.getData().get(position).getV_ve_type());
                    intent.putExtra("v_ve_type", mAdapter.getData().get(position).getV_ve_type());
                    intent.putExtra("order_id", mAdapter.getData().get(position).getOrder_id());
                    intent.putExtra("v_order_id", mAdapter.getData().get(position).getV_shipper_id());
                    intent.putExtra("position", position);
                    startActivity(intent);
                    break;
            }
        });


    }

    /**
     * 打印
     */
    private void startPrint(int id) {
        RxHttp.postJson("/api2/detail/printerVeOrder")
                .add("id", id)
                .asResponse(PrintBean.class)
                .to(RxLife.toMain(TransactionActivity.this))
                .subscribe(data -> {

                    byte[] print;
                    // A stored printer_model of 0 selects PrintUtil and any other value selects
                    // PrintUtilLocal. The bytes are built once, before the dialog opens, and both
                    // copy choices reuse them.
                    if (App.getInstance().mmkv.decodeInt("printer_model") == 0) {
                        print = PrintUtil.GetPrintJiaoyi(data);
                    } else {
                        print = PrintUtilLocal.GetPrintJiaoyi(data);
                    }

                    // The dialog is given the printer named in the print data, and its click
                    // callback reports the chosen copy path.
                    PrintDialog dialog = new PrintDialog(TransactionActivity.this, data.getV_printer());
                    dialog.show();
                    dialog.setonClick(path -> {

                        showToastSuccess("正在打印，请稍后！");

                        // Path 1 sends one copy. Path 2 joins the bytes twice (for a JSON printer,
                        // the list of lines twice) so both copies go out in a single MQTT message.
                        // Other values send nothing, but the toast above still shows.
                        if (path == 1) {
                            Logger.d("打印一次");
                            MqttPrint(print);
                        } else if (path == 2) {
                            byte[] printer2 = PrintUtil.twoCopies(print);
                            Logger.d("打印二次");
                            MqttPrint(printer2);
                        }

                    });
                    // Cancel takes no action here.
                    dialog.CancleClick(() -> {
                    });
                }, (OnError) (ErrorInfo errorInfo) -> {

                    showToastFailure(errorInfo.getErrorMsg());
                });

    }

    //通过Mqtt打印
    private void MqttPrint(byte[] data) {
        // Without a connected service the bytes are dropped, and the user must tap print again.
        if (isBind) {
            mService.sendMqttPrint(data);
        } else {
            showToastFailure("未绑定服务，请稍后再试！");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An explicit unbind does not call onServiceDisconnected, so isBind is cleared here along
        // with bindRequested.
        if (bindRequested) {
            unbindService(conn); //解除绑定
            bindRequested = false;
            isBind = false;
        }
    }
}
