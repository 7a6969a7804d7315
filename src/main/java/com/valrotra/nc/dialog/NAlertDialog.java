/*
 * Static factories that each build, show and return an AlertDialog drawn from a custom layout: a
 * two-button prompt, one-button OK and error variants, an agreement prompt, an image prompt and a
 * print-count prompt. Every factory follows the same order: create the dialog, make it
 * non-cancelable, inflate and fill the layout, attach click handlers, then show it, set a 290 dp
 * width and swap in the custom view. Except for the close icon in showDialogXieYi, handlers only
 * forward the dialog and a BUTTON_NEGATIVE or BUTTON_POSITIVE code to the caller's listener, so
 * the listener decides whether to dismiss. The methods are synchronized on the class, so
 * concurrent calls run one at a time.
 */
package com.valrotra.nc.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.valrotra.nc.App;
import com.valrotra.nc.R;
import com.valrotra.nc.util.DensityUtils;

/**
 * @ClassName NAlertDialog
 **/
public class NAlertDialog {

    /**
     * Title and cancel text are optional: an empty title hides the title view, an empty cancel
     * text hides the cancel button and its divider line, and an empty confirm text falls back to
     * the default label.
     */
    public synchronized static AlertDialog showDialog(Context context, String title, String title_content, String btn_cancle, String btn_sure
            , boolean isDismiss, DialogInterface.OnClickListener cancleListener, final DialogInterface.OnClickListener sureListener) {

        // A fresh AlertDialog is made on each call; nothing is cached, so repeated calls produce
        // separate dialogs.
        final AlertDialog dialogFinal = new AlertDialog.Builder(context).create();
        // isDismiss is applied before setCancelable(false) because setCanceledOnTouchOutside(true)
        // also marks the dialog cancelable, and the next line turns that back off.
        dialogFinal.setCanceledOnTouchOutside(isDismiss);
        //空白区域，返回键，不能取消掉Dialog
        dialogFinal.setCancelable(false);

        View view = View.inflate(context, R.layout.alert_dialog, null);
        TextView tv_alert_title = view.findViewById(R.id.tv_alert_title);  //标题
        TextView tv_alert_content = view.findViewById(R.id.tv_alert_content);//提示内容
        Button btn_alert_cancel = view.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = view.findViewById(R.id.btn_alert_ok);
        View v_alert_line = view.findViewById(R.id.v_alert_line);

        if (TextUtils.isEmpty(title)) {
            tv_alert_title.setVisibility(View.GONE);  //标题没有内容就把布局去掉
        } else {
            tv_alert_title.setText(title);
        }
        // Null or empty content becomes an empty string, so the content view always gets text set
        // even when nothing was passed.
        tv_alert_content.setText(TextUtils.isEmpty(title_content) ? "" : title_content);  //内容没有就补空

        if (TextUtils.isEmpty(btn_cancle)) {//没有左边按钮  就把  左边按钮和 line 都隐藏
            btn_alert_cancel.setVisibility(View.GONE);
            v_alert_line.setVisibility(View.GONE);
        } else {
            btn_alert_cancel.setText(btn_cancle);
        }
        // The default label covers both null and empty confirm text, since TextUtils.isEmpty
        // treats both as empty.
        btn_alert_ok.setText(TextUtils.isEmpty(btn_sure) ? "确定" : btn_sure);  //没有右边按钮,就补充右边按钮内容  以防未设置过

        btn_alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is not dismissed here; the listener gets the dialog instance and can
                // call dismiss on it.
                cancleListener.onClick(dialogFinal, DialogInterface.BUTTON_NEGATIVE);
            }
        });


        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureListener.onClick(dialogFinal, DialogInterface.BUTTON_POSITIVE);

            }
        });
        // A transparent window background lets the layout's own shape show at the edges instead of
        // the default dialog frame.
        dialogFinal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // show() comes before setLayout and setContentView: AlertDialog installs its default
        // content when first shown, so setting the custom view afterwards replaces it, and the 290
        // dp width is applied to the window that exists by then.
        dialogFinal.show();
        dialogFinal.getWindow().setLayout(DensityUtils.dip2px(context, 290f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogFinal.setContentView(view);

        return dialogFinal;
    }

    /**
     * Single-button variant on the same layout: the cancel button and divider are always hidden
     * and the content text takes colorPrimary.
     */
    public synchronized static AlertDialog showDialogOk(Context context, String title, String title_content, String btn_sure, boolean isDismiss, final DialogInterface.OnClickListener sureListener) {

        final AlertDialog dialogFinal = new AlertDialog.Builder(context).create();
        dialogFinal.setCanceledOnTouchOutside(isDismiss);
        //空白区域，返回键，不能取消掉Dialog
        dialogFinal.setCancelable(false);

        View view = View.inflate(context, R.layout.alert_dialog, null);
        TextView tv_alert_title = view.findViewById(R.id.tv_alert_title);  //标题
        TextView tv_alert_content = view.findViewById(R.id.tv_alert_content);//提示内容
        tv_alert_content.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        Button btn_alert_cancel = view.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = view.findViewById(R.id.btn_alert_ok);
        View v_alert_line = view.findViewById(R.id.v_alert_line);

        if (TextUtils.isEmpty(title)) {
            tv_alert_title.setVisibility(View.GONE);  //标题没有内容就把布局去掉
        } else {
            tv_alert_title.setText(title);
        }
        tv_alert_content.setText(TextUtils.isEmpty(title_content) ? "" : title_content);  //内容没有就补空


        // Hiding the divider together with the cancel button leaves the confirm button as the only
        // visible button.
        btn_alert_cancel.setVisibility(View.GONE);
        v_alert_line.setVisibility(View.GONE);
        btn_alert_ok.setText(TextUtils.isEmpty(btn_sure) ? "确定" : btn_sure);  //没有右边按钮,就补充右边按钮内容  以防未设置过


        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureListener.onClick(dialogFinal, DialogInterface.BUTTON_POSITIVE);

            }
        });
        dialogFinal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogFinal.show();
        dialogFinal.getWindow().setLayout(DensityUtils.dip2px(context, 290f), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same show-then-setContentView order as showDialog, for the same reason.
        dialogFinal.setContentView(view);

        return dialogFinal;
    }

    /**
     * Same as showDialogOk except that both the content text and the confirm button are colored
     * red.
     */
    public synchronized static AlertDialog showDialogErr(Context context, String title, String title_content, String btn_sure, boolean isDismiss, final DialogInterface.OnClickListener sureListener) {

        final AlertDialog dialogFinal = new AlertDialog.Builder(context).create();
        dialogFinal.setCanceledOnTouchOutside(isDismiss);
        //空白区域，返回键，不能取消掉Dialog
        dialogFinal.setCancelable(false);

        View view = View.inflate(context, R.layout.alert_dialog, null);
        TextView tv_alert_title = view.findViewById(R.id.tv_alert_title);  //标题
        TextView tv_alert_content = view.findViewById(R.id.tv_alert_content);//提示内容
        tv_alert_content.setTextColor(context.getResources().getColor(R.color.red));
        Button btn_alert_cancel = view.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = view.findViewById(R.id.btn_alert_ok);
        btn_alert_ok.setTextColor(context.getResources().getColor(R.color.red));
        View v_alert_line = view.findViewById(R.id.v_alert_line);

        if (TextUtils.isEmpty(title)) {
            tv_alert_title.setVisibility(View.GONE);  //标题没有内容就把布局去掉
        } else {
            tv_alert_title.setText(title);
        }
        tv_alert_content.setText(TextUtils.isEmpty(title_content) ? "" : title_content);  //内容没有就补空


        btn_alert_cancel.setVisibility(View.GONE);
        v_alert_line.setVisibility(View.GONE);
        btn_alert_ok.setText(TextUtils.isEmpty(btn_sure) ? "确定" : btn_sure);  //没有右边按钮,就补充右边按钮内容  以防未设置过


        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureListener.onClick(dialogFinal, DialogInterface.BUTTON_POSITIVE);

            }
        });
        dialogFinal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogFinal.show();
        dialogFinal.getWindow().setLayout(DensityUtils.dip2px(context, 290f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogFinal.setContentView(view);

        return dialogFinal;
    }


    /**
     * Agreement prompt on its own layout with no title; empty content shows as blank. Besides the
     * two buttons it has a close icon that dismisses the dialog directly without calling either
     * listener.
     */
    public synchronized static AlertDialog showDialogXieYi(Context context, String title_content, boolean isDismiss, DialogInterface.OnClickListener cancleListener, final DialogInterface.OnClickListener sureListener) {

        final AlertDialog dialogFinal = new AlertDialog.Builder(context).create();
        dialogFinal.setCanceledOnTouchOutside(isDismiss);
        //空白区域，返回键，不能取消掉Dialog
        dialogFinal.setCancelable(false);

        View view = View.inflate(context, R.layout.alert_dialog_xieyi, null);
        TextView tv_message = view.findViewById(R.id.message);//提示内容
        tv_message.setText(TextUtils.isEmpty(title_content) ? "" : title_content);  //内容没有就补空
        Button btn_alert_cancel = view.findViewById(R.id.btn_alert_cancel);
        Button btn_alert_ok = view.findViewById(R.id.btn_alert_ok);
        ImageView alert_finish = view.findViewById(R.id.alert_iv_finish);

        btn_alert_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleListener.onClick(dialogFinal, DialogInterface.BUTTON_NEGATIVE);
            }
        });


        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureListener.onClick(dialogFinal, DialogInterface.BUTTON_POSITIVE);

            }
        });

        alert_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only handler in the class that dismisses on its own; neither listener is
                // told the dialog closed.
                dialogFinal.dismiss();
            }
        });

        dialogFinal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogFinal.show();
        dialogFinal.getWindow().setLayout(DensityUtils.dip2px(context, 290f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogFinal.setContentView(view);

        return dialogFinal;
    }

    /**
     * title_content is passed to Glide as the image source, not shown as text; when it is empty
     * the sure image keeps whatever the layout sets.
     */
    public synchronized static AlertDialog showDialogImage(Context context, String title_content, boolean isDismiss, DialogInterface.OnClickListener cancleListener, final DialogInterface.OnClickListener sureListener) {

        final AlertDialog dialogFinal = new AlertDialog.Builder(context).create();
        dialogFinal.setCanceledOnTouchOutside(isDismiss);
        //空白区域，返回键，不能取消掉Dialog
        dialogFinal.setCancelable(false);

        View view = View.inflate(context, R.layout.alert_dialog_image, null);
        ImageView iv_alert_image_sure = view.findViewById(R.id.iv_alert_image_sure);//确定按钮
        ImageView iv_alert_image_cancle = view.findViewById(R.id.iv_alert_image_cancle);//取消按钮

        if (!TextUtils.isEmpty(title_content)) {
            // Glide loads asynchronously, so the image may appear after the dialog is already
            // visible.
            Glide.with(context).load(title_content).into(iv_alert_image_sure);
        }

        iv_alert_image_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image itself counts as confirm; the separate cancel image reports
                // BUTTON_NEGATIVE.
                sureListener.onClick(dialogFinal, DialogInterface.BUTTON_POSITIVE);

            }
        });

        iv_alert_image_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancleListener.onClick(dialogFinal, DialogInterface.BUTTON_NEGATIVE);
            }
        });

        dialogFinal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogFinal.show();
        dialogFinal.getWindow().setLayout(DensityUtils.dip2px(context, 290f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogFinal.setContentView(view);

        return dialogFinal;
    }

    /**
     * Print prompt: shows the given title or a default heading, the printer text or a placeholder
     * when empty, an OK button, a close icon that reports BUTTON_NEGATIVE, and a radio group that
     * stores the chosen print count.
     */
    public synchronized static AlertDialog showDialogPrint(Context context,  String title, String v_printer, boolean isDismiss, DialogInterface.OnClickListener cancleListener, final DialogInterface.OnClickListener sureListener) {
        final AlertDialog dialogFinal = new AlertDialog.Builder(context).create();
        dialogFinal.setCanceledOnTouchOutside(isDismiss);
        //空白区域，返回键，不能取消掉Dialog
        dialogFinal.setCancelable(false);
        String ti ="提示";
        if (!TextUtils.isEmpty(title)) {
            ti =title;
        }else{
            ti ="提示";
        }
        View view = View.inflate(context, R.layout.alert_dialog_print, null);
        TextView tv_alert_title = view.findViewById(R.id.alert_tv_title); //标题
        TextView tv_message = view.findViewById(R.id.tev_message);//提示内容
        Button btn_alert_ok= view.findViewById(R.id.alert_btn);
        RadioGroup radio_group= view.findViewById(R.id.radio_group);
        RadioButton radio_all= view.findViewById(R.id.radio_all);
        RadioButton radio_oth= view.findViewById(R.id.radio_oth);
        ImageView alert_finish = view.findViewById(R.id.alert_iv_finish);//关闭
        if (StringUtils.isEmpty(v_printer)) {
            tv_message.setText("暂无！");  //内容没有就补空
        } else {
            tv_message.setText(v_printer);
        }
        tv_alert_title.setText(ti);
        btn_alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sureListener.onClick(dialogFinal, DialogInterface.BUTTON_POSITIVE);
            }
        });

        alert_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon routes to cancleListener rather than dismissing, so closing
                // depends on that listener.
                cancleListener.onClick(dialogFinal, DialogInterface.BUTTON_NEGATIVE);
            }
        });

        // The count is written to the app's mmkv store under mCheckNum only when the selection
        // changes: 1 for radio_all, 2 for radio_oth. Pressing OK without touching the group writes
        // nothing and leaves any earlier stored value unchanged.
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == radio_all.getId()) {
                    App.getInstance().mmkv.encode("mCheckNum", 1);
                    Logger.d("选择了打印一次");
                } else if (checkedId == radio_oth.getId()) {
                    App.getInstance().mmkv.encode("mCheckNum", 2);
                    Logger.d("选择了打印二次");
                }
            }
        });

        dialogFinal.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogFinal.show();
        dialogFinal.getWindow().setLayout(DensityUtils.dip2px(context, 290f), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogFinal.setContentView(view);
        // The returned dialog is already visible; callers keep it to dismiss it from their
        // listeners.
        return dialogFinal;
    }

}
