/*
 * Shows the temporary workers in a pull-to-refresh list. The list is loaded from the server on the
 * first initData (via autoRefresh), on every onResume, on each pull and after each delete. Each
 * load that returns rows builds a fresh adapter over the shared mList and reattaches the row click
 * handlers through adapterInit. A row's two buttons either delete the worker after a confirmation
 * dialog or open the edit screen with that worker's fields.
 */
package com.valrotra.nc.setting.activity.workers;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.ManagerWorkersAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Lists temporary workers for the Vid stored in MMKV. Adding and editing are each gated by a
 * permission check; the station's powers hold no code for deleting a worker, so deleting asks only
 * for a confirmation.
 */
public class ManagerWorkersActivity extends BaseVBActivity<ActivityToolbarRefreshBinding> {
    /**
     * Stays null until the first load that returns rows, and is replaced on every later such load.
     */
    private ManagerWorkersAdapter mAdapter;
    /**
     * The same list instance is handed to each adapter and is cleared and refilled by loadArr.
     */
    private List<DialogBean> mList = new ArrayList<>();
    /**
     * Ensures autoRefresh runs only once for this activity instance, not on every initData call.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("临时工管理");
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void initData() {
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    private void refresh(RefreshLayout layout) {
        // 首次加载完成前适配器尚未创建
        if (mAdapter != null) {
            mAdapter.setNewData(null);
            mAdapter.setEnableLoadMore(false);
        }
        loadArr();
    }  //刷新


    @Override
    protected void onResume() {
        super.onResume();
        loadArr();
    }

    @Override
    public void onRightClick(View v) {
        // getPower is handled as 0 = allowed and 1 = denied. Any other value does nothing.
        int state = CommonUtil.getPower("addVeVegroupTemporaryWorker");
        switch (state) {
            case 0:
                startActivity(new Intent(this, ManagerWorkersAddActivity.class));
                break;
            case 1:
                showToastFailure("用户暂无此权限！");
                break;
        }
    }

    private void loadArr() {
        // vid is the int stored under MMKV key "Vid", which is 0 if it was never stored.
        RxHttp.postJson("/api2/list/listVVeVegroupTemporaryWorker")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // Ends the refresh indicator as successful.
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    mList.clear();
                    // With rows, a new adapter is created, so click handlers must be attached
                    // again. With no rows, the empty view appears only if an adapter already
                    // exists.
                    if (list.getRows().size() > 0) {
                        mList.addAll(list.getRows());
                        mAdapter = new ManagerWorkersAdapter(R.layout.adapter_workerlist, mList);
                        mAdapter.openLoadAnimation();
                        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
                        adapterInit(mList);
                    } else if (mAdapter != null) {
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) error -> {
                    // On error, the indicator is stopped and the empty view is shown if an adapter
                    // exists, along with the error text.
                    viewBinding.recyc.swipeLayout.finishRefresh();
                    if (mAdapter != null) {
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                    showToastFailure(error.getErrorMsg());
                });
    }

    // 点击监听
    private void adapterInit(List<DialogBean> list) {
        // position indexes the list captured here, which is the same mList the adapter shows.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.re_tz:
                    NAlertDialog.showDialog(ManagerWorkersActivity.this,
                            "是否删除该条信息吗？", "删除后系统中将无此信息？",
                            "取消", "确定", false, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showToastFailure("已取消");
                                    dialog.dismiss();
                                }
                            }, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The row is removed locally right away. delectItem then
                                    // reloads the list whether the delete succeeds or fails, so
                                    // the display ends up matching the server.
                                    delectItem(list.get(position).getId());
                                    mAdapter.removeData(position);
                                    dialog.dismiss();
                                }
                            });
                    break;
                case R.id.re_reduce:
                    // Uses the same 0/1 permission handling as the add button.
                    int state = CommonUtil.getPower("updateveVeVegroupTemporaryWorker");
                    switch (state) {
                        case 0:
                            Intent intent = new Intent(ManagerWorkersActivity.this, ManagerWorkersModifyActivity.class);
                            // Passes the row's id, name, phone, tw_id and source to the edit
                            // screen under these keys.
                            intent.putExtra("ID", list.get(position).getId());
                            intent.putExtra("name", list.get(position).getName());
                            intent.putExtra("phone", list.get(position).getPhone());
                            intent.putExtra("twid", list.get(position).getTw_id());
                            intent.putExtra("source", list.get(position).getSource());
                            startActivity(intent);
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限!");
                            break;
                    }
                    break;
            }
        });
    }

    //删除
    private void delectItem(int id) {
        // A loading dialog is shown from subscription until the request ends, in either outcome.
        RxHttp.postJson("/api2/doUpdate/deleteVeVegroupTemporaryWorker")
                .add("id", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading("正在提交！");
                })
                .doFinally(() -> {
                    hideLoading();
                })
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    loadArr();
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                    // The list is reloaded on failure too, which brings back a row that was
                    // removed locally but not deleted on the server.
                    loadArr();
                });
    }
}
