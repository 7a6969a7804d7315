/*
 * Part of the RxLife stand-in (rxlife-rxjava3, not served here): binds one subscription to a
 * LifecycleOwner and disposes it when the owner is destroyed.
 */
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.disposables.Disposable;

final class LifecycleScope implements Scope, LifecycleEventObserver {
    private final Lifecycle lifecycle;
    private Disposable disposable;

    /**
     * Only ON_DESTROY ends the scope in this stub, while RxLife also lets the caller choose the
     * lifecycle event that disposes the subscription.
     */
    LifecycleScope(LifecycleOwner owner) {
        this.lifecycle = owner.getLifecycle();
    }

    @Override
    public void onScopeStart(Disposable d) {
        disposable = d;
        onMain(() -> {
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                d.dispose();
            } else if (!d.isDisposed()) {
                lifecycle.addObserver(this);
            }
        });
    }

    @Override
    public void onScopeEnd() {
        onMain(() -> lifecycle.removeObserver(this));
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            lifecycle.removeObserver(this);
            if (disposable != null) {
                disposable.dispose();
            }
        }
    }

    private static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
