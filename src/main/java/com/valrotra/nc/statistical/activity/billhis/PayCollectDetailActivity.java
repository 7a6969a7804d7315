/*
 * Shows the rows from "/api2/list/listVeBillSalesTotal" for one record passed in as JSON under
 * "detail", with an optional date filter. initData decodes that record and shows its v_sid. It
 * then fetches "/api2/list/listVeShipper" into orderList and makes an unfiltered first load.
 * Pull-to-refresh clears the date and reloads, while a picked date reloads with that date as
 * "billtime". Both reloads go through refresh(String), which sends the record's sid and bill ids.
 */
package com.valrotra.nc.statistical.activity.billhis;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityPaycollectDetailBinding;
import com.valrotra.nc.dialog.CargoPopupView;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.BillhisDetailBean;
import com.valrotra.nc.model.PayCollectBillBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.PayCollectDetailAdapter;
import com.valrotra.nc.util.DateUtil;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class PayCollectDetailActivity extends BaseVBActivity<ActivityPaycollectDetailBinding>
        implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    PayCollectDetailAdapter mAdapter;
    /**
     * Filled by getScreenData; it is cleared before each fill, so repeated fetches do not
     * duplicate entries.
     */
    List<DialogBean> orderList = new ArrayList<>();
    /**
     * Holds the picked date text shown on tevDate; null means no date filter.
     */
    String mDate;
    private CargoPopupView varietiesPopupView;

    @Override
    protected void initView() {
        viewBinding.tevDate.setOnClickListener(this);
        ((ClassicsHeader) viewBinding.recyc.swipeLayout.getRefreshHeader()).setEnableLastTime(false);
        viewBinding.recyc.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PayCollectDetailAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyc.recyclerView.setAdapter(mAdapter);
        viewBinding.recyc.swipeLayout.setOnRefreshListener(this::refresh);
    }

    private PayCollectBillBean bean;

    @Override
    protected void initData() {
        Logger.e("AAAAA" + getIntent().getStringExtra("detail"));
        // Gson returns null for a null string, so a missing "detail" extra leaves bean null, and
        // the dereferences below rely on it being present.
        bean = new Gson().fromJson(getIntent().getStringExtra("detail"), PayCollectBillBean.class);
        viewBinding.tvAll.setText(bean.getV_sid());
        getScreenData();
        // Passing "" resolves to the String overload, which turns "" into null. This first load is
        // started directly, not through autoRefresh, so no refresh animation is triggered.
        refresh("");
    }

    /**
     * This is the pull-to-refresh handler. It clears the picked date, resets the label to "日期"
     * and reloads without a date filter.
     */
    private void refresh(RefreshLayout refreshlayout){
        // The list is emptied as soon as the pull starts instead of when the response arrives.
        mAdapter.setNewData(null);
        mDate = null;
        viewBinding.tevDate.setText("日期");
        // mDate is declared as String, so this call picks refresh(String); a bare null literal
        // here would be ambiguous between the two overloads.
        refresh(mDate);
    }

    private void getScreenData() {
        // "lessee_id" is filled only when the stored "GroupType" is 2; otherwise the value added
        // is null.
        Integer lessee_id = null;
        if (App.getInstance().mmkv.decodeInt("GroupType") == 2) {
            lessee_id = App.getInstance().mmkv.decodeInt("lessee_id");
        }
        RxHttp.postJson("/api2/list/listVeShipper")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", lessee_id)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    orderList.clear();
                    orderList.addAll(list.getRows());

                }, (OnError) this::showScreenDataFailure);
    }
    void showScreenDataFailure(ErrorInfo error) throws Exception {
        showToastFailure(error.getErrorMsg());
    }

    /**
     * Shared loader for the first load, pull-to-refresh and date picks; each successful response
     * replaces the list.
     */
    void refresh(String date) {
        // An empty date means no date filter
        if ("".equals(date)) {
            date = null;
        }
        RxHttp.postJson("/api2/list/listVeBillSalesTotal")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("sid", Integer.valueOf(bean.getSid()))
                .add("billtime", date)
                .add("id", bean.getBillids())
                .add("v_is_receivable", 1)
                .asResponsePageList(BillhisDetailBean.class)
                .to(RxLife.toMain(PayCollectDetailActivity.this))
                .subscribe(list -> {
                    viewBinding.recyc.swipeLayout.finishRefresh(true);
                    mAdapter.setNewData(null);
                    if (list.getRows().size() > 0) {
                        mAdapter.addData(list.getRows());
                    } else {
                        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
                    }
                }, (OnError) this::showDetailFailure);
    }

    /**
     * Unlike the list screens, a failure here also shows the empty view, besides ending the
     * refresh and toasting the message.
     */
    void showDetailFailure(ErrorInfo error) throws Exception {
        viewBinding.recyc.swipeLayout.finishRefresh();
        mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) viewBinding.recyc.recyclerView.getParent());
        showToastFailure(error.getErrorMsg());
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker reports month zero-based, as Android's DatePicker does; turning the parts
        // into text is left to DateUtil.getTime.
        mDate = DateUtil.getTime(year, month, dayOfMonth);
        refresh(mDate);
        viewBinding.tevDate.setText(mDate);
    }

    @Override
    @SingleClick
    public void onClick(View view) {
        // Only the date label is handled; clicks from any other view are ignored.
        if (view.getId() == R.id.tev_date) {
            Calendar ca = Calendar.getInstance();
            DatePickerDialog dp = new DatePickerDialog(this, this, ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DAY_OF_MONTH));
            // Caps the picker at the current moment, so future dates cannot be chosen; it opens on
            // today.
            dp.getDatePicker().setMaxDate(new Date().getTime());
            dp.show();
        }
    }
}
