package com.valrotra.nc.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Input field for amounts, weights and prices. setWatcher() (called before the screen adds its own
 * watchers, so those see the corrected text) keeps the input a plain decimal number with at most two
 * decimal places: "." becomes "0.", a leading zero before a digit is dropped ("05" -> "5"), and digits
 * past the second decimal are cut, so new BigDecimal(text).setScale(2) never has to round.
 */
public class EditTextView extends AppCompatEditText {
    private static final int DECIMALS = 2;
    private boolean watching;

    public EditTextView(Context context) {
        super(context);
    }

    public EditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setWatcher() {
        if (watching) {
            return;
        }
        watching = true;
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                if (text.startsWith(".")) {
                    s.insert(0, "0");
                    return;
                }
                if (text.length() > 1 && text.charAt(0) == '0' && text.charAt(1) != '.') {
                    s.delete(0, 1);
                    return;
                }
                int dot = text.indexOf('.');
                if (dot >= 0 && text.length() - dot - 1 > DECIMALS) {
                    s.delete(dot + DECIMALS + 1, text.length());
                }
            }
        });
    }
}
