/*
 * A reusable confirm dialog with a title, a text field, a checkbox and submit/cancel buttons,
 * reporting the user's choice through OnCloseListener. Callers set texts with the chained setters
 * and then show it. onCreate inflates the layout and initView copies those texts into the views,
 * so setters called after the first show do not change what is displayed. The checkbox state is
 * mirrored into isCheck, and onClick hands the listener the confirm flag, the entered text and
 * that flag.
 */
package com.valrotra.nc.setting.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.valrotra.nc.R;
import com.valrotra.nc.view.EditTextView;

/**
 * 自定义dialog 可根据需求添加内容
 */
public class CommomDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private String title;
    private String positiveName;
    private String negativeName;

    private CheckBox checkBox;
    /**
     * Mirror of the checkbox: 1 when checked, 0 otherwise. It starts at 0 and is written only by
     * checkChangeListener, so it keeps its last value between shows.
     */
    private int isCheck;

    private TextView titleTxt;
    private EditTextView contentTxt;
    private TextView submitTxt;
    private TextView cancelTxt;

    /**
     * Only the three-argument constructor sets this. With the other constructors it stays null and
     * button clicks are not reported.
     */
    private OnCloseListener listener;

    public CommomDialog(Context context) {
        super(context);
        this.mContext = context;
    }

    public CommomDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;
    }

    public CommomDialog(Context context, int themeResId, OnCloseListener listener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = listener;
    }

    protected CommomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.mContext = context;
    }


    /**
     * Only stores the text, and initView applies it, so call this before the dialog is first
     * shown. A null or empty title keeps whatever text the layout has.
     */
    public CommomDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommomDialog setPositiveButton(String name) {
        this.positiveName = name;
        return this;
    }

    public CommomDialog setNegativeButton(String name) {
        this.negativeName = name;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commom);
        // Touches outside the dialog window do not dismiss it.
        setCanceledOnTouchOutside(false);


        // Runs after setContentView, since findViewById needs the inflated layout.
        initView();
    }

    private void initView(){
        contentTxt = findViewById(R.id.content);
        titleTxt = findViewById(R.id.title);
        submitTxt = findViewById(R.id.submit);
        submitTxt.setOnClickListener(this);
        cancelTxt = findViewById(R.id.cancel);
        cancelTxt.setOnClickListener(this);
         checkBox = findViewById(R.id.checkbox);
         checkBox.setOnCheckedChangeListener(checkChangeListener);

        if (!TextUtils.isEmpty(positiveName)) {
            submitTxt.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTxt.setText(negativeName);
        }

        if (!TextUtils.isEmpty(title)) {
            titleTxt.setText(title);
        }
    }
    private CompoundButton.OnCheckedChangeListener checkChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(isChecked){
                isCheck = 1;
            }else {
                isCheck = 0;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Submit reports confirm=true with the current text and checkbox flag but does not
            // dismiss; closing is left to the listener.
            case R.id.submit:
                if (listener != null) {
                    String content = contentTxt.getText().toString();
                    listener.onClick(CommomDialog.this, true,content,isCheck);
                }
                break;
            // Cancel reports confirm=false with null content and 0, then dismisses whether or not
            // a listener is set.
            case R.id.cancel:
                if (listener != null) {
                    listener.onClick(CommomDialog.this, false,null,0);
                }
                this.dismiss();
                break;
        }
    }

    /**
     * Callback shared by both buttons; content and isCheck carry entered values only when confirm
     * is true.
     */
    public interface OnCloseListener {
        void onClick(Dialog dialog, boolean confirm, String content,int isCheck);
    }
}
