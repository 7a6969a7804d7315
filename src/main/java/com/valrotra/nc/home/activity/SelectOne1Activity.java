/*
 * Takes a weigh-in entry for one farmer and posts it as an order. initData reads the intent
 * extras, builds the weighing list and fetches the default date into mData. Each onResume reloads
 * the farmer's orders and selects one, which fills orderId, variety, quality and the price. The
 * summing tap turns the weighings into the weight field and the basket count. toSubmit sends these
 * with SelectNum and the packing list, then updates a local row and either finishes or asks to
 * resubmit with request flag 1.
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
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivitySelectone1Binding;
import com.valrotra.nc.dialog.HeightDialog;
import com.valrotra.nc.dialog.NAlertDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.home.adapter.SelectOneAdapter;
import com.valrotra.nc.home.adapter.WeightListAdapter;
import com.valrotra.nc.model.AddSeOneBean;
import com.valrotra.nc.model.DetailOrderDay;
import com.valrotra.nc.model.PackingSpecs;
import com.valrotra.nc.model.WeightListBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.ErrorInfo;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.plantation.AddSamedayActivity;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.InterceptUtil;
import com.valrotra.nc.view.BdAmountView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class SelectOne1Activity extends BaseVBActivity<ActivitySelectone1Binding> implements DatePickerDialog.OnDateSetListener {
    /**
     * ID and Name come from the intent extras; ID is sent as v_gfid when listing orders and as
     * gfid on submit.
     */
    String Name;
    int ID;
    Intent intent;
    Bundle bundle;
    /**
     * Holds the chosen date as text; the picker parses it by fixed positions, so it must look like
     * yyyy-MM-dd.
     */
    String mData;
    Integer orderId;
    /**
     * Filled by onResume and shared with HeightDialog, which reports positions that index back
     * into this list.
     */
    List<DialogBean> orderList = new ArrayList<>();
    Integer variety, quality;
    private WeightListAdapter weightListAdapter;//称重列表的适配器
    private List<WeightListBean> weights; //称重列表
    private SelectOneAdapter adapter;//包材的适配器
    private BdAmountView bdamount_view;
    /**
     * Updated only by the amount view listener, then sent as variable_price scaled to two
     * decimals, so 3 becomes 3.00.
     */
    private int SelectNum = 0;
    /**
     * Starts at 1 and is replaced by the weighing count on each summing tap; it is sent as
     * basket_count.
     */
    private int SelectKNum = 1;
    /**
     * The same instance is handed to the adapter and sent as v_specification_list, so it is
     * refilled in place rather than replaced.
     */
    private List<PackingSpecs> list = new ArrayList<>();
    private BigDecimal weightTotal = new BigDecimal(0);
    int rows_id;

    @Override
    protected void initView() {
        viewBinding.edtPrice.setWatcher();
        viewBinding.edtWeight.setText(weightTotal + "");
        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectOneAdapter();
        adapter.openLoadAnimation();
        viewBinding.recyclerview.setAdapter(adapter);
        // 选择品种
        viewBinding.tevVariety.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                HeightDialog heightDialog = new HeightDialog(SelectOne1Activity.this, orderList);
                heightDialog.show();
                heightDialog.setonClick((position, id) -> {
                    // The callback's position picks the row for display and SelectOrder, while id
                    // becomes orderId for fetching packing specs and for submitting.
                    viewBinding.tevVariety.setText(InterceptUtil.StrSubString(orderList.get(position).getName(), 9));
                    orderId = id;
                    SelectOrder(position);
                    // 读取包材开关
                    if (App.getInstance().mmkv.decodeInt("is_get_package") == 0) {
                        Logger.d("不显示");
                    } else {
                        getMaterials(orderId);
                    }
                });
            }
        });
        // 选择日期
        viewBinding.lineDate.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // mData stays null until the date request in initData returns, and tapping before
                // then does nothing.
                if (mData == null) {
                    return;
                }
                // The substrings are year, month and day; a month field of "07" is passed to the
                // dialog as 6.
                int year = Integer.parseInt(mData.substring(0, 4));
                int month = Integer.parseInt(mData.substring(5, 7));
                int day = Integer.parseInt(mData.substring(8, 10));
                // DatePickerDialog 的月份从 0 开始
                DatePickerDialog datePickerDialog = new DatePickerDialog(SelectOne1Activity.this, SelectOne1Activity.this, year, month - 1, day);
                DatePicker datePicker = datePickerDialog.getDatePicker();
                datePicker.setCalendarViewShown(false);
                // The latest selectable date is capped by CommonUtil.getData().
                datePicker.setMaxDate(CommonUtil.getData());
                datePickerDialog.show();
            }
        });
        // 包材设置
        viewBinding.btnSet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                intent = new Intent(SelectOne1Activity.this, AddSamedayActivity.class);
                startActivity(intent);
            }
        });
        // 添加称重
        viewBinding.imgAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                weightListAdapter.addData(weights.size());
            }
        });
        // 合计称重重量
        viewBinding.tevSubweight.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                // The total is reset before summing so that repeated taps do not add up. Weighings
                // of 10.5 and 12 give 22.5 and a basket count of 2. With no weighings the field
                // shows 0 and SelectKNum keeps its last value.
                weightTotal = new BigDecimal(0);
                if (weights.size() > 0) {
                    SelectKNum = weights.size();
                    viewBinding.tvSelectNumk.setText(SelectKNum + "");
                    for (WeightListBean w : weights) {
                        weightTotal = weightTotal.add(w.getWeight());
                    }
                } else {
                    Tip.show("新增称重个数不能为空！");
                }
                viewBinding.edtWeight.setText(weightTotal + "");
            }
        });
        // This view is looked up directly instead of through viewBinding; its listener is the only
        // place SelectNum changes.
        bdamount_view = findViewById(R.id.bdamount_view);
        bdamount_view.setOnAmountChangeListener(new BdAmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                SelectNum = amount;
            }
        });

    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // getExtras must not be null here; missing int keys read as 0 from a Bundle.
        ID = bundle.getInt("ID");
        Name = bundle.getString("Name");
        // Identifies the local farmer row that update() stamps after a submit gets a reply.
        rows_id = bundle.getInt("rows_id");
        Logger.i("rows_id", rows_id);
        viewBinding.tevPeasant.setText(Name);
        // The summing tap iterates this list, and the same reference is given to the weighing
        // adapter.
        weights = new ArrayList<>();
        viewBinding.recycWeight.setLayoutManager(new LinearLayoutManager(this));
        weightListAdapter = new WeightListAdapter(R.layout.adapter_weightlist, weights);
        weightListAdapter.openLoadAnimation();
        viewBinding.recycWeight.setAdapter(weightListAdapter);
        weightListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.imgbtn_dele) {
                weightListAdapter.removeData(position);
            }
        });
        // Fetches the default weigh-in date; the value is assigned to mData inside the log call
        // below.
        RxHttp.postJson("/api2/detail/detailOrderDay")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponse(DetailOrderDay.class)
                .to(RxLife.toMain(this)).
                subscribe(detailBean -> {
                    Logger.i("日期", mData = detailBean.getTomorrow());
                    viewBinding.tevData.setText(mData);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToastFailure(error.getErrorMsg());
                    }
                });

    }

    @Override
    protected void onResume() {
        // Runs on every return to this screen, including after the packing settings screen. The
        // order list is therefore reloaded and, when there are several orders, the chooser opens
        // again.
        super.onResume();
        // 查询当前农户的所有订单信息
        Integer lessee = null;
        // 获取对应农户的lessee
        if (App.getInstance().mmkv.decodeInt("GroupType") != 0) {
            lessee = App.getInstance().mmkv.decodeInt("lessee_id");
        }
        RxHttp.postJson("/api2/list/listVVeVegroupOrder")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", lessee)
                .add("v_gfid", ID)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this)).subscribe(dialogBeanPageList -> {
                    orderList.clear();
                    orderList.addAll(dialogBeanPageList.getRows());
                    // A single order is selected automatically without truncating its name.
                    // Several orders open the chooser. An empty result keeps any earlier orderId,
                    // variety and quality.
                    if (orderList.size() == 1) {
                        viewBinding.tevVariety.setText(orderList.get(0).getName());
                        orderId = orderList.get(0).getId();
                        // 读取包材开关
                        if (App.getInstance().mmkv.decodeInt("is_get_package") == 0) {
                            Logger.d("不显示");
                        } else {
                            getMaterials(orderId);
                        }
                        viewBinding.tevQuality.setText(orderList.get(0).getV_ve_type() + "/" + orderList.get(0).getV_quality());
                        viewBinding.edtPrice.setText(CommonUtil.reBuildBd(orderList.get(0).getIn_price()));
                        variety = orderList.get(0).getVe_type();
                        quality = orderList.get(0).getQuality();
                    } else if (orderList.size() > 1) {
                        HeightDialog heightDialog = new HeightDialog(SelectOne1Activity.this, orderList);
                        heightDialog.show();
                        heightDialog.setonClick((position, id) -> {
                            viewBinding.tevVariety.setText(InterceptUtil.StrSubString(orderList.get(position).getName(), 9));
                            orderId = id;
                            SelectOrder(position);
                            // 读取包材开关
                            if (App.getInstance().mmkv.decodeInt("is_get_package") == 0) {
                                Logger.d("不显示");
                            } else {
                                getMaterials(orderId);
                            }
                        });
                    }
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToastFailure(error.getErrorMsg());
                    }
                });
    }

    @Override
    public void onRightClick(View v) {
        // The first submit always sends request flag 0; only the confirmation dialog in result()
        // resubmits with 1.
        toSubmit(0);
    }

    // 选择订单
    private void SelectOrder(int position) {
        // Copies the chosen order's type and quality label, its price reformatted by
        // CommonUtil.reBuildBd, and the ve_type and quality codes that toSubmit sends.
        viewBinding.tevQuality.setText(orderList.get(position).getV_ve_type() + "/" + orderList.get(position).getV_quality());
        viewBinding.edtPrice.setText(CommonUtil.reBuildBd(orderList.get(position).getIn_price()));
        variety = orderList.get(position).getVe_type();
        quality = orderList.get(position).getQuality();
    }

    // 获取包材
    private void getMaterials(int orderId) {
        RxHttp.postJson("/api2/list/listVVePackingSpecification")
                .add("order_id", orderId)
                .asResponsePageList(PackingSpecs.class)
                .to(RxLife.toMain(this)).subscribe(listPageList -> {
                    // Clearing and refilling keeps the list identity that toSubmit sends, so the
                    // request carries the specs of the last fetch.
                    list.clear();
                    list.addAll(listPageList.getRows());
                    adapter.setNewData(list);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToastFailure(error.getErrorMsg());
                    }
                });
    }

    // 提交请求
    private void toSubmit(int vVequality) {
        // The weight is read from the edit text rather than from weightTotal, so a hand-edited
        // value overrides the computed sum.
        String kg = viewBinding.edtWeight.getText().toString();
        String price = viewBinding.edtPrice.getText().toString();
        if (StringUtils.isEmpty(kg)) {
            showToastFailure("重量不能为空");
            return;
        }
        if (StringUtils.isEmpty(price)) {
            // An empty price is sent as 0.00.
            price = "0";
        }
        String coin = InterceptUtil.toString(SelectNum);
        BigDecimal bigDecimal2 = null;
        // bigDecimal2 stays null only if InterceptUtil.toString returns an empty string for
        // SelectNum.
        if (!StringUtils.isEmpty(coin)) {
            bigDecimal2 = new BigDecimal(coin).setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        // Rounding happens before the zero check: "12.345" becomes 12.35, while "0.004" rounds to
        // 0.00 and is rejected.
        BigDecimal bigDecimal = new BigDecimal(kg).setScale(2, BigDecimal.ROUND_HALF_UP);
        if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) {
            showToastFailure("重量不能为0,请重新填写！");
            return;
        }
        BigDecimal bigDecimal1 = new BigDecimal(price).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Posts the order with the date in mData as overweight_time and the flag passed in as
        // v_request_num. The loading indicator covers the request, and doFinally hides it on
        // success, error or disposal.
        RxHttp.postJson("/api2/doAdd/addVeOrder2")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .add("gfid", ID)
                .add("order_id", orderId)
                .add("overweight_num", bigDecimal)
                .add("price", bigDecimal1)
                .add("ve_type", variety)
                .add("quality", quality)
                .add("variable_price", bigDecimal2)
                .add("basket_count", SelectKNum)
                .add("overweight_time", mData)
                .add("v_request_num", vVequality)
                .add("v_specification_list", list)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(s -> {
                    Logger.i("请求结果", s);
                    // The local row is stamped on every reply, including one that leads to the
                    // confirmation dialog.
                    update(rows_id);
                    result(s);
                }, new OnError() {
                    @Override
                    public void onError(ErrorInfo error) throws Exception {
                        showToastFailure(error.getErrorMsg());
                    }
                });


    }

    private void update(int rows_id) {
        // Writes the current time to the farmer row on an IO thread. Either outcome posts to the
        // "Requery" LiveEventBus channel, true on success and false on failure, so observers can
        // reload.
        App.getInstance().room.farmerDao().updateDate(rows_id, TimeUtils.getNowString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(Integer integer) {
                        Logger.e("农户数据更新成功！", integer);
                        LiveEventBus.get("Requery").post(true);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e("农户数据更新失败！", e.getMessage());
                        LiveEventBus.get("Requery").post(false);
                    }
                });

    }

    private void result(String s) {
        // Only this exact reply counts as success. Any other text is parsed as AddSeOneBean JSON,
        // and its message is shown in a two-button dialog.
        if (!s.equals("操作成功")) {
            AddSeOneBean dsqty_msg = new Gson().fromJson(s, AddSeOneBean.class);
            Logger.i("bean", dsqty_msg.getDsqty_msg());
            // The cancel button closes the screen without resubmitting. The continue button calls
            // toSubmit(1), which reads the fields again and goes through the same reply handling.
            NAlertDialog.showDialog(SelectOne1Activity.this, "点水蜻蜓", dsqty_msg.getDsqty_msg(), "取消", "继续", false, (dialog, which) -> {
                showToastFailure("已取消");
                dialog.dismiss();
                finish();
            }, (dialog, which) -> {
                toSubmit(1);
                dialog.dismiss();
            });
        } else {
            showToastSuccess("操作成功");
            finish();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based and is passed to DateUtil.getTime unchanged. The result
        // replaces mData, so the next picker opening and the next submit use this date.
        mData = DateUtil.getTime(year, month, dayOfMonth);
        viewBinding.tevData.setText(mData);
        Logger.i("选择的日期" + mData);
    }
}
