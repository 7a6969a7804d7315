/*
 * Part of the RxLife stand-in (rxlife-rxjava3, not served here): a Maybe bound to a lifecycle or
 * scope; each subscribe observes on the main thread and ends with its owner.
 */
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.function.Supplier;

public final class MaybeLife<T> {
    private final Supplier<Maybe<T>> bound;

    MaybeLife(Supplier<Maybe<T>> bound) {
        this.bound = bound;
    }

    public Disposable subscribe(Consumer<? super T> onSuccess) {
        return bound.get().subscribe(onSuccess);
    }

    public Disposable subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return bound.get().subscribe(onSuccess, onError);
    }

    public Disposable subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError, Action onComplete) {
        return bound.get().subscribe(onSuccess, onError, onComplete);
    }

    public void subscribe(MaybeObserver<? super T> observer) {
        bound.get().subscribe(observer);
    }
}
