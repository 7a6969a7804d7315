package com.valrotra.nc.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the tab fragments: inflates the layout binding named by the type argument into
 * viewBinding, then runs initView(view, savedInstanceState) and initData(). Also gives the
 * success/failure toasts and a loading dialog.
 */
public abstract class BaseVBFragment<VB extends ViewBinding> extends Fragment implements ClickGuard {

    protected VB viewBinding;
    private LoadingDialog loading = new LoadingDialog();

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
        loading.show(requireContext(), getLayoutInflater(), msg);
    }

    public void hideLoading() {
        loading.hide();
    }

    @Override
    public void onDestroyView() {
        hideLoading();
        // Dropped with the view: the next showLoading builds a fresh dialog.
        loading = new LoadingDialog();
        super.onDestroyView();
    }
}
