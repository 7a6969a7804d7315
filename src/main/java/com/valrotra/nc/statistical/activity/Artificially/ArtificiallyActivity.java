/*
 * Shows the worker-payment (expense) list for one day or a date range, with the total amount and
 * the payment count. The list loads in onResume, a pull-to-refresh, a search submit or a date
 * pick. All of them go through refresh(name, account_day), whose result reaches onRefresh or
 * onRefreshError. The fields mDate and mName are shared by these paths, so each later request
 * reuses the last date and, except for pull-to-refresh, the last searched name. The add button
 * opens ArtificiallyAddActivity only when the permission check allows it.
 */
package com.valrotra.nc.statistical.activity.Artificially;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityFarmerPayBinding;
import com.valrotra.nc.entity.PageList;
import com.valrotra.nc.model.ArtificiallyBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.ArtificiallyAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rxhttp.wrapper.param.RxHttp;

public class ArtificiallyActivity extends BaseVBActivity<ActivityFarmerPayBinding> implements View.OnClickListener,
        SearchView.OnQueryTextListener, DatePickerDialog.OnDateSetListener {
    private ArtificiallyAdapter mAdapter;
    /**
     * mDate is sent as account_day and holds either one day or "start,end" after a range pick;
     * mName is set only by a search submit and stays null until then.
     */
    String mDate, mName;


    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        viewBinding.titleBar.setTitle("人工费（支出）");
        ((ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader()).setEnableLastTime(false);
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ArtificiallyAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
        // The picker opens with today highlighted and returns a start and end date to onDateSet.
        viewBinding.tevDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(ArtificiallyActivity.this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setAutoHighlight(true);
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });
        // This layout is shared with other screens, so scan and search are hidden and the add
        // button is shown.
        viewBinding.tvScan.setVisibility(View.GONE);
        viewBinding.tvSearch.setVisibility(View.GONE);
        findViewById(R.id.tv_add).setVisibility(View.VISIBLE);
    }

    /**
     * Pull-to-refresh drops any picked range and goes back to today with an empty name, but it
     * leaves mName as it is, so a later date pick filters by the old name again.
     */
    private void refresh(RefreshLayout refreshLayout) {
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        mDate = DateUtil.getNowDate();
        viewBinding.tevDate.setText(mDate);
        // getData overwrites the value from DateUtil.getNowDate with a "yyyy-MM-dd" string, so the
        // date sent is always in that format.
        getData();
        refresh("", mDate);
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            // A result of 0 means allowed and 1 means denied; any other value does nothing.
            switch (CommonUtil.getPower("addVeTemporaryWorkerPayment")) {
                case 0:
                    startActivity(new Intent(this, ArtificiallyAddActivity.class));
                    break;
                case 1:
                    showToastFailure("用户暂无此权限！");
                    break;
            }
        }
    }

    private void refresh(String name, String account_day) {
        // The vid comes from MMKV. RxLife.toMain delivers the result on the main thread and ties
        // the request to this activity's lifecycle.
        RxHttp.postJson("/api2/list/listVeTemporaryWorkerPayment")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("account_day", account_day)
                .add("v_tw_name", name)
                .asResponsePageList(ArtificiallyBean.class)
                .to(RxLife.toMain(this))
                .subscribe(this::onRefresh, (OnError) this::onRefreshError);
    }

    /**
     * Each response replaces the list instead of adding pages, because load-more is off. The sum
     * fields fill the total price and count labels even when there are no rows.
     */
    private void onRefresh(PageList<ArtificiallyBean> info) {
        viewBinding.recyc.swipeLayout.finishRefresh(true);
        mAdapter.setNewData(null);
        viewBinding.tevCurprice.setText("总价：" + info.getSum().getAccount_sum() + "元");
        viewBinding.tevWeights.setText("支出笔数：" + info.getSum().getTotal_sum());
        if (info.getRows().size() > 0) {
            mAdapter.addData(info.getRows());
        } else {
            // An empty result shows the loading_view layout as the adapter's empty view.
            mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
        }
    }


    /**
     * On failure the refresh spinner stops and the empty view is shown, so the old rows stay
     * cleared.
     */
    private void onRefreshError(ErrorInfo info) throws Exception {
        viewBinding.recyc.swipeLayout.finishRefresh();
        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
        showToastFailure(info.getErrorMsg());
    }

    private void getData() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //获取当前时间
        Date date = new Date(System.currentTimeMillis());
        mDate = simpleDateFormat.format(date);
        viewBinding.tevDate.setText(mDate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list every time the screen returns, for example after a payment is added.
        // Only the first resume sets today, so a picked date is kept.
        if (mDate == null) getData();
        refresh("", mDate);
    }

    /**
     * The name is stored so that later date picks keep filtering by it. Returning false lets
     * SearchView carry on with its default handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        mName = query;
        refresh(query, mDate);
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        Logger.d("变化", newText);
        return false;
    }

    /**
     * The picker gives zero-based months, as Calendar does, so both are incremented. For example,
     * month 2 and day 5 become "Y-3-5" without padding, and DateUtil.getTime then converts the
     * string before the two dates are compared.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        String date = year + "-" + (++monthOfYear) + "-" + dayOfMonth;
        String endDate = yearEnd + "-" + (++monthOfYearEnd) + "-" + dayOfMonthEnd;
        date = DateUtil.getTime(date);
        endDate = DateUtil.getTime(endDate);
        Logger.d("开始时间" + date, "结束时间" + endDate);
        // Result 1 means the end is before the start, 0 means the dates are invalid, 2 means they
        // are equal, and 3 means the end is later.
        switch (DateUtil.timeCompare(date, endDate)) {
            case 1:
                //结束时间小于开始时间
                ToastUtils.showShort("结束时间不能小于开始时间");
                break;
            case 0:
                //时间选择错误
                ToastUtils.showShort("时间选择有误");
                break;
            case 2:
                Logger.d("时间相同");
                mDate = date;
                viewBinding.tevDate.setText(mDate);
                refresh(mName, mDate);
                break;
            case 3:
                // A real range is sent as "start,end" in the same account_day field that a single
                // day uses.
                mDate = date + "," + endDate;
                viewBinding.tevDate.setText(mDate);
                refresh(mName, mDate);
                Logger.d("结束时间大于开始时间 ");
                break;
            default:
                break;
        }
    }

}
