/*
 * Loads one existing record from JSON under the "detail" extra, fills the form, recomputes derived
 * weight and price fields as the user types, and posts the edited values to the update endpoint.
 * initData parses the record and starts separate requests for the orders of the record's date, the
 * per-type price caps and, if configured, the packing specs; their results land in orderList,
 * typeTopPriceList and jyPackSpecsList. A shared TextWatcher on the gross and tare fields calls
 * add(), which subtracts the tares and passes the net to showResult for an optional loss
 * deduction. submit() checks the price against the cap for the chosen type, sends all fields, then
 * posts the server's totals to the "plans" event channel and closes.
 */
package com.valrotra.nc.setting.activity.plans;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.DatePicker;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityModifyjiaoyiBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.JIaoyiBean;
import com.valrotra.nc.model.PackingSpecs;
import com.valrotra.nc.model.ModifyJyBean;
import com.valrotra.nc.model.OnBackDataBean;
import com.valrotra.nc.model.ScreeningBean;
import com.valrotra.nc.model.TypeTopPrice;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.orderSelect.OrderSelectMainActivity;
import com.valrotra.nc.setting.adapter.ModifyJyPackAdapter;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.DateUtil;
import com.valrotra.nc.util.InterceptUtil;
import com.valrotra.nc.view.AmountView;
import com.valrotra.nc.view.BdAmountView;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * Acts as its own DatePickerDialog listener, so the date chosen in the dialog opened from tevData
 * arrives in onDateSet.
 */
public class ModifyJiaoyiActivity extends BaseVBActivity<ActivityModifyjiaoyiBinding> implements DatePickerDialog.OnDateSetListener {
    /**
     * Step count from bdamount_view; getNewPrice adds one tenth of it to the unit price, so 5
     * steps add 0.5.
     */
    private int SelectNum = 0;
    /**
     * Selects how many tare fields add() subtracts: 0 uses one field, 1 two, 2 three, 3 all four;
     * set from peeling_num in initData.
     */
    private int Weight_Flag = 0;
    Intent intent;
    Bundle bundle;
    private ScreeningBean scr_bean;
    Intent intent2;
    /**
     * Orders for the currently shown date, replaced by each LandQuality response and read by index
     * in the SingleDialog callback.
     */
    List<DialogBean> orderList = new ArrayList<>();
    private BdAmountView bdamount_view;
    private JIaoyiBean jIaoyiBean;
    private AmountView mAmountView;

    /**
     * Price caps per type, filled by typeTopPrice() and scanned by submit() for the entry whose id
     * equals vetype.
     */
    List<TypeTopPrice> typeTopPriceList = new ArrayList<>();
    /**
     * Type id of the linked order; 0 skips the price-cap check in submit().
     */
    int vetype = 0;

    private ModifyJyPackAdapter adapter;
    /**
     * Packing specs from getMaterials; the same list is summed by btnSub and sent as
     * v_specification_list in submit().
     */
    private List<PackingSpecs> jyPackSpecsList = new ArrayList<>();

    /**
     * Created once and not updated, so the date picker always opens on the date the screen was
     * created.
     */
    Calendar calendar = Calendar.getInstance();

