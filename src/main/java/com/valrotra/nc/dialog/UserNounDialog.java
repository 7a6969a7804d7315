/*
 * Builds a notice dialog from a title and a text given to the constructor. onCreate fills the
 * layout, its one button dismisses the dialog, and show() widens the window to 80% of the screen
 * width once the dialog is on screen.
 */
package com.valrotra.nc.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.UsernounDialogBinding;

/**
 * Shows an agreement or notice text (title and scrolling content) with one button that closes it.
 */
public class UserNounDialog extends Dialog {
    private final String title;
    private final String content;

    public UserNounDialog(Context context, String title, String content) {
        super(context, R.style.MyDialogStyle);
        this.title = title;
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UsernounDialogBinding binding = UsernounDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.alertTvTitle.setText(title);
        binding.message.setText(content);
        // Lets a text longer than its view scroll by touch instead of being cut off.
        binding.message.setMovementMethod(ScrollingMovementMethod.getInstance());
        binding.alertBtnTrue.setOnClickListener(v -> dismiss());
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            // 宽度为屏幕的 0.8
            DisplayMetrics d = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            // This is set after super.show(), once the window is laid out with the style. For
            // example, a 1080 px wide display gives 864 px, and the int cast drops any fraction.
            params.width = (int) (d.widthPixels * 0.8);
            window.setAttributes(params);
        }
    }
}
