/*
 * Edits an existing sales-total bill: initData reads the bill from the "detail" JSON extra, fills
 * the screen, then requests the bill's line items and the shipper's orders. Line items come back
 * from the item screens through the "BillSalesTotalUpdateActivity" event bus channel, where they
 * replace or append by position. Adding, editing or removing an item or other fee, and editing the
 * brokerage rate, each rerun reckonPrice, which rebuilds the shared BigDecimal totals. The
 * right-click action sends those totals and both lists; success posts true to
 * "BillSalesTotalActivity" and finishes, failure posts false and stays open.
 */
package com.valrotra.nc.statistical.activity.shipment;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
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
import com.valrotra.nc.databinding.ActivityUpdateBillSalesTotalBinding;
import com.valrotra.nc.dialog.OtherPriceDialog;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.BillSalesTotalBean;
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

public class BillSalesTotalUpdateActivity extends BaseVBActivity<ActivityUpdateBillSalesTotalBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Choices for the shipper dialog; the picked entry's name becomes hzName and its id becomes
     * hzID.
     */
    private final List<DialogBean> huozArr = new ArrayList<>();
    /**
     * Bill date string, first taken from billtime and replaced in onDateSet; it is sent as
     * order_date when loading orders and as billtime on submit.
     */
    private String mData;
    private String hzName;
    /**
     * Shipper id; toSubmit refuses to send while it is null.
     */
    private Integer hzID;
    private ChuhuoAdapter mAdapter;
    /**
     * Last line item received from the event bus observer.
     */
    private ChuhuoHisBean bill_sales;
    /**
     * Line items summed by reckonPrice and sent whole as v_bill_sales_list; the observer replaces
     * or appends entries here.
     */
    private final List<ChuhuoHisBean> v_bill_sales_list = new ArrayList<>();
    private OtherPriceAdapter otherPriceAdapter;
    /**
     * Other fees; otherPriceAdapter is built over this list, and reckonPrice sums its fees into
     * other_fee.
     */
    private final List<OtherPriceBean> otherPriceLists = new ArrayList<>();
    /**
     * The totals below are overwritten by each reckonPrice run and sent as they stand by toSubmit;
     * packaging_fee starts at zero, since initData only puts the bill's value in the text view.
     */
    private BigDecimal packaging_fee = BigDecimal.ZERO;
    private BigDecimal other_fee = BigDecimal.ZERO;
    private BigDecimal weight = BigDecimal.ZERO;
    private BigDecimal weight_fee = BigDecimal.ZERO;
    private BigDecimal receivables = BigDecimal.ZERO;
    private Integer num = 0;
    private Integer id;
    private final List<DialogBean> orderList = new ArrayList<>();
    /**
     * Read once from MMKV when the class loads; 0 makes reckonPrice price goods by weight times in
     * price, any other value uses receivables minus packaging.
     */
    private static final int bill_type = App.getInstance().mmkv.decodeInt("bill_type");
    /**
     * Mirrors the checked tab: 0 for line items, 1 for other fees.
     */
    private Integer radio_index = 0;

    @Override
    protected void initView() {
        viewBinding.tvAddBill.setOnClickListener(this);
        viewBinding.tevOtherPrice.setOnClickListener(this);
        viewBinding.edtBrokerage.setWatcher();
        // Each change to the rate text reruns reckonPrice, so the brokerage and grand totals
        // follow typing.
        viewBinding.edtBrokerage.addTextChangedListener(watcher);
        // The two tabs share one screen area; only the list of the checked tab is visible.
        viewBinding.radioGroup.setOnCheckedChangeListener((group, i) -> {
            switch (i) {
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
        // Checking the items tab at start fires the listener above, so the item list shows and the
        // fee list is hidden.
        viewBinding.radioGroup.check(R.id.radio_bill_sales);
        // mAdapter must exist before the line-item response calls setNewData on it.
        initAdapter();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // The caller must pass the bill as JSON under "detail"; its id, shipper, date and totals
        // seed the fields used by the requests and by submit.
        BillSalesTotalBean billSalesTotalBean = new Gson().fromJson(bundle.getString("detail"), BillSalesTotalBean.class);
        id = billSalesTotalBean.getId();
        hzID = billSalesTotalBean.getSid();
        hzName = billSalesTotalBean.getV_sid();
        viewBinding.tevSid.setText(billSalesTotalBean.getV_sid());
        // Plain-string form drops trailing zeros, e.g. 1.50 shows as "1.5".
        viewBinding.edtBrokerage.setText(billSalesTotalBean.getBrokerage().stripTrailingZeros().toPlainString());
        viewBinding.tevPackagingFee.setText(billSalesTotalBean.getPackaging_fee().stripTrailingZeros().toPlainString());
        mData = billSalesTotalBean.getBilltime();
        viewBinding.tevData.setText(billSalesTotalBean.getBilltime());
        receivables = billSalesTotalBean.getReceivables();
        // The bill's stored total is shown until the first reckonPrice replaces it.
        viewBinding.tevTongji.setText(receivables.stripTrailingZeros().toPlainString() + "元");
        num = billSalesTotalBean.getNum();
        viewBinding.tevNumTotal.setText(num.toString() + "件");
        weight = billSalesTotalBean.getWeight();
        viewBinding.tevWeight.setText(weight.stripTrailingZeros().toPlainString());
        //其他费用
        viewBinding.recyclerview1.setLayoutManager(new LinearLayoutManager(this));
        viewBinding.recyclerview1.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        viewBinding.tvOtherFeeTotal.setText(billSalesTotalBean.getOther_fee().stripTrailingZeros().toPlainString() + "元");
        otherPriceLists.addAll(billSalesTotalBean.getV_other_fee_list());
        otherPriceAdapter = new OtherPriceAdapter(R.layout.adapter_packing, otherPriceLists);
        otherPriceAdapter.openLoadAnimation();
        viewBinding.recyclerview1.setAdapter(otherPriceAdapter);
        // A child click deletes that fee row and recomputes, so the fee and grand totals drop at
        // once.
        otherPriceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                otherPriceAdapter.removeData(i);
                reckonPrice();
            }
        });
        otherPriceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                String name = otherPriceLists.get(position).getName();
                // A zero fee is handed to the dialog as null, a nonzero fee as is.
                final BigDecimal fee = otherPriceLists.get(position).getFee().compareTo(BigDecimal.ZERO) == 0 ? null : otherPriceLists.get(position).getFee();
                OtherPriceDialog dialog = new OtherPriceDialog(BillSalesTotalUpdateActivity.this, "其他费用", name, fee);
                dialog.show();
                dialog.setonClick(new OtherPriceDialog.InputCallBack() {
                    @Override
                    public void onSubmit(String msg1, String msg2) {
                        otherPriceLists.get(position).setName(msg1);
                        // The edited text must parse as a decimal, or the BigDecimal constructor
                        // throws; unlike the add path, it is kept without rounding to two places.
                        otherPriceLists.get(position).setFee(new BigDecimal(msg2));
                        otherPriceAdapter.setNewData(otherPriceLists);
                        reckonPrice();
                    }
                });
            }
        });
        // Both requests depend on id, hzID and mData set above, so they must run after those
        // assignments.
        landBillSalesArr();
        landOrderArr();
        // The observer is bound to this activity's lifecycle, so items posted by the item screens
        // reach it while it is alive.
        LiveEventBus.get("BillSalesTotalUpdateActivity", ChuhuoHisBean.class)
                .observe(this, bill);
    }

    private void initAdapter() {
        viewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(BillSalesTotalUpdateActivity.this));
        viewBinding.recyclerView.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL));
        mAdapter = new ChuhuoAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyclerView.setAdapter(mAdapter);
        viewBinding.tevData.setText(mData);
        viewBinding.lineDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The picker opens on today's date, not on the bill date in mData.
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(BillSalesTotalUpdateActivity.this, BillSalesTotalUpdateActivity.this, year, month, day);
                dialog.getDatePicker().setCalendarViewShown(false);//永久性去掉日历面板
                dialog.show();
            }
        });

    }

    private void landBillSalesArr() {
        // Fetches the bill's line items by the stored vid and this bill's id.
        RxHttp.postJson("/api2/list/listVeBillSalesSet2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("billid", id)
                .asResponsePageList(ChuhuoHisBean.class)
                .to(RxLife.toMain(this))
                .subscribe(
                        billSalesList -> {
                            // On response the items are appended, the row click handler is
                            // attached and the totals are rebuilt from them.
                            v_bill_sales_list.addAll(billSalesList.getRows());
                            mAdapter.setNewData(v_bill_sales_list);
                            adapterInit();
                            reckonPrice();
                        },
                        (OnError) error -> showToastFailure(error.getErrorMsg())
                );

    }

    private void landOrderArr() {
        // Fetches orders for the current shipper and date; they feed the dialog behind the
        // add-item button.
        RxHttp.postJson("/api2/list/listVVeVegroupOrder4")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("shipper_id", hzID)
                .add("order_date", mData)

                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(
                        packBeans -> {
                            // Clearing first makes a reload after a date change replace the list
                            // instead of growing it.
                            orderList.clear();
                            orderList.addAll(packBeans.getRows());
                        },
                        (OnError) error -> showToastFailure(error.getErrorMsg())
                );
    }

    @Override
    public void onRightClick(View v) {
        toSubmit();
    }

    /**
     * Rebuilds every total from the two lists and the rate field. Example: items weighing 10 and 5
     * with in price 2 and 0, receivables 30 and 20, packaging 3 and 2, rate 0.5 and one fee of 4
     * give weight 15, goods total 20 under bill_type 0, brokerage 7.5 and receivables 50 + 7.5 + 4
     * = 61.50.
     */
    private void reckonPrice() {
        weight = BigDecimal.ZERO;
        weight_fee = BigDecimal.ZERO;
        receivables = BigDecimal.ZERO;
        packaging_fee = BigDecimal.ZERO;
        num = 0;
        // Goods total shown in tevVBillTotal only; it is not sent on submit, and stays zero when
        // there are no items.
        BigDecimal weight_total = BigDecimal.ZERO;
        for (ChuhuoHisBean billSales : v_bill_sales_list) {
            weight = weight.add(billSales.getWeight());
            num = num + billSales.getNum();
            receivables = receivables.add(billSales.getReceivables());
            packaging_fee = packaging_fee.add(billSales.getPackaging_fee());
            if (bill_type == 0) {
                // compareTo returning 1 means strictly positive, so items with zero weight or zero
                // in price add nothing to the goods total.
                if (billSales.getWeight().compareTo(BigDecimal.ZERO) == 1 && billSales.getIn_price().compareTo(BigDecimal.ZERO) == 1) {
                    weight_total = weight_total.add(billSales.getWeight().multiply(billSales.getIn_price()));
                }
            } else {
                // Uses the running sums, so after the last item this equals total receivables
                // minus total packaging, e.g. 50 - 5 = 45.
                weight_total = receivables.subtract(packaging_fee);
            }

        }
        viewBinding.tevVBillTotal.setText(weight_total.stripTrailingZeros().toPlainString() + "元");
        String weightTotal = weight.stripTrailingZeros().toPlainString();
        viewBinding.tevWeight.setText(weightTotal);
        viewBinding.tevNumTotal.setText(num.toString() + "件");
        viewBinding.tevPackagingFee.setText(packaging_fee.stripTrailingZeros().toPlainString() + "元");
        BigDecimal brokerage_total = BigDecimal.ZERO;
        if (!StringUtils.isEmpty(viewBinding.edtBrokerage.getText().toString())) {
            // The rate is charged per unit of weight; the field text must parse as a decimal, and
            // an empty field counts as zero.
            brokerage_total = weight.multiply(new BigDecimal(viewBinding.edtBrokerage.getText().toString()));
        }
        viewBinding.tevBrokerageTotal.setText(brokerage_total.stripTrailingZeros().toPlainString() + "元");
        // Reset before summing so repeated runs do not accumulate fees.
        other_fee = new BigDecimal(0);
        if (otherPriceLists.size() != 0) {
            for (OtherPriceBean otherPriceBean : otherPriceLists) {
                other_fee = other_fee.add(otherPriceBean.getFee());
            }
        }
        viewBinding.tvOtherFeeTotal.setText(other_fee.stripTrailingZeros().toPlainString() + "元");
        // The rounding mode 4 is ROUND_HALF_UP; only this final sum is scaled to two places, so
        // the label shows e.g. "61.50".
        receivables = receivables.add(brokerage_total).add(other_fee).setScale(2, 4);
        viewBinding.tevTongji.setText(receivables.toString() + "元");
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Picking a shipper updates hzName and hzID but does not reload orderList.
            case R.id.tev_sid:// 货主
                SingleDialog orderDialog = new SingleDialog(BillSalesTotalUpdateActivity.this, huozArr);
                orderDialog.show();
                orderDialog.setonClick(new SingleDialog.ICoallBack() {
                    @Override
                    public void onClickButton(int position, int huozID) {
                        hzName = huozArr.get(position).getName();
                        viewBinding.tevSid.setText(hzName);
                        hzID = huozID;
                        Logger.i("货主ID", huozID);
                    }
                });
                break;
            case R.id.tv_add_bill:// 单据
                // Adding an item needs a shipper name on screen; otherwise only a failure toast
                // appears.
                if (!StringUtils.isEmpty(viewBinding.tevSid.getText())) {
                    SingleDialog dialog = new SingleDialog(BillSalesTotalUpdateActivity.this, orderList);
                    dialog.show();
                    dialog.setonClick(new SingleDialog.ICoallBack() {
                        @Override
                        public void onClickButton(int position, int orderID) {
                            int orderid = orderList.get(position).getId();
                            String vetype = String.valueOf(orderList.get(position).getVe_type());
                            String packaging_id = orderList.get(position).getPackaging_id();
                            String v_ve_type = orderList.get(position).getV_ve_type();
                            String v_quality = orderList.get(position).getV_quality();
                            Logger.i("ve_type", vetype);
                            Intent intent = new Intent(BillSalesTotalUpdateActivity.this, ShipmentAddActivity.class);
                            // The add screen gets the shipper id, the chosen order as JSON, and
                            // the same string this activity observes on the event bus as
                            // v_activity.
                            intent.putExtra("sid", hzID);
                            intent.putExtra("order_bean", new Gson().toJson(orderList.get(position)));
                            intent.putExtra("v_activity", "BillSalesTotalUpdateActivity");
                            startActivity(intent);
                        }
                    });
                } else {
                    Tip.showToastFailure("请选择货主");
                }
                break;
            case R.id.tev_other_price://添加其他费用
                OtherPriceDialog otherPriceDialog = new OtherPriceDialog(BillSalesTotalUpdateActivity.this, "其他费用");
                otherPriceDialog.show();
                otherPriceDialog.setonClick(new OtherPriceDialog.InputCallBack() {
                    @Override
                    public void onSubmit(String msg1, String msg2) {
                        // The fee is rounded half up to two decimals. The new fee goes at the end,
                        // and the other-fee tab is shown so it is visible.
                        otherPriceAdapter.addData(otherPriceLists.size(), new OtherPriceBean(msg1, new BigDecimal(msg2).setScale(2, BigDecimal.ROUND_HALF_UP)));
                        // Switching to the fee tab makes the new row visible.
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
                // A permission code of 0 opens the edit screen, 1 shows a refusal; any other value
                // does nothing.
                switch (CommonUtil.getPower("updateVeBillSales")) {
                    case 0:
                        Intent intent = new Intent(BillSalesTotalUpdateActivity.this, BillSalesUpdateActivity.class);
                        ChuhuoHisBean chuhuoHisBean = mAdapter.getData().get(i);
                        // The tapped index travels with the item, so the observer can put the
                        // edited copy back in the same slot.
                        chuhuoHisBean.setV_position(i);
                        intent.putExtra("detail", new Gson().toJson(chuhuoHisBean));
                        intent.putExtra("v_activity", "BillSalesTotalUpdateActivity");
                        startActivity(intent);
                        break;
                    case 1:
                        Tip.showToastFailure("用户暂无此权限！");
                        break;
                }

            }
        });
    }


    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Recomputes after every edit of the brokerage rate.
            reckonPrice();
        }
    };

    private Observer<ChuhuoHisBean> bill = billSales -> {
        bill_sales = billSales;
        int i = bill_sales.getV_position();
        // A negative position appends a new item; any other value replaces the item at that index,
        // e.g. an item edited at position 2 is removed and reinserted at 2.
        if (i < 0) {
            v_bill_sales_list.add(bill_sales);
        } else {
            v_bill_sales_list.remove(i);
            v_bill_sales_list.add(i, bill_sales);
        }
        mAdapter.setNewData(v_bill_sales_list);
        // Returning to the items tab shows the changed list before totals are rebuilt.
        viewBinding.radioGroup.check(R.id.radio_bill_sales);
        reckonPrice();
    };

    private void toSubmit() {
        // Checks run in order: shipper first, then a positive total weight from the last
        // reckonPrice run.
        if (hzID == null) {
            showToastFailure("请选择货主");
            return;
        }
        if (weight.compareTo(BigDecimal.ZERO) <= 0) {
            showToastFailure("重量不能为空");
            return;
        }
        // The rate is sent at scale 2, rounded half up. An empty field is sent as zero, as in
        // reckonPrice.
        String brokerageText = viewBinding.edtBrokerage.getText().toString();
        BigDecimal brokerage = (StringUtils.isEmpty(brokerageText) ? BigDecimal.ZERO : new BigDecimal(brokerageText)).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Sends the totals held from the last reckonPrice run along with both full lists and the
        // bill date.
        RxHttp.postJson("/api2/doUpdate/updateVeBillSalesTotal")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("id", id)
                .add("sid", hzID)
                .add("num", num)
                .add("weight", weight)
                .add("brokerage", brokerage)
                .add("receivables", receivables)
                .add("packaging_fee", packaging_fee)
                .add("other_fee", other_fee)
                .add("v_bill_sales_list", v_bill_sales_list)
                .add("v_other_fee_list", otherPriceLists)
                .add("billtime", mData)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> BillSalesTotalUpdateActivity.this.hideLoading())
                .to(RxLife.toMain(BillSalesTotalUpdateActivity.this))
                .subscribe(
                        msg -> {
                            showToastSuccess(msg.toString());
                            // Tells the list screen to refresh before this screen closes.
                            LiveEventBus.get("BillSalesTotalActivity").post(true);
                            finish();
                        },
                        (OnError) error -> {
                            // On failure the list screen is told false and this screen stays open
                            // for another try.
                            LiveEventBus.get("BillSalesTotalActivity").post(false);
                            showToastFailure(error.getErrorMsg());
                        }
                );
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based; DateUtil builds the date string from the raw values.
        String time = DateUtil.getTime(year, month, dayOfMonth);
        // Orders reload only when the date actually changes; items already on the bill are left as
        // they are.
        if (!mData.equals(time)) {
            mData = time;
            viewBinding.tevData.setText(mData);
            Logger.i("选择的日期" + mData);
            landOrderArr();
        }
    }
}
