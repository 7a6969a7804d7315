/*
 * Shows the orders returned for a chosen date or date range, lets the user toggle rows one by one
 * or select all of them, and posts the selected ids as one comma-joined string. Pull-to-refresh,
 * onResume and the first initData all reset mDate to today before fetching, so a range picked in
 * the date dialog holds only until the next refresh or resume. adapterInit rebuilds openprices
 * from each response, zeroes the selection count and installs the row click handler that keeps
 * index in step with the selected flags. mSubmit relies on both index and openprices.
 */
package com.valrotra.nc.setting.activity.openprice;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityUncollectedPriceBinding;
import com.valrotra.nc.model.OpenpriceBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.UncollectedPriceAdapter;
import com.valrotra.nc.util.DateUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class UncollectedPriceActivity extends BaseVBActivity<ActivityUncollectedPriceBinding> implements DatePickerDialog.OnDateSetListener {
    private UncollectedPriceAdapter mAdapter;
    /**
     * Count of selected rows shown in tvSelectNum. adapterInit sets it to zero, select-all sets it
     * to the list size and each row click moves it by one; mSubmit refuses to send while it is
     * zero.
     */
    private int index = 0;
    private boolean isFirstEnter = true;  //默认第一次进入
    /**
     * Rows built by adapterInit; null until the first successful fetch, which the select-all
     * handler checks for.
     */
    private List<OpenpriceBean> openprices;
    private StringBuilder sb;
    /**
     * Either one date or "start,end" from onDateSet; sent as order_date.
     */
    private String mDate;

    @Override
    protected void initView() {
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new UncollectedPriceAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);

        viewBinding.tevDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Calendar calendar = Calendar.getInstance();
                DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(UncollectedPriceActivity.this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog.setAutoHighlight(true);
                datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
            }
        });

        viewBinding.selectAll.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // 列表尚未加载时无可选项
                if (openprices == null) {
                    return;
                }
                for (OpenpriceBean b : openprices) {
                    b.setSelect(true);
                }
                // Set to the size rather than incremented, so rows that were already selected are
                // not counted twice; with 5 rows the count is 5.
                index = openprices.size();
                viewBinding.tvSelectNum.setText(String.valueOf(index));
                mAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    protected void initData() {
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
    }

    private void refresh(RefreshLayout refreshLayout) {
        // getData resets mDate to today, so a pull-to-refresh always queries the current day and
        // drops any chosen range.
        mAdapter.setNewData(null);
        mAdapter.setEnableLoadMore(false);
        getData();
        refresh(mDate);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 重新刷新界面
        getData();
        refresh(mDate);
    }

    @Override
    public void onRightClick(View view) {
        mSubmit();
    }

    private void getData() {
        // Zero-padded year-month-day of the current time; this string is both shown and sent as
        // order_date.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        mDate = sdf.format(new Date(System.currentTimeMillis()));
        viewBinding.tevDate.setText(mDate);
    }

    private void refresh(String order_date) {
        // vid is read from MMKV under "Vid". RxLife.toMain delivers the page list on the main
        // thread and ties the request to this activity's lifecycle.
        RxHttp.postJson("/api2/list/listVeVegroupOrderForNoPeningPrice")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("order_date", order_date)
                .asResponsePageList(OpenpriceBean.class)
                .to(RxLife.toMain(this))
                .subscribe(openpriceBeanPageList -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    // Cleared first because adapterInit appends with addData.
                    mAdapter.setNewData(null);
                    if (openpriceBeanPageList.getRows().size() > 0) {
                        adapterInit(openpriceBeanPageList.getRows());
                    } else {
                        // An empty result still goes through adapterInit, so openprices becomes
                        // empty and the count returns to zero.
                        adapterInit(openpriceBeanPageList.getRows());
                       /* 当前暂无情况 */
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) errorInfo -> {
                    // On failure openprices and index keep the values from the previous load.
                    viewBinding.recyc.swipeLayout.finishRefresh();
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    showToastFailure(errorInfo.getErrorMsg());

                });


    }

    private void mSubmit() {
        sb = new StringBuilder();
        if (index == 0) {
            showToastFailure("请选择收货计划！");
            return;
        }
        // Ids are joined in list order with no trailing separator; selected ids 4 and 9 give
        // "4,9".
        for (OpenpriceBean b : openprices) {
            if (b.isSelect()) {
                // 判断当前的字符串是否为空
                if (sb.length() > 0) {
                    sb.append(",").append(b.getId());
                } else {
                    sb.append(b.getId());
                }
            }
        }
        String id = sb.toString();
        // The loading dialog opens on subscribe and doFinally closes it after both success and
        // error; only success closes the screen.
        RxHttp.postJson("/api2/detail/updateVeVegroupOrderForManual")
                .add("id", id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(this::hideLoading)
                .to(RxLife.toMain(this))
                .subscribe(user -> {
                    showToastSuccess("操作成功！");
                    finish();
                }, (OnError) errorInfo -> {
                    showToastFailure(errorInfo.getErrorMsg());
                });

    }

    private void adapterInit(List<OpenpriceBean> list) {
        // Each row is copied with select false, so selections never carry over from an earlier
        // load.
        openprices = new ArrayList<>();
        index = 0;
        viewBinding.tvSelectNum.setText(String.valueOf(index));
        for (OpenpriceBean p : list) {
            openprices.add(new OpenpriceBean(p.getId(), p.getName(), false));
        }
        mAdapter.addData(openprices);
        // A click flips the flag at that position and moves index by one in the same direction, so
        // index stays equal to the number of flagged rows. Clicking a row twice leaves the count
        // where it started.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!openprices.get(position).isSelect()) {
                openprices.get(position).setSelect(true);
                index++;
            } else {
                openprices.get(position).setSelect(false);
                index--;
            }
            viewBinding.tvSelectNum.setText(String.valueOf(index));
            mAdapter.notifyDataSetChanged();

        });

    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {
        // monthOfYear is zero-based, so 1 is added; a month index of 0 becomes "1" before
        // DateUtil.getTime converts the string.
        String startTime = DateUtil.getTime(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
        String endTime = DateUtil.getTime(yearEnd + "-" + (monthOfYearEnd + 1) + "-" + dayOfMonthEnd);
        Logger.i("开始时间" + startTime, "结束时间" + endTime);
        int compare = DateUtil.timeCompare(startTime, endTime);
        // As the tips show, 0 is an invalid choice and 1 means the end comes before the start;
        // both keep the current date. 2 queries the single day and 3 queries "start,end". Any
        // other value does nothing.
        switch (compare) {
            case 0:
                Tip.show("时间选择有误");
                break;
            case 1:
                Tip.show("结束时间不能小于开始时间");
                break;
            case 2:
                Logger.i("时间相同");
                mDate = startTime;
                viewBinding.tevDate.setText(mDate);
                refresh(mDate);
                break;
            case 3:
                mDate = startTime + "," + endTime;
                viewBinding.tevDate.setText(mDate);
                refresh(mDate);
                Logger.i("结束时间大于开始时间");
                break;
        }

    }
}
