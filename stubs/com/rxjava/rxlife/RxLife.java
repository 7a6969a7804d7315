/*
 * Stand-in for RxLife (rxlife-rxjava3, not served here): .to(RxLife.toMain(owner)) delivers a
 * stream's events on the main thread and disposes it when the activity/fragment is destroyed or
 * the Scope (a ScopeViewModel) ends.
 */
package com.rxjava.rxlife;

import androidx.lifecycle.LifecycleOwner;

public final class RxLife {
    private RxLife() {
    }

    public static <T> RxConverter<T> toMain(LifecycleOwner owner) {
        return new RxConverter<>(() -> new LifecycleScope(owner));
    }

    public static <T> RxConverter<T> toMain(Scope scope) {
        return new RxConverter<>(() -> scope);
    }
}
