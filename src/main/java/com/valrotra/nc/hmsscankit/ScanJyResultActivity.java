/*
 * Shows and edits one scanned trade. The order id from the launch Intent drives a detail request,
 * and its weights, price and total fill the form, while onResume reloads the receiving plans for
 * the stored Vid. A change to price, gross or tare weight runs add(), which recomputes net weight
 * and total locally and can deduct a per-thousand loss. Both submit buttons send the price and
 * weights, scaled back by weight_unit, with the chosen plan id; only the second can go on to the
 * payment screen. order_id is shared by the detail callback, the plan dialog and submit, and 0
 * means no plan is chosen.
 */
package com.valrotra.nc.hmsscankit;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityScanJyResultBinding;
import com.valrotra.nc.dialog.SingleDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.model.OrderByQrcBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.plantation.AddSamedayActivity;
import com.valrotra.nc.statistical.activity.farmerpay.AddrepActivity;
import com.valrotra.nc.util.CommonUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

/**
 * 扫码交易 交易结果
 */
public class ScanJyResultActivity extends BaseVBActivity<ActivityScanJyResultBinding> implements View.OnClickListener {

    /**
     * Reused for every screen launch; initData reads the extras from it before onClick or submit
     * overwrites it.
     */
    Intent intent;
    /**
     * The same instance is handed to SingleDialog, so LandQuality refills it in place instead of
     * replacing it.
     */
    List<DialogBean> orderList = new ArrayList<>();
    /**
     * Id of the scanned trade from the launch extras; both requests parse it as an int, so it must
     * be a decimal integer string.
     */
    private String orderid;
    /**
     * The chosen receiving plan; 0 means none, which blocks submit and makes LandQuality open the
     * plan dialog.
     */
    private int order_id = 0;
    /**
     * Payment state from the detail request: 2 disables the pay button, and 0 lets submit open the
     * payment screen.
     */
    private int repay_status;

