/*
 * Builds a sales-bill total for one shipper and submits it. On start it loads the shipper list,
 * the default other-fee rows and that shipper's orders for the bill date. Picking an order opens
 * ShipmentAddActivity. Shipment lines come back as ChuhuoHisBean posts on the
 * "BillSalesTotalAddActivity" LiveEventBus channel and are added to or replaced in the shipment
 * list. Any change to shipments, other fees or the brokerage text reruns reckonPrice, which
 * rebuilds the total fields and screen labels. toSubmit sends those fields, so it uses whatever
 * reckonPrice computed last.
 */
package com.valrotra.nc.statistical.activity.shipment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityAddBillSalesTotalBinding;
import com.valrotra.nc.dialog.OtherPriceDialog;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.ChuhuoHisBean;
import com.valrotra.nc.model.OtherPriceBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.adapter.ChuhuoAdapter;
import com.valrotra.nc.statistical.adapter.OtherPriceAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.RecycleViewDivider;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Acts as the click listener for the shipper, add-bill and other-fee views, and as the date
 * listener for the picker opened from lineDate.
 */
public class BillSalesTotalAddActivity extends BaseVBActivity<ActivityAddBillSalesTotalBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Total piece count, rebuilt from scratch by reckonPrice and sent as "num".
     */
    private Integer num = 0;
    /**
     * Shipper choices, appended when the shipper request succeeds; the dialog's selected index is
     * used to read the name from this list.
     */
    private List<DialogBean> huozArr = new ArrayList<>();
    /**
     * Shipment lines that are shown in recyclerView, summed in reckonPrice and sent whole as
     * v_bill_sales_list.
     */
    private List<ChuhuoHisBean> v_bill_sales_list = new ArrayList<>();//出货详细列表
    /**
     * Other-fee rows; this same list instance is given to OtherPriceAdapter, so the adapter's add
     * and remove calls change what reckonPrice sums and what toSubmit sends.
     */
    private List<OtherPriceBean> otherPriceLists = new ArrayList<>();
    private ChuhuoAdapter mAdapter;
    private OtherPriceAdapter otherPriceAdapter;
    /**
     * Selected shipper id; null until a shipper is picked, and toSubmit refuses to send while it
     * is null.
     */
    private Integer hzID;
    /**
     * These totals are reset and recomputed on every reckonPrice run, and toSubmit sends their
     * current values.
     */
    private BigDecimal packaging_fee = BigDecimal.ZERO;
    private BigDecimal other_fee = BigDecimal.ZERO;
    private BigDecimal weight = BigDecimal.ZERO;
    private BigDecimal weight_fee = BigDecimal.ZERO;//吨价
    /**
     * After reckonPrice this holds shipment receivables plus brokerage plus other fees, rounded
     * half up to 2 places.
     */
    private BigDecimal receivables = BigDecimal.ZERO;//应收金额
    /**
     * Bill date string; starts at today and is used both as the order filter date and as the
     * submitted billtime.
     */
    private String mData = DateUtil.getNowDate();
    private List<DialogBean> orderList = new ArrayList<>();
    private String hzName;
    private ChuhuoHisBean bill_sales;
    private Integer radio_index = 0;
    /**
     * Read once when the activity is created; 1 makes the displayed and submitted receivables drop
     * their decimals, and 0 changes how the shipper-income figure is built.
     */
    private int bill_type = App.getInstance().mmkv.decodeInt("bill_type");

    @Override
    protected void initView() {
        viewBinding.tevSid.setOnClickListener(this);
        viewBinding.tvAddBill.setOnClickListener(this);
        viewBinding.tevOtherPrice.setOnClickListener(this);
        viewBinding.edtBrokerage.setWatcher();
        viewBinding.edtBrokerage.addTextChangedListener(watcher);
        // Switches which list is visible; only one of the two RecyclerViews is shown at a time.
        viewBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.radio_bill_sales:
                    radio_index = 0;
                    viewBinding.recyclerView.setVisibility(View.VISIBLE);
                    viewBinding.recyclerview1.setVisibility(View.GONE);
                    break;
                case R.id.radio_other_fee:
                    radio_index = 1;
                    viewBinding.recyclerView.setVisibility(View.GONE);
                    viewBinding.recyclerview1.setVisibility(View.VISIBLE);
                    break;
            }
        });
        // Checking the button here fires the listener above, so the shipment list starts visible
        // and the fee list hidden.
        viewBinding.radioGroup.check(R.id.radio_bill_sales);
        initAdapter();
    }

    @Override
    protected void initData() {
        initShipperAndOtherFeeModel();
        landOrderArr();
        // Bound to this activity's lifecycle, so posts are delivered only while the activity is
        // active.
        LiveEventBus.get("BillSalesTotalAddActivity", ChuhuoHisBean.class).observe(this, bill);
    }
