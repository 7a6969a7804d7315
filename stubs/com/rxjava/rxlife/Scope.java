/*
 * Stand-in for RxLife's Scope (rxlife-rxjava3, not served here): something that ends, taking the
 * subscriptions started in it along.
 */
package com.rxjava.rxlife;

import io.reactivex.rxjava3.disposables.Disposable;

public interface Scope {
    /** A subscription bound to this scope started; dispose it when the scope ends. */
    void onScopeStart(Disposable d);

    /** The subscription bound to this scope terminated or was disposed by its owner. */
    void onScopeEnd();
}
