/*
 * Lets the user pick a farmer, view that farmer's unpaid orders, and submit those orders back as
 * the farmer's price offer. initData loads per-type top prices into the adapter and the group's
 * farmer list for searching. Tapping the scan button opens a search dialog over that list;
 * choosing a farmer records mName and Fid and calls landFarmerInfos, which fills openList and the
 * adapter with the same order rows. The search button calls submit, which posts Fid together with
 * openList and then offers to go to payment or leave.
 */
package com.valrotra.nc.home.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityOpenPriceBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.home.adapter.FarmerOpenPriceAdapter;
import com.valrotra.nc.model.FarmerListBean;
import com.valrotra.nc.model.OpenprFarmerBean;
import com.valrotra.nc.model.TypeTopPrice;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.activity.farmerpay.AddrepActivity;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 功能:农户开价
 */
public class FarmerOpenPriceActivity extends BaseVBActivity<ActivityOpenPriceBinding> implements View.OnClickListener {
    FarmerOpenPriceAdapter mAdapter;
    private Intent intent;
    /**
     * Set only when a farmer is chosen in the search dialog; submit sends it as the order owner
     * and showDialog passes it as the payment screen's code.
     */
    private int Fid;  //农户id
    ArrayList<FarmerListBean> farmerList1 = new ArrayList<>();  // 农户列表
    /**
     * Holds the same row objects that are handed to the adapter, so submit sends those objects in
     * whatever state they are in at submit time.
     */
    private List<OpenprFarmerBean> openList = new ArrayList<>();
    private String mName;
    private View mNoDataView; // 无数据显示

    @Override
    protected void initView() {
        // Column headers take their weight unit from the MMKV key "weight_unit1".
        viewBinding.tve2.setText("净重\n" + App.getInstance().mmkv.decodeString("weight_unit1"));
        viewBinding.tve5.setText("去皮\n②" + App.getInstance().mmkv.decodeString("weight_unit1"));
        // Inflated against the list's parent without attaching it, then used as the empty view
        // when loading orders fails.
        mNoDataView = getLayoutInflater().inflate(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent(), false);

        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FarmerOpenPriceAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        typeTopPrice();
        // The stored farmer list is replaced only when rows come back, so an empty response keeps
        // any earlier list and the search dialog stays unavailable until one loads.
        RxHttp.postJson("/api2/list/listVVeVegroupFarmer2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("name", "")
                .asResponsePageList(FarmerListBean.class)
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    if (response.getRows().size() > 0) {
                        farmerList1.clear();
                        farmerList1.addAll(response.getRows());
                    }
                }, (OnError) throwable -> showToastFailure(throwable.getErrorMsg()));
    }

    /**
     * 根据农户id加载农户交易信息
     *
     * @param fid 农户id
     */
    private void landFarmerInfos(int fid) {
        // Fetches the chosen farmer's orders from the unpaid-orders endpoint, keyed by gfid within
        // the current "Vid" group.
        RxHttp.postJson("/api2/list/listVeOrdersNotPayment")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("gfid", fid)
                .asResponsePageList(OpenprFarmerBean.class)
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    // Cleared first on both success and failure, so a previous farmer's orders are
                    // never submitted under the new Fid.
                    openList.clear();
                    if (response.getRows().size() > 0) {
                        viewBinding.tevName.setText(mName);
                        openList.addAll(response.getRows());
                        mAdapter.setNewData(response.getRows());
                    } else {
                        // With no rows, the name label and the adapter's rows are not updated;
                        // only openList is emptied and the empty view is set.
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent());
                    }
                }, (OnError) throwable -> {
                    openList.clear();
                    mAdapter.setEmptyView(mNoDataView);
                    showToastFailure(throwable.getErrorMsg());
                });
    }

    /**
     * The per-type top prices go straight to the adapter; a failure only shows a toast.
     */
    private void typeTopPrice() {
        RxHttp.postJson("/api2/list/listVeVegroupTypeTopPrice")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(TypeTopPrice.class)
                .to(RxLife.toMain(this))
                .subscribe(response -> mAdapter.setTypeTopPriceList(response.getRows()),
                        (OnError) throwable -> showToastFailure(throwable.getErrorMsg()));
    }

    /**
     * 提交交易
     */
    private void submit() {
        // openList is filled only after a farmer is picked, so this check also stops submit from
        // sending Fid's default of 0.
        if (openList.size() <= 0) {
            showToastFailure("交易记录不能为空！");
            return;
        }
        RxHttp.postJson("/api2/doUpdate/updateVeOrderForPrice")
                .add("id", Fid)
                .add("v_order_list", openList)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(result -> {
                    showDialog();
                }, (OnError) throwable -> showToastFailure(throwable.getErrorMsg()));
    }

    private void showDialog() {
        // The first button opens the payment screen with the farmer id as a string; for Fid 37 the
        // extra "code" is "37". The second button closes this screen.
        NAlertDialog.showDialog(this, "点水蜻蜓", "农户开价信息保存成功", "去支付", "返回首页", false, (di, which) -> {
            showToastSuccess("去支付");
            intent = new Intent(this, AddrepActivity.class);
            intent.putExtra("activity", "FarmerPayActivity");
            intent.putExtra("code", "" + Fid);
            startActivity(intent);
            di.dismiss();
        }, (di, which) -> {
            showToastSuccess("返回首页");
            finish();
            di.dismiss();
        });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_scan) {
            // The scan button does nothing until the farmer list has loaded with at least one row.
            if (farmerList1.size() > 0) {
                SimpleSearchDialogCompat<FarmerListBean> search = new SimpleSearchDialogCompat<>(this, "搜索", "请输入农户的名字", null,
                        farmerList1, (dialog, item, position) -> {
                    // mName and Fid are set before the load starts, so the label and a later
                    // submit both refer to the farmer just picked.
                    mName = item.getName();
                    Fid = item.getFid();
                    landFarmerInfos(item.getFid());
                    dialog.dismiss();
                });
                search.show();
                search.getSearchBox().setTypeface(Typeface.SERIF);
            }
        } else if (v.getId() == R.id.tv_search) {
            submit();
        }
    }
}
