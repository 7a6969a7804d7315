/*
 * Shows one day's weighing-order log for the current Vid in a pull-to-refresh list, and can narrow
 * it to one farmer. initData sets the date to today, loads the farmer list for the search dialog
 * and starts the first refresh. Pull-to-refresh resets the date and the farmer label before
 * querying. The date picker and the farmer search dialog both query again through refresh(gfid,
 * date) and share mDate, so picking a farmer uses the day currently shown. Tapping a row opens
 * JiaoYiActivity with that order's orid.
 */
package com.valrotra.nc.statistical.activity.Logging;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityWeightLogBinding;
import com.valrotra.nc.model.FarmerListBean;
import com.valrotra.nc.model.WeighLogBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.plans.JiaoYiActivity;
import com.valrotra.nc.statistical.adapter.WeighLogAdapter;
import com.valrotra.nc.util.DateUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;
import ir.mirrajabi.searchdialog.core.BaseSearchDialogCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class WeighLogActivity
        extends BaseVBActivity<ActivityWeightLogBinding>
        implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private WeighLogAdapter mAdapter;
    /**
     * Makes autoRefresh run only on the first initData call; later calls still reset the date and
     * reload the farmer list.
     */
    private boolean isFirstEnter = true;
    /**
     * Date string sent as addtime. It is set from DateUtil, shown in tevDate, and reused when a
     * farmer is picked.
     */
    private String mDate;
    /**
     * Source for the farmer search dialog. It stays empty until getFarmerInfo succeeds with rows,
     * and the dialog will not open while it is empty.
     */
    private ArrayList<FarmerListBean> farmerList1 = new ArrayList<>();
    private SimpleSearchDialogCompat dialog;

    @Override
    protected void initView() {
        viewBinding.tevDate.setOnClickListener(this);
        viewBinding.tvAll.setOnClickListener(this);
        // The cast assumes the layout's refresh header is a ClassicsHeader; turning off last time
        // drops the last-refresh timestamp from it.
        ClassicsHeader header = (ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader();
        header.setEnableLastTime(false);
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new WeighLogAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        // Both pull-to-refresh and the autoRefresh call in initData end up in
        // refresh(RefreshLayout).
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    @Override
    protected void initData() {
        mDate = DateUtil.getNowDate();
        viewBinding.tevDate.setText(mDate);
        getFarmerInfo();
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    /**
     * Clears the list, disables load-more, resets the date to today and the farmer label to its
     * default text, then queries with no farmer id.
     */
    private void refresh(RefreshLayout refreshLayout) {
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        mDate = DateUtil.getNowDate();
        viewBinding.tevDate.setText(mDate);
        viewBinding.tvAll.setText("农户");
        refresh(null, mDate);
    }

    private void getFarmerInfo() {
        RxHttp.postJson("/api2/list/listVVeVegroupFarmer2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("name", "")
                .asResponsePageList(FarmerListBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // An empty response leaves any previously loaded farmers in place instead of
                    // clearing them.
                    if (list.getRows().size() > 0) {
                        farmerList1.clear();
                        farmerList1.addAll(list.getRows());
                    }
                }, (OnError) info -> {
                    showToastFailure(info.getErrorMsg());
                });
    }

    /**
     * Posts Vid, the farmer id (null when no farmer is chosen) and the date, then stops the
     * refresh animation. When rows come back the adapter is filled; when there are no rows or the
     * call fails, the loading_view layout is set as the empty view.
     */
    void refresh(Integer gfid, String mDate) {
        RxHttp.postJson("/api2/list/listVVeOrderLogs2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("gfid", gfid)
                .add("addtime", mDate)
                .asResponsePageList(WeighLogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // Clears the list first because adapterInit appends with addData.
                    mAdapter.setNewData(null);
                    if (list.getRows().size() > 0) {
                        adapterInit(list.getRows());
                    } else {
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) info -> {
                    viewBinding.recyc.swipeLayout.finishRefresh();
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    showToastFailure(info.getErrorMsg());
                });
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tev_date:
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // Limits the picker to the current time so a future date cannot be chosen.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
                break;
            case R.id.tv_all:
                if (farmerList1.size() > 0) {
                    // Picking a farmer sets the label, queries that farmer's fid for the current
                    // mDate, then closes the dialog.
                    dialog = new SimpleSearchDialogCompat<>(this, "搜索",
                            "请输入农户的名字", null, farmerList1,
                            (BaseSearchDialogCompat compat, FarmerListBean bean, int i) -> {
                                viewBinding.tvAll.setText(bean.getName());
                                refresh(bean.getFid(), mDate);
                                compat.dismiss();
                            });
                    dialog.show();
                    dialog.getSearchBox().setTypeface(Typeface.SERIF);
                }
                break;
        }
    }

    private void adapterInit(List<WeighLogBean> rows) {
        mAdapter.addData(rows);
        // The click listener is set again on each load and captures that load's rows, so position
        // i indexes the list just added.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(WeighLogActivity.this, JiaoYiActivity.class);
                intent.putExtra("orid", rows.get(i).getOrid());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // A new date passes gfid as null, so the query is not narrowed to a farmer.
        mDate = DateUtil.getTime(year, month, dayOfMonth);
        refresh(null, mDate);
        viewBinding.tevDate.setText(mDate);
    }
}
