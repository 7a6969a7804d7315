/*
 * Lists, adds and deletes quality entries for one item whose ID comes from the launching intent's
 * extras. initData reads that ID and starts the first pull-to-refresh, whose listener clears the
 * list and calls refresh() to post vid and veid and fill the adapter. The toolbar right click
 * opens an add dialog, and each row's delete button removes that entry; both actions are gated by
 * a CommonUtil power code. A successful add or delete reloads the list through refresh().
 */
package com.valrotra.nc.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityToolbarRefreshBinding;
import com.valrotra.nc.model.QualityBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.CommomDialog;
import com.valrotra.nc.setting.adapter.QualityAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class QualitylcActivity extends BaseVBActivity<ActivityToolbarRefreshBinding> {
    /**
     * Guards autoRefresh so that the initial load starts only once per activity instance, even if
     * initData runs again.
     */
    private boolean isFirstEnter = true;
    QualityAdapter mAdapter;
    Intent intent;
    Bundle bundle;
    /**
     * Item id read from the extras key "ID"; it is sent as veid when listing and when adding.
     */
    int ID;

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("品质管理");
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new QualityAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // Expects the launching intent to carry extras; getInt returns 0 if the "ID" key is
        // absent.
        ID = bundle.getInt("ID");
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    /**
     * Pull-to-refresh handler: it empties the list and turns off load-more before reloading, so
     * stale rows are not shown while the request runs.
     */
    private void refresh(RefreshLayout refreshLayout) {
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        refresh();
    }

    void refresh() {
        RxHttp.postJson("/api2/list/listVeQuality")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("veid", ID)
                .asResponsePageList(QualityBean.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);

                    // Clears the list again here because add and delete call refresh() directly,
                    // skipping the swipe handler's clearing step, and addData would otherwise
                    // append duplicate rows.
                    mAdapter.setNewData(null);
                    if (pageList.getRows().size() > 0) {
                        mAdapter.addData(pageList.getRows());
                        // The click listener is rebound on every load. Click positions index into
                        // the adapter's current rows.
                        adapterClick(pageList.getRows());
                    } else {
                        // When there are no rows, the loading_view layout is set as the empty
                        // view, attached to the RecyclerView's parent.
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) (ErrorInfo errorInfo) -> {
                    // On failure the refresh spinner stops without the success flag, and the empty
                    // view is set so the area is not left blank.
                    viewBinding.recyc.swipeLayout.finishRefresh();
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    showToastFailure(errorInfo.getErrorMsg());
                });
    }

    @Override
    public void onRightClick(View v) {
        // Power code 0 allows adding and 1 shows a no-permission toast; any other value does
        // nothing.
        switch (CommonUtil.getPower("addQuality")) {
            case 0:
                toSubmit();
                break;
            case 1:
                showToastFailure("用户暂无此权限！");
                break;
        }
    }

    private void toSubmit() {
        // The callback acts only on confirm. An empty name shows a toast and keeps the dialog open
        // for another try; a non-empty name is posted and the dialog is dismissed.
        new CommomDialog(this, R.style.dialog, (dialog, confirm, name, number) -> {
            if (confirm) {
                if (!StringUtils.isEmpty(name)) {
                    Logger.i("输入的品质名称" + name + "是否默认" + number);
                    addQuality(ID, name, number);
                    dialog.dismiss();
                } else {
                    showToastFailure("输入的品质不能为空！");
                }
            }
        }).setTitle("添加品质").show();
    }

    /**
     * number is sent as the defaults flag, and on success the whole list reloads from the server
     * instead of inserting the row locally.
     */
    private void addQuality(int veid, String name, int number) {
        RxHttp.postJson("/api2/doAdd/addVeQuality")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("veid", veid)
                .add("name", name)
                .add("defaults", number)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    refresh();
                }, (OnError) errorInfo -> showToastFailure(errorInfo.getErrorMsg()));
    }

    private void adapterClick(final List<QualityBean> listDates) {
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.imgbtn_dele:
                    switch (CommonUtil.getPower("deleteQuality")) {
                        case 0:
                            // Skips positions that fall outside the adapter's list.
                            if (position >= 0 && position < mAdapter.getData().size()) {
                                // The id is read before the local remove, so the request targets
                                // the clicked row. The row disappears at once, and the list
                                // reloads once the server confirms.
                                delectItem(mAdapter.getData().get(position).getId());
                                mAdapter.getData().remove(position);
                                mAdapter.notifyItemRemoved(position);
                                mAdapter.notifyDataSetChanged();
                            }
                            break;
                        case 1:
                            showToastFailure("用户暂无此权限！");
                            break;
                    }
                    break;
            }
        });
    }

    private void delectItem(int id) {
        RxHttp.postJson("/api2/doUpdate/deleteVeQuality")
                .add("id", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    showToastSuccess("操作成功！");
                    refresh();
                }, (OnError) errorInfo -> showToastFailure(errorInfo.getErrorMsg()));
    }
}
