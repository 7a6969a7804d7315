/*
 * Loads a pull-to-refresh list from "/api2/list/listReceivableShipper" for the id stored in MMKV
 * under "Vid", and opens PayCollectBillActivity for a tapped row. initView sets up the
 * RecyclerView and registers refresh as the refresh listener. initData then calls autoRefresh,
 * which reaches refresh through that listener. A successful load replaces the adapter's rows. A
 * tap passes the row's sid and v_sid as the extras "orid" and "vorid".
 */
package com.valrotra.nc.statistical.activity.billhis;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityToaddhkBinding;
import com.valrotra.nc.model.BillHisBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.BillHsiAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rxhttp.wrapper.param.RxHttp;

public class PayCollectActivity extends BaseVBActivity<ActivityToaddhkBinding> {
    BillHsiAdapter mAdapter;
    /**
     * Rebuilt on every tap, so it holds only the most recent navigation request.
     */
    Intent intent;

    @Override
    protected void initView() {
        ((ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader()).setEnableLastTime(false);
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BillHsiAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * Makes only the first initData call start an automatic refresh, so a later call does not
     * fetch again.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void initData() {
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    /**
     * The RefreshLayout parameter is unused; it exists so this method matches the refresh listener
     * signature used at setOnRefreshListener.
     */
    void refresh(RefreshLayout refreshlayout){
        RxHttp.postJson("/api2/list/listReceivableShipper")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(BillHisBean.class)
                .to(RxLife.toMain(PayCollectActivity.this))
                .subscribe(list -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // Clearing first means the addData below replaces the old rows instead of
                    // appending to them.
                    mAdapter.setNewData(null);
                    if (list.getRows().size() > 0) {
                        mAdapter.addData(list.getRows());
                        // The click listener is attached only after a non-empty load, and each
                        // such load replaces it.
                        adapterClick();
                    } else {
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) this::showRefreshFailure);
    }

    /**
     * Stops the spinner without marking success and shows the server message; rows from an earlier
     * load stay visible.
     */
    void showRefreshFailure(ErrorInfo error) throws Exception {
        viewBinding.recyc.swipeLayout.finishRefresh();
        showToastFailure(error.getErrorMsg());
    }

    private void adapterClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(PayCollectActivity.this, PayCollectBillActivity.class);
                // position indexes the adapter's current data, so it reads the row that was
                // tapped.
                intent.putExtra("orid", mAdapter.getData().get(position).getSid());
                intent.putExtra("vorid", mAdapter.getData().get(position).getV_sid());
                startActivity(intent);
            }
        });
    }
}
