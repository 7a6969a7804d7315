/*
 * Bottom-sheet popup that works out the payment for a set of selected entries. An optional
 * transaction fee is taken off the total price, an advance up to the remaining advance balance is
 * taken off what is left, and the rest is shown as the amount to pay. The constructor stores the
 * amounts and keeps only the selected beans. onCreate reads the fee settings from App's mmkv
 * store, shows or hides the fee and advance rows, and picks the first payment method. Every edit
 * of the fee or advance field re-runs showResult through one shared TextWatcher, and the submit
 * button hands the current values to OnConfirmListener.
 */
package com.valrotra.nc.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;
import com.valrotra.nc.model.ToaddrepBean;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.view.EditTextView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ApprepDialog extends BottomPopupView implements View.OnClickListener {
    RadioGroup radioGroup;
    RadioButton radio_all;
    RadioButton radio_oth;
    EditTextView edt_order;
    EditTextView edt_money;
    EditTextView edt_advance;
    TextView tv_number;
    TextView radio_advance;
    TextView edt_tran;
    TextView tv_dw1;
    TextView tv_dw;
    Button btn_sub;
    private BigDecimal mTotalPrice = new BigDecimal(0);
    private BigDecimal mTotalWeight = new BigDecimal(0);
    private BigDecimal remaining_account = new BigDecimal(0);
    private BigDecimal advance_account = new BigDecimal(0);
    /**
     * Payment method: 0 for the radio_all option and 1 for radio_oth. It is set in onCreate and by
     * the radio listener, and forced to 0 when the payment is zero.
     */
    private Integer is_bank = null;
    /**
     * 1 hides radio_oth and starts on radio_all. Any other value shows radio_oth and starts on it.
     */
    private int bank_status = 1;
    private int is_order_fee;
    private String order_fee;
    /**
     * Sum of the fees over listHis. It is computed in showResult and passed to the listener on
     * submit.
     */
    private BigDecimal order_fee_account;
    private int order_fee_type;
    /**
     * Holds only the entries whose isSelect was set when the dialog was built. The fee is summed
     * over these.
     */
    private List<ToaddrepBean> listHis = new ArrayList<>();
    /**
     * Both edt_order and edt_advance use this watcher, so a change in either field recomputes
     * everything.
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
            Logger.i("edt_order" + s.toString());
            showResult();
        }
    };
    private ApprepDialog.OnConfirmListener mListener = null;

    public ApprepDialog(Context context, BigDecimal total_price, BigDecimal total_weight, BigDecimal remain, int state, List<ToaddrepBean> listSelect) {
        super(context);
        mTotalPrice = total_price;
        mTotalWeight = total_weight;
        remaining_account = remain;
        bank_status = state;
        // Unselected beans are dropped here, so only beans selected at construction enter the fee
        // sum.
        for (ToaddrepBean bean : listSelect
        ) {
            if (bean.isSelect) {
                listHis.add(bean);

            }
        }

    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // These three fee settings are read once, at creation. A change in the store after
        // onCreate is not seen by this dialog.
        is_order_fee = App.getInstance().mmkv.decodeInt("is_order_fee");
        order_fee = App.getInstance().mmkv.decodeString("order_fee");
        order_fee_type = App.getInstance().mmkv.decodeInt("order_fee_type");
        tv_number = findViewById(R.id.tv_number);
        tv_number.setText(mTotalPrice.toString());
        edt_order = findViewById(R.id.edt_order);
        edt_money = findViewById(R.id.edt_money);
        edt_advance = findViewById(R.id.edt_advance);
        radio_advance = findViewById(R.id.radio_advance);
        radio_advance.setOnClickListener(this);
        radioGroup = findViewById(R.id.radio_group);
        radio_all = findViewById(R.id.radio_all);
        radio_oth = findViewById(R.id.radio_oth);
        edt_tran = findViewById(R.id.edt_tran);
        tv_dw1 = findViewById(R.id.tv_dw1);
        tv_dw = findViewById(R.id.tv_dw);
        btn_sub = findViewById(R.id.btn_sub);
        btn_sub.setOnClickListener(this);
        Logger.i("order_fee" + order_fee);
        // The fee rows and the fee watcher exist only when is_order_fee is 1. Type 0 labels the
        // rate as a percentage, and type 1 also shows the extra unit label tv_dw.
        if (is_order_fee == 1) {
            findViewById(R.id.line_order).setVisibility(View.VISIBLE);
            findViewById(R.id.line_tran).setVisibility(View.VISIBLE);
            if (order_fee_type == 0) {
                tv_dw1.setText("交易费率:百分之");
            } else if (order_fee_type == 1) {
                tv_dw1.setText("交易费率:");
                tv_dw.setVisibility(View.VISIBLE);
            }
            // The text is set before the watcher is added, so this first fill does not trigger
            // showResult. The explicit call at the end of onCreate does the first calculation.
            edt_order.setText(order_fee);
            edt_order.addTextChangedListener(watcher);
        }
        // A zero remaining advance hides the advance option, its input row and the description.
        if (remaining_account.compareTo(BigDecimal.ZERO) == 0) {
            radio_advance.setVisibility(View.GONE);
            findViewById(R.id.lin_advance).setVisibility(View.GONE);
            findViewById(R.id.tv_desc).setVisibility(View.GONE);
        }
        radio_advance.setText("预支款:" + remaining_account + "元");
        edt_advance.addTextChangedListener(watcher);
        Logger.i("bank_status" + bank_status);
        // After this block is_bank is 0 when bank_status is 1, and 1 otherwise.
        is_bank = bank_status == 1 ? Integer.valueOf(0) : null;
        if (bank_status == 1) {
            radio_oth.setVisibility(View.GONE);
            radio_all.setChecked(true);
        } else {
            radio_oth.setVisibility(View.VISIBLE);
            radio_oth.setChecked(true);
            is_bank = 1;
        }
        // Keeps is_bank in step with the user's choice. Any other id leaves it as it was.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // 获取当前选中的RadioButton的ID
            if (checkedId == radio_all.getId()) {
                is_bank = 0;
                Logger.d("选择了现金支付");
            } else if (checkedId == radio_oth.getId()) {
                is_bank = 1;
                Logger.d("选择了银行卡支付");
            }
        });
        // First calculation. It runs after every view and is_bank are set, because showResult
        // reads them and may change them.
        showResult();


    }

    /**
     * Runs after every edit of the fee or advance field. Empty text counts as 0, and text that is
     * not a plain number leaves the previous result as it is. order_fee_account stays null unless
     * the fee is enabled with type 0 or 1.
     */
    private void showResult() {
        // The precision setting is read again on every run and passed with each product to
        // CommonUtil.getAccountPrecision.
        int type = App.getInstance().mmkv.decodeInt("order_fee_precision", 0);
        Logger.d("代扣费计算方式" + type);
        String fee_text = edt_order.getText().toString();
        String advance = edt_advance.getText().toString();
        BigDecimal bg_orderFee;
        BigDecimal bg_advance;
        try {
            bg_orderFee = new BigDecimal(StringUtils.isEmpty(fee_text) ? "0" : fee_text);
            bg_advance = new BigDecimal(StringUtils.isEmpty(advance) ? "0" : advance);
        } catch (NumberFormatException e) {
            return;
        }
        // These are stored only after both fields parse, so order_fee and advance_account keep the
        // last input that parsed.
        order_fee = fee_text;
        advance_account = bg_advance;
        Logger.i("remaining_account" + remaining_account + "bg_remaining" + advance_account);
        BigDecimal after_tran = new BigDecimal(0);
        if (is_order_fee == 1) {
            // With a fee, the paid amount is derived, so edt_money is made non-editable.
            edt_money.setFocusable(false);
            edt_money.setFocusableInTouchMode(false);
            if (order_fee_type == 0) {

                // Type 0 treats the field as a percentage. Example: fee 2 gives 0.02, so entries
                // with getV_no_payment 500 and 300 give products 10 and 6. Each product passes
                // through getAccountPrecision, and the results are summed into the fee.
                BigDecimal bg_order = bg_orderFee.divide(new BigDecimal(100));
                order_fee_account = BigDecimal.ZERO;
                for (ToaddrepBean bean : listHis
                ) {
                    order_fee_account = order_fee_account.add(CommonUtil.getAccountPrecision(type, bean.getV_no_payment().multiply(bg_order)));
                }
                Logger.d("代扣费" + order_fee_account);

                after_tran = mTotalPrice.subtract(order_fee_account);
                edt_tran.setText(order_fee_account.toString());

            } else if (order_fee_type == 1) {
                order_fee_account = BigDecimal.ZERO;
                for (ToaddrepBean bean : listHis
                ) {
                    // Type 1 treats the field as an amount per unit of getSuttle, so each entry
                    // adds getSuttle times the fee, adjusted by getAccountPrecision.
                    order_fee_account = order_fee_account.add(CommonUtil.getAccountPrecision(type, bean.getSuttle().multiply(bg_orderFee)));
                }
                Logger.d("代扣费" + order_fee_account);
                after_tran = mTotalPrice.subtract(order_fee_account);
                edt_tran.setText(order_fee_account.toString());
            }
        } else {
            // Without a fee, the whole total price is the base that the advance is taken from.
            after_tran = mTotalPrice;
        }
        BigDecimal payment;
        // BigDecimal.compareTo returns only -1, 0 or 1, so == 1 means "greater than". Resetting
        // edt_advance to the most allowed (the smaller of the two limits) fires the watcher again,
        // and showResult re-runs with the new text and shows its result.
        if (advance_account.compareTo(remaining_account) == 1 || advance_account.compareTo(after_tran) == 1) {
            Tip.showToastFailure("输入的预支款不能超过该农户预支款或者本次交易金额!");
            Logger.i("预支款:" + edt_money.getText().toString());
            edt_advance.setText(after_tran.min(remaining_account).toString());
            return;
        } else {
            // Example: after_tran 984 and advance 200 give 784.00. An advance of 400 with 300
            // remaining instead resets the field to 300, and the rerun gives 684.00.
            payment = after_tran.subtract(advance_account);
            payment = payment.setScale(2, BigDecimal.ROUND_HALF_UP);
        }
        edt_money.setText(payment.toString());
        // A zero payment leaves nothing to pay by radio_oth, so that option is locked and cash
        // (is_bank 0) is forced.
        if (payment.compareTo(BigDecimal.ZERO) == 0) {
            radio_oth.setClickable(false);
            radio_oth.setChecked(false);
            radio_all.setChecked(true);
            is_bank = 0;
        } else {
            radio_oth.setClickable(true);
        }

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sub:
                if (StringUtils.isEmpty(edt_money.getText().toString())) {
                    Tip.showToastFailure("实际支付金额不能为空!");
                    return;
                }
                BigDecimal bg_pay = new BigDecimal(edt_money.getText().toString());
                if (bg_pay.compareTo(BigDecimal.ZERO) == 0) {
                    Tip.showToastFailure("实际支付金额为0元,请选择现金支付!");
                }
                if (is_bank == null) {
                    Tip.showToastFailure("请选择至少一个支付方式!");
                    return;
                }
                if (mListener != null) {
                    mListener.onConfirm(is_order_fee, order_fee, order_fee_account, bg_pay, is_bank, advance_account);
                }
                break;

            case R.id.radio_advance:
                // Fills in the whole remaining advance. The watcher then runs showResult, which
                // cuts the value down to after_tran if it is larger.
                edt_advance.setText(remaining_account.toString());
                break;
        }

    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public ApprepDialog setOnConfirmListener(ApprepDialog.OnConfirmListener listener) {
        this.mListener = listener;
        return this;
    }

    public interface OnConfirmListener {

        /**
         * Receives, in call order: the fee flag, the fee text, the fee total (null when no fee
         * type ran), the paid amount, the payment method and the advance amount.
         */
        void onConfirm(int is_order_free, String order_fee, BigDecimal order_fee_account, BigDecimal advance, int bank_state, BigDecimal remaining_account);

    }

    @Override
    protected void onShow() {
        super.onShow();
        Log.e("tag", "知乎评论 onShow");
    }

    @Override
    protected void onDismiss() {
        Log.e("tag", "知乎评论 onDismiss");
    }


    @Override
    protected int getMaxHeight() {
        // Caps the popup at 70% of the screen height, for example 1344 pixels on a screen 1920
        // pixels high.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .7f);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_apprep;
    }
}
