/*
 * Lists packing specifications for the stored vid, opens an add or modify screen, and deletes a
 * row after a permission check and a confirmation. A LiveEventBus event "PackingActivity" carrying
 * true calls autoRefresh, which runs refresh through the refresh listener; false only logs. Each
 * successful fetch installs item and child click listeners over that fetch's row list, and they
 * pick rows from it by adapter position. CommonUtil.getPower returning 0 allows an action and 1
 * shows a no-permission toast; any other value does nothing.
 */
package com.valrotra.nc.setting.activity.packing_specification;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityPackingspecBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.model.PackingsBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.PackingSpecAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PackingSpecActivity extends BaseVBActivity<ActivityPackingspecBinding> {
    PackingSpecAdapter mAdapter;
    Intent intent;
    Gson gson;
    private boolean isFirstEnter = true;  //默认第一次进入
    /**
     * Reacts to the bus event: true reloads the list and false only logs.
     */
    private Observer<Boolean> observer = b -> {
        if (b) {
            Logger.d("进行重新查询数据!");
            viewBinding.recyc.swipeLayout.autoRefresh();
        } else {
            Logger.d("不用进行重新查询数据！");
        }
    };

    @Override
    protected void initView() {
        // The cast expects the layout's header to be a ClassicsHeader; hiding the last-refresh
        // time only changes what the header shows.
        ClassicsHeader reHeader = (ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader();
        reHeader.setEnableLastTime(false);
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PackingSpecAdapter();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    /**
     * 刷新
     */
    private void refresh(RefreshLayout refreshLayout) {
        RxHttp.postJson("/api2/list/listVePackingSpecification")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(PackingsBean.class)
                .to(RxLife.toMain(this))
                .subscribe(packingsBeanPageList -> {
                    refreshLayout.finishRefresh(true);
                    // Cleared before addData, otherwise the new rows would be appended after the
                    // old ones.
                    mAdapter.setNewData(null);
                    if (packingsBeanPageList.getRows().size() > 0) {
                        mAdapter.addData(packingsBeanPageList.getRows());
                        Logger.d(packingsBeanPageList.getRows());
                        // Listeners are installed again on every non-empty load, so they always
                        // point at the newest row list.
                        adapterClick(packingsBeanPageList.getRows());
                    } else {
                       /* 当前暂无情况 */
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) errorInfo -> {
                    // Ends the refresh animation without the success flag and shows the error
                    // message.
                    refreshLayout.finishRefresh();
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    showToastFailure(errorInfo.getErrorMsg());
                });
    }

    @Override
    protected void initData() {
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
        gson = new Gson();
        // Observed with this activity as lifecycle owner, so the observer follows the screen's
        // lifecycle.
        LiveEventBus.get("PackingActivity", Boolean.class).observe(this, observer);
    }

    @Override
    public void onRightClick(View view) {

        switch (CommonUtil.getPower("addVePackingSpecification")) {
            case 0:
                intent = new Intent(this, PackingSpecAddActivity.class);
                startActivity(intent);
                break;
            case 1:
                Tip.showToastFailure("用户暂无此权限！");
                break;
        }
    }

    private void delectItem(int id) {
        // Success and failure both call autoRefresh, so the list is reloaded from the server after
        // any outcome, including the row already removed on screen.
        RxHttp.postJson("/api2/doUpdate/deleteVePackingSpecification")
                .add("id", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(user -> {
                    showToastSuccess("操作成功！");
                    viewBinding.recyc.swipeLayout.autoRefresh();
                }, (OnError) errorInfo -> {
                    viewBinding.recyc.swipeLayout.autoRefresh();
                    showToastFailure(errorInfo.getErrorMsg());
                });

    }

    private void adapterClick(List<PackingsBean> mList) {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(PackingSpecActivity.this, PackingSpecModifyActivity.class);
                // The chosen row goes to the modify screen as JSON under the key "detail".
                intent.putExtra("detail", new Gson().toJson(mList.get(position)));
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only the delete view among the row's children is handled.
            if (view.getId() == R.id.tv_delete) {
                switch (CommonUtil.getPower("deleteVePackingSpecification")) {
                    case 0:
                        // Guards against a position that no longer falls inside the list.
                        if (position >= 0 && position < mList.size()) {
                            NAlertDialog.showDialog(this, "是否删除该条信息吗？", "删除后系统中将无此信息？"
                                    , "取消", "确定"
                                    , false, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            showToastFailure("已取消");
                                            dialog.dismiss();
                                        }
                                    }, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The request runs asynchronously, and the row is
                                            // removed from the screen at once instead of waiting
                                            // for the server's answer.
                                            delectItem(mList.get(position).getId());
                                            mList.remove(position);
                                            mAdapter.getData().remove(position);
                                            mAdapter.notifyItemRemoved(position);
                                            mAdapter.notifyDataSetChanged();
                                            dialog.dismiss();
                                        }
                                    });
                        }

                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                }

            }
        });
    }


}