//     bill 观察详情变化修改完后传回来的数据
    private Observer<ChuhuoHisBean> bill = (bill_sales) -> {
        // A negative v_position marks a new shipment and appends it; otherwise the index stamped
        // in adapterInit selects the row to replace in place.
        this.bill_sales = bill_sales;
        int v_position = bill_sales.getV_position();
        if (v_position < 0) {
           v_bill_sales_list.add(this.bill_sales);
        } else {
            v_bill_sales_list.remove(v_position);
            v_bill_sales_list.add(v_position,this.bill_sales);
        }
        mAdapter.setNewData(v_bill_sales_list);
        // Attaches the row click listener again after each update, so rows added here can open the
        // update screen.
        adapterInit();
        viewBinding.radioGroup.check(R.id.radio_bill_sales);
        // Runs last so that the totals include the shipment just added or replaced.
        reckonPrice();
    };

    private void initAdapter() {
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        mAdapter = new ChuhuoAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyclerView.setAdapter(mAdapter);

        viewBinding.recyclerview1.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerview1.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        // The adapter is built over otherPriceLists itself rather than a copy of it.
        otherPriceAdapter = new OtherPriceAdapter(R.layout.adapter_packing, otherPriceLists);
        otherPriceAdapter.openLoadAnimation();
        viewBinding.recyclerview1.setAdapter(otherPriceAdapter);

        otherPriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A click on any child view that the adapter registers deletes the row, and the
                // totals are then recomputed.
                otherPriceAdapter.removeData(position);
                reckonPrice();
            }
        });
        otherPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String name = otherPriceLists.get(position).getName();
                // A zero fee is passed to the dialog as null rather than as 0.
                BigDecimal price = otherPriceLists.get(position).getFee().compareTo(BigDecimal.ZERO)==0 ? null : otherPriceLists.get(position).getFee();
                OtherPriceDialog otherPriceDialog = new OtherPriceDialog(BillSalesTotalAddActivity.this, "其他费用", name, price);
                otherPriceDialog.show();
                otherPriceDialog.setonClick(new OtherPriceDialog.InputCallBack() {
                    @Override
                    public void onSubmit(String strForm, String strTo) {
                        // The edit writes into the shared list by position and then refreshes the
                        // adapter from that same list.
                        otherPriceLists.get(position).setName(strForm);
                        otherPriceLists.get(position).setFee(new BigDecimal(strTo));
                        otherPriceAdapter.setNewData(otherPriceLists);
                        reckonPrice();
                    }
                });
            }
        });

        viewBinding.tevData.setText(mData);
        viewBinding.lineDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                Calendar calendar = Calendar.getInstance();
                // The picker always opens at today's date, not at mData; the chosen date arrives
                // in onDateSet.
                DatePickerDialog dpd = new DatePickerDialog(BillSalesTotalAddActivity.this, BillSalesTotalAddActivity.this,
                        calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                //设置是否显示日历控件，默认true，显示为日历
                dpd.getDatePicker().setCalendarViewShown(false);
                dpd.show();
            }
        });
    }

    //    查询货主与其他费用数据
    private void initShipperAndOtherFeeModel() {
        // The two requests run independently and each appends its rows, so their completion order
        // does not matter.
        RxHttp.postJson("/api2/list/listVeShipper")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    List<DialogBean> rows = pageList.getRows();
                    huozArr.addAll(rows);
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
        RxHttp.postJson("/api2/list/listVeOtherFeeModel")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(OtherPriceBean.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    List<OtherPriceBean> rows = pageList.getRows();
                    otherPriceLists.addAll(rows);
                    // Refreshes the fee list once the default rows arrive; reckonPrice is not
                    // called here, so the fee total changes only on the next recalculation.
                    otherPriceAdapter.setNewData(otherPriceLists);
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }

    //    该货主订单数据
    private void landOrderArr() {
        // Orders are filtered by vehicle, shipper and date; on the call from initData no shipper
        // has been picked yet, so shipper_id is sent as hzID's null value.
        RxHttp.postJson("/api2/list/listVVeVegroupOrder4")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("shipper_id", hzID)
                .add("order_date", mData)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(pageList -> {
                    // Clearing first makes each reload replace the order list rather than add to
                    // it.
                    orderList.clear();
                    orderList.addAll(pageList.getRows());
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }

    @Override
    public void onRightClick(View v) {
        // The toolbar's right button is the submit action.
        toSubmit();
    }

    //    计算价格
    private void reckonPrice() {
        // Every running total is zeroed first, so repeated calls never double-count.
        weight = BigDecimal.ZERO;
        weight_fee = BigDecimal.ZERO;
        receivables = BigDecimal.ZERO;
        packaging_fee = BigDecimal.ZERO;
        num = 0;
        BigDecimal if_income = BigDecimal.ZERO;
        for (ChuhuoHisBean item : v_bill_sales_list) {
            weight = weight.add(item.getWeight());
            num += item.getNum();
            receivables = receivables.add(item.getReceivables());
            packaging_fee = packaging_fee.add(item.getPackaging_fee());
            // In mode 0 shipper income adds weight times in_price only for lines where both are
            // positive; weights 10 and 5 with prices 2 and 0 give 20.
            if (bill_type == 0){
                boolean b = item.getWeight().compareTo(BigDecimal.ZERO) == 1 && item.getIn_price().compareTo(BigDecimal.ZERO) == 1;
                if_income = b ? if_income.add(item.getWeight().multiply(item.getIn_price())) : if_income;
            }
            else {
                // Recomputed from the running sums on each pass, so after the loop it equals total
                // receivables minus total packaging; receivables 100 and 50 with packaging 10 and
                // 5 give 135.
                if_income = receivables.subtract(packaging_fee);      //货主收入
            }

        }
        // The income figure is only displayed; it is not part of the submitted data.
        viewBinding.tevVBillTotal.setText(if_income.stripTrailingZeros().toPlainString()+"元");

        String s = weight.stripTrailingZeros().toPlainString();
        viewBinding.tevWeight.setText(s);
        viewBinding.tevNumTotal.setText(num.toString() + "件");
        viewBinding.tevPackagingFee.setText(packaging_fee.stripTrailingZeros().toPlainString() + "元");
        BigDecimal brokerage = BigDecimal.ZERO;
        // Brokerage is weight times the per-unit rate typed in; weight 12.5 at rate 4 shows 50. An
        // empty field gives 0.
        if (!StringUtils.isEmpty(viewBinding.edtBrokerage.getText().toString())) {
            brokerage = weight.multiply(new BigDecimal(viewBinding.edtBrokerage.getText().toString()));
        }
        viewBinding.tevBrokerageTotal.setText(brokerage.stripTrailingZeros().toPlainString() + "元");

        // Sum of all fee rows; an empty list leaves it at 0.
        other_fee = new BigDecimal(0);
        if (otherPriceLists.size() != 0) {
            for (OtherPriceBean item : otherPriceLists) {
                other_fee = other_fee.add(item.getFee());
            }
        }
        viewBinding.tvOtherFeeTotal.setText(other_fee.stripTrailingZeros().toPlainString() + "元");

        // Example: shipment receivables 300.456, brokerage 50 and other fees 20 give 370.456,
        // which rounds to 370.46; in mode 1 the label shows 370.
        receivables = receivables.add(brokerage).add(other_fee).setScale(2, BigDecimal.ROUND_HALF_UP);
        viewBinding.tevTongji.setText((bill_type == 1 ? receivables.setScale(0,BigDecimal.ROUND_DOWN) : receivables).toString()+"元");
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tev_sid:
                SingleDialog dialog = new SingleDialog(BillSalesTotalAddActivity.this, huozArr);
                dialog.show();
                dialog.setonClick(new SingleDialog.ICoallBack() { //调用自定义的接口回调
                    @Override
                    public void onClickButton(int id, int type_id) {  //定义的最终处理方法
                        hzName = huozArr.get(id).getName();
                        viewBinding.tevSid.setText(hzName);
                        hzID = type_id;
                        landOrderArr();
                        Logger.i("货主ID", type_id);
                    }
                });
                break;
            case R.id.tv_add_bill:
                // Orders are offered only after a shipper name has been set, because the order
                // list depends on the chosen shipper.
                if (!StringUtils.isEmpty(viewBinding.tevSid.getText())) {
                    SingleDialog dialog2 = new SingleDialog(BillSalesTotalAddActivity.this, orderList);
                    dialog2.show();
                    dialog2.setonClick(new SingleDialog.ICoallBack() { //调用自定义的接口回调
                        @Override
                        public void onClickButton(int id, int type_id) {  //定义的最终处理方法
                            Integer ve_quality = orderList.get(id).getId();
                            String ve_type = String.valueOf(orderList.get(id).getVe_type());
                            String levyingID = orderList.get(id).getPackaging_id();
                            String manager = orderList.get(id).getV_ve_type();
                            String str = orderList.get(id).getV_quality();
                            Logger.i("ve_type", ve_type);
                            Intent intent = new Intent(BillSalesTotalAddActivity.this, ShipmentAddActivity.class);
                            intent.putExtra("sid", hzID);
                            // The whole selected order is passed as JSON, together with this
                            // activity's name as v_activity.
                            intent.putExtra("order_bean", new Gson().toJson(orderList.get(id)));
                            intent.putExtra("v_activity", "BillSalesTotalAddActivity");
                            BillSalesTotalAddActivity.this.startActivity(intent);
                        }
                    });
                } else {
                    Tip.showToastFailure("请选择货主");
                }
                break;
            case R.id.tev_other_price:
                OtherPriceDialog otherPriceDialog = new OtherPriceDialog(BillSalesTotalAddActivity.this, "其他费用");
                otherPriceDialog.show();
                otherPriceDialog.setonClick(new OtherPriceDialog.InputCallBack() {
                    @Override
                    public void onSubmit(String strForm, String strTo) {
                        // New fees are rounded half up to 2 places. Edited fees in initAdapter are
                        // not rescaled.
                        otherPriceAdapter.addData(otherPriceLists.size(), new OtherPriceBean(strForm, new BigDecimal(strTo).setScale(2, BigDecimal.ROUND_HALF_UP)));
                        // Shows the fee list so the row that was just added is visible.
                        viewBinding.radioGroup.check(R.id.radio_other_fee);
                        reckonPrice();
                    }
                });
                break;
        }
    }

    private void adapterInit() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Permission code 0 opens the editor and 1 shows a refusal; any other value does
                // nothing.
                switch (CommonUtil.getPower("updateVeBillSales")) {
                    case 0:
                        Intent intent = new Intent(BillSalesTotalAddActivity.this, BillSalesUpdateActivity.class);
                        //传递参数时，传递的参数是bean类，而非id
                        ChuhuoHisBean cBean = (ChuhuoHisBean) mAdapter.getData().get(i);
                        // Stamps the row index on the bean so the bean that comes back through the
                        // bus observer replaces this same row.
                        cBean.setV_position(i);
                        intent.putExtra("detail", new Gson().toJson(cBean));
                        intent.putExtra("v_activity", "BillSalesTotalAddActivity");
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                }
            }
        });
    }

    //   提交总账单
    private void toSubmit() {
        if (hzID == null) {
            showToastFailure("请选择货主");
            return;
        }
        // weight comes from reckonPrice, so a bill with no shipment lines, or only zero-weight
        // lines, is rejected here.
        if (weight.compareTo(BigDecimal.ZERO) <= 0){
            showToastFailure("重量不能为空");
            return;
        }
        // The brokerage sent is the per-unit rate typed in, scaled to 2 places, not the
        // weight-times-rate amount that is displayed.
        BigDecimal brokerage = viewBinding.edtBrokerage.getText().toString().length() == 0 ? BigDecimal.ZERO : new BigDecimal(viewBinding.edtBrokerage.getText().toString());
        brokerage = brokerage.setScale(2);
        RxHttp.postJson("/api2/doAdd/addVeBillSalesTotal")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("sid", hzID)
                .add("num", num)
                .add("weight", weight)
                .add("brokerage", brokerage)
                .add("receivables", bill_type == 1 ? receivables.setScale(0,BigDecimal.ROUND_DOWN) : receivables)//应收
                .add("packaging_fee", packaging_fee)
                .add("other_fee", other_fee)
                .add("v_bill_sales_list", v_bill_sales_list)
                .add("v_other_fee_list", otherPriceLists)
                .add("billtime", mData)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(res -> {
                    showToastSuccess("操作成功！");
                    // Tells the listener on the "BillSalesTotalActivity" channel that the bill was
                    // saved, then closes this screen.
                    LiveEventBus.get("BillSalesTotalActivity").post(true);
                    this.finish();
                }, (OnError) err -> {
                    // On failure false is posted and the screen stays open, so the user can
                    // correct the entries and retry.
                    LiveEventBus.get("BillSalesTotalActivity").post(false);
                    showToastFailure(err.getErrorMsg());
                });
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // DatePicker months are zero-based; DateUtil.getTime receives them unchanged.
        String str = DateUtil.getTime(year, month, day);
        // Orders are reloaded only when the date actually changes, since they are filtered by this
        // date.
        if (!mData.equals(str)) {
            mData = str;
            viewBinding.tevData.setText(mData);
            Logger.i("选择的日期" + mData);
            landOrderArr();
        }
    }

    /**
     * Recalculates the totals after every edit of the brokerage rate, so the brokerage and
     * receivables labels follow the typed value.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            reckonPrice();
        }
    };
}
