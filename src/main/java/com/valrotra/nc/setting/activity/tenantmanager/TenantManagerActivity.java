/*
 * Shows the tenant groups listed for the integer stored under "Vid" in the app's MMKV store, and
 * leads to screens that add a group or show one group's managers. Every load goes through the
 * no-argument refresh(), which runs on each onResume and also through the swipe listener when
 * initData starts autoRefresh on first entry. Each successful response replaces the adapter's rows
 * and rebinds the item click listener to those rows. The toolbar's right button and item taps both
 * check a permission code from CommonUtil.getPower before starting the next activity.
 */
package com.valrotra.nc.setting.activity.tenantmanager;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.model.TenantManagerBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.TenatManagerAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class TenantManagerActivity extends BaseVBActivity<ActivityToolbarRefreshBinding> {

    private Intent intent;
    private TenatManagerAdapter mAdapter;
    /**
     * Guards initData so the automatic pull-to-refresh starts only once per activity instance.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes a group added in TenantManagerAddActivity appear once
        // that screen finishes back to this one.
        refresh();
    }

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("租户管理");
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TenatManagerAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        // The listener passes a RefreshLayout, so it binds to the one-argument overload, which
        // clears the list before loading.
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);

    }

    @Override
    protected void initData() {
        if (isFirstEnter){
            isFirstEnter = false;
            // autoRefresh fires the refresh listener set in initView, so this first load also
            // clears the adapter before requesting.
            viewBinding.recyc.swipeLayout.autoRefresh();
        }

    }

    private void refresh(RefreshLayout refreshLayout){
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        refresh();
    }

    private void refresh(){
        // Requests one page of groups with the stored "Vid" integer sent as pid; RxLife.toMain
        // delivers results on the main thread and drops them once the activity is destroyed.
        RxHttp.postJson("/api2/list/listLesseeVegroup")
                .add("pid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(TenantManagerBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // Clearing again here keeps rows from appearing twice when onResume and the
                    // swipe listener both started a load, since each success clears before it
                    // adds.
                    mAdapter.setNewData(null);
                    if (list.getRows().size() > 0) {
                        mAdapter.addData(list.getRows());
                        // The click listener is rebound to this response's rows, so a tapped
                        // position indexes the same list the adapter now shows.
                        adapterClick(list.getRows());

                    } else {
                        // An empty page sets loading_view as the adapter's empty view instead of
                        // adding rows.
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());

                    }
                },
                        (OnError) e->{
                            viewBinding.recyc.swipeLayout.finishRefresh();
                            // On failure the spinner stops, the same empty view is set and the
                            // server's error message is toasted.
                            mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                            showToastFailure( e.getErrorMsg());
                        });
    }

    @Override
    public void onRightClick(View v) {
        // 0: permitted, 1: no permission
        switch (CommonUtil.getPower("addLesseeVegroup")) {
            case 0:
                intent = new Intent(this, TenantManagerAddActivity.class);
                startActivity(intent);
                break;
            case 1:
                Tip.show("用户暂无此权限！");
                break;
        }


    }

    /**
     * Opens TenantManagerListActivity with the tapped group's id under "ID", the key that screen
     * reads in initData; any permission code other than 0 or 1 does nothing.
     */
    private void adapterClick(final List<TenantManagerBean> list) {
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            switch (CommonUtil.getPower("listVeVegroupManager2")) {
                case 0:
                    intent = new Intent(this, TenantManagerListActivity.class);
                    intent.putExtra("ID", list.get(position).getId());
                    startActivity(intent);
                    break;
                case 1:
                    Tip.show("用户暂无此权限！");
                    break;
            }

        });
    }

}
