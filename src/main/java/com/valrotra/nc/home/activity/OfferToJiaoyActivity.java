/*
 * Records a manual weighing entry against an order for one grower, whose ID and Name arrive as
 * intent extras. Each resume reloads that grower's orders and fills in variety, quality and price,
 * either on its own or through a chooser dialog. One shared text watcher keeps the net weight and
 * total price up to date while the user types. The right-side action checks the inputs, multiplies
 * the weights by the stored weight_unit and posts the entry, closing the screen on success. The
 * orderId, variety and quality fields connect order selection to submission.
 */
package com.valrotra.nc.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.base.BaseVBActivity;
import com.valrotra.nc.databinding.ActivityOfferJiaoyBinding;
import com.valrotra.nc.dialog.HeightDialog;
import com.valrotra.nc.dialog.bean.DialogBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.net.error.OnError;
import com.valrotra.nc.setting.activity.plantation.AddSamedayActivity;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.InterceptUtil;
import com.rxjava.rxlife.RxLife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class OfferToJiaoyActivity extends BaseVBActivity<ActivityOfferJiaoyBinding> {
    Intent intent;
    Bundle bundle;

    /**
     * Taken from the "ID" extra; sent as v_gfid when loading orders and as gfid when submitting.
     */
    int ID;
    String Name, mData;

    /**
     * These stay null until loadOrders or the dialog picks an order, and submission sends them in
     * whatever state they are in.
     */
    Integer orderId;
    Integer variety;//品种
    Integer quality;//质量
    /**
     * Holds the rows from the latest load, and dialog positions index into it, so it is cleared
     * and refilled in place rather than replaced.
     */
    List<DialogBean> orderList = new ArrayList<>();//订单列表

    /**
     * Multiplier applied to weight and peeling only at submission; the on-screen totals from add()
     * are not multiplied by it.
     */
    private int weight_unit = 1;

    @Override
    protected void initView() {
        viewBinding.edtWeight.setWatcher();
        viewBinding.edtPrice.setWatcher();
        viewBinding.tevVariety.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                //选择品种规格质量
                showHzDia();
            }
        });
        viewBinding.btnSet.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View view) {
                intent = new Intent(OfferToJiaoyActivity.this, AddSamedayActivity.class);
                startActivity(intent);
            }
        });

        // Replaces the initial 1 with the stored value before any submission can use it.
        weight_unit = App.getInstance().mmkv.decodeInt("weight_unit");
        //重量单位
        viewBinding.tevTitle1.setText(App.getInstance().mmkv.decodeString("weight_unit1"));
        viewBinding.tevPeel1.setText(App.getInstance().mmkv.decodeString("weight_unit1"));
        viewBinding.tvWei.setText(App.getInstance().mmkv.decodeString("weight_unit1"));

        // All three fields share one watcher, so editing any of them reruns add() over all three.
        viewBinding.edtWeight.addTextChangedListener(watcher);
        viewBinding.edtPeeling.addTextChangedListener(watcher);
        viewBinding.edtPrice.addTextChangedListener(watcher);

    }

    @Override
    protected void initData() {
        intent = getIntent();
        bundle = intent.getExtras();
        ID = bundle.getInt("ID");
        Name = bundle.getString("Name");

        viewBinding.tevPeasant.setText(Name);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up orders created on AddSamedayActivity, which btnSet
        // opens.
        loadOrders();
    }

    /**
     * Recomputes both totals from the current field text, and a field that is empty or not numeric
     * counts as 0. Nothing here stops a negative net weight: weight 2 with peeling 5 shows -3.00.
     */
    private void add() {
        BigDecimal weight = CommonUtil.isBigDecimal(viewBinding.edtWeight.getText().toString()) ? new BigDecimal(viewBinding.edtWeight.getText().toString()) : new BigDecimal(0);
        BigDecimal peeling = CommonUtil.isBigDecimal(viewBinding.edtPeeling.getText().toString()) ? new BigDecimal(viewBinding.edtPeeling.getText().toString()) : new BigDecimal(0);
        BigDecimal price = CommonUtil.isBigDecimal(viewBinding.edtPrice.getText().toString()) ? new BigDecimal(viewBinding.edtPrice.getText().toString()) : new BigDecimal(0);

        // Example: weight 100 and peeling 2.5 give 97.50; with price 3.2 the total is 97.50 × 3.2
        // = 312.000, shown as 312.00.
        BigDecimal totalWeight = weight.subtract(peeling).setScale(2, BigDecimal.ROUND_HALF_UP);//总重量
        viewBinding.tvTotalWeight.setText(totalWeight.toString());
        BigDecimal totalPrice = totalWeight.multiply(price).setScale(2, BigDecimal.ROUND_HALF_UP);//总金额
        viewBinding.tvTotalPrice.setText(totalPrice.toString());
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
            // The argument is only logged, because add() reads all three fields itself no matter
            // which one changed.
            String weightStr = s.toString();
            Logger.i(weightStr);
            // Clearing a field still runs add(), which counts the empty field as 0.
            add();
        }
    };

    private void loadOrders() {
        //加载订单
        Integer lesseeId = null;
        // lessee_id is sent only when GroupType is nonzero and stays null otherwise.
        if (App.getInstance().mmkv.decodeInt("GroupType") != 0) {
            lesseeId = App.getInstance().mmkv.decodeInt("lessee_id");
        }
        RxHttp.postJson("/api2/list/listVVeVegroupOrder")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("lessee_id", lesseeId)
                .add("v_gfid", ID)
                .asResponsePageList(DialogBean.class)
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    // With zero rows neither branch below runs, so fields filled by an earlier
                    // selection stay as they were.
                    orderList.clear();
                    orderList.addAll(response.getRows());
                    if (orderList.size() == 1) {
                        viewBinding.tevVariety.setText(orderList.get(0).getName());
                        orderId = orderList.get(0).getId();
                        //选择订单获取品种规格质量
                        viewBinding.tevQuality.setText(orderList.get(0).getV_ve_type() + "/" + orderList.get(0).getV_quality());
                        // Setting the price text fires the watcher, so the totals are recalculated
                        // immediately.
                        viewBinding.edtPrice.setText(CommonUtil.reBuildBd(orderList.get(0).getIn_price()));
                        variety = orderList.get(0).getVe_type();
                        quality = orderList.get(0).getQuality();
                    } else if (orderList.size() > 1) {
                        // The loop has no break, so if several rows have dkey 1 the last one wins.
                        for (DialogBean dialogBean : orderList) {
                            if (dialogBean.getDkey() == 1) {
                                viewBinding.tevVariety.setText(dialogBean.getName());
                                orderId = dialogBean.getId();
                                //选择订单获取品种规格质量
                                viewBinding.tevQuality.setText(dialogBean.getV_ve_type() + "/" + dialogBean.getV_quality());
                                viewBinding.edtPrice.setText(CommonUtil.reBuildBd(dialogBean.getIn_price()));
                                variety = dialogBean.getVe_type();
                                quality = dialogBean.getQuality();
                            }
                        }
                        // The dialog opens only when no row had dkey 1 and the field holds nothing
                        // from an earlier load.
                        if (StringUtils.isEmpty(viewBinding.tevVariety.getText().toString())) {
                            showHzDia();
                        }
                    }
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });

    }

    @Override
    public void onRightClick(View view) {
        toSubmit();
    }

    private void showHzDia() {
        // The callback gives the list position and an order id, so the list must not change while
        // the dialog is open.
        HeightDialog heightDialog = new HeightDialog(OfferToJiaoyActivity.this, orderList);
        heightDialog.show();
        heightDialog.setonClick((Position, id) -> {
            // Unlike the auto-fill paths in loadOrders, the name here goes through
            // InterceptUtil.StrSubString with 9 before it is shown.
            viewBinding.tevVariety.setText(InterceptUtil.StrSubString(orderList.get(Position).getName(), 9));
            // orderId comes from the callback's id, while the other values are read from the row
            // at Position.
            orderId = id;
            //选择订单获取品种规格质量
            SelectOrder(Position);
        });
    }

    private void SelectOrder(int Position) {
        viewBinding.tevQuality.setText(orderList.get(Position).getV_ve_type() + "/" + orderList.get(Position).getV_quality());
        viewBinding.edtPrice.setText(CommonUtil.reBuildBd(orderList.get(Position).getIn_price()));
        variety = orderList.get(Position).getVe_type();
        quality = orderList.get(Position).getQuality();
    }

    /**
     * Checks run in this order: empty weight is rejected, empty peeling and price default to "0",
     * any non-numeric value is rejected, then a zero weight, then peeling above weight. Example
     * with weight_unit 2: weight 10 and peeling 1.5 send 20.00 and 3.00, while the price is sent
     * unscaled.
     */
    private void toSubmit() {
        //提交
        String weightStr = viewBinding.edtWeight.getText().toString();//过磅重量
        String peelingStr = viewBinding.edtPeeling.getText().toString();//去皮重量
        String priceStr = viewBinding.edtPrice.getText().toString();//价格
        if (StringUtils.isEmpty(weightStr)) {
            showToastFailure("重量不能为空");
            return;
        }
        if (StringUtils.isEmpty(peelingStr)) {
            peelingStr = "0";
        }
        if (StringUtils.isEmpty(priceStr)) {
            priceStr = "0";
        }
        if (!CommonUtil.isBigDecimal(weightStr) || !CommonUtil.isBigDecimal(peelingStr) || !CommonUtil.isBigDecimal(priceStr)) {
            showToastFailure("请输入有效的数字");
            return;
        }

        // Rounding happens before the zero check, so an entry of 0.004 becomes 0.00 and is
        // rejected.
        BigDecimal weight = new BigDecimal(weightStr).setScale(2, BigDecimal.ROUND_HALF_UP);//过磅重量
        BigDecimal peeling = new BigDecimal(peelingStr).setScale(2, BigDecimal.ROUND_HALF_UP);//去皮重量
        if(weight.compareTo(BigDecimal.ZERO)==0){
            showToastFailure("重量不能为0,请重新填写！");
            return;
        }
        BigDecimal overweightNum = weight.multiply(new BigDecimal(weight_unit));//过磅重量,
        BigDecimal peelingNum = peeling.multiply(new BigDecimal(weight_unit));//去皮,

        // Only a strictly smaller weight is rejected, so peeling equal to the weight is allowed
        // and gives a net of zero.
        if(overweightNum.compareTo(peelingNum)==-1){
            showToastFailure("去皮重量不能超过过磅重量！");
            return;
        }

        BigDecimal priceValue = new BigDecimal(priceStr).setScale(2, BigDecimal.ROUND_HALF_UP);//价格
        addVeOrderFormanual(overweightNum, peelingNum, priceValue);
    }


    /**
     * The loading indicator appears on subscribe and is hidden in doFinally after both success and
     * error. Only success shows the tip and closes the activity.
     */
    private void addVeOrderFormanual(BigDecimal overweightNum, BigDecimal peelingNum, BigDecimal priceValue) {
        RxHttp.postJson("/api2/doAdd/addVeOrderFormanual")
                .add("vid", App.getInstance().mmkv.decodeInt("Vid"))
                .add("gfid", ID)
                .add("order_id", orderId)
                .add("overweight_num", overweightNum)
                .add("peeling_1", peelingNum)
                .add("price", priceValue)
                .add("ve_type", variety)
                .add("quality", quality)
                .add("overweight_time", mData)
                .asResponse(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    showLoading("正在提交！");
                })
                .doFinally(() -> {
                    OfferToJiaoyActivity.this.hideLoading();
                })
                .to(RxLife.toMain(this))
                .subscribe(response -> {
                    Logger.i("请求结果", response);
                    Tip.show("提交成功!");
                    finish();
                }, (OnError) error -> {
                    showToastFailure(error.getErrorMsg());
                });
    }

}
