/*
 * Shows the log entries for the record whose itemId arrives in the Intent, in a pull-to-refresh
 * list. The first initData triggers an automatic refresh. Each refresh clears the adapter and
 * loads every row in a single request, showing the loading_view layout as the empty view when no
 * rows come back or the request fails.
 */
package com.valrotra.nc.setting.activity.plans;

import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.model.WeighLogBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.JiaoyiLogAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import rxhttp.wrapper.param.RxHttp;

/**
 * description：交易日志
 */
public class JiaoyiLogActivity extends BaseVBActivity<ActivityToolbarRefreshBinding> {
    private int itemId;
    private JiaoyiLogAdapter mAdapter;
    /**
     * Ensures the automatic refresh runs only once per instance.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("交易日志");
        viewBinding.titleBar.setRightTitle("");
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new JiaoyiLogAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        // Pull-to-refresh clears the list and turns off load-more before requesting; no paging is
        // used.
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);

    }

    @Override
    protected void initData() {
        // Without the extra, itemId is 0 and is still sent as orid.
        itemId = getIntent().getIntExtra("itemId", 0);

        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }

    }

    private void refresh(RefreshLayout refreshLayout) {
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        refresh();
    }

    void refresh() {
        RxHttp.postJson("/api2/list/listVVeOrderLogs2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("orid", itemId)
                .asResponsePageList(WeighLogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(listBeanPageList -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // Clears the list again so a response never appends to stale rows.
                    mAdapter.setNewData(null);
                    if (listBeanPageList.getRows().size() > 0) {
                        mAdapter.addData(listBeanPageList.getRows());
                    } else {
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) this::onRefreshError);
    }

    /**
     * Ends the refresh animation and shows the same empty view used for an empty result.
     */
    public void onRefreshError(ErrorInfo error) throws Exception {
        viewBinding.recyc.swipeLayout.finishRefresh();
        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
        showToastFailure(error.getErrorMsg());
    }
}
