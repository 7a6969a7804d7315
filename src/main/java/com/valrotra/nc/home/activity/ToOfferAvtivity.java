/*
 * Runs a price-quote screen for the ID, Name and rows_id extras: it lists ToofferBean rows for a
 * chosen day offset, lets the user pick a filing record that fills the quality label and price
 * box, and posts the quote. initData reads the extras, loads the first list and the date label,
 * and initView makes the day radio buttons reload that list. onResume refetches filing records,
 * filling the form directly when there is one or opening a HeightDialog when there are several.
 * toSubmit reads the shared orderId, the row selection flags and the price box. After a successful
 * post, the local farmer row rows_id is restamped, a Requery event is posted, and the screen
 * finishes.
 */
package com.valrotra.nc.home.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityToOfferBinding;
import com.valrotra.nc.dialog.HeightDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.home.adapter.ToOfferAdapter;
import com.valrotra.nc.model.DetailOrderDay;
import com.valrotra.nc.model.ToofferBean;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.plantation.AddSamedayActivity;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.InterceptUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 短单报价
 */
public class ToOfferAvtivity extends BaseVBActivity<ActivityToOfferBinding> implements View.OnClickListener, DatePickerDialog.OnDateSetListener {

    /**
     * Date text shown in tevData; set from the tomorrow value of the detailOrderDay response or
     * from the date picker, and used as the picker's starting date.
     */
    String mData;
    Intent intent;
    Bundle bundle;
    /**
     * Taken from the ID extra; sent as gfid when listing rows and submitting, and as v_gfid when
     * loading filing records.
     */
    int ID;
    String Name;

    /**
     * Filing records from the last loadOrders response; HeightDialog positions index into this
     * list, so it is refilled in place rather than replaced.
     */
    List<DialogBean> orderList = new ArrayList<>();
    /**
     * Day offset sent as v_day_type: 0, 1, -1 or -2 depending on the checked radio button,
     * starting at 0.
     */
    private int v_day = 0;
    Integer quality;//等级
    Integer variety;//品种Id
    /**
     * Stays null until a record is auto-filled or picked, and is sent as order_id either way.
     */
    Integer orderId;//备案ID
    ToOfferAdapter mAdapter;
    /**
     * Rows on screen; each row's select flag decides whether its id goes into v_orid on submit.
     */
    private List<ToofferBean> listHis = new ArrayList<>();
    /**
     * Id of the local farmer row whose date is restamped after a successful submit.
     */
    int rows_id;

