/*
 * Shows the transaction records joined to one order and sends their prices back. initData reads
 * the order id and header texts from the extras, then calls landdetail, which loads the records
 * into jyList and the list adapter. submit, run from the right-side action, turns each record with
 * a non-zero price into an OrderJoinBean, posts them to the joint-edit endpoint and closes on
 * success.
 */
package com.valrotra.nc.setting.activity.plantation;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityRepriceBinding;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.model.OrderJoinBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.RepriceAdapter;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class RePriceActivity extends BaseVBActivity<ActivityRepriceBinding> {
    Bundle bundle;
    Intent intent;
    RepriceAdapter mAdapter;
    /**
     * Holds the loaded records that submit sends. The adapter receives the same row objects, so
     * any change made to a row through the adapter is seen here at submit time.
     */
    private List<JIaoyiBean> jyList = new ArrayList<>();
    /**
     * Inflated once and shown as the empty view when the request fails. The empty-result branch
     * inflates the same layout again instead.
     */
    private View mNoDataView;
    int ID;

    @Override
    protected void initView() {
        // The weight column header takes its unit from the stored "weight_unit1" value.
        viewBinding.tvWeight.setText("净重(" + App.getInstance().mmkv.decodeString("weight_unit1") + ")");
        mNoDataView = getLayoutInflater().inflate(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent(), false);
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RepriceAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // ID serves both as order_id when loading records and as id when submitting; Bundle.getInt
        // gives 0 if it is missing.
        ID = bundle.getInt("ID");
        String type = bundle.getString("type");
        String quality = bundle.getString("quality");
        String status = bundle.getString("status");
        String order_date = bundle.getString("order_date");
        String shipperid = bundle.getString("shipperid");
        viewBinding.tevName.setText(shipperid + "-" + type + "/" + quality);
        viewBinding.tevDate.setText(status + "/" + order_date);
        landdetail();
    }



    private void landdetail() {
        RxHttp.postJson("/api2/list/listVeGroupOrders2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("order_id", ID)
                .asResponsePageList(JIaoyiBean.class)
                .to(RxLife.toMain(this))
                .subscribe(listInfo -> {
                    // Only a non-empty result fills jyList. Otherwise jyList stays empty, which
                    // makes submit refuse.
                    if (listInfo.getRows().size() > 0) {
                        jyList.addAll(listInfo.getRows());
                        mAdapter.setNewData(listInfo.getRows());
                    } else {
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent());
                    }
                }, (OnError) error -> {
                    mAdapter.setEmptyView(mNoDataView);
                    showToastFailure(error.getErrorMsg());
                });
    }

    @Override
    public void onRightClick(View view) {
        submit();
    }

    //提交
    private void submit() {
        // This also catches a failed load, since jyList is filled only on a successful non-empty
        // response.
        if (jyList.size() <= 0) {
            showToastFailure("交易记录不能为空！");
            return;
        }
        List<OrderJoinBean> list = new ArrayList<>();
        for (JIaoyiBean b : jyList) {
            // compareTo is used so 0 and 0.00 both count as zero. Records priced 5, 0.00 and 2
            // send two entries, and zero-priced ones are only logged by name. If every price is
            // zero, an empty list is still posted.
            if (b.getPrice().compareTo(BigDecimal.ZERO) == 0) {
                Logger.i(b.getV_name());
            } else {
            list.add(new OrderJoinBean(b.getId(), b.getVid(), b.getSuttle(), b.getPrice(), b.getVariable_price()));
            }
        }
        // The loading indicator is shown on subscribe and hidden in doFinally, so it clears after
        // both success and error.
        RxHttp.postJson("/api2/doUpdate/orderJointEdit")
                .add("id", ID)
                .add("v_order_list", list)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((disposable) -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(listInfo -> {
                     showToastSuccess("操作成功！");
                     finish();
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

}
