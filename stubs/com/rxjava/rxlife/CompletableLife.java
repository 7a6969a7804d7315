/*
 * Part of the RxLife stand-in (rxlife-rxjava3, not served here): a Completable bound to a lifecycle
 * or scope; each subscribe observes on the main thread and ends with its owner.
 */
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.function.Supplier;

public final class CompletableLife {
    private final Supplier<Completable> bound;

    CompletableLife(Supplier<Completable> bound) {
        this.bound = bound;
    }

    public Disposable subscribe(Action onComplete) {
        return bound.get().subscribe(onComplete);
    }

    public Disposable subscribe(Action onComplete, Consumer<? super Throwable> onError) {
        return bound.get().subscribe(onComplete, onError);
    }

    public void subscribe(CompletableObserver observer) {
        bound.get().subscribe(observer);
    }
}
