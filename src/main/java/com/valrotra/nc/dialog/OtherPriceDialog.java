/*
 * Collects a name and a price in a two-field form and passes both as strings to an InputCallBack.
 * One constructor starts with empty fields; the other also takes a starting name and a BigDecimal
 * value that onCreate writes into the fields. OK requires both fields to be non-empty and, unlike
 * InputDialog, accepts values equal to the starting ones. Cancel only dismisses, and show() sets
 * the window to 86% of screen width.
 */
package com.valrotra.nc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.valrotra.nc.R;
import com.valrotra.nc.net.Tip;
import com.valrotra.nc.view.EditTextView;

import java.math.BigDecimal;

public class OtherPriceDialog extends Dialog {

    private Context context;
    String title;
    String name;
    BigDecimal value;
    /**
     * name and value stay null here, so onCreate leaves both fields as the layout defines them.
     */
    public OtherPriceDialog(Context context, String title) {
        super(context, R.style.MyDialogStyle);
        this.context =context;
        this.title = title;
    }

    public OtherPriceDialog(Context context, String title, String name, BigDecimal value) {
        super(context, R.style.MyDialogStyle);
        this.context =context;
        this.title = title;
        this.name =name;
        this.value =value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_other_price, null);
        setContentView(view);

        TextView tv_alert_title = view.findViewById(R.id.tv_alert_title);
        EditTextView edt_name = view.findViewById(R.id.edt_name);
        EditTextView edt_price = view.findViewById(R.id.edt_price);
        Button btn_alert_cancel = view.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok= view.findViewById(R.id.btn_alert_ok);

        btn_alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(StringUtils.isEmpty(edt_name.getText())){
                    Tip.showToastFailure("名称不能为空!");
                    return;
                }
                if(StringUtils.isEmpty(edt_price.getText())){
                    Tip.showToastFailure("价格不能为空!");
                    return;
                }

                icallBack.onSubmit(edt_name.getText().toString(), edt_price.getText().toString());
                dismiss();
            }
        });
        // Only null is skipped, so an empty name is still written, which leaves the field empty.
        if(name != null){
            edt_name.setText(name);
        }
        if(value != null){
            // Trailing zeros are dropped and plain notation kept, e.g. 12.500 shows as 12.5 and
            // 100.00 as 100 rather than the 1E+2 that stripTrailingZeros alone would print.
            edt_price.setText(value.stripTrailingZeros().toPlainString());
        }
        tv_alert_title.setText(title);
    }

    @Override
    public void show() {
        super.show();

        Window window = this.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        // Same 86% rule as InputDialog: a 720-pixel-wide screen gives 619.2, truncated to 619.
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.86);
        params.width = width;
        window.setAttributes(params);
    }

    public interface InputCallBack {
        void onSubmit(String name, String price);
    }

    InputCallBack icallBack = null;

    public void setonClick(InputCallBack iBack) {
        this.icallBack = iBack;
    }
}
