package com.valrotra.nc.base;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.DialogLoadingBinding;

/**
 * The loading dialog of BaseVBActivity and BaseVBFragment: built on the first show, not cancelable,
 * its text changed when it is already showing.
 */
final class LoadingDialog {
    private Dialog dialog;
    private DialogLoadingBinding binding;

    void show(Context context, LayoutInflater inflater, String msg) {
        if (dialog == null) {
            binding = DialogLoadingBinding.inflate(inflater);
            dialog = new Dialog(context, R.style.MyDialogStyle);
            dialog.setContentView(binding.getRoot());
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        binding.tipTextView.setText(msg);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    void hide() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
