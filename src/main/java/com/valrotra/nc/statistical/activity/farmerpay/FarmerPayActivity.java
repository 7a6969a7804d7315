/*
 * Lists a day's or a date range's farmer payments page by page, with an optional farmer-name
 * filter, header totals and a link from each row to its detail screen. Pull-to-refresh, load-more,
 * the date picker, the search dialog and the event bus all end in refresh(), which posts the
 * current name, date and page and then advances pageInfo. initData fetches the farmer list once
 * for the search dialog. Scanning a code whose text is JSON with a "code" key opens AddrepActivity
 * instead. The fields mDate, mName, pageInfo, FLAG and mTotal carry the filter and paging state
 * between these callbacks.
 */
package com.valrotra.nc.statistical.activity.farmerpay;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityFarmerPayBinding;
import com.valrotra.nc.model.FarmerListBean;
import com.valrotra.nc.model.FarmerPayBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.FarmerPayAdapter;
import com.valrotra.nc.util.DateUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class FarmerPayActivity extends BaseVBActivity<ActivityFarmerPayBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    private LinearLayoutManager linearLayoutManager;
    /**
     * Sent as page_size; a page with fewer rows than this is reported to the user as the last one.
     */
    private static int mPageCount = 10;//分页显示
    /**
     * Taken from the last response's page_total and compared with pageInfo.page before a load-more
     * request is sent.
     */
    private int mTotal;                //总页数
    private boolean isFirstEnter = true;
    private Intent intent;
    private FarmerPayAdapter mAdapter;
    /**
     * Sent as account_day: a single day, or after a range is picked, the two days joined by a
     * comma.
     */
    String mDate;
    String mName;    //搜索选中的农户名字

    @Override
    protected void initView() {
        ((ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader()).setEnableLastTime(false);
        viewBinding.recyc.swipeLayout.setRefreshFooter(new ClassicsFooter(this));
        linearLayoutManager = new LinearLayoutManager(this);
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new FarmerPayAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);

        //刷新
        viewBinding.recyc.swipeLayout.setOnRefreshListener(refreshlout -> {
            getData();
            FLAG = 0;
            pageInfo.reset();
            mName = null;
            refresh(null, mDate);
        });
        //上拉加载
        viewBinding.recyc.swipeLayout.setOnLoadMoreListener(refreshlout -> {
            Logger.d("加载了！");
            FLAG = 1;
            // pageInfo.page already holds the next page to request, because refresh advances it
            // after each success; with mTotal 3 and pages 1 to 3 loaded it is 4, so loading stops
            // here.
            if (mTotal >= pageInfo.page) {
                refresh(mName, mDate);
            } else {
                // The footer stays visible for three seconds before finishLoadMore closes it.
                showToastFailure("已到达最后一页");
                //延时结束加载
                refreshlout.finishLoadMore(3000);
            }
        });
        viewBinding.tevDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The picker opens on today's date; the chosen start and end arrive in onDateSet.
                Calendar now = Calendar.getInstance();
                DatePickerDialog dpd = DatePickerDialog.newInstance(
                        FarmerPayActivity.this,
                        now.get(Calendar.YEAR),
                        now.get(Calendar.MONTH),
                        now.get(Calendar.DAY_OF_MONTH)
                );
                dpd.setAutoHighlight(true);
                dpd.show(getFragmentManager(), "Datepickerdialog");
            }
        });    //选择日期
    }

    class PageInfo {
        int page = 1;

        void nextPage() {
            page++;
        }

        void reset() {
            page = 1;
        }

        boolean isFirstPage() {
            return page == 1;
        }
    }

    private PageInfo pageInfo = new PageInfo();

    @Override
    protected void initData() {
        mDate = DateUtil.getNowDate();
        viewBinding.tevDate.setText(mDate);
        // autoRefresh fires the refresh listener above, so the first load follows the same path as
        // a manual pull.
        if (isFirstEnter) {
            isFirstEnter = false;
            viewBinding.recyc.swipeLayout.autoRefresh();
        }
        // Fills the list for the search dialog; an empty result leaves farmerList1 as it was, and
        // the search button does nothing while the list is empty.
        RxHttp.postJson("/api2/list/listVVeVegroupFarmer2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("name", "")
                .asResponsePageList(FarmerListBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    if (list.getRows().size() > 0) {
                        farmerList1.clear();
                        farmerList1.addAll(list.getRows());
                    }
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
        // Posts to the "FarmerPayActivity" key from other screens reach the observer while this
        // activity's lifecycle allows.
        LiveEventBus.get("FarmerPayActivity", Boolean.class).observe(this, observer);
    }

    /**
     * A true value starts a pull-to-refresh, which also clears the name filter and resets the date
     * to today.
     */
    private Observer<Boolean> observer = needRefresh -> {
        if (needRefresh) {
            Logger.d("进行重新查询数据!");
            viewBinding.recyc.swipeLayout.autoRefresh();
        } else {
            Logger.d("不用进行重新查询数据！");
        }
    };

    /**
     * Writes the current time as yyyy-MM-dd into mDate and the date label.
     */
    private void getData() {
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        Date nowDate = new Date(System.currentTimeMillis());
        mDate = sf.format(nowDate);
        viewBinding.tevDate.setText(mDate);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_scan) {
            // The scan result comes back through onActivityResult under REQUEST_CODE_SCAN; the
            // value startScan returns is only logged.
            Logger.e("调用扫码:" + ScanUtil.startScan(FarmerPayActivity.this, REQUEST_CODE_SCAN, new HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create()));
        } else if (v.getId() == R.id.tv_search) {
            // Picking a farmer keeps the current date, restarts at page 1 and filters by that
            // name; the name stays set for later load-more calls until a pull-to-refresh clears
            // it.
            if (farmerList1.size() > 0) {
                SimpleSearchDialogCompat compat = new SimpleSearchDialogCompat<>(FarmerPayActivity.this, "搜索", "请输入农户的名字",
                        null, farmerList1, (dialog, item, position) -> {
                    mName = item.getName();
                    pageInfo.reset();
                    refresh(mName, mDate);
                    dialog.dismiss();
                });
                compat.show();
                compat.getSearchBox().setTypeface(Typeface.SERIF);
            }
        }
    }

    /**
     * Requests page pageInfo.page of the payments for the given name and day. On success it
     * updates the header totals, replaces the rows for page 1 or appends them otherwise, and moves
     * pageInfo on to the next page.
     */
    private void refresh(String name, String account_day) {
        RxHttp.postJson("/api2/list/listVePaymentSet")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("account_day", account_day)
                .add("name", name)
                .add("page_num", pageInfo.page)
                .add("page_size", mPageCount)
                .asResponsePageList(FarmerPayBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    mTotal = list.getPage_total();
                    viewBinding.tevCurprice.setText("总价：" + list.getSum().getAccount_sum() + "元");
                    viewBinding.tevWeights.setText("支出笔数：" + list.getSum().getTotal_sum());
                    if (pageInfo.isFirstPage()) {
                        // Replacing on page 1 keeps rows from an earlier filter from mixing with
                        // the new ones; an empty page 1 shows the empty view.
                        mAdapter.setNewData(list.getRows());
                        if (list.getRows().size() == 0) {
                            mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                        }
                    } else {
                        mAdapter.addData(list.getRows());
                    }
                    // A short page only triggers the toast; whether load-more sends another
                    // request is still decided by mTotal.
                    if (list.getRows().size() < mPageCount) {
                        showToastFailure("没有更多数据");
                        showInfo();
                    } else {
                        showInfo();
                    }
                    // Advancing after showInfo is why the toast shows the page just loaded, such
                    // as 1/3, and why page then names the next request.
                    pageInfo.nextPage();
                    // Sets the item click listener again after each successful load; the listener
                    // reads the row from the adapter at click time.
                    adapterInit();
                }, (OnError) error -> {
                    // Both indicators are closed because the failed call may have come from a
                    // refresh or a load more; pageInfo is not advanced, so the next load asks for
                    // the same page.
                    viewBinding.recyc.swipeLayout.finishRefresh();
                    viewBinding.recyc.swipeLayout.finishLoadMore();
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    showToastFailure(error.getErrorMsg());
                });
    }

    private void adapterInit() {
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            intent = new Intent(FarmerPayActivity.this, FarmerPayDetailActivity.class);
            // The row goes over as JSON under "FarmerPayBean", and FarmerPayDetailActivity parses
            // it back into a FarmerPayBean.
            intent.putExtra("FarmerPayBean", new Gson().toJson(mAdapter.getData().get(position)));
            startActivity(intent);
        });
    }

    private void showInfo() {
        // FLAG 0 means the last refresh-listener or load-more call was a refresh and 1 a load
        // more, so the matching indicator is closed.
        if (FLAG == 0) {
            viewBinding.recyc.swipeLayout.finishRefresh();
            showToastSuccess("当前页数" + pageInfo.page + "/" + mTotal);
        } else {
            viewBinding.recyc.swipeLayout.finishLoadMore();
            showToastSuccess("当前页数" + pageInfo.page + "/" + mTotal);
        }
    }

    private int FLAG = 0;
    /**
     * Farmer rows that the search dialog shows, filled by initData.
     */
    ArrayList<FarmerListBean> farmerList1 = new ArrayList<>();
    private final int REQUEST_CODE_SCAN = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled scans and results without data are ignored.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN) {
            Parcelable obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj instanceof HmsScan) {
                HmsScan hmsScan = (HmsScan) obj;
                if (!TextUtils.isEmpty(hmsScan.getOriginalValue())) {
                    Toast.makeText(FarmerPayActivity.this, hmsScan.getOriginalValue(), Toast.LENGTH_SHORT).show();
                    Map item;
                    try {
                        // Text that Gson cannot read as a map leaves item null, and the scan is
                        // dropped after the toast. Gson reads JSON numbers in a Map as doubles, so
                        // a numeric code of 12 reaches AddrepActivity as "12.0".
                        item = new Gson().fromJson(hmsScan.getOriginalValue(), Map.class);
                    } catch (JsonSyntaxException e) {
                        item = null;
                    }
                    if (item == null || item.get("code") == null) {
                        return;
                    }
                    // The "activity" extra names this screen as the caller.
                    intent = new Intent(FarmerPayActivity.this, AddrepActivity.class);
                    intent.putExtra("activity","FarmerPayActivity");
                    intent.putExtra("code", item.get("code").toString());
                    startActivity(intent);
                }
            }
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int mYear, int mMonth, int mDay, int mYearEnd, int mMonthOfYearEnd, int mDayOfMonthEnd) {
        // Picker months start at 0, so 1 is added: a month index of 0 is written as month 1.
        String beginMonth = DateUtil.getTime(mYear + "-" + (mMonth + 1) + "-" + mDay);
        String endMonth = DateUtil.getTime(mYearEnd + "-" + (mMonthOfYearEnd + 1) + "-" + mDayOfMonthEnd);
        Logger.d("开始时间" + beginMonth, "结束时间" + endMonth);
        // The result of DateUtil.timeCompare picks the branch: 0 and 1 only show a tip, 2 filters
        // by the single day and 3 by the range.
        int compare = DateUtil.timeCompare(beginMonth, endMonth);    //比较时间
        switch (compare) {
            case 0:
                Tip.show("时间选择有误");
                break;
            case 1:
                Tip.show("结束时间不能小于开始时间");
                break;
            case 2:
                Logger.d("时间相同");
                mDate = beginMonth;
                viewBinding.tevDate.setText(mDate);
                pageInfo.reset();
                refresh(mName, mDate);
                break;
            case 3:
                // A range goes out in account_day as both days joined by a comma.
                mDate = beginMonth + "," + endMonth;
                viewBinding.tevDate.setText(mDate);
                pageInfo.reset();
                refresh(mName, mDate);
                Logger.d("结束时间大于开始时间 ");
                break;
        }
    }
}