    @Override
    protected void initView() {
        viewBinding.tevWeigth1.setWatcher();
        viewBinding.edtPrice.setWatcher();
        viewBinding.tevWidht1.setWatcher();

        // All three fields share one watcher, so a change in any of them recomputes net weight and
        // total.
        viewBinding.tevWeigth1.addTextChangedListener(watcher);
        viewBinding.edtPrice.addTextChangedListener(watcher);
        viewBinding.tevWidht1.addTextChangedListener(watcher);

        // The same stored unit label is shown beside all three weight values.
        viewBinding.tevTxt1.setText(App.getInstance().mmkv.decodeString("weight_unit1"));
        viewBinding.tevTxt2.setText(App.getInstance().mmkv.decodeString("weight_unit1"));
        viewBinding.tevTxt3.setText(App.getInstance().mmkv.decodeString("weight_unit1"));

        // Lets the user pick or change the receiving plan at any time.
        viewBinding.tevDingdan.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                showDialog();
            }
        });
    }

    @Override
    protected void initData() {
        intent = getIntent();
        orderid = intent.getStringExtra("orderid");
        Logger.d("orderid" + orderid);

        // The detail request sets order_id and repay_status, which submit and LandQuality read
        // later.
        getJyDetail(orderid);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The plan list is reloaded on every resume, including after a return from another screen.
        LandQuality();
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String s1 = s.toString();
            Logger.i(s1);
            // Empty text skips the recalculation, so clearing a field leaves the last computed net
            // weight and total on screen.
            if (StringUtils.isEmpty(s1)) {
                return;
            }
            add();
        }
    };

    @SingleClick
    @Override
    public void onClick(View view) {
        // btn_sub1 saves and closes; btn_sub2 saves and may go on to payment; btn_set opens
        // AddSamedayActivity.
        if (view.getId() == R.id.btn_sub1) {
            submit(true);
        } else if (view.getId() == R.id.btn_sub2) {
            submit(false);
        } else if (view.getId() == R.id.btn_set) {
            intent = new Intent(this, AddSamedayActivity.class);
            startActivity(intent);
        }
    }

    /**
     * 获取 扫码交易详情
     */
    private void getJyDetail(String orderid) {

        // Loads the trade and fills the form, but only when the trade belongs to the stored Vid.
        RxHttp.postJson("/api2/detail/detailVeOrderByQrc")
                .add("id", Integer.valueOf(Integer.parseInt(orderid)))
                .asResponse(OrderByQrcBean.class)
                .to(RxLife.toMain(this))//感知生命周期，并在主线程回调
                .subscribe(bean -> {
                    Logger.d("请求成功" + bean);
                    int anInt = App.getInstance().mmkv.decodeInt("Vid");
                    // A trade owned by another Vid only shows a toast naming the owner; the form
                    // is left unfilled and order_id is not taken from this trade.
                    if (anInt!=bean.getVid()){
                        Tip.showToastFailure("该笔交易已被" + bean.getV_vid() + "认领!");
                        return;
                    }
                    viewBinding.tevFarmer.setText(bean.getV_gfid());
                    // A non-zero plan id here stops LandQuality from opening the plan dialog on
                    // its own.
                    order_id = bean.getOrder_id();
                    repay_status = bean.getRepay_status();
                    if (repay_status == 2) {
                        //如果为2 则关闭掉付款按钮
                        viewBinding.btnSub2.setClickable(false);
                        viewBinding.btnSub2.setBackground(getResources().getDrawable(R.drawable.btn_bg_gray_shape));
                    }
                    // The server sends "0" when the trade has no linked plan, and that case is
                    // shown as text instead of an id.
                    if (bean.getV_order_id().equals("0")) {
                        viewBinding.tevDingdan.setText("无关联计划");
                    } else {
                        viewBinding.tevDingdan.setText(bean.getV_order_id());
                    }
                    viewBinding.tevAllprice.setText(CommonUtil.reBuildBd2(bean.getTotal()));
                    viewBinding.edtPrice.setText(CommonUtil.reBuildBd2(bean.getPrice()));
                    // Server weights are divided by weight_unit for display, rounded to two
                    // decimals. The division still throws ArithmeticException when weight_unit
                    // is 0.
                    viewBinding.tevWidht1.setText(CommonUtil.reBuildBd2(bean.getOverweight_num().divide(new BigDecimal(App.getInstance().mmkv.decodeInt("weight_unit")), 2, BigDecimal.ROUND_HALF_UP)));
                    viewBinding.tevWeigth1.setText(CommonUtil.reBuildBd2(bean.getPeeling_1().divide(new BigDecimal(App.getInstance().mmkv.decodeInt("weight_unit")), 2, BigDecimal.ROUND_HALF_UP)));
                    viewBinding.tevWidht0.setText(CommonUtil.reBuildBd2(bean.getSuttle().divide(new BigDecimal(App.getInstance().mmkv.decodeInt("weight_unit")), 2, BigDecimal.ROUND_HALF_UP)));
                }, (OnError) info -> {
                    //请求失败 进行相关的处理
                    showToastFailure(info.getErrorMsg());
                });
    }


    /**
     * 获取 收货计划列表
     */
    private void LandQuality() {

        // Fetches the receiving plans of the stored Vid for the plan dialog.
        RxHttp.postJson("/api2/list/listVVeVegroupOrder")
                .add("vid", Integer.valueOf(App.getInstance().mmkv.decodeInt("Vid")))
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))//感知生命周期，并在主线程回调
                .subscribe(list -> {

                    // The list is cleared first so that repeated resumes do not stack duplicate
                    // plans.
                    orderList.clear();
                    orderList.addAll(list.getRows());
                    // The dialog opens by itself only if, when this response arrives, no plan id
                    // has come from the detail request or from an earlier pick.
                    if (order_id == 0) {
                        showDialog();
                    }
                }, (OnError) info -> {
                    //请求失败 进行相关的处理
                    showToastFailure(info.getErrorMsg());
                });
    }

    private void showDialog() {
        SingleDialog dialog = new SingleDialog(this, orderList);
        dialog.show();
        // The callback gives the row index and its plan id; the index picks the name from
        // orderList for display.
        dialog.setonClick((i, order_id) -> {
            this.order_id = order_id;
            viewBinding.tevDingdan.setText(orderList.get(i).getName());
        });
    }

    /**
     * Recomputes net weight and total from the price, gross and tare fields, converting through
     * weight_unit and optionally deducting a loss.
     */
    private void add() {
        BigDecimal accountPrecision, price;
        //输入框里的单价
        if (CommonUtil.isBigDecimal(viewBinding.edtPrice.getText().toString())) {
            price = new BigDecimal(viewBinding.edtPrice.getText().toString());
        } else {
            price = new BigDecimal(0);
        }
        //输入框里的毛重
        BigDecimal i;
        if (CommonUtil.isBigDecimal(viewBinding.tevWidht1.getText().toString())) {
            i = new BigDecimal(viewBinding.tevWidht1.getText().toString());

        } else {
            i = new BigDecimal(0);
        }
        //输入框里的皮重
        BigDecimal i2;
        if (CommonUtil.isBigDecimal(viewBinding.tevWeigth1.getText().toString())) {
            i2 = new BigDecimal(viewBinding.tevWeigth1.getText().toString());
        } else {
            i2 = new BigDecimal(0);
        }

        //净重
        BigDecimal i3 = (i.subtract(i2)).setScale(2, BigDecimal.ROUND_HALF_UP);
        //净重按重量单位换算
        BigDecimal mi = i3.multiply(new BigDecimal(App.getInstance().mmkv.decodeInt("weight_unit"))).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Example: gross 10, tare 2, weight_unit 2, calculate_loss 5, price 3 give net 8.00 and mi
        // 16.00; the loss is 16.00*5/1000 = 0.08, so mis is 15.92, the total input is 47.76, and
        // the net shown is 15.92/2 = 7.96.
        if (App.getInstance().mmkv.decodeInt("is_calculate_loss") == 1) {
            BigDecimal mis = mi
                    .subtract(
                            mi.multiply(new BigDecimal(App.getInstance().mmkv.decodeString("calculate_loss"))
                            ).divide(new BigDecimal(1000), 2, BigDecimal.ROUND_HALF_UP)
                    ).setScale(2, BigDecimal.ROUND_HALF_UP);

            //计算总价
            accountPrecision = CommonUtil.getAccountPrecision(App.getInstance().mmkv.decodeInt("account_precision", 0), mis.multiply(price));
            // stripTrailingZeros with toPlainString shows 48.00 as 48, without scientific
            // notation.
            viewBinding.tevAllprice.setText(accountPrecision.stripTrailingZeros().toPlainString());
            //净重转化
            BigDecimal res = mis
                    .divide(
                            new BigDecimal(
                                    App.getInstance().mmkv.decodeInt("weight_unit")
                            ), 2, BigDecimal.ROUND_HALF_UP
                    ).setScale(2, BigDecimal.ROUND_HALF_UP);
            viewBinding.tevWidht0.setText(res.stripTrailingZeros().toPlainString());
        } else {
            // Without the loss, the same example passes 16.00*3 as the total input and shows the
            // unconverted net, 8.
            accountPrecision = CommonUtil.getAccountPrecision(App.getInstance().mmkv.decodeInt("account_precision", 0), mi.multiply(price));
            viewBinding.tevAllprice.setText(accountPrecision.stripTrailingZeros().toPlainString());
            //净重转化
            viewBinding.tevWidht0.setText(i3.stripTrailingZeros().toPlainString());
        }
    }

    /**
     * Checks plan, price, gross and tare in that order and stops at the first one that is missing;
     * only then does it send the update.
     */
    private void submit(boolean isReturn) {
        if (order_id == 0) {
            showToastFailure("请选择收货计划");
            return;
        }
        if (StringUtils.isEmpty(viewBinding.edtPrice.getText().toString())) {
            showToastFailure("单价不能为空");
            return;
        }
        if (StringUtils.isEmpty(viewBinding.tevWidht1.getText().toString())) {
            showToastFailure("毛重不能为空");
            return;
        }
        if (StringUtils.isEmpty(viewBinding.tevWeigth1.getText().toString())) {
            showToastFailure("皮重不能为空");
            return;
        }
        // The loading indicator shown on subscribe is hidden in doFinally, on success and on
        // failure.
        ScanJyResultActivity activity = this;
        // Weights go back in server units, so a displayed gross of 10 with weight_unit 2 is sent
        // as 20; the price is sent unscaled, and net weight and total are not sent.
        RxHttp.postJson("/api2/doUpdate/updateVeOrderByQrc")
                .add("vid", Integer.valueOf(App.getInstance().mmkv.decodeInt("Vid")))
                .add("id", Integer.valueOf(Integer.parseInt(orderid)))
                .add("price", CommonUtil.reBuildBd1(viewBinding.edtPrice.getText().toString()))
                .add("overweight_num", CommonUtil.reBuildBd1(viewBinding.tevWidht1.getText().toString()).multiply(new BigDecimal(App.getInstance().mmkv.decodeInt("weight_unit"))))
                .add("peeling_1", CommonUtil.reBuildBd1(viewBinding.tevWeigth1.getText().toString()).multiply(new BigDecimal(App.getInstance().mmkv.decodeInt("weight_unit"))))
                .add("order_id", order_id)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showLoading("正在提交！"))
                .doFinally(() -> activity.hideLoading())
                .to(RxLife.toMain(this))//感知生命周期，并在主线程回调
                .subscribe(s -> {
                    // Only the pay button path goes further; the first button just closes the
                    // screen.
                    if (!isReturn) {
                        // repay_status 0 opens AddrepActivity with this trade id; any other status
                        // opens no screen.
                        if (repay_status == 0) {
                            //付款
                            intent = new Intent(this, AddrepActivity.class);
                            intent.putExtra("activity", "ScanJyResultActivity");
                            intent.putExtra("itemId", Integer.parseInt(orderid));
                            startActivity(intent);
                        } else {
                            Tip.show("");
                        }
                    }
                    // The screen closes after every successful save; on failure it stays open with
                    // the error toast.
                    finish();
                }, (OnError) info -> {
                    //请求失败 进行相关的处理
                    showToastFailure(info.getErrorMsg());
                });

    }


}
