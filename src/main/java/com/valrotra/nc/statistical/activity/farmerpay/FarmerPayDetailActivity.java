/*
 * Shows one farmer payment passed in as JSON, lists the orders that payment covers and prints the
 * whole payment on request. initData binds ZyfService, parses the bean, starts the order request
 * and fills the header fields. The order rows and totals from that request are kept in jiaoyiList
 * and sum, and the print builders read them together with the bean. Printing goes through the
 * bound service, so onServiceConnected must have run first; onDestroy releases the binding.
 */
package com.valrotra.nc.statistical.activity.farmerpay;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.connection.ZyfService;
import com.valrotra.nc.databinding.ActivityOperatDetailListBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.entity.JiaoyiSum;
import com.valrotra.nc.model.FarmerPayBean;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.PayJiaoyiAdapter;
import com.valrotra.nc.util.PrintUtil;
import com.valrotra.nc.util.PrintUtilLocal;
import com.rxjava.rxlife.RxLife;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class FarmerPayDetailActivity extends BaseVBActivity<ActivityOperatDetailListBinding> {
    private PayJiaoyiAdapter mAdapter;
    private FarmerPayBean farmerPayBean;
    /**
     * Rows kept for printing; only a non-empty response adds to them.
     */
    private List<JIaoyiBean> jiaoyiList = new ArrayList<>();
    /**
     * Totals from the order response; stays null until a non-empty response arrives, and printing
     * then receives null.
     */
    private JiaoyiSum sum;

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Binding starts here so it can complete while the screen loads; bindRequested records
        // that onDestroy has to unbind.
        bindService(new Intent(this, ZyfService.class), conn, BIND_AUTO_CREATE);
        bindRequested = true;
        Intent intent = getIntent();
        // Reads the JSON that FarmerPayActivity put under "FarmerPayBean".
        farmerPayBean = new Gson().fromJson(intent.getStringExtra("FarmerPayBean"), FarmerPayBean.class);
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayJiaoyiAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
        loadWorkers(farmerPayBean.getId());
        initTopView(farmerPayBean);
    }

    @SuppressLint("SetTextI18n")
    private void initTopView(FarmerPayBean farmerPayBean) {
        // compareTo is used rather than equals, so zero at any scale, such as 0.00, counts as
        // zero; the deductions line is hidden only when both amounts are zero.
        if (farmerPayBean.getOrder_fee_account().compareTo(BigDecimal.ZERO)==0&&farmerPayBean.getAdvance_account().compareTo(BigDecimal.ZERO)==0){
            viewBinding.tevKc.setVisibility(View.GONE);
        } else {
            String fee = "";
            if (farmerPayBean.getOrder_fee_account().compareTo(BigDecimal.ZERO)==0){
                fee = "";
            } else {
                // With a fee of 2.50 and no advance, the line reads "扣除: 交易费:2.50元 ".
                fee = "交易费:" + farmerPayBean.getOrder_fee_account() + "元 ";
            }

            String advance = "";
            if (farmerPayBean.getAdvance_account().compareTo(BigDecimal.ZERO)==0){
                advance = "";
            } else {
                advance = " 预支款:" + farmerPayBean.getAdvance_account() + "元";
            }
            viewBinding.tevKc.setText("扣除: " + fee + advance);
        }
        viewBinding.tevName.setText("农户：" + farmerPayBean.getName());
        viewBinding.tevPrice.setText("实付金额:" + farmerPayBean.getAccount() + "元");
        viewBinding.tevJy.setText("应付金额:" + farmerPayBean.getOrder_account() + "元");
        viewBinding.tevStates.setText(farmerPayBean.getV_states() + "(" + farmerPayBean.getV_payment_type() + ")");
        viewBinding.tevJingzhong.setText(farmerPayBean.getAccount_day());
    }

    /**
     * The title bar's right button opens the print confirmation.
     */
    @Override
    public void onRightClick(View v) {
        printAll();
    }

    @Override
    protected void initView() {

    }

    private void loadWorkers(int payment_id) {
        RxHttp.postJson("/api2/list/listVPaymentOrder")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("payment_id", payment_id)
                .asResponsePageList(JIaoyiBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // Old rows are cleared first, so the list shows only this response.
                    mAdapter.setNewData(null);
                    if (list.getRows().size() > 0) {
                        mAdapter.addData(list.getRows());
                        jiaoyiList.addAll(list.getRows());
                        sum = new JiaoyiSum(list.getSum().getSuttle_sum(), list.getSum().getTotal_sum());
                    } else {
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent());
                    }
                }, (OnError) error -> {
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent());
                    showToastFailure(error.getErrorMsg());
                });
    }

    private void printAll() {
        NAlertDialog.showDialog(FarmerPayDetailActivity.this, "点水蜻蜓", "是否打印全部？", "取消", "确定", false,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showToastFailure("已取消");
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A printer_model of 0 uses PrintUtil and any other value uses
                        // PrintUtilLocal; both return the byte chunks that MqttPrint sends.
                        if (App.getInstance().mmkv.decodeInt("printer_model") == 0) {
                            MqttPrint(PrintUtil.printPayDetail(farmerPayBean, jiaoyiList, sum));
                        } else {
                            MqttPrint(PrintUtilLocal.printPayDetail(farmerPayBean, jiaoyiList, sum));
                        }
                        dialog.dismiss();
                    }
                });
    }

    private ZyfService mService;

    /**
     * Sends the chunks in order with a 1 s pause after each, on a background thread, so 4
     * chunks take about 4 s.
     */
    private void MqttPrint(List<byte[]> lists) {
        // Without a connected service nothing is sent, and the user is asked to try again.
        if (isBind) {
            new Thread(() -> {
                for (byte[] bytes : lists) {
                    mService.sendMqttPrint(bytes);
                    SystemClock.sleep(1000);
                }
            }).start();
        } else {
            showToastFailure("未绑定服务，请稍后再试！");
        }
    }

    /**
     * True between onServiceConnected and onServiceDisconnected; MqttPrint checks it before
     * sending.
     */
    private boolean isBind = false;
    /**
     * True from bindService until onDestroy unbinds. Unlike isBind, it stays set when the service
     * disconnects, because the binding is still registered.
     */
    private boolean bindRequested = false;

    private ServiceConnection conn = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The cast works only with the service's local binder, so ZyfService has to run in
            // this process.
            ZyfService.ZyfBinder binder = (ZyfService.ZyfBinder) iBinder;
            mService = binder.getService();
            isBind = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // mService is kept, but with isBind false MqttPrint will not use it.
            isBind = false;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds only while registered, because unbindService throws on a connection that is not
        // registered.
        if (bindRequested) {
            unbindService(conn);
            bindRequested = false;
            isBind = false;
        }
    }
}
