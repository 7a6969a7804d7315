/*
 * Lists the managers of one tenant group, whose id arrives as the "ID" extra, and opens
 * TenantManagerListAddActivity to add one. initData reads the id and loads, onResume loads again,
 * and a swipe clears the adapter before loading. Every load posts the stored "Vid" value together
 * with lessee_id and puts the returned rows into the adapter.
 */
package com.valrotra.nc.setting.activity.tenantmanager;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityTenantManagerListBinding;
import com.valrotra.nc.model.TenantManagerListBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.TenantManagerLisAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;

import rxhttp.wrapper.param.RxHttp;

public class TenantManagerListActivity extends BaseVBActivity<ActivityTenantManagerListBinding> {
    /**
     * Stays 0 until initData reads it from the "ID" extra, which the starting intent must carry.
     */
    private int lessee_id;
    private Intent intent;
    private Bundle bundle;
    private TenantManagerLisAdapter mAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes a manager added in TenantManagerListAddActivity appear
        // once that screen finishes.
        refresh();
    }

    @Override
    protected void initView() {

        // This layout's refresh listener takes no argument, and its spinner is stopped with
        // setRefreshing(false) in every result branch.
        viewBinding.swipeLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new TenantManagerLisAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);
        viewBinding.swipeLayout.setOnRefreshListener(() -> {
            mAdapter.setNewData(null);
            mAdapter.setEnableLoadMore(false);
            refresh();
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        lessee_id = bundle.getInt("ID");
        refresh();
    }

    private void refresh(){
        // The group id is sent as lessee_id beside the stored "Vid" value as vid.
        RxHttp.postJson("/api2/list/listVeVegroupManager2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", lessee_id)
                .asResponsePageList(TenantManagerListBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    if (list.getRows().size() > 0) {
                        // setNewData replaces the rows outright, so overlapping loads do not
                        // duplicate them.
                        mAdapter.setNewData(list.getRows());
                        viewBinding.swipeLayout.setRefreshing(false);
                    } else {
                        // This branch leaves the adapter's current rows in place and only sets
                        // loading_view as the empty view.
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.listPeasant.getParent());
                        viewBinding.swipeLayout.setRefreshing(false);
                    }
                },
                        (OnError) e->{
                            // Errors stop the spinner and toast the message but leave the list as
                            // it was.
                            viewBinding.swipeLayout.setRefreshing(false);
                            showToastFailure( e.getErrorMsg());
                        });
    }

    @Override
    public void onRightClick(View v) {
        // 0: permitted, 1: no permission
        switch (CommonUtil.getPower("addVeVegroupManager2")) {
            case 0:
                intent = new Intent(this, TenantManagerListAddActivity.class);
                // Passes the group id on under "lessee_id", the key TenantManagerListAddActivity
                // reads.
                intent.putExtra("lessee_id", lessee_id);
                startActivity(intent);
                break;
            case 1:
                Tip.show("用户暂无此权限！");
                break;
        }


    }

}
