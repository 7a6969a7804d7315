/*
 * Lists paid "other expense" entries for the stored "Vid", along with their summed amount,
 * filtered by one date or a start and end range. Pull-to-refresh and the first resume put today
 * into mDate through getData. A range picked in the dialog replaces mDate in onDateSet. Each path
 * then calls refresh(String), which posts mDate as addtime and rebuilds the adapter from the
 * returned page. The right-hand action opens OtherPayAddActivity only when the "addAccountingPaid"
 * power check returns 0.
 */
package com.valrotra.nc.statistical.activity.other_expenses;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityFukuanBinding;
import com.valrotra.nc.entity.PageList;
import com.valrotra.nc.model.FukuanHisBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.FukuanAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rxhttp.wrapper.param.RxHttp;

public class OtherPayActivity extends BaseVBActivity<ActivityFukuanBinding> implements DatePickerDialog.OnDateSetListener {
    /**
     * Null until getData first runs; afterwards either one date or two dates joined by a comma,
     * and always sent unchanged as addtime.
     */
    private String mDate;
    private FukuanAdapter mAdapter;
    /**
     * Guards initData so autoRefresh runs once, even if initData is entered again.
     */
    private boolean isFirstEnter = true;


    @Override
    protected void initView() {
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FukuanAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        // The method reference picks the refresh(RefreshLayout) overload, which resets the date
        // before fetching.
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
        //选择时间
        viewBinding.tevDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                final Calendar now = Calendar.getInstance();
                // The dialog opens on today's date and hands the chosen start and end days back to
                // onDateSet on this activity.
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        OtherPayActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH));
                dpd.setAutoHighlight(true);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });
    }

    private void getData() {
        // This resets mDate to today, so a pull-to-refresh replaces any range chosen in the
        // dialog.
        mDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));
        viewBinding.tevDate.setText(mDate);
    }

    @Override
    protected void initData() {
        if (isFirstEnter) {
            isFirstEnter = false;
            // autoRefresh fires the listener set in initView, so this first load goes through
            // refresh(RefreshLayout).
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    /**
     * 刷新数据
     */
    private void refresh(RefreshLayout refreshLayout) {
        // Empties the list and turns off load-more while the request runs; the success handler
        // fills the list again.
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        getData();
        // The String overload's parameter shadows the field, so the request uses exactly the value
        // passed, here the date getData just stored.
        refresh(mDate);
    }

    private void refresh(String mDate) {
        RxHttp.postJson("/api2/list/listAccountPaid2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("addtime", mDate)
                .asResponsePageList(FukuanHisBean.class)
                .to(RxLife.toMain(this))
                .subscribe((PageList<FukuanHisBean> rows) -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    viewBinding.tevCurprice.setText(rows.getSum().getAccount_sum().toString());
                    // Cleared again here because onResume and onDateSet call this method without
                    // clearing first, so old rows would otherwise stay ahead of the new ones.
                    mAdapter.setNewData(null);
                    if (rows.getRows().size() > 0) {
                        mAdapter.addData(rows.getRows());
                    } else {
                        // An empty page shows R.layout.loading_view as the empty view, attached to
                        // the RecyclerView's parent.
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) (ErrorInfo info) -> {
                    viewBinding.recyc.swipeLayout.finishRefresh();
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    showToastFailure(info.getErrorMsg());
                });
    }

    @Override
    public void onRightClick(View view) {
        int isPermission = CommonUtil.getPower("addAccountingPaid");
        // Only 0 and 1 are handled; any other result from getPower does nothing.
        switch (isPermission) {
            case 0:
                startActivity(new Intent(this, OtherPayAddActivity.class));
                break;
            case 1:
                showToastFailure("用户暂无此权限！");
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only the first resume sets today, so returning to the screen keeps a chosen range.
        if (mDate == null) getData();
        // Fetches on every resume, so coming back from OtherPayAddActivity reloads the list with
        // the current mDate.
        refresh(mDate);
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // monthOfYear is zero-based, hence the +1: month index 2 is written as 3 in the string
        // given to DateUtil.getTime.
        String startDate = DateUtil.getTime(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        String endDate = DateUtil.getTime(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        Logger.d("开始时间" + startDate, "结束时间" + endDate);
        // The cases read the result as 1 for an end before the start, 2 for the same day, 3 for an
        // end after the start and 0 for a failed comparison.
        int compareTime = DateUtil.timeCompare(startDate, endDate);
        switch (compareTime) {
            case 1:
                ToastUtils.showShort("结束时间不能小于开始时间");
                break;
            case 3://结束时间大于开始时间
                // A range is sent as one addtime value, "start,end"; a same-day pick is sent as
                // the start date alone.
                mDate = startDate + "," + endDate;
                viewBinding.tevDate.setText(mDate);
                refresh(mDate);
                Logger.d("结束时间大于开始时间 ");
                break;
            case 2://结束时间=开始时间
                Logger.d("时间相同");
                mDate = startDate;
                viewBinding.tevDate.setText(mDate);
                refresh(mDate);
                break;
            case 0:
                ToastUtils.showShort("时间选择有误");
                break;
        }
    }
}
