/*
 * Compound quantity picker with a minus button, an editable number and a plus button, inflated
 * from a layout and sized from AmountView styleable attributes. The amount field and the EditText
 * are kept in step. Buttons change amount and write it to the text, and afterTextChanged parses
 * each text change back into amount, so typed input and setAmount follow the same path. The plus
 * button stops at goods_storage, the minus button stops at 1, and typed values above the stock are
 * rewritten to goods_storage; changes are reported through OnAmountChangeListener.
 */
package com.valrotra.nc.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.valrotra.nc.R;
import com.valrotra.nc.aop.SingleClick;

/**
 * 加减控件
 */
public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private static final String TAG = "AmountView";

    private EditText etAmount;
    private Button btnDecrease;
    private Button btnIncrease;

    /**
     * Current quantity; the buttons keep it between 1 and goods_storage, while typed text is
     * stored as parsed with only the upper bound applied.
     */
    private int amount = 1;
    /**
     * Upper bound for the plus button and for typed values; setGoods_storage does not re-check the
     * current amount.
     */
    private int goods_storage = 1;//商品库存 默认值是 1

    private OnAmountChangeListener mListener;

    /**
     * 设置数量增加减少的监听
     *
     * @param onAmountChangeListener onAmountChangeListener
     */
    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /**
     * 商品库存
     *
     * @param goods_storage goods_storage
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
    }

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The layout must contain etAmount, btnDecrease and btnIncrease, since the listener setup
        // below uses the found views directly.
        @SuppressLint("InvalidR") int layoutId = R.layout.view_amount;
        LayoutInflater.from(context).inflate(layoutId, this);
        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        // With this watcher registered, every later setText, including those in setAmount and
        // onClick, also runs afterTextChanged.
        etAmount.addTextChangedListener(this);

        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // Defaults are wrap-content buttons, an 80 px field and text size 0, meaning the layout's
        // size is kept; sizes arrive in pixels, hence COMPLEX_UNIT_PX below.
        int btnWidth = attributes.getDimensionPixelSize(R.styleable.AmountView_btnWidth, LayoutParams.WRAP_CONTENT);
        int etWidth = attributes.getDimensionPixelSize(R.styleable.AmountView_etWidth, 80);
        int etTextSize = attributes.getDimensionPixelSize(R.styleable.AmountView_etTextSize, 0);
        int btnTextSize = attributes.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);
        // recycle comes after the last read, because the TypedArray must not be used once
        // recycled.
        attributes.recycle();

        // One LayoutParams object serves both buttons, giving them the same width and full height.
        LayoutParams btnParams = new LayoutParams(btnWidth, LayoutParams.MATCH_PARENT);
        btnDecrease.setLayoutParams(btnParams);
        btnIncrease.setLayoutParams(btnParams);

        if (btnTextSize != 0) {
            //制定改变单位值
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);

            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        etAmount.setLayoutParams(new LayoutParams(etWidth, LayoutParams.MATCH_PARENT));
        if (etTextSize != 0) etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, etTextSize);

    }

    //设置商品的数量
    public void setAmount(int snum) {
        // No range check here; setText runs afterTextChanged, which corrects only values above
        // goods_storage: with stock 5, setAmount(8) writes "8", then the text is rewritten to "5".
        this.amount = snum;
        etAmount.setText(amount + "");
    }

    @SuppressLint("InvalidR")
    @SingleClick
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnDecrease) {
            // At a limit the press changes nothing, yet the listener below is still called with
            // the unchanged amount; with stock 3, plus at 3 reports 3.
            if (amount > 1) {
                amount--;
                etAmount.setText(amount + "");
            }
        } else if (i == R.id.btnIncrease) {
            if (amount < goods_storage) {
                amount++;
                etAmount.setText(amount + "");
            }
        }
        etAmount.clearFocus();//失去焦点
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    //当商品数量发生改变时
    @Override
    public void afterTextChanged(Editable s) {
        // A cleared field is ignored and amount keeps its previous value.
        if (s.toString().isEmpty()) return;

        final int amt;
        try {
            // Non-numeric text or a number outside int range throws NumberFormatException and is
            // ignored.
            amt = Integer.valueOf(s.toString());
        } catch (NumberFormatException e) {
            return;
        }
        this.amount = amt;
        // The rewrite re-enters afterTextChanged with goods_storage, which passes and notifies the
        // listener; returning here keeps the too-large value from being reported. With stock 5,
        // typing "9" ends with 5 stored and 5 reported.
        if (amount > goods_storage) {
            etAmount.setText(goods_storage + "");
            return;
        }
        if (mListener != null) {
            mListener.onAmountChange(this, amt);
        }
    }

    public interface OnAmountChangeListener {
        // 加载数量 商品数量改变的监听
        void onAmountChange(View view, int amount);
    }
}
