package com.valrotra.nc.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.valrotra.nc.R;
import com.valrotra.nc.dialog.MyToast;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Base of every screen: inflates the layout binding named by the type argument into viewBinding,
 * wires the layout's titleBar (left goes back, right calls onRightClick), then runs initView() and
 * initData(). Also gives the success/failure toasts and a loading dialog.
 */
public abstract class BaseVBActivity<VB extends ViewBinding> extends AppCompatActivity
        implements OnTitleBarListener, ClickGuard {

    protected final String TAG = getClass().getSimpleName();
    protected VB viewBinding;
    protected Context context;
    private final LoadingDialog loading = new LoadingDialog();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        viewBinding = inflate(getClass(), BaseVBActivity.class, getLayoutInflater(), null);
        setContentView(viewBinding.getRoot());
        View titleBar = findViewById(R.id.titleBar);
        if (titleBar instanceof TitleBar) {
            ((TitleBar) titleBar).setOnTitleBarListener(this);
        }
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    @Override
    public void onLeftClick(View view) {
        finish();
    }

    @Override
    public void onTitleClick(View view) {
    }

    @Override
    public void onRightClick(View view) {
    }

    public void showToastSuccess(String msg) {
        toast(this, msg, true);
    }

    public void showToastFailure(String msg) {
        toast(this, msg, false);
    }

    /** Shows the loading dialog with msg (or changes its text when it is already showing). */
    public void showLoading(String msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        loading.show(this, getLayoutInflater(), msg);
    }

    public void hideLoading() {
        loading.hide();
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        super.onDestroy();
    }

    static void toast(Context context, String msg, boolean success) {
        new MyToast.Builder(context)
                .setMessage(msg == null ? "" : msg)
                .setSuccess(success)
                .create()
                .show();
    }

    /**
     * Finds the ViewBinding class given as base's type argument in owner's class hierarchy and calls its
     * static inflate(LayoutInflater, ViewGroup, boolean).
     */
    @SuppressWarnings("unchecked")
    static <VB extends ViewBinding> VB inflate(Class<?> owner, Class<?> base, LayoutInflater inflater, ViewGroup parent) {
        for (Class<?> c = owner; c != null && c != base; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        try {
                            return (VB) ((Class<?>) arg)
                                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                    .invoke(null, inflater, parent, false);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("cannot inflate " + arg, e);
                        }
                    }
                }
            }
        }
        throw new IllegalStateException(owner + " names no ViewBinding type argument");
    }
}
