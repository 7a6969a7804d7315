/*
 * Builds a toast from a custom layout showing a message and a success or failure icon, with short
 * duration and centered. Builder collects the message and flag, create() inflates the view and
 * applies them, and the caller still has to show the returned toast.
 */
package com.valrotra.nc.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrotra.nc.R;

public class MyToast extends Toast {

    public MyToast(Context context) {
        super(context);
    }

    public static class Builder {
        private String message;
        private Context context;
        /**
         * Defaults to true, so a toast built without setSuccess shows the success icon.
         */
        private boolean isSuccess = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setSuccess(boolean isSuccess) {
            this.isSuccess = isSuccess;
            return this;
        }

        public MyToast create() {
            // 通过LayoutInflater来加载一个xml的布局文件作为一个View对象
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_toast, null);
            // 初始化Toast
            MyToast toast = new MyToast(context);
            TextView textView = view.findViewById(R.id.t_text);
            ImageView imageView = view.findViewById(R.id.t_image);
            // create() reads message directly, so setMessage must be called first; an empty
            // message keeps the layout's own text.
            if (!message.isEmpty()) {
                textView.setText(message);
            }

            if (isSuccess) {
                imageView.setImageResource(R.drawable.ic_success);
            } else {
                imageView.setImageResource(R.drawable.ic_failure);
            }
            // The inflated view becomes the whole toast content, which is why text and icon are
            // set on it.
            toast.setView(view);
            // 设置Toast显示时长
            toast.setDuration(Toast.LENGTH_SHORT);
            // 设置Toast显示位置，居中
            toast.setGravity(Gravity.CENTER, 0, 0);
            return toast;
        }
    }

}
