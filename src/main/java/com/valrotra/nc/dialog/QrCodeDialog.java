/*
 * Shows one image that Glide loads from the string given to the constructor, with an icon that
 * only closes the dialog.
 */
package com.valrotra.nc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.valrotra.nc.R;

/**
 * @describe qrcodeDialog
 */
public class QrCodeDialog extends Dialog {
    private Context context;
    private String QrCode;

    public QrCodeDialog(@NonNull Context context, String QrCode) {
        super(context, R.style.MyDialogStyle);//這裡修改了樣式R.style.MyDialogStyle
        this.context = context;
        this.QrCode = QrCode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.alert_dialog_image, null);//自定义布局应该在这里添加，要在dialog中显示的布局
        setContentView(v);

        ImageView iv_sure = v.findViewById(R.id.iv_alert_image_sure);
        ImageView iv_cancle = v.findViewById(R.id.iv_alert_image_cancle);//关闭dialog
        // A null or empty QrCode skips loading, so iv_sure keeps whatever the layout gives it.
        if (!TextUtils.isEmpty(QrCode)) {
            Glide.with(context).load(QrCode).into(iv_sure);
        }

        // Closing reports nothing back, because this dialog has no callback.
        iv_cancle.setOnClickListener(v1 -> dismiss());

    }
}
