/*
 * Records one other-expense payment: an expense type, an amount, a date and a note. initData
 * starts loading the type list into payTypeList and shows today's date. The type dialog sets
 * payType_id, and the date dialog rewrites the date text. onRightClick runs toSubmit, which checks
 * the fields, posts the amount rounded to two places and closes the screen on success. The type
 * dialog can only offer types once the list request has returned.
 */
package com.valrotra.nc.statistical.activity.other_expenses;

import android.app.DatePickerDialog;
import android.text.InputFilter;
import android.view.View;
import android.widget.DatePicker;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityAddpayBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.entity.PageList;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.util.CashierInputFilter;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.InterceptUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class OtherPayAddActivity extends BaseVBActivity<ActivityAddpayBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Created once with the activity and never updated, so the date dialog always reopens on that
     * day rather than on the last pick.
     */
    Calendar calendar = Calendar.getInstance();
    List<DialogBean> payTypeList = new ArrayList<>();
    /**
     * Stays null until a type is chosen in the dialog; toSubmit refuses to send while it is null.
     */
    private Integer payType_id;


    @Override
    protected void initView() {
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        viewBinding.edtPrice.setFilters(filters);
        viewBinding.tevData.setOnClickListener(this);
        viewBinding.tevPayxiang.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        //系统当前时间
        String data = InterceptUtil.StrSubString(TimeUtils.getNowString(), 10);
        // Asynchronous: tapping the type field before this returns opens the dialog on an empty
        // list.
        landPayTyprArr();
        viewBinding.tevData.setText(data);
    }

    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    private void toSubmit() {
        String price = viewBinding.edtPrice.getText().toString();
        String data = viewBinding.tevData.getText().toString();
        String text = viewBinding.edtText.getText().toString();
        // Checks run in order (type, then amount, then date); the first missing value shows a
        // toast and stops the submit.
        if (payType_id == null) {
            showToastFailure("请选择支出项");
            return;
        }

        if (StringUtils.isEmpty(price)) {
            showToastFailure("请填写金额");
            return;
        }

        if (StringUtils.isEmpty(data)) {
            showToastFailure("请选择日期");
            return;
        }

        final BigDecimal bigDecimal = new BigDecimal(price);
        final int scale = 2;//四舍五入保留2位小数
        // HALF_UP to two places: 12.345 becomes 12.35, 12.344 becomes 12.34 and 5 becomes 5.00.
        BigDecimal bigDecimal2 = bigDecimal.setScale(scale, BigDecimal.ROUND_HALF_UP);
        RxHttp.postJson("/api2/doAdd/addAccountingPaid")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("ad_type", payType_id)
                .add("account", bigDecimal2)
                .add("comment", text)
                .add("addtime", data)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> showLoading("正在提交！")).doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe((String beans) -> {
                    showToastSuccess("操作成功！");
                    // Closing returns to OtherPayActivity, whose onResume fetches the list again.
                    finish();
                }, (OnError) (ErrorInfo info) -> {
                    showToastFailure(info.getErrorMsg());
                });
    }

    /**
     * 加载支出类型
     */
    private void landPayTyprArr() {
        RxHttp.postJson("/api2/list/listAccountingAdType")
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe((PageList<DialogBean> rows) -> {
                    // Clearing before adding replaces the list instead of appending to it.
                    payTypeList.clear();
                    payTypeList.addAll(rows.getRows());
                }, (OnError) (ErrorInfo info) -> {
                    showToastFailure(info.getErrorMsg());
                });
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tev_data:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, this,
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH));
                // Caps the picker at the current time, so future days cannot be selected.
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
                break;
            case R.id.tev_payxiang:
                SingleDialog dialog = new SingleDialog(this, payTypeList);
                dialog.show();
                // The first index picks the name shown from payTypeList; the second is stored as
                // payType_id and sent as ad_type.
                dialog.setonClick((int position, int position1) -> {
                    viewBinding.tevPayxiang.setText(payTypeList.get(position).getName());
                    payType_id = position1;
                });
                break;
        }
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // The platform DatePicker gives a zero-based month, which is passed to DateUtil.getTime
        // unchanged.
        String mDate = DateUtil.getTime(year, month, day);
        viewBinding.tevData.setText(mDate);
        Logger.i("选择的日期" + mDate);
    }



}
