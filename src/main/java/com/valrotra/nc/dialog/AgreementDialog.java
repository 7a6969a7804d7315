/*
 * Shows a modal consent dialog whose message text holds two tappable links and two buttons, and
 * sends every tap to one BtnClick callback. onCreate builds the view and wires the links and
 * buttons. show then makes the window background transparent and sets the width. setBtnClick must
 * be called before any tap, because each handler calls btnClick without a null check.
 */
package com.valrotra.nc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.valrotra.nc.R;
import com.valrotra.nc.util.CommonUtil;
import com.valrotra.nc.util.TextNoCheckUtils;

public class AgreementDialog extends Dialog {
    public Context context;
    /**
     * Set only through setBtnClick, and null until then.
     */
    BtnClick btnClick = null;

    public AgreementDialog(Context context) {
        super(context, R.style.MyDialogStyle);//创建Dialog并设置样式主题
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(context, R.layout.alert_dialog_xieyi, null);
        setContentView(view);
        //点击弹窗外部不取消
        this.setCanceledOnTouchOutside(false);
        TextView message = view.findViewById(R.id.message);
        Button sure = view.findViewById(R.id.btn_alert_ok);//确定按钮
        Button cancle = view.findViewById(R.id.btn_alert_cancel);//取消按钮
        // Builds the link text in message: the agreement string is styled with colorPrimary, and
        // the two bracketed titles are passed as the click targets. Position 0 reads the raw
        // resource usernoun and position 1 reads privacy. Each is turned into a String by
        // CommonUtil.protocolInfo and handed to agreeContent with a title. Any other position does
        // nothing.
        TextNoCheckUtils
                .getBuilder()
                .click(context.getResources().getString(R.string.company_agreement),
                        context.getResources().getColor(R.color.colorPrimary),
                        new TextNoCheckUtils.OnClickListener() {
                            @Override
                            public void onClick(int position) {
                                switch (position) {
                                    case 0:
                                        btnClick.agreeContent("用户注册协议", CommonUtil.protocolInfo(context.getResources().openRawResource(R.raw.usernoun)));
                                        break;
                                    case 1:
                                        btnClick.agreeContent("隐私协议", CommonUtil.protocolInfo(context.getResources().openRawResource(R.raw.privacy)));
                                        break;
                                }
                            }
                        }, "《用户协议》", "《隐私政策》")
                .clickInto(message);
        // Neither button handler dismisses the dialog here, so it stays open unless the callback
        // closes it.
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClick.sureBtn();

            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnClick.cancleBtn();

            }
        });

    }

    @Override
    public void show() {
        super.show();
        Window dialogWindow = this.getWindow();
        //设置dialog背景透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        // The attributes are changed after super.show(), so the width applies to the window
        // already on screen each time show runs. On a screen 1080 pixels wide the width becomes
        // 756.
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics(); // 获取屏幕尺寸
        params.width = (int) (d.widthPixels * 0.7); // 宽度设置为屏幕0.7
        dialogWindow.setAttributes(params);
    }

    public void setBtnClick(BtnClick btnClick) {
        this.btnClick = btnClick;
    }

    public interface BtnClick {
        void sureBtn();

        void cancleBtn();

        /**
         * destr is the title and content is the text read from the raw resource.
         */
        void agreeContent(String destr, String content);
    }
}
