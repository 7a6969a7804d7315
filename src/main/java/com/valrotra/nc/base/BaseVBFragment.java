package com.valrotra.nc.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.valrotra.nc.R;
import com.valrotra.nc.databinding.DialogLoadingBinding;

/**
 * Base of the tab fragments: inflates the layout binding named by the type argument into
 * viewBinding, then runs initView(view, savedInstanceState) and initData(). Also gives the
 * success/failure toasts and a loading dialog.
 */
public abstract class BaseVBFragment<VB extends ViewBinding> extends Fragment implements ClickGuard {

    protected VB viewBinding;
    private Dialog loadingDialog;
    private DialogLoadingBinding loadingBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewBinding = BaseVBActivity.inflate(getClass(), BaseVBFragment.class, inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view, savedInstanceState);
        initData();
    }

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    public void showToastSuccess(String msg) {
        BaseVBActivity.toast(requireContext(), msg, true);
    }

    public void showToastFailure(String msg) {
        BaseVBActivity.toast(requireContext(), msg, false);
    }

    /** Shows the loading dialog with msg (or changes its text when it is already showing). */
    public void showLoading(String msg) {
        if (getActivity() == null || requireActivity().isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingBinding = DialogLoadingBinding.inflate(getLayoutInflater());
            loadingDialog = new Dialog(requireContext(), R.style.MyDialogStyle);
            loadingDialog.setContentView(loadingBinding.getRoot());
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        loadingBinding.tipTextView.setText(msg);
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        loadingDialog = null;
        super.onDestroyView();
    }
}