    @Override
    protected void initView() {
        viewBinding.edtPrice.setWatcher();
        viewBinding.relaWeight.setVisibility(View.GONE);
        viewBinding.LineTz.setVisibility(View.GONE);
        viewBinding.reRadio.setVisibility(View.VISIBLE);
        viewBinding.lineBtn.setVisibility(View.GONE);
        viewBinding.lineKs.setVisibility(View.GONE);
        viewBinding.tevVariety.setOnClickListener(this);
        viewBinding.lineDate.setOnClickListener(this);
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        initAdapter();

        //设置
        viewBinding.btnSet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                intent = new Intent(ToOfferAvtivity.this, AddSamedayActivity.class);
                startActivity(intent);
            }
        });
        //日期选择
        viewBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Every checked change reloads the list; an id outside these four cases keeps the
            // previous offset but still reloads.
            switch (checkedId) {
                case R.id.radio_to:
                    v_day = 0;
                    break;
                case R.id.radio_tom:
                    v_day = 1;
                    break;
                case R.id.radio_ye:
                    v_day = -1;
                    break;
                case R.id.radio_ye1:
                    v_day = -2;
                    break;
            }
            veOrders(ID, v_day);
        });
    }


    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // getExtras is used without a null check, so the screen must be started with a Bundle
        // carrying ID, Name and rows_id.
        ID = bundle.getInt("ID");
        Name = bundle.getString("Name");
        rows_id = bundle.getInt("rows_id");
        Logger.i("rows_id",rows_id);
        viewBinding.tevPeasant.setText(Name);
        veOrders(ID, v_day);
        // Runs alongside veOrders; only the tomorrow value is used, and if the response arrives
        // after a date was picked it overwrites that date.
        RxHttp.postJson("/api2/detail/detailOrderDay")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponse(DetailOrderDay.class)
                .to(RxLife.toMain(this))
                .subscribe(dayl -> {
                    mData = dayl.getTomorrow();
                    Logger.i("日期", mData);
                    viewBinding.tevData.setText(mData);
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }

    private void initAdapter() {
        mAdapter = new ToOfferAdapter();
        mAdapter.openLoadAnimation();
        viewBinding.recyclerview.setAdapter(mAdapter);
    }


    private void veOrders(int id, int v_day) {
        RxHttp.postJson("/api2/list/listVVeOrderForOpenPrice2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .add("gfid", id)
                .add("v_day_type", v_day)
                .asResponsePageList(ToofferBean.class)
                .to(RxLife.toMain(this))
                .subscribe(res -> {
                    // A response with exactly one row marks it selected, so a submit includes it
                    // without a tap.
                    listHis.clear();
                    listHis = res.getRows();
                    if (listHis.size() == 1) {
                        listHis.get(0).setSelect(true);
                    }
                    mAdapter.setNewData(listHis);
                    // The listener is set again on each response, but it reads the field at click
                    // time, so it always toggles a row of the latest list; notifyDataSetChanged
                    // then redraws all rows.
                    mAdapter.setOnItemClickListener((adapter, view, position) -> {
                        if (!listHis.get(position).isSelect()) {
                            listHis.get(position).setSelect(true);
                        } else {
                            listHis.get(position).setSelect(false);
                        }
                        mAdapter.notifyDataSetChanged();
                    });
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Filing records are refetched every time the screen returns to the foreground, for
        // example after AddSamedayActivity closes.
        loadOrders();
    }

    /**
     * 获取备案
     */
    private void loadOrders() {
        // lessee_id is filled only when GroupType is nonzero; otherwise null is passed to the
        // request.
        Integer leseeId = null;
        if (App.getInstance().mmkv.decodeInt("GroupType") != 0)
            leseeId = App.getInstance().mmkv.decodeInt("lessee_id");
        RxHttp.postJson("/api2/list/listVVeVegroupOrder")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", leseeId)
                .add("v_gfid", ID)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(res -> {
                    orderList.clear();
                    orderList.addAll(res.getRows());
                    // With one record the form is filled directly and the name is not shortened;
                    // with several the picker opens on every load; with none the form keeps its
                    // previous values.
                    if (orderList.size() == 1) {
                        viewBinding.tevVariety.setText(orderList.get(0).getName());
                        orderId = orderList.get(0).getId();
                        viewBinding.tevQuality.setText(orderList.get(0).getV_ve_type() + "/" + orderList.get(0).getV_quality());
                        viewBinding.edtPrice.setText(CommonUtil.reBuildBd2(orderList.get(0).getIn_price()));
                        variety = orderList.get(0).getVe_type();
                        quality = orderList.get(0).getQuality();
                    } else if (orderList.size() > 1) {
                        HeightDialog dialog = new HeightDialog(this, orderList);
                        dialog.show();
                        dialog.setonClick((position, id) -> {
                            // The name shown goes through InterceptUtil.StrSubString with a limit
                            // of 9, unlike the single-record path.
                            viewBinding.tevVariety.setText(InterceptUtil.StrSubString(orderList.get(position).getName(), 9));
                            orderId = id;
                            SelectOrder(position);
                        });
                    }
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }

    //选择备案后自动带出品种、等级、达列价格默认
    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //选择备案
            case R.id.tev_variety:
                HeightDialog dialog = new HeightDialog(this, orderList);
                dialog.show();
                dialog.setonClick((position, id) -> {
                    viewBinding.tevVariety.setText(InterceptUtil.StrSubString(orderList.get(position).getName(), 9));
                    orderId = id;
                    SelectOrder(position);
                });
                break;
            //日期选择
            case R.id.line_date:
                // DatePickerDialog expects a zero-based month
                String d = mData != null ? mData : TimeUtils.getNowString();
                // The start date is cut from fixed positions, so d must begin in yyyy-MM-dd form;
                // a month written as 03 parses to 3 and is passed as 2.
                DatePickerDialog dialogd = new DatePickerDialog(this, this,
                        Integer.parseInt(d.substring(0, 4)),
                        Integer.parseInt(d.substring(5, 7)) - 1,
                        Integer.parseInt(d.substring(8, 10)));
                DatePicker datePicker = dialogd.getDatePicker();
                datePicker.setCalendarViewShown(false);
                // The latest selectable date is whatever CommonUtil.getData() returns.
                datePicker.setMaxDate(CommonUtil.getData());
                dialogd.show();
                break;
            /*
             *添加
             */
            case R.id.tv_add:
                intent = new Intent(ToOfferAvtivity.this, OfferToJiaoyActivity.class);
                intent.putExtra("ID", ID);
                intent.putExtra("Name", Name);
                startActivity(intent);
                break;
            //提交
            case R.id.tv_sub:
                toSubmit();
                break;
            default:
                break;
        }
    }

    /**
     * Copies one record into the form: its type and quality joined with a slash, its in_price
     * through CommonUtil.reBuildBd2, and its variety and quality ids into the fields.
     */
    private void SelectOrder(int position) {
        viewBinding.tevQuality.setText(orderList.get(position).getV_ve_type() + "/" + orderList.get(position).getV_quality());
        viewBinding.edtPrice.setText(CommonUtil.reBuildBd2(orderList.get(position).getIn_price()));
        variety = orderList.get(position).getVe_type();
        quality = orderList.get(position).getQuality();
    }

    /**
     * 提交
     */
    private void toSubmit() {
        String p = viewBinding.edtPrice.getText().toString();
        if (StringUtils.isEmpty(p))
            p = "0";
        String o = null;
        StringBuilder v_orid = new StringBuilder();
        // Ids of selected rows are joined with commas: rows 5 and 8 give 5,8, then the trailing
        // comma is dropped to 5,8; with no selection o stays null and is sent as such.
        for (ToofferBean dd : listHis) {
            if (dd.isSelect()) {
                v_orid.append(dd.getId()).append(",");
            }
        }
        Logger.i("员工ID" + v_orid);
        if (!StringUtils.isEmpty(v_orid)) {
            o = v_orid.deleteCharAt(v_orid.length() - 1).toString();
        }
        // Rounded half-up to two places: 12.345 becomes 12.35 and 12.344 becomes 12.34; text that
        // is not a number makes the BigDecimal constructor throw.
        BigDecimal price = new BigDecimal(p).setScale(2, BigDecimal.ROUND_HALF_UP);
        RxHttp.postJson("/api2/doAdd/addVeVegroupFarmerPrice")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .add("gfid", ID)
                .add("order_id", orderId)
                .add("price", price)
                .add("v_orid", o)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(it -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(res -> {
                    Logger.i("请求结果", res);
                    // The local farmer row stamp is started before the screen closes.
                    update(rows_id);
                    showToastSuccess("操作成功");
                    ToOfferAvtivity.this.finish();
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });

    }

    /**
     * Writes the current time string into the farmer row with this id on the io scheduler, then on
     * the main thread posts true to the Requery channel on success or false on failure, so
     * listeners hear the outcome either way.
     */
    private void update(int id) {
        App.getInstance().room.farmerDao().updateDate(id, TimeUtils.getNowString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Integer entity) {
                        Logger.d("农户数据更新成功！", entity);
                        LiveEventBus.get("Requery").post(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("农户数据更新失败！", e.getMessage());
                        LiveEventBus.get("Requery").post(false);
                    }
                });
    }

    //日期
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's zero-based month is passed to DateUtil.getTime unchanged; the result only
        // updates mData and its label, which also seeds the next picker.
        mData = DateUtil.getTime(year, month, dayOfMonth);
        viewBinding.tevData.setText(mData);
        Logger.d("选择的日期" + mData);
    }
}