    /**
     * 1 or 0, mirrored from switchPeeling and sent as is_peeling_all on submit.
     */
    private int is_peeling_all = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the OrderSelectMainActivity launch in the tevDingdan click
        // handler; only result code 10 is taken as a chosen order.
        if (requestCode == 1) {//订单选择
            if (resultCode == 10) {
                viewBinding.tevDingdan.setText(data.getStringExtra("v_order_id"));
                viewBinding.tevData.setText(data.getStringExtra("order_date"));
                jIaoyiBean.setOrder_id(data.getIntExtra("order_id", 0));
                vetype = data.getIntExtra("ve_type", 0);
                // The order's date replaces the record's overweight_time, which is also what the
                // next launch of the order screen is given as order_date.
                if (!jIaoyiBean.getOverweight_time().equals(data.getStringExtra("order_date"))) {
                    jIaoyiBean.setOverweight_time(data.getStringExtra("order_date"));
                }

            }
        }
    }

    @Override
    protected void initView() {
        viewBinding.tevWeigth1.setWatcher();
        viewBinding.tevWeigth2.setWatcher();
        viewBinding.tevWeigth3.setWatcher();
        viewBinding.tevWeigth4.setWatcher();

        viewBinding.tevDingdan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                // With order_select_type 0 the orders come from orderList in a dialog; any other
                // value opens the full selection screen, whose answer is handled in
                // onActivityResult.
                if (App.getInstance().mmkv.decodeInt("order_select_type") == 0) {
                    SingleDialog dialog = new SingleDialog(ModifyJiaoyiActivity.this, orderList);
                    dialog.show();
                    // The callback's first argument is used as an index into orderList to read the
                    // type and display name, and the second is stored as the order id.
                    dialog.setonClick((id, v_order_id) -> {
                        jIaoyiBean.setOrder_id(v_order_id);
                        vetype = orderList.get(id).getVe_type();
                        viewBinding.tevDingdan.setText(orderList.get(id).getName());
                    });
                } else {
                    intent2 = new Intent(ModifyJiaoyiActivity.this, OrderSelectMainActivity.class);
                    // The current order id and date are passed so the selection screen can start
                    // from them.
                    intent2.putExtra("order_id", jIaoyiBean.getOrder_id());
                    intent2.putExtra("order_date", jIaoyiBean.getOverweight_time());
                    startActivityForResult(intent2, 1);
                }
            }
        });

        viewBinding.tevData.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                Logger.i("日期", CommonUtil.getData());
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                // The activity itself is the listener, so the picked date arrives in onDateSet,
                // which reloads the order list for that date.
                DatePickerDialog date = new DatePickerDialog(ModifyJiaoyiActivity.this, ModifyJiaoyiActivity.this, year, month, dayOfMonth);
                //隐藏calendarView
                DatePicker dp = date.getDatePicker();
                dp.setCalendarViewShown(false);
                //设置可选择的最大时间
                dp.setMaxDate(CommonUtil.getData());
                date.show();
            }
        });

        viewBinding.recyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ModifyJyPackAdapter();
        adapter.openLoadAnimation();
        viewBinding.recyclerview.setAdapter(adapter);

        viewBinding.switchPeeling.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) { //是否全选去皮
                    is_peeling_all = 1;
                } else {
                    is_peeling_all = 0;
                }
            }
        });

        bdamount_view = findViewById(R.id.bdamount_view);
        // Each step change recomputes the adjusted price from the stored price, not from the
        // edtPrice text.
        bdamount_view.setOnAmountChangeListener((view, amount) -> {
            SelectNum = amount;
            viewBinding.edtPrice1.setText(getNewPrice(jIaoyiBean.getPrice().toString(), SelectNum));
        });

        mAmountView = findViewById(R.id.amount_view);
        mAmountView.setGoods_storage(50);
        // Basket count is written to the record on every change and read back from it in submit().
        mAmountView.setOnAmountChangeListener((view, amount) -> jIaoyiBean.setBasket_count(amount));

        // The packing-sum button appears only when other_config is 2.
        if (App.getInstance().mmkv.decodeInt("other_config") == 2) {
            viewBinding.lineBtn.setVisibility(View.VISIBLE);
            viewBinding.btnSub.setOnClickListener(new OnSingleClickListener() {
                @Override
                public void onSingleClick(View view) {
                    BigDecimal total = new BigDecimal(0);
                    BigDecimal reel_total = new BigDecimal(0);
                    for (PackingSpecs jyPackSpecs : jyPackSpecsList) {
                        //总重=皮重+净重
                        BigDecimal weight = jyPackSpecs.getWeight().add(jyPackSpecs.getSuttle_weight()).multiply(BigDecimal.valueOf(jyPackSpecs.getNum()));
                        total = total.add(weight);
                        reel_total = reel_total.add(jyPackSpecs.getWeight().multiply(BigDecimal.valueOf(jyPackSpecs.getNum())));
                    }
                    Logger.i("总重:" + total);
                    // Setting these texts fires the shared watcher where it is attached, so add()
                    // recomputes the net in tevWidht0.
                    viewBinding.tevWidht1.setText(CommonUtil.reBuildBd2(total));
                    viewBinding.tevWeigth1.setText(CommonUtil.reBuildBd2(reel_total));
                }
            });
        }

    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        // The whole record comes from the "detail" JSON; every later step reads from or writes to
        // this object.
        jIaoyiBean = new Gson().fromJson(bundle.getString("detail"), JIaoyiBean.class);
        vetype = jIaoyiBean.getVe_type();
        viewBinding.tevData.setText(jIaoyiBean.getOverweight_time());
        // Loads the orders for the record's date so the order dialog has entries; the response
        // arrives later, so orderList may still be empty right after opening.
        LandQuality(jIaoyiBean.getOverweight_time());
        typeTopPrice();

        viewBinding.edtBeizhu.setText(jIaoyiBean.getComment());

        // The stored variable price becomes the integer step count for bdamount_view and
        // getNewPrice.
        SelectNum = InterceptUtil.toInt(jIaoyiBean.getVariable_price().toString());
        Logger.i("SelectNum" + SelectNum, "Variable_price" + jIaoyiBean.getVariable_price());

        if (App.getInstance().mmkv.decodeInt("is_get_package") == 0) { //1呈现 0不显示
            Logger.d("不显示");
        } else {
            // The record's own id is sent as order_id to fetch its packing specs.
            getMaterials(jIaoyiBean.getId());
        }

        mAmountView.setAmount(jIaoyiBean.getBasket_count());
        bdamount_view.setAmount(SelectNum);

        viewBinding.tevFarmer.setText(jIaoyiBean.getV_name());
        // An order id of "0" means no linked order, so a fixed label is shown instead of the id.
        if (jIaoyiBean.getV_order_id().equals("0")) {
            viewBinding.tevDingdan.setText("无关联计划");
        } else {
            viewBinding.tevDingdan.setText(jIaoyiBean.getV_order_id());
        }

        // Total, price, net and gross are shown as stored; the adjusted price is derived through
        // getNewPrice.
        viewBinding.tevAllprice.setText(jIaoyiBean.getTotal());
        viewBinding.edtPrice.setText(CommonUtil.reBuildBd2(jIaoyiBean.getPrice()));
        viewBinding.edtPrice1.setText(getNewPrice(jIaoyiBean.getPrice().toString(), SelectNum));
        viewBinding.tevWidht0.setText(jIaoyiBean.getSuttle().toString());
        viewBinding.tevWidht1.setText(jIaoyiBean.getOverweight_num().toString());

        Integer position = bundle.getInt("position");
        // Kept so the result posted to the "plans" channel after a successful submit carries the
        // list position this record came from.
        scr_bean = new ScreeningBean(position);

        // The watcher is attached only after the stored texts are set above, so opening the screen
        // does not run add() and tevWidht0 keeps the saved net until a weight is edited.
        viewBinding.tevWidht1.addTextChangedListener(watcher);

        // peeling_num sets how many tare rows stay visible and watched: 0 keeps one row, 1 two, 2
        // three, 3 and 4 all four; other values hide nothing and attach no tare watcher.
        switch (jIaoyiBean.getPeeling_num()) {
            case 1:
                Weight_Flag = 1;
                viewBinding.tevWeigth1.setText(CommonUtil.reBuildBd2(jIaoyiBean.getPeeling_1()));
                viewBinding.tevWeigth2.setText(CommonUtil.reBuildBd2(jIaoyiBean.getPeeling_2()));
                viewBinding.lineWe3.setVisibility(View.GONE);
                viewBinding.lineWe4.setVisibility(View.GONE);
                viewBinding.tevWeigth1.addTextChangedListener(watcher);
                viewBinding.tevWeigth2.addTextChangedListener(watcher);
                break;
            case 2:
                Weight_Flag = 2;
                viewBinding.lineWe4.setVisibility(View.GONE);
                viewBinding.tevWeigth1.setText(CommonUtil.reBuildBd2(jIaoyiBean.getPeeling_1()));
                viewBinding.tevWeigth2.setText(CommonUtil.reBuildBd2(jIaoyiBean.getPeeling_2()));
                viewBinding.tevWeigth3.setText(CommonUtil.reBuildBd2(jIaoyiBean.getPeeling_3()));
                viewBinding.tevWeigth1.addTextChangedListener(watcher);
                viewBinding.tevWeigth2.addTextChangedListener(watcher);
                viewBinding.tevWeigth3.addTextChangedListener(watcher);
                break;
            case 3:
                // Case 3 has no break and falls into case 4, so both show and watch all four tare
                // fields.
                Weight_Flag = 3;
            case 4:
                Weight_Flag = 3;
                viewBinding.tevWeigth1.setText(CommonUtil.reBuildBd2(jIaoyiBean.getPeeling_1()));
                viewBinding.tevWeigth2.setText(CommonUtil.reBuildBd2(jIaoyiBean.getPeeling_2()));
                viewBinding.tevWeigth3.setText(CommonUtil.reBuildBd2(jIaoyiBean.getPeeling_3()));
                viewBinding.tevWeigth4.setText(CommonUtil.reBuildBd2(jIaoyiBean.getPeeling_4()));
                viewBinding.tevWeigth1.addTextChangedListener(watcher);
                viewBinding.tevWeigth2.addTextChangedListener(watcher);
                viewBinding.tevWeigth3.addTextChangedListener(watcher);
                viewBinding.tevWeigth4.addTextChangedListener(watcher);
                break;
            case 0:
                Weight_Flag = 0;
                viewBinding.tevWeigth1.setText(CommonUtil.reBuildBd2(jIaoyiBean.getPeeling_1()));
                viewBinding.lineWe2.setVisibility(View.GONE);
                viewBinding.lineWe3.setVisibility(View.GONE);
                viewBinding.lineWe4.setVisibility(View.GONE);
                viewBinding.tevWeigth1.addTextChangedListener(watcher);
                break;
            default:
                break;
        }

        viewBinding.edtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text leaves the stored price unchanged.
                String msg = s.toString();
                Logger.i(msg);
                if (StringUtils.isEmpty(msg)) {
                    return;
                }
                if (msg.contains(".")) {
                    // A leading "." is rewritten to "0." with the cursor after it; that setText
                    // runs this watcher again with "0.", which parses to zero through the else
                    // branch.
                    if (msg.indexOf(".") == 0) {
                        viewBinding.edtPrice.setText("0.");
                        viewBinding.edtPrice.setSelection(2);
                    } else {
                        // The typed price is parsed as it stands and the adjusted price refreshed
                        // with the current SelectNum.
                        jIaoyiBean.setPrice(new BigDecimal(s.toString()));
                        viewBinding.edtPrice1.setText(getNewPrice(jIaoyiBean.getPrice().toString(), SelectNum));
                    }
                } else {
                    jIaoyiBean.setPrice(new BigDecimal(s.toString()));
                    viewBinding.edtPrice1.setText(getNewPrice(jIaoyiBean.getPrice().toString(), SelectNum));
                }
            }
        });

        // 是否全部去皮
        is_peeling_all = jIaoyiBean.getIs_peeling_all();
        // setChecked also fires the switch listener from initView, which writes the same value
        // back.
        if (is_peeling_all == 1) {
            viewBinding.switchPeeling.setChecked(true);
        } else {
            viewBinding.switchPeeling.setChecked(false);
        }

    }

    private void LandQuality(String time) {
        // Sends the saved vid and lessee_id with the given date; success replaces orderList and
        // failure shows the server's message.
        RxHttp.postJson("/api2/list/listVVeVegroupOrder")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", App.getInstance().mmkv.decodeInt("lessee_id"))
                .add("order_date", time)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // Clearing first lets a new date's orders fully replace the previous date's.
                    orderList.clear();
                    orderList.addAll(list.getRows());
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

    private void typeTopPrice() {
        // Caps are loaded once per screen for the saved vid and used only by submit().
        RxHttp.postJson("/api2/list/listVeVegroupTypeTopPrice")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .asResponsePageList(TypeTopPrice.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    typeTopPriceList.clear();
                    typeTopPriceList.addAll(list.getRows());
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

    private void getMaterials(int order_id) {
        RxHttp.postJson("/api2/list/listVVeOrderPacking")
                .add("order_id", order_id)
                .asResponsePageList(PackingSpecs.class)
                .to(RxLife.toMain(this))
                .subscribe(list -> {
                    // The list object is reused so the reference held for submit and the sum
                    // button stays valid.
                    jyPackSpecsList.clear();
                    jyPackSpecsList.addAll(list.getRows());
                    adapter.addData(jyPackSpecsList);
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

    @Override
    public void onRightClick(View view) {
        // The title bar's right action submits the form.
        submit();
    }

    /**
     * Shared by tevWidht1 and the visible tare fields; any non-empty change among them recomputes
     * the net weight.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String msg = s.toString();
            Logger.i(msg);
            // Clearing a field does not recompute, so tevWidht0 keeps its last value until a
            // non-empty edit.
            if (StringUtils.isEmpty(msg)) {
                return;
            }
            add();
        }
    };

    private void add() {
        BigDecimal weight1;
        // Gross weight that CommonUtil.isBigDecimal rejects counts as zero, and each tare field
        // below is treated the same way.
        if (CommonUtil.isBigDecimal(viewBinding.tevWidht1.getText().toString())) {
            weight1 = new BigDecimal(viewBinding.tevWidht1.getText().toString());
        } else {
            weight1 = new BigDecimal(0);
        }
        // 毛重减去各项皮重之和
        switch (Weight_Flag) {
            case 0:
                BigDecimal result = weight1.subtract(CommonUtil.isBigDecimal(viewBinding.tevWeigth1.getText().toString()) ? new BigDecimal(viewBinding.tevWeigth1.getText().toString()) : new BigDecimal(0));
                showResult(result.setScale(2, BigDecimal.ROUND_HALF_UP));
                break;
            case 1:
                // Net is gross minus the sum of the shown tares, rounded half up to 2 places; for
                // example gross 120 with tares 2 and 3.5 gives 114.50.
                BigDecimal result1 = weight1.subtract((CommonUtil.isBigDecimal(viewBinding.tevWeigth1.getText().toString()) ? new BigDecimal(viewBinding.tevWeigth1.getText().toString()) : new BigDecimal(0)).add(CommonUtil.isBigDecimal(viewBinding.tevWeigth2.getText().toString()) ? new BigDecimal(viewBinding.tevWeigth2.getText().toString()) : new BigDecimal(0)));
                showResult(result1.setScale(2, BigDecimal.ROUND_HALF_UP));
                break;
            case 2:
                BigDecimal result2 = weight1.subtract((CommonUtil.isBigDecimal(viewBinding.tevWeigth1.getText().toString()) ? new BigDecimal(viewBinding.tevWeigth1.getText().toString()) : new BigDecimal(0)).add(CommonUtil.isBigDecimal(viewBinding.tevWeigth2.getText().toString()) ? new BigDecimal(viewBinding.tevWeigth2.getText().toString()) : new BigDecimal(0)).add(CommonUtil.isBigDecimal(viewBinding.tevWeigth3.getText().toString()) ? new BigDecimal(viewBinding.tevWeigth3.getText().toString()) : new BigDecimal(0)));
                showResult(result2.setScale(2, BigDecimal.ROUND_HALF_UP));
                break;
            case 3:
                BigDecimal result3 = weight1.subtract((CommonUtil.isBigDecimal(viewBinding.tevWeigth1.getText().toString()) ? new BigDecimal(viewBinding.tevWeigth1.getText().toString()) : new BigDecimal(0)).add(CommonUtil.isBigDecimal(viewBinding.tevWeigth2.getText().toString()) ? new BigDecimal(viewBinding.tevWeigth2.getText().toString()) : new BigDecimal(0)).add(CommonUtil.isBigDecimal(viewBinding.tevWeigth3.getText().toString()) ? new BigDecimal(viewBinding.tevWeigth3.getText().toString()) : new BigDecimal(0)).add(CommonUtil.isBigDecimal(viewBinding.tevWeigth4.getText().toString()) ? new BigDecimal(viewBinding.tevWeigth4.getText().toString()) : new BigDecimal(0)));
                showResult(result3.setScale(2, BigDecimal.ROUND_HALF_UP));
                break;
            // Weight_Flag is only set to 0 to 3, so this branch shows nothing.
            default:
                break;
        }
    }

    private void showResult(BigDecimal result) {
        // With is_calculate_loss 1, the saved calculate_loss is divided by 1000 and rounded to 2
        // places before it is applied; for example 100.00 with "5" gives 5/1000 = 0.005, rounded
        // to 0.01, so 100.00 - 1.00 = 99.00.
        if (App.getInstance().mmkv.decodeInt("is_calculate_loss") == 1) {
            BigDecimal data = result.subtract(result.multiply(new BigDecimal(App.getInstance().mmkv.decodeString("calculate_loss")).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP))).setScale(2, BigDecimal.ROUND_HALF_UP);
            viewBinding.tevWidht0.setText(data.toString());
        } else {
            viewBinding.tevWidht0.setText(result.toString());
        }
    }

    private void submit() {
        BigDecimal price = CommonUtil.reBuildBd1(viewBinding.edtPrice.getText().toString());
        // The cap is checked only when the price is above zero and a type is linked.
        if (price.compareTo(BigDecimal.ZERO) == 1) {
            if (vetype > 0) {
                for (TypeTopPrice bean : typeTopPriceList) {
                    if (bean.getId().equals(vetype)) {
                        // A cap of zero or less is treated as no limit; for example cap 5.00 with
                        // price 5.50 stops the submit, while cap 5.00 with price 5.00 passes.
                        if (bean.getTop_price().compareTo(BigDecimal.ZERO) == 1 && bean.getTop_price().compareTo(price) == -1) {
                            Tip.showToastFailure("您的单价,高于您设定的品种价格上限");
                            return;
                        }
                    }
                }
            }
        }
        // Weights and tares are read from the current view texts, including tare fields that are
        // hidden.
        RxHttp.postJson("/api2/doUpdate/updateVeOrderPrice")
                .add("id", jIaoyiBean.getId())
                .add("price", price)
                .add("order_id", jIaoyiBean.getOrder_id())
                .add("overweight_num", CommonUtil.reBuildBd1(viewBinding.tevWidht1.getText().toString()))
                .add("suttle", CommonUtil.reBuildBd1(viewBinding.tevWidht0.getText().toString()))
                .add("variable_price", CommonUtil.reBuildBd1(InterceptUtil.toString(SelectNum)))
                .add("peeling_1", CommonUtil.reBuildBd1(viewBinding.tevWeigth1.getText().toString()))
                .add("peeling_2", CommonUtil.reBuildBd1(viewBinding.tevWeigth2.getText().toString()))
                .add("peeling_3", CommonUtil.reBuildBd1(viewBinding.tevWeigth3.getText().toString()))
                .add("peeling_4", CommonUtil.reBuildBd1(viewBinding.tevWeigth4.getText().toString()))
                .add("comment", viewBinding.edtBeizhu.getText().toString())
                .add("basket_count", jIaoyiBean.getBasket_count())
                .add("v_specification_list", jyPackSpecsList)
                .add("specification_peeling_num", jIaoyiBean.getSpecification_peeling_num())
                .add("overweight_time", viewBinding.tevData.getText().toString())
                .add("is_peeling_all", is_peeling_all)
                .asResponse(ModifyJyBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> hideLoading())
                .to(RxLife.toMain(this))
                .subscribe(data -> {
                    showToastSuccess("操作成功！");
                    // The server's totals and detail, plus the screening position, are broadcast
                    // on the "plans" channel before the screen closes.
                    OnBackDataBean bean = new OnBackDataBean(false, scr_bean, data.getV_all_total(), data.getV_detail(), null);
                    LiveEventBus.get("plans").post(bean);
                    finish();
                }, (OnError) error -> showToastFailure(error.getErrorMsg()));
    }

    //重新计算单价
    private static String getNewPrice(String price, int selectNum) {
        // The price is rounded half up to 2 places; a price that rounds to zero is returned as is,
        // without the step adjustment.
        BigDecimal temp = new BigDecimal(price);
        temp = temp.setScale(2, BigDecimal.ROUND_HALF_UP);
        if (temp.compareTo(BigDecimal.ZERO) == 0) {
            return temp.toString();
        }
        BigDecimal variable_price = new BigDecimal(0);
        variable_price = variable_price.setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal price_num = new BigDecimal(0);
        price_num = price_num.setScale(2, BigDecimal.ROUND_HALF_UP);
        BigDecimal num1 = BigDecimal.valueOf(selectNum);
        Logger.i("num1", num1);
        // Dividing by 10 always gives an exact result, so no rounding mode is needed; 5 steps give
        // 0.5.
        BigDecimal num2 = num1.divide(new BigDecimal("10"));
        Logger.i("num2", num2);
        BigDecimal first_price = new BigDecimal(0);
        first_price = first_price.setScale(2, BigDecimal.ROUND_HALF_UP);
        //总价
        BigDecimal total = temp.add(num2);
        Logger.i("total", total);
        return total.toString();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The order list is reloaded for the new date before the label changes; the date text is
        // what submit sends as overweight_time.
        String time = DateUtil.getTime(year, month, dayOfMonth);
        LandQuality(time);
        viewBinding.tevData.setText(time);
        Logger.i("选择的日期" + time);
    }
}
