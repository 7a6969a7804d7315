/*
 * Stand-in for the TitleBar widget (com.hjq:titlebar, not served here): a horizontal bar with a back
 * view on the left, the title in the middle and an optional text on the right. Layouts may set
 * app:title, app:leftTitle and app:rightTitle (declared in res/values/attrs_titlebar.xml); their ids
 * are looked up by name at run time so this class needs no R of the app.
 */
package com.hjq.bar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

public class TitleBar extends LinearLayout {
    private static final String DEFAULT_LEFT = "\u2039 返回";

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private OnTitleBarListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        leftView = newText(Gravity.CENTER_VERTICAL | Gravity.START);
        titleView = newText(Gravity.CENTER);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        rightView = newText(Gravity.CENTER_VERTICAL | Gravity.END);

        addView(leftView, new LayoutParams(dp(80), LayoutParams.MATCH_PARENT));
        addView(titleView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(rightView, new LayoutParams(dp(80), LayoutParams.MATCH_PARENT));

        CharSequence[] texts = readTitles(context, attrs);
        // With no app:leftTitle the left side shows the text ‹ 返回, where the library's TitleBar
        // shows a back-arrow icon by default.
        leftView.setText(texts[1] != null ? texts[1] : DEFAULT_LEFT);
        titleView.setText(texts[0]);
        rightView.setText(texts[2]);

        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick(v);
            }
        });
        titleView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onTitleClick(v);
            }
        });
        rightView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick(v);
            }
        });
    }

    public TitleBar setTitle(CharSequence title) {
        titleView.setText(title);
        return this;
    }

    public TitleBar setRightTitle(CharSequence text) {
        rightView.setText(text);
        return this;
    }

    public TitleBar setOnTitleBarListener(OnTitleBarListener listener) {
        this.listener = listener;
        return this;
    }

    private TextView newText(int gravity) {
        TextView view = new TextView(getContext());
        view.setGravity(gravity);
        view.setPadding(dp(12), 0, dp(12), 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }

    /** app:title, app:leftTitle, app:rightTitle from the layout (null where not set). */
    private static CharSequence[] readTitles(Context context, AttributeSet attrs) {
        CharSequence[] result = new CharSequence[3];
        if (attrs == null) {
            return result;
        }
        String[] names = {"title", "leftTitle", "rightTitle"};
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            ids[i] = context.getResources().getIdentifier(names[i], "attr", context.getPackageName());
        }
        // obtainStyledAttributes wants the ids in ascending order.
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        try {
            for (int i = 0; i < names.length; i++) {
                if (ids[i] != 0) {
                    result[i] = a.getText(Arrays.binarySearch(sorted, ids[i]));
                }
            }
        } finally {
            a.recycle();
        }
        return result;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
