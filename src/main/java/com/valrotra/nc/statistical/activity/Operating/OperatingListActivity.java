/*
 * Shows the temporary-worker account entries for one day or a date range, with their total, loaded
 * from the server for the stored Vid. The text in mDate is the shared state: getData fills it with
 * today, onDateSet replaces it with the picked day or a "start,end" pair, and every loadArr call
 * sends it as account_day. Pull-to-refresh and onResume both reload the list. Tapping a row opens
 * its detail screen, and the right toolbar button opens the add screen when the permission check
 * allows it.
 */
package com.valrotra.nc.statistical.activity.Operating;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityOperalistBinding;
import com.valrotra.nc.model.OperaListBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.OperatingListAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * @Description 临时工账务总览
 */
public class OperatingListActivity extends BaseVBActivity<ActivityOperalistBinding> implements DatePickerDialog.OnDateSetListener {

    private OperatingListAdapter mAdapter;
    private Intent intent;
    /**
     * Makes initData start the automatic refresh only once for this activity instance.
     */
    private boolean isFirstEnter = true;
    /**
     * mDate stays null until getData or onDateSet sets it.
     */
    private String mName, mDate;

    @Override
    protected void initView() {
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter=new OperatingListAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        // The refresh layout calls refresh() on a pull and also on autoRefresh().
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
        viewBinding.tevDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The range picker opens with today's date preselected, and its result arrives in
                // onDateSet.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(OperatingListActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH));
                dpd.setAutoHighlight(true);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });

    }

    @Override
    protected void initData() {
        // autoRefresh() shows the header and, through the listener set in initView, runs
        // refresh().
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Today's date is filled in only when nothing is set yet, so a range picked earlier is
        // kept and reloaded when returning from the add or detail screen.
        if (mDate == null) getData();
        loadArr("",mDate);
    }

    /**
     * A refresh always resets the date to today, so any picked range is dropped. The list is
     * cleared first so stale rows do not stay visible while loading.
     */
    private void refresh(RefreshLayout refreshLayout) {
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        getData();
        loadArr("", mDate);
    }

    private void getData() {
        // Zero-padded year-month-day text in the device's default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        mDate = formatter.format(new Date(System.currentTimeMillis()));
        viewBinding.tevDate.setText(mDate);
    }

    @Override
    public void onRightClick(View v) {
        // A code of 0 opens the add screen and 1 shows a no-permission toast. Any other code does
        // nothing.
        switch (CommonUtil.getPower("addVeTemporaryWorkerAccount")){
            case 0:
                startActivity(intent=new Intent(this, AddOperatingActivity.class));
                break;
            case 1:
                showToastFailure("用户暂无此权限！");
                break;
        }
    }

    /**
     * Sends vid from MMKV, v_ttw_id and account_day, which is either one date or two joined by a
     * comma. The callbacks run on the main thread and are tied to this activity's lifecycle
     * through RxLife.
     */
    private void loadArr(String name,String account_day){
        RxHttp.postJson("/api2/list/listVeTemporaryWorkerAccount")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("v_ttw_id", name)
                .add("account_day", account_day)
                .asResponsePageList(OperaListBean.class)
                .to(RxLife.toMain(this))
                .subscribe(result -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // The list is cleared again before new rows are added, so overlapping loads
                    // from onResume and refresh do not pile up rows.
                    mAdapter.setNewData(null);
                    viewBinding.tevCurprice.setText("总价："+result.getSum().getAccount_sum()+"元");
                    // An empty result shows the placeholder layout instead of a blank list.
                    if (result.getRows().size() > 0) adapterInit(result.getRows());
                    else mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        // On failure the refresh animation stops, the placeholder is shown and the
                        // server message is toasted.
                        viewBinding.recyc.swipeLayout.finishRefresh();
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                        showToastFailure(error.getErrorMsg());
                    }
                });
    }

    private void adapterInit(List<OperaListBean> rows) {
        // The rows are appended to a list that was just emptied, so an adapter position matches
        // the index in rows.
        mAdapter.addData(rows);
        // Each load replaces the click listener, so it always reads the latest rows list.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            startActivity(intent=new Intent(this, OperatingDetailListActivity.class).putExtra("id",rows.get(position).getId()));
        });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int yearStart, int monthStart, int dayStart, int yearEnd, int monthEnd, int dayEnd) {
        // Calendar months start at 0, so month index 0 becomes "1" before DateUtil.getTime formats
        // it.
        String startDate = DateUtil.getTime(yearStart + "-" + (monthStart + 1) + "-" + dayStart);
        String endDate = DateUtil.getTime(yearEnd + "-" + (monthEnd + 1) + "-" + dayEnd);
        Logger.d("开始时间"+startDate,"结束时间"+endDate);
        // The toast texts mark the codes: 0 is an invalid pick, 1 means the end is before the
        // start, 2 means the same day, and 3 means the end is after the start.
        switch (DateUtil.timeCompare(startDate,endDate)){
            case 0:
                Tip.showToastFailure("时间选择有误");
                break;
            case 1:
                Tip.showToastFailure("结束时间不能小于开始时间");
                break;
            case 2:
                Logger.d("时间相同");
                // The same start and end are sent as a single date.
                mDate=startDate;
                viewBinding.tevDate.setText(mDate);
                loadArr(mName,mDate);
                break;
            case 3:
                // A range is sent as "start,end" in one account_day string.
                mDate=startDate+","+endDate;
                viewBinding.tevDate.setText(mDate);
                loadArr(mName,mDate);
                Logger.d("结束时间大于开始时间 ");
                break;
        }
    }
}
