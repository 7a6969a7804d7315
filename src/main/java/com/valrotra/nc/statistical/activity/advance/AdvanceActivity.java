/*
 * Lists advance-payment totals for the stored Vid, reloading the whole list on every
 * pull-to-refresh and every resume. Tapping a row opens AdvanceDetailActivity with that row's
 * gfid. Tapping the re_tz child view asks for confirmation and then deletes that advance on the
 * server. After a successful delete the list reloads through refresh(null).
 */
package com.valrotra.nc.statistical.activity.advance;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityAdvanceBinding;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.model.AdvanceBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.AdvanceAdapter;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * @Description 预支货款
 */
public class AdvanceActivity extends BaseVBActivity<ActivityAdvanceBinding> {

    private AdvanceAdapter mAdapter;
    /**
     * Lets initData start the automatic refresh only once. onResume still refreshes on every
     * resume.
     */
    private boolean isFirstEnter = true;

    @Override
    protected void initView() {
        //隐藏上次刷新时间
        ClassicsHeader header = (ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader();
        header.setEnableLastTime(false);
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new AdvanceAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void initData() {
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
       // Refreshing on every resume shows changes made in the detail screen after returning.
       viewBinding.recyc.swipeLayout.autoRefresh();
    }

    /**
     * The RefreshLayout argument is not read, which lets the delete callback call refresh(null).
     */
    private void refresh(RefreshLayout refreshLayout) {
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        getAdvData();
    }

    void getAdvData() {
        RxHttp.postJson("/api2/list/listVePaymentAdvanceTotal2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(AdvanceBean.class)
                .to(RxLife.toMain(this))
                .subscribe(result -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // Clearing before adding keeps one copy of the rows even if several refreshes
                    // overlap.
                    mAdapter.setNewData(null);
                    // An empty result shows the placeholder layout instead of a blank list.
                    if (result.getRows().size() > 0) adapterInit(result.getRows());
                    else
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        viewBinding.recyc.swipeLayout.finishRefresh();
                        // On failure the refresh animation stops, the placeholder is shown and the
                        // server message is toasted.
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                        showToastFailure(error.getErrorMsg());
                    }
                });

    }

    private void adapterInit(List<AdvanceBean> rows) {
        // Both listeners are replaced on each load, so they read the rows of the latest result.
        mAdapter.addData(rows);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AdvanceActivity.this, AdvanceDetailActivity.class);
                intent.putExtra("gfid", rows.get(position).getGfid());
                startActivity(intent);
            }
        });

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // Only clicks on the re_tz child view open the delete dialog. The message names
                // the row by its V_gfid value.
                case R.id.re_tz:
                    NAlertDialog.showDialog(AdvanceActivity.this, "删除预支", "您确定要删除农户" + rows.get(position).getV_gfid() + "的预支货款吗？", "取消", "删除", false,
                            (dialog, which) -> {
                                showToastFailure("已取消");
                                dialog.dismiss();
                            },
                            (dialog, which) -> {
                                // The gfid is read from the adapter's current data at the clicked
                                // position when the user confirms.
                                deleteVePaymentAdvance(mAdapter.getData().get(position).getGfid());
                                dialog.dismiss();
                            });
                    break;
            }

        });
    }

    private void deleteVePaymentAdvance(Integer gfid) {
        // A loading indicator is shown when the request starts, and doFinally hides it after
        // either success or error.
        RxHttp.postJson("/api2/doAdd/deleteVePaymentAdvance")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("gfid", gfid)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    // A successful delete reloads the whole list, so the deleted row disappears.
                    refresh(null);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) {
                        showToastFailure(error.getErrorMsg());
                    }
                });
    }

}
