/*
 * Lets the user pick one of two print jobs, each with its own printer description, and reports the
 * pick as 1 or 2 through ICoallBack on confirm. The constructor takes one string per option.
 * Switching the radio selection rewrites the message and the title together, so the display
 * follows mSelectPos. The close icon calls the Cancle listener instead. Either path then dismisses
 * the dialog.
 */
package com.valrotra.nc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.StringUtils;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.R;
import com.valrotra.nc.dialog.adapter.DeviceAdapter;

public class PrintDialogHeGeZheng extends Dialog {
    private Context context;
    /**
     * v_printer belongs to option 1 (radio_all) and v_printer2 to option 2 (radio_hege); either
     * may be null or empty.
     */
    private String v_printer, v_printer2;
    private DeviceAdapter mAdapter;
    private int mSelectPos = 1;
    ICoallBack icallBack = null;
    Cancle callBack = null;

    public PrintDialogHeGeZheng(@NonNull Context context, String v_printer, String v_printer2) {
        super(context, R.style.MyDialogStyle);//這裡修改了樣式R.style.MyDialogStyle
        this.context = context;
        this.v_printer = v_printer;
        this.v_printer2 = v_printer2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.alert_dialog_print_hegezheng, null);
        setContentView(v);
        TextView title = v.findViewById(R.id.alert_tv_title);
        TextView message = v.findViewById(R.id.tev_message);
        Button btnConfirm = v.findViewById(R.id.alert_btn);
        RadioGroup radioGroup = v.findViewById(R.id.radio_group);
        RadioButton radioButton1 = v.findViewById(R.id.radio_all);
        RadioButton radioButton2 = v.findViewById(R.id.radio_hege);
        ImageView iv_finish = v.findViewById(R.id.alert_iv_finish);

        // Only v_printer is shown at first because mSelectPos starts at 1; v_printer2 appears only
        // once radio_hege is checked.
        if (StringUtils.isEmpty(v_printer)) {
            message.setText("暂无！");
        } else {
            message.setText(v_printer);
        }


        // icallBack and callBack are used without null checks, so both listeners must be
        // registered before the user can tap.
        btnConfirm.setOnClickListener(v12 -> {
            icallBack.onClickButton(mSelectPos);
            this.dismiss();
        });
        iv_finish.setOnClickListener(v1 -> {
            callBack.onClickButton();
            this.dismiss();
        });
        // Each branch sets the selection, message and title in one step. For example, checking
        // radio_hege while v_printer2 is empty sets mSelectPos to 2 and shows the placeholder.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == radioButton1.getId()) {
                mSelectPos = 1;
                Logger.d("选择了打印交易单");
                if (StringUtils.isEmpty(v_printer)) {
                    message.setText("暂无！");
                } else {
                    message.setText(v_printer);
                }
                // The title changes only after a radio change; until then the layout's own title
                // text stays.
                title.setText("打印交易单");
            } else if (checkedId == radioButton2.getId()) {
                mSelectPos = 2;
                Logger.d("选择了打印合格证");
                if (StringUtils.isEmpty(v_printer2)) {
                    message.setText("暂无！");
                } else {
                    message.setText(v_printer2);
                }
                title.setText("打印合格证");

            }
        });

    }


    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕宽、高用
        // For example, a screen 1080 pixels wide gives 928.8, which is truncated to 928 pixels.
        p.width = (int) (d.widthPixels * 0.86); // 宽度设置为屏幕的0.86
        dialogWindow.setAttributes(p);

    }


    public void setonClick(ICoallBack icallBack) {
        this.icallBack = icallBack;
    }

    /**
     * Registers the listener run when the close icon is tapped.
     */
    public void CancleClick(Cancle callBack) {
        this.callBack = callBack;
    }


    public interface ICoallBack {
        void onClickButton(int selectPos);
    }

    public interface Cancle {
        void onClickButton();
    }
}
