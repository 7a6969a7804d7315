/*
 * Shows pickup statistics for one farmer over a day or a date range. For the selected addtime it
 * fetches a summary list and a row list from the farmer brokerage type endpoint and feeds them to
 * two recycler adapters. The tevDate view opens a range picker, and onDateSet decides whether to
 * query a single day or a comma-joined start,end pair. Each row's modify button opens
 * MaterialPlansModifyActivity with that row's id, and the title bar's right action opens
 * LossesAddActivity for the farmer. mDate holds the date string last sent.
 */
package com.valrotra.nc.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.borax12.materialdaterangepicker.date.DatePickerDialog;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityMaterialPlansBinding;
import com.valrotra.nc.home.adapter.MaterialPlansAdapter;
import com.valrotra.nc.home.adapter.MatreialPlansListAdapter;
import com.valrotra.nc.model.MaterialPlans;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.util.DateUtil;
import com.rxjava.rxlife.RxLife;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import rxhttp.wrapper.param.RxHttp;

public class MaterialPlansActivity extends BaseVBActivity<ActivityMaterialPlansBinding> implements DatePickerDialog.OnDateSetListener {
    private MaterialPlansAdapter mAdapter;
    private Bundle bundle;
    private Intent intent;
    private String mFarmerName;
    /**
     * Either a single date string or a start and end joined by a comma; it is both shown in
     * tevDate and sent as addtime.
     */
    private String mDate;
    private int                      mFid;
    private SimpleDateFormat         simpleDateFormat;
    private MatreialPlansListAdapter matreialPlansListAdapter;

    @Override protected void initView() {
        initAdapter();
        viewBinding.tevDate.setOnClickListener(new OnSingleClickListener() {
            @Override public void onSingleClick(View v) {

                Calendar        calendar                 = Calendar.getInstance();
                // The picker opens on today's date, and its result arrives in onDateSet because
                // this activity is passed as the listener.
                DatePickerDialog datePickerDialog_origin = DatePickerDialog.newInstance(MaterialPlansActivity.this, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
                datePickerDialog_origin.setAutoHighlight(true);
                datePickerDialog_origin.show(getFragmentManager(), "Datepickerdialog");
            }
        });

    }

    @Override protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        mFid = bundle.getInt("ID");
        Logger.i("mFid",mFid);
        mFarmerName = bundle.getString("name");
        viewBinding.titleBar.setTitle("统计-"+mFarmerName);
        // Formats today's date to seed the first query; simpleDateFormat is created here and
        // reused by onResume.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        Date date = new Date(System.currentTimeMillis());

        mDate = simpleDateFormat.format(date);
        viewBinding.tevDate.setText(mDate);

        getArr(mDate);

    }

    @Override protected void onResume() {
        super.onResume();

        // Every resume resets the date to today and queries again, so returning from the modify or
        // losses screens shows today's data and replaces any range picked earlier.
        Date date = new Date(System.currentTimeMillis());

        mDate = simpleDateFormat.format(date);
        viewBinding.tevDate.setText(mDate);

        getArr(mDate);
    }

    @Override
    public void onRightClick(View view) {
        intent = new Intent(this,LossesAddActivity.class);
        intent.putExtra("ID",mFid);
        intent.putExtra("name",mFarmerName);
        startActivity(intent);
    }

    private void initAdapter() {
        viewBinding.listPeasant.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MaterialPlansAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.listPeasant.setAdapter(mAdapter);

        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        matreialPlansListAdapter = new MatreialPlansListAdapter();
        matreialPlansListAdapter.openLoadAnimation();
        viewBinding.recyclerview.setAdapter(matreialPlansListAdapter);
    }

    private void getArr(String date) {
        RxHttp.postJson("/api2/list/listVFarmerBrokerageTypeList")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("gfid", mFid)
                .add("addtime", date)
                .asResponsePageList(MaterialPlans.class)
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    Logger.i("size",data.getSum().getBrokerage_list().size());

                    // Both adapters are emptied before data is added, so each response replaces
                    // what the previous date showed instead of appending to it.
                    mAdapter.setNewData(null);

                    mAdapter.addData(data.getSum().getBrokerage_list());

                    matreialPlansListAdapter.setNewData(null);
                    matreialPlansListAdapter.addData(data.getRows());
                    // The listener is set again on each response so the click lambda looks up ids
                    // in this response's rows; position1 indexes the same rows just added to the
                    // adapter.
                    matreialPlansListAdapter.setOnItemChildClickListener((adapter1, view1, position1) -> {
                        if (view1.getId() == R.id.btn_modify) {
                            Logger.d("修改");

                            intent = new Intent(MaterialPlansActivity.this,MaterialPlansModifyActivity.class);
                            // The row id travels as ID and the farmer id as gfid, the two keys
                            // MaterialPlansModifyActivity reads.
                            intent.putExtra("ID",data.getRows().get(position1).getId());
                            intent.putExtra("gfid",mFid);
                            startActivity(intent);
                        }
                    });

                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth, int yearEnd, int monthOfYearEnd, int dayOfMonthEnd) {

        // monthOfYear is zero-based, so 1 is added: a picked month index of 0 becomes 1 in the
        // string handed to DateUtil.getTime. The end date is built the same way.
        String getDateString = DateUtil.getTime(year + "-" +(monthOfYear+1)+"-"+ dayOfMonth);
        String getDateStringEnd = DateUtil.getTime(yearEnd + "-" +(monthOfYearEnd+1)+"-"+ dayOfMonthEnd);

        Logger.i("开始时间"+getDateString,"结束时间"+getDateStringEnd);

        // 0: invalid selection, 1: end before start, 2: same day, 3: end after start
        int i = DateUtil.timeCompare(getDateString, getDateStringEnd);
        switch (i){
            // Invalid or reversed selections only show a tip; mDate and the displayed lists stay
            // as they were.
            case 0:
                Tip.show("时间选择有误");
                break;
            case 1:
                Tip.show("结束时间不能小于开始时间");
                break;
            case 2:
                Logger.d("时间相同");
                // A single-day range sends only the start string, so the server gets one date, as
                // in the initial query.
                mDate = getDateString;
                viewBinding.tevDate.setText(mDate);
                getArr(mDate);
                break;
            case 3:
                // For a real range, start and end are joined with a comma into one addtime value.
                mDate = getDateString+","+getDateStringEnd;
                viewBinding.tevDate.setText(mDate);
                getArr(mDate);
                Logger.d("结束时间大于开始时间 ");
                break;
        }
    }
}
