/*
 * Lets the user record an advance payment to a farmer: pick a farmer from a searchable list loaded
 * from the server, enter an amount and a date, then choose how to pay. initData loads the farmer
 * list and builds the payment-method options from the stored "is_use_bank" flag, and the submit
 * click uses that flag together with the chosen farmer's bank status to decide whether to ask for
 * a method. toSubmit checks the inputs and passes everything as extras to StartAdvancePayActivity,
 * then closes this screen.
 */
package com.valrotra.nc.statistical.activity.advance;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.View;
import android.widget.DatePicker;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityAdvanceAddBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.FarmerListBean;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.util.CashierInputFilter;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.InterceptUtil;
import com.valrotra.nc.util.JsonToList;
import com.rxjava.rxlife.RxLife;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

//预支货款
public class AdvanceAddActivity extends BaseVBActivity<ActivityAdvanceAddBinding> implements DatePickerDialog.OnDateSetListener {
    /**
     * Created once with the activity and never changed by onDateSet, so the picker always opens on
     * the creation date rather than the last chosen one.
     */
    Calendar calendar = Calendar.getInstance();
    ArrayList<FarmerListBean> farmerList1 = new ArrayList<>();
    /**
     * Read from MMKV in initData; 0 means only cash is offered and the method dialog is skipped.
     */
    private int isUserBank;//判断 是否有启用银行转账方式
    /**
     * Set from the picked farmer's bank_status; stays 0 until a farmer is picked.
     */
    private int isFarmerBank;//判断农户是否有银行卡
    /**
     * Id (fid) of the chosen farmer; null until one is picked, which toSubmit rejects.
     */
    Integer variety;
    /**
     * Today's date text shown as the default in the date field.
     */
    String Data;
    /**
     * Payment-method options for SingleDialog; the position picked there is sent as isBank.
     */
    private List<DialogBean> payArr;

    @Override
    protected void initView() {
        // Restricts the amount field to the format accepted by CashierInputFilter.
        InputFilter[] filters = new InputFilter[]{new CashierInputFilter()};
        viewBinding.edtNumber.setFilters(filters);
        viewBinding.lineDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                //当前日历的年月日
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);

                DatePickerDialog dialog = new DatePickerDialog(
                        AdvanceAddActivity.this, AdvanceAddActivity.this, year, month, day);
                // Blocks dates after the current moment.
                dialog.getDatePicker().setMaxDate(new Date().getTime());
                dialog.show();
            }
        });
        viewBinding.tevName.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {

                // Does nothing until loadFarmerArr has filled the list, so early taps are ignored.
                if (farmerList1.size() > 0) {
                    SimpleSearchDialogCompat mSearchDialog = new SimpleSearchDialogCompat<>(AdvanceAddActivity.this, "搜索",
                            "请输入农户的名字", null, farmerList1,
                            (dialog11, item, position) -> {
                                // The icon is selected when bank_status is 0.
                                viewBinding.imgNy.setSelected(item.getBank_status() == 0);
                                viewBinding.tevName.setText(item.getName());
                                variety = item.getFid();
                                isFarmerBank=item.getBank_status();
                                Logger.i("银行状态"+ item.getBank_status());
                                dialog11.dismiss();
                            });
                    mSearchDialog.show();
                    mSearchDialog.getSearchBox().setTypeface(Typeface.SERIF);
                }
            }
        });
        viewBinding.btnSubmit.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Skips the dialog and submits cash (0) when bank transfer is off or the farmer's
                // bank_status is 1; otherwise the user picks a method, e.g. position 1 is the
                // second option, bank transfer, when both are offered.
                if (isUserBank == 0||isFarmerBank==1) {//如果是未启用银行状态，就是默认为 现金支付
                    toSubmit(0);
                } else {
                    SingleDialog singleDialog = new SingleDialog(AdvanceAddActivity.this, payArr);
                    singleDialog.show();
                    singleDialog.setonClick((v1, position) -> toSubmit(position));
                }

            }
        });
        // The selection label, count and list in the shared layout are hidden, not removed, so
        // they still take up space.
        viewBinding.tv.setVisibility(View.INVISIBLE);
        viewBinding.tvSelectNum.setVisibility(View.INVISIBLE);
        viewBinding.recycList.setVisibility(View.INVISIBLE);
    }

    //获取初始数据
    @Override
    protected void initData() {
        //默认显示日期为当前日期
        Data = InterceptUtil.StrSubString(TimeUtils.getNowString(), 10);
        viewBinding.tevData.setText(Data);
        loadFarmerArr();

        // Read before payArr is built, and the submit handler uses it later.
        isUserBank = App.getInstance().mmkv.decodeInt("is_use_bank");//判断 是否有启用银行转账方式
        Logger.i("isUserBank" + isUserBank);
        if (isUserBank == 0) {//如果是未启用银行状态，就是默认为 现金支付
            payArr = new ArrayList<>();
            payArr = JsonToList.jsonToList2(
                    "[{\"id\":0,\"name\":\"现金支付\"}]"
                    , DialogBean.class);
        } else {//如果是已启用银行状态，就是默认为 现金支付和银行转账
            payArr = new ArrayList<>();
            payArr = JsonToList.jsonToList2(
                    "[{\"id\":0,\"name\":\"现金支付\"},{\"id\":1,\"name\":\"银行转账\"}]"
                    , DialogBean.class);
        }
    }

    //获取农户下拉列表
    private void loadFarmerArr() {
        // Fetches farmers for the current Vid; a successful reply replaces the list, and a failure
        // leaves the old list and shows the error.
        RxHttp.postJson("/api2/list/listVVeVegroupFarmer2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(FarmerListBean.class)
                .to(RxLife.toMain(this))
                .subscribe(res -> {
                    farmerList1.clear();
                    farmerList1.addAll(res.getRows());
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToastFailure(error.getErrorMsg());
                    }
                });
    }


    //提交参数，跳转到预支付页面
    private void toSubmit(int isBank) {
        // Both values are read as text; the date is whatever the field shows, either the default
        // or the picker's result.
        String account = viewBinding.edtNumber.getText().toString();//金额
        String account_day = viewBinding.tevData.getText().toString();//日期
        // The farmer check runs before the amount check, so a form with both missing only reports
        // the farmer.
        if (variety == null) {
            showToastFailure("请选择农户");
            return;
        }
        if (StringUtils.isEmpty(account)) {
            showToastFailure("金额不能为空");
            return;
        }
        Intent intent1 = new Intent(this, StartAdvancePayActivity.class);
        intent1.putExtra("v_gfid", viewBinding.tevName.getText().toString());//农户名字
        intent1.putExtra("gfid", variety);//农户id
        intent1.putExtra("account", account);//金额
        intent1.putExtra("account_day", account_day);//日期
        intent1.putExtra("isBank", isBank);//付款方式
        startActivity(intent1);
        // Closes the form so going back from the pay screen skips it.
        finish();
    }



    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // month is zero-based as DatePicker delivers it; DateUtil.getTime formats the three parts
        // into the displayed date.
        String time = DateUtil.getTime(year, month, dayOfMonth);
        viewBinding.tevData.setText(time);
        Logger.i("选择的日期" + time);
    }
}
