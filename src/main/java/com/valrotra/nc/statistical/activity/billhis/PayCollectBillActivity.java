/*
 * Lists the records for one row chosen in PayCollectActivity, posting "Vid" and that row's id to
 * "/api2/list/listVeReceivable". initData must run before any refresh because it reads "orid" into
 * orderId and builds the title from "vorid". Its autoRefresh then fires refresh through the
 * listener registered in initView. Tapping a row serialises that whole row with Gson and sends it
 * as "detail" to PayCollectDetailActivity.
 */
package com.valrotra.nc.statistical.activity.billhis;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityToaddhkBinding;
import com.valrotra.nc.model.PayCollectBillBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.PayCollectBillAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rxhttp.wrapper.param.RxHttp;

public class PayCollectBillActivity extends BaseVBActivity<ActivityToaddhkBinding> {

    PayCollectBillAdapter mAdapter;
    Intent intent;
    Bundle bundle;

    @Override
    protected void initView() {
        ((ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader()).setEnableLastTime(false);
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayCollectBillAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * Set in initData before autoRefresh runs, and sent as "sid" on every request.
     */
    Integer orderId;

    private boolean isFirstEnter = true;

    @Override
    protected void initData() {
        intent = getIntent();
        // Requires the starting Intent to carry extras, because getExtras returns null when there
        // are none.
        bundle = intent.getExtras();
        // Bundle.getInt returns 0 when "orid" is absent, so a missing extra silently queries id 0.
        orderId=bundle.getInt("orid");
        // The title is the caller's v_sid followed by a fixed suffix; a missing "vorid" puts
        // "null" in front of it.
        viewBinding.titleBar.setTitle(bundle.getString("vorid") + "回款记录");
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    /**
     * The parameter is unused; the signature only matches the refresh listener.
     */
    void refresh(RefreshLayout refreshlayout){
        RxHttp.postJson("/api2/list/listVeReceivable")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("sid", orderId)
                .asResponsePageList(PayCollectBillBean.class)
                .to(RxLife.toMain(PayCollectBillActivity.this))
                .subscribe(list -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // Clearing before addData makes each refresh replace the list rather than grow
                    // it.
                    mAdapter.setNewData(null);
                    if (list.getRows().size() > 0) {
                        mAdapter.addData(list.getRows());
                        adapterClick();
                    } else {
                        // With zero rows the empty view is attached to the RecyclerView's parent.
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) this::showRefreshFailure);
    }

    /**
     * Ends the refresh without a success flag and toasts the message, leaving any earlier rows in
     * place.
     */
    void showRefreshFailure(ErrorInfo error) throws Exception {
        viewBinding.recyc.swipeLayout.finishRefresh();
        showToastFailure(error.getErrorMsg());
    }

    private void adapterClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(PayCollectBillActivity.this, PayCollectDetailActivity.class);
                // The whole row travels as a JSON string. PayCollectDetailActivity rebuilds it
                // with Gson.fromJson into PayCollectBillBean, so the two class shapes must agree.
                intent.putExtra("detail", new Gson().toJson(mAdapter.getData().get(position)));
                startActivity(intent);
            }
        });
    }

}
