/*
 * Asks the user to choose between two print options and shows a printer description, or a
 * placeholder when it is empty. When the button is pressed, it reports the choice as 1 or 2
 * through ICoallBack. mSelectPos carries the radio choice from the RadioGroup listener to the
 * confirm button. The close icon goes to the separate Cancle listener instead. Both paths dismiss
 * the dialog, and the caller should register both listeners before show().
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

public class PrintDialog extends Dialog {
    private Context context;
    private String v_printer;
    private DeviceAdapter mAdapter;
    /**
     * 1 stands for radio_all and 2 for radio_oth; confirming without any radio change reports the
     * starting value 1.
     */
    private int mSelectPos = 1;
    ICoallBack icallBack = null;
    Cancle callBack = null;

    public PrintDialog(@NonNull Context context, String v_printer) {
        super(context, R.style.MyDialogStyle);//這裡修改了樣式R.style.MyDialogStyle
        this.context = context;
        this.v_printer = v_printer;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.alert_dialog_print, null);
        setContentView(v);
        TextView message = v.findViewById(R.id.tev_message);
        Button btnConfirm = v.findViewById(R.id.alert_btn);
        RadioGroup radioGroup = v.findViewById(R.id.radio_group);
        RadioButton radioButton1 = v.findViewById(R.id.radio_all);
        RadioButton radioButton2 = v.findViewById(R.id.radio_oth);
        ImageView iv_finish = v.findViewById(R.id.alert_iv_finish);

        // StringUtils.isEmpty treats null and "" alike, so a missing printer string shows the
        // placeholder text.
        if (StringUtils.isEmpty(v_printer)) {
            message.setText("暂无！");
        } else {
            message.setText(v_printer);
        }


        // Both this listener and the close listener call their callback without a null check, so
        // setonClick and CancleClick must come first.
        btnConfirm.setOnClickListener(v12 -> {
            icallBack.onClickButton(mSelectPos);
            this.dismiss();
        });
        iv_finish.setOnClickListener(v1 -> {
            callBack.onClickButton();
            this.dismiss();
        });
        // Any checked id other than the two known buttons leaves mSelectPos as it was.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == radioButton1.getId()) {
                mSelectPos = 1;
                Logger.d("选择了打印一次");
            } else if (checkedId == radioButton2.getId()) {
                mSelectPos = 2;
                Logger.d("选择了打印二次");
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
        // For example, a screen 720 pixels wide gives 619.2, which is truncated to 619.
        p.width = (int) (d.widthPixels * 0.86); // 宽度设置为屏幕的0.86
        dialogWindow.setAttributes(p);

    }


    public void setonClick(ICoallBack icallBack) {
        this.icallBack = icallBack;
    }

    /**
     * Registers the listener that runs when the close icon is tapped, just before the dialog
     * dismisses.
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
