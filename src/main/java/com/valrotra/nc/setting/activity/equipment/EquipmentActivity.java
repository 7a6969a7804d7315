/*
 * Lists the devices for the venue id stored under "Vid" and lets the user add, edit or delete
 * them. Each action is gated by CommonUtil.getPower: 0 permits it and 1 shows a no-permission
 * toast. The list is fetched in onResume and on pull-to-refresh, and the first initData call
 * starts an automatic refresh. Every successful fetch builds a new EquipmentAdapter over mList and
 * reattaches the child-click handler. A delete removes the row locally at once and then posts the
 * request; if the request fails, the list is reloaded from the server.
 */
package com.valrotra.nc.setting.activity.equipment;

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
import com.valrotra.nc.model.EquipmentBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.EquipmentAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 设备管理
 */
public class EquipmentActivity extends BaseVBActivity<ActivityToolbarRefreshBinding> {

    /**
     * Replaced on every non-empty fetch, so callbacks must read this field when they run rather
     * than keep an earlier reference.
     */
    private EquipmentAdapter mAdapter;
    /**
     * Backing list shared with the adapter; getEqList clears and refills it.
     */
    private ArrayList<EquipmentBean> mList = new ArrayList<>();
    private Intent intent;
    /**
     * Limits the automatic refresh to the first initData call.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means changes made in the add or modify screens show on return; on first
        // open this request and the auto refresh can both go out.
        getEqList();
    }

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("设备管理");
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EquipmentAdapter(R.layout.adapter_equipment, mList);
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void initData() {
        if (isFirstEnter) {
            isFirstEnter = false;
            // autoRefresh shows the refresh header and calls the listener set in initView, which
            // runs refresh.
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    private void refresh(RefreshLayout refreshlayout) {
        // Clears the visible rows before the fetch; load-more stays off because the whole list
        // comes back in one request.
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        getEqList();
    }

    private void getEqList() {
        RxHttp.postJson("/api2/list/listVeDevice")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(EquipmentBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // Stops the refresh animation before the list is rebuilt.
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    mAdapter.setNewData(null);
                    mList.clear();
                    if (list.getRows().size() > 0) {
                        mList.addAll(list.getRows());
                        mAdapter = new EquipmentAdapter(R.layout.adapter_equipment, mList);
                        mAdapter.openLoadAnimation();
                        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
                        // The listener captures mList, the adapter's own data, so positions stay
                        // in step after rows are removed.
                        adapterClick(mList);
                    } else {
                        // With no rows, mList has just been cleared, so the current adapter shows
                        // the empty view in place of the list.
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // On error the spinner stops, the empty view is shown and the server
                        // message is toasted.
                        viewBinding.recyc.swipeLayout.finishRefresh();
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                        showToastFailure(error.getErrorMsg());
                    }
                });


    }

    /**
     * The row has already been removed from the adapter when this runs, so success only toasts; on
     * error getEqList reloads, which brings the row back if the server kept it.
     */
    private void delectItem(int ID) {
        RxHttp.postJson("/api2/doUpdate/deleteVeDevice")
                .add("id", ID)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");

                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToastFailure(error.getErrorMsg());
                        getEqList();
                    }
                });
    }

    @Override
    public void onRightClick(View view) {
        int power = CommonUtil.getPower("addVeDevice");
        // Only 0 and 1 are handled; any other value does nothing.
        switch (power) {
            case 0:
                intent = new Intent(this, EquipmentAddActivity.class);
                startActivity(intent);
                break;
            case 1:
                Tip.showToastFailure("用户暂无此权限！");
                break;
        }
    }

    /**
     * list is the same mList the adapter shows, so a click position indexes straight into it.
     */
    private void adapterClick(final List<EquipmentBean> list) {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.re_reduce:
                    int Special_Power_A = CommonUtil.getPower("updateVeDevice");
                    switch (Special_Power_A) {
                        case 0:
                            intent = new Intent(this, EquipmentModifyActivity.class);
                            // Passes the selected row's id, name, both IoT tokens and topic to the
                            // modify screen as extras.
                            intent.putExtra("ID", list.get(position).getId());
                            intent.putExtra("name", list.get(position).getName());
                            intent.putExtra("iot_token", list.get(position).getIot_token());
                            intent.putExtra("iot_token2", list.get(position).getIot_token2());
                            intent.putExtra("pr_topic1", list.get(position).getPr_topic1());
                            startActivity(intent);
                            break;
                        case 1:
                            Tip.showToastFailure("用户暂无此权限！");
                            break;
                    }
                    break;
                case R.id.re_tz:
                    int Special_Power = CommonUtil.getPower("deleteVeDevice");
                    switch (Special_Power) {
                        case 0:
                            // The position is checked here because it is captured now and used
                            // later, when the confirm button is pressed.
                            if (position >= 0 && position < list.size()) {
                                // The first listener only toasts and dismisses; the second
                                // performs the delete.
                                NAlertDialog.showDialog(this, "是否删除该条信息吗？", "删除后系统中将无此信息？", "取消", "确定", false,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                showToastFailure("已取消");
                                                dialog.dismiss();
                                            }
                                        },
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                // The id is read before removeData, because removal
                                                // shifts later rows up; for example, after deleting
                                                // position 2 of 5, the old position 3 becomes
                                                // position 2.
                                                delectItem(list.get(position).getId());
                                                // The row is removed locally without waiting for the
                                                // server's reply.
                                                mAdapter.removeData(position);
                                                dialogInterface.dismiss();
                                            }
                                        });
                            }
                            break;
                        case 1:
                            Tip.showToastFailure("用户暂无此权限！");
                            break;
                    }
                    break;
            }
        });
    }
}
