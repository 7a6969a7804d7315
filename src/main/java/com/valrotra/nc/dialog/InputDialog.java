/*
 * Collects a name and a price in a two-field form and passes both strings back through an
 * InputCallBack. The constructor stores the title and starting values, onCreate fills the fields
 * from them and wires the buttons, and show() widens the window to 86% of the screen. OK rejects
 * an empty field, or an entry identical to the starting pair, with a failure toast; otherwise it
 * calls the callback and dismisses. Cancel only dismisses.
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

public class InputDialog extends Dialog {

    private Context context;
    String title;
    String name;
    String price;
    public InputDialog(Context context, String title, String name, String price) {
        super(context, R.style.MyDialogStyle);
        this.context =context;
        this.title = title;
        this.name =name;
        this.price =price;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.alert_dialog_input, null);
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
                // The duplicate check compares against the values given to the constructor; e.g. a
                // starting pair "Tea","5" blocks only exactly "Tea","5". When name or price was
                // null, equals returns false and any entry passes.
                if(edt_name.getText().toString().equals(name) && edt_price.getText().toString().equals(price)){
                    Tip.showToastFailure("不能重复添加!");
                    return;
                }
                icallBack.onSubmit(edt_name.getText().toString(), edt_price.getText().toString());
                dismiss();
            }
        });

        tv_alert_title.setText(title);

        // Empty or null starting values leave the fields as the layout defines them.
        if(!StringUtils.isEmpty(name)){
            edt_name.setText(name);
        }
        if(!StringUtils.isEmpty(price)){
            edt_price.setText(price);
        }
    }

    @Override
    public void show() {
        super.show();

        // Runs after super.show() so the window exists; e.g. a 1080-pixel-wide screen gives 1080 *
        // 0.86 = 928.8, truncated to 928.
        Window window = this.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = window.getAttributes();
        int width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.86);
        params.width = width;
        window.setAttributes(params);
    }

    public interface InputCallBack {
        void onSubmit(String name, String price);
    }

    /**
     * Set through setonClick and called only when OK passes every check.
     */
    InputCallBack icallBack = null;

    public void setonClick(InputCallBack iBack) {
        this.icallBack = iBack;
    }
}
