/*
 * Builds a new farmer payable. The user picks a farmer, loads that farmer's unpaid order records,
 * selects some of them and confirms the amounts before moving on to StartPayActivity. initData
 * chooses the entry path: from FarmerPayActivity it loads a farmer list, and otherwise it loads
 * one transaction item whose record is preselected later. Every farmer choice ends in loadOrders,
 * which replaces listHis and wires item clicks. index, mTotal and mTotalWeight are running totals
 * kept in step by item clicks, select all and preselection, and submit hands them to ApprepDialog
 * and then to toSubmit.
 */
package com.valrotra.nc.statistical.activity.farmerpay;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityRepaymentBinding;
import com.valrotra.nc.dialog.ApprepDialog;
import com.valrotra.nc.model.FarmerListBean;
import com.valrotra.nc.model.ToaddrepBean;
import com.valrotra.nc.model.TranItemBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.statistical.adapter.ToAddadapter;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.InterceptUtil;
import com.rxjava.rxlife.RxLife;

import ir.mirrajabi.searchdialog.SimpleSearchDialogCompat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 新增应付类
 */
public class AddrepActivity extends BaseVBActivity<ActivityRepaymentBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Candidates for the farmer search dialog. The list stays empty when loadFarmerArr auto-picks
     * a single farmer or the activity starts from a transaction item.
     */
    ArrayList<FarmerListBean> farmerList1 = new ArrayList<>();
    /**
     * mTotal sums v_no_payment over the selected records. mTotalWeight sums suttle only for
     * selected records whose payment is zero. For example, records of 100.00 and 50.50 give an
     * mTotal of 150.50, and if only the second has zero payment and a suttle of 20, mTotalWeight
     * is 20.
     */
    BigDecimal mTotal, mTotalWeight;
    ToAddadapter mAdapter;
    /**
     * Id of the chosen farmer, taken from fid or gfid. It is null until a farmer is chosen, and
     * submit checks this first.
     */
    Integer variety;
    String Data;
    Calendar calendar = Calendar.getInstance();
    /**
     * Count of the currently selected records. Submit refuses to open the dialog while it is zero.
     */
    private int index = 0;
    /**
     * Records of the chosen farmer as last returned by loadOrders. Each bean carries its own
     * selection flag, and the adapter is given this same list.
     */
    private List<ToaddrepBean> listHis = new ArrayList<>();
    String bill_sales = "";
    StringBuilder sb = new StringBuilder();
    /**
     * Copied, along with bank_status, from the chosen farmer or transaction and passed to
     * ApprepDialog. A bank_status of 0 also marks imgNy as selected.
     */
    private BigDecimal remaining_account;
    private int bank_status = 1;
    /**
     * Transaction id from the intent. A value of 0 means no record is preselected when orders
     * load.
     */
    private int itemId = 0;

    @Override
    protected void initView() {
        // All four clickable views route into onClick, which switches on the view id.
        viewBinding.lineDate.setOnClickListener(this);
        viewBinding.tevName.setOnClickListener(this);
        viewBinding.btnSubmit.setOnClickListener(this);
        viewBinding.selectAll.setOnClickListener(this);
        viewBinding.recycList.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String activityName = intent.getStringExtra("activity");
        // Sets the default account day by passing the current time string with length 10 to
        // InterceptUtil.StrSubString. The user can change it through the date picker.
        Data = InterceptUtil.StrSubString(TimeUtils.getNowString(), 10);
        viewBinding.tevData.setText(Data);
        // From FarmerPayActivity, the optional code narrows the farmer list. Any other caller
        // supplies itemId, which loads the transaction and later preselects its record in
        // loadOrders.
        if (activityName.equals("FarmerPayActivity")) {
            itemId = 0;
            loadFarmerArr(intent.getStringExtra("code"));
        } else {
            itemId = intent.getIntExtra("itemId", 0);
            loadTranItem(itemId);
        }
    }

    /**
     * 创建适配器
     */
    private void initAdapter() {
        mAdapter = new ToAddadapter();
        mAdapter.openLoadAnimation();
        viewBinding.recycList.setAdapter(mAdapter);
    }

    /**
     * 农户竞拍商列表
     */
    private void loadFarmerArr(String fid) {
        // Sends vid from MMKV storage, and sends fid as null when the code is empty.
        RxHttp.postJson("/api2/list/listVVeVegroupFarmer4")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("fid", StringUtils.isEmpty(fid)?null:Integer.valueOf(fid))
                .asResponsePageList(FarmerListBean.class)
                .to(RxLife.toMain(this)).subscribe(beans -> {
            // Only a single row returned for a non-empty code is auto-selected. An empty code or
            // several rows fill farmerList1 for manual search instead.
            if (beans.getRows().size() == 1&&!StringUtils.isEmpty(fid)) {
                FarmerListBean bean = beans.getRows().get(0);
                viewBinding.imgNy.setSelected(bean.getBank_status()==0);
                bank_status = bean.getBank_status();
                viewBinding.tevName.setText(bean.getName());
                remaining_account = bean.getRemaining_account();
                variety = bean.getFid();
                // Shows zero while the farmer's orders load; loadOrders resets the totals again on
                // arrival.
                mTotal = new BigDecimal(0.00);
                viewBinding.tvNumber.setText(mTotal.toString());
                loadOrders(variety);
            } else {
                farmerList1.clear();
                farmerList1.addAll(beans.getRows());
            }
        }, (OnError) error ->  showToastFailure(error.getErrorMsg()));
    }
    /**
     * 交易记录
     */
    private void loadTranItem(int itemId) {
        // The transaction's gfid becomes the farmer whose orders load next. itemId is still set,
        // so that record is preselected.
        RxHttp.postJson("/api2/detail/detailVOrderFarmerPaymentStatus")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("id", itemId)
                .asResponse(TranItemBean.class)
                .to(RxLife.toMain(this)).subscribe(bean -> {
            viewBinding.imgNy.setSelected(bean.getBank_status()==0);
            bank_status = bean.getBank_status();
            viewBinding.tevName.setText(bean.getName());
            remaining_account = bean.getRemaining_account();
            variety = bean.getGfid();
            mTotal = new BigDecimal(0.00);
            viewBinding.tvNumber.setText(mTotal.toString());
            loadOrders(variety);
        }, (OnError) error ->  showToastFailure(error.getErrorMsg()));
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Checks run in order: first a farmer must be chosen, then at least one record
                // selected. Only then does the dialog receive the totals and the full record list.
                if (variety == null) {
                    showToastFailure("请选择农户");
                } else if (index == 0){
                    showToastFailure("请选择至少一条交易记录");
                }else {
                    new XPopup.Builder(this)
                            .moveUpToKeyboard(true)
                            .enableDrag(true)
                            .asCustom(new ApprepDialog(this,mTotal,mTotalWeight,remaining_account,bank_status,listHis)
                                    .setOnConfirmListener(new ApprepDialog.OnConfirmListener() {
                                        @Override
                                        public void onConfirm(int is_order_fee, String order_fee, BigDecimal order_fee_account, BigDecimal resultData, int isBank, BigDecimal advance_account) {
                                            // The dialog's values are passed unchanged to
                                            // toSubmit, which builds the intent.
                                            toSubmit(is_order_fee,order_fee,order_fee_account,resultData,isBank,advance_account);
                                        }
                                    })).show();
                }
                break;
            case R.id.line_date:
                // The picker opens on the calendar captured when the activity was created, because
                // onDateSet never updates it. The max date of now blocks future days.
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, this, calendar
                        .get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar
                        .get(Calendar.DAY_OF_MONTH));
                datePickerDialog.getDatePicker().setMaxDate(new Date().getTime());
                datePickerDialog.show();
                break;
            case R.id.select_all:
                // The button text decides the mode. "全选" selects every record and recomputes the
                // totals from zero; any other text clears every selection.
                mTotal = new BigDecimal(0.00).setScale(2, BigDecimal.ROUND_HALF_UP);
                mTotalWeight = new BigDecimal(0.00).setScale(2, BigDecimal.ROUND_HALF_UP);
                if (viewBinding.selectAll.getText().equals("全选")) {
                    for (ToaddrepBean domain : listHis) {
                        domain.setSelect(true);
                        mTotal = mTotal.add(domain.getV_no_payment());
                        if (domain.getPayment().compareTo(BigDecimal.ZERO)==0) {
                            mTotalWeight = mTotalWeight.add(domain.getSuttle());
                        }
                    }
                    index = listHis.size();
                    viewBinding.tvNumber.setText(mTotal.toString());
                    viewBinding.tvSelectNum.setText(String.valueOf(index));
                    mAdapter.notifyDataSetChanged();
                    viewBinding.selectAll.setText("取消全选");
                } else {
                    for (ToaddrepBean domain : listHis) {
                        domain.setSelect(false);
                    }
                    index = 0;
                    // Clearing uses unscaled zeros, so the total then shows "0" rather than
                    // "0.00".
                    mTotal = new BigDecimal(0);
                    mTotalWeight = new BigDecimal(0);
                    viewBinding.tvNumber.setText(mTotal.toString());
                    viewBinding.tvSelectNum.setText(String.valueOf(index));
                    mAdapter.notifyDataSetChanged();
                    viewBinding.selectAll.setText("全选");
                }
                break;
            case R.id.tev_name:
                // With no candidates loaded, tapping the name does nothing.
                if (farmerList1.size() > 0) {
                    SimpleSearchDialogCompat<FarmerListBean> tempBeaSimpleSearchDialogCompat = new SimpleSearchDialogCompat<>(AddrepActivity.this, "搜索",
                            "请输入农户的名字", null, farmerList1, (baseSearchDialogCompat, model, position) -> {
                        viewBinding.imgNy.setSelected(model.getBank_status()==0);
                        bank_status = model.getBank_status();
                        viewBinding.tevName.setText(model.getName());
                        remaining_account = model.getRemaining_account();
                        // Picking a farmer repeats the steps of the auto-pick path and reloads
                        // that farmer's orders.
                        variety = model.getFid();
                        mTotal = new BigDecimal(0.00);
                        viewBinding.tvNumber.setText(mTotal.toString());
                        loadOrders(variety);
                        baseSearchDialogCompat.dismiss();
                    });
                    tempBeaSimpleSearchDialogCompat.show();
                    tempBeaSimpleSearchDialogCompat.getSearchBox().setTypeface(Typeface.SERIF);
                }
                break;
            default:
                break;
        }
    }
    /**
     * 查询农户交易中加载数据
     */
    private void loadOrders(int gfid) {
        RxHttp.postJson("/api2/list/listVeOrdersPayment")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("gfid", gfid)
                .asResponsePageList(ToaddrepBean.class).to(RxLife.toMain(this)).subscribe(arr -> {
            // Totals and count restart at zero on each load, so a new farmer's records never add
            // to a previous selection.
            listHis.clear();
            mTotal = new BigDecimal(0.00).setScale(2, BigDecimal.ROUND_HALF_UP);
            mTotalWeight = new BigDecimal(0.00).setScale(2, BigDecimal.ROUND_HALF_UP);
            index = 0;
            // listHis is replaced by the server list rather than refilled, so the adapter and the
            // click handler work on this new list.
            listHis = arr.getRows();
            // Preselects the record whose id matches itemId and adds it to the totals the same way
            // an item click would.
            if(itemId!=0){
                Logger.i("交易记录id"+itemId);
                for (ToaddrepBean toaddrepBean : listHis) {
                    if(toaddrepBean.getId()==itemId){
                        toaddrepBean.setSelect(true);
                        index++;
                        mTotal = mTotal.add(toaddrepBean.getV_no_payment());
                        if (toaddrepBean.getPayment().compareTo(BigDecimal.ZERO)==0) {
                            mTotalWeight = mTotalWeight.add(toaddrepBean.getSuttle());
                        }
                        viewBinding.tvNumber.setText(mTotal.toString());
                        viewBinding.tvSelectNum.setText(String.valueOf(index));
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
            mAdapter.setNewData(listHis);
            // The toggle keeps index, mTotal and mTotalWeight in step. Selecting adds the record's
            // v_no_payment, plus its suttle when payment is zero, and deselecting subtracts the
            // same amounts.
            mAdapter.setOnItemClickListener((adapter1, view1, position) -> {
                //点击条目切换选中状态
                if (!listHis.get(position).isSelect()) {
                    listHis.get(position).setSelect(true);
                    index++;
                    mTotal = mTotal.add(listHis.get(position).getV_no_payment());
                    if (listHis.get(position).getPayment().compareTo(BigDecimal.ZERO)==0) {
                        mTotalWeight = mTotalWeight.add(listHis.get(position).getSuttle());
                    }
                    viewBinding.tvNumber.setText(mTotal.toString());
                } else {
                    listHis.get(position).setSelect(false);
                    index--;
                    mTotal = mTotal.subtract(listHis.get(position).getV_no_payment());
                    if (listHis.get(position).getPayment().compareTo(BigDecimal.ZERO)==0) {
                        mTotalWeight = mTotalWeight.subtract(listHis.get(position).getSuttle());
                    }
                    viewBinding.tvNumber.setText(mTotal.toString());
                }
                viewBinding.tvSelectNum.setText(String.valueOf(index));
                mAdapter.notifyDataSetChanged();
            });
        }, (OnError) error ->  showToastFailure(error.getErrorMsg()));
    }
    private void toSubmit(int is_order_fee,String order_fee,BigDecimal order_fee_account,BigDecimal resultData,int isBank,BigDecimal advance_account) {
        // The builder and id string are rebuilt on every submit, so repeated confirms do not
        // accumulate ids.
        bill_sales = "";
        sb = new StringBuilder();
        // account is taken from the displayed total text, not from mTotal itself.
        String number = viewBinding.tvNumber.getText().toString();
        String datetime = viewBinding.tevData.getText().toString();
        List<ToaddrepBean> list = new ArrayList<>();
        for (ToaddrepBean domain : listHis) {
            if (domain.isSelect()) {
                // Ids are joined with a trailing comma; for example, ids 12 and 15 give "12,15,".
                sb.append(domain.getId()).append(",");
                list.add(domain);
            }
        }
        bill_sales = sb.toString();
        Logger.i("选择的ID"+bill_sales);
        Intent intent = new Intent(this, StartPayActivity.class);
        intent.putExtra("v_gfid", viewBinding.tevName.getText().toString());
        intent.putExtra("gfid", variety);
        intent.putExtra("account", number);
        intent.putExtra("account_day", datetime);
        intent.putExtra("orids", bill_sales);
        // The order fee extras are only added when is_order_fee is 1.
        if(is_order_fee==1){
            intent.putExtra("order_fee", order_fee);
            intent.putExtra("order_fee_account", order_fee_account.toString());
        }
        intent.putExtra("resultData", resultData.toString());
        intent.putExtra("advance_account", advance_account.toString());
        intent.putExtra("isBank",isBank);
        // The selected records travel to the pay screen as JSON under payadd.
        intent.putExtra("payadd",new Gson().toJson(list));
        startActivity(intent);
        // Ends this screen after starting the pay screen, so going back does not return here.
        finish();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker reports a zero-based month, which is passed as is to DateUtil.getTime. The
        // result replaces the shown account day that toSubmit reads.
        String date = DateUtil.getTime(year, month, dayOfMonth);
        viewBinding.tevData.setText(date);
        Logger.i("选择的日期" + date);
    }

}
