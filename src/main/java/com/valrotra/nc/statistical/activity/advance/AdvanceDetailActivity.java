/*
 * Lists the advance payments for one farmer, whose id arrives as the "gfid" extra, and lets the
 * user delete one. A pull-to-refresh, started once on entry, clears the adapter and calls
 * getAdvData, which fills the list or shows an empty view. Confirming deletion of a row calls
 * deleteVePaymentAdvance with that row's id, and success triggers the same refresh so the list
 * reloads from the server.
 */
package com.valrotra.nc.statistical.activity.advance;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityAdvanceBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.model.AdvanceDetailBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.AdvanceDetailAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import rxhttp.wrapper.param.RxHttp;

//预支货款详情
public class AdvanceDetailActivity extends BaseVBActivity<ActivityAdvanceBinding> {

    private int gfid;
    private AdvanceDetailAdapter mAdapter;//预支货款详情Adapter
    /**
     * Ensures autoRefresh runs only on the first initData call.
     */
    private boolean isFirstEnter = true;
    private Intent intent;

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("预支货款详情");//标题
        viewBinding.titleBar.setRightTitle("");//右边的文字
        ClassicsHeader noLastTimeHeader = (ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader();//下拉刷新
        noLastTimeHeader.setEnableLastTime(false);
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdvanceDetailAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        // Every refresh, including autoRefresh, goes through refresh, which clears the list and
        // reloads it.
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);//下拉刷新
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // Defaults to 0 when the extra is absent, and that id is still sent in the query.
        gfid = intent.getIntExtra("gfid", 0);//传递过来的 农户的ID
        Logger.i("农户ID" + gfid);
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    /**
     * Registered again on each non-empty load; the row is looked up by position in the adapter's
     * current data when "删除" is pressed.
     */
    private void adapterInit() {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.re_tz) {
                NAlertDialog.showDialog(AdvanceDetailActivity.this,"删除预支","您确定要删除该笔说去货款吗？如果要删除请点击”删除“，不删除请点击”取消“",
                        "取消","删除",false,(dialog, which) -> {
                            showToastFailure("已取消");
                            dialog.dismiss();
                        },(dialog, which) -> {
                            deleteVePaymentAdvance(mAdapter.getData().get(position).getId());
                            dialog.dismiss();
                        });
            }
        });
    }

    /**
     * The RefreshLayout argument is unused, so refresh(null) after a delete works the same way.
     */
    private void refresh(RefreshLayout refreshLayout) {
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        getAdvData();
    }

    //查询数据
    private void getAdvData() {
        RxHttp.postJson("/api2/list/listVePaymentAdvance")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("gfid", gfid)
                .asResponsePageList(AdvanceDetailBean.class)
                .to(RxLife.toMain(this))
                .subscribe(res -> {
                    // Ends the refresh animation before the rows are replaced; the adapter is
                    // cleared again so only the latest reply is shown.
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    mAdapter.setNewData(null);
                    if (res.getRows().size() > 0) {
                        adapterInit();
                        mAdapter.addData(res.getRows());
                    } else {
                        // An empty reply shows the loading_view layout as the empty view.
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // On failure the list stays empty behind the empty view, and the error
                        // text is shown.
                        viewBinding.recyc.swipeLayout.finishRefresh();
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                        showToastFailure(error.getErrorMsg());
                    }
                });
    }

    //删除 说去货款
    private void deleteVePaymentAdvance(Integer id) {
        RxHttp.postJson("/api2/doUpdate/deleteVePaymentAdvance")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("gfid", gfid)
                .add("id", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(res -> {
                    showToastSuccess("操作成功！");
                    // Reloads the whole list so the deleted row disappears.
                    refresh(null);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToastFailure(error.getErrorMsg());
                    }
                });
    }
}
