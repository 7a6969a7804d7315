/*
 * Part of the RxLife stand-in (rxlife-rxjava3, not served here): a Single bound to a lifecycle or
 * scope; each subscribe observes on the main thread and ends with its owner.
 */
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.function.Supplier;

public final class SingleLife<T> {
    private final Supplier<Single<T>> bound;

    SingleLife(Supplier<Single<T>> bound) {
        this.bound = bound;
    }

    public Disposable subscribe(Consumer<? super T> onSuccess) {
        return bound.get().subscribe(onSuccess);
    }

    public Disposable subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        return bound.get().subscribe(onSuccess, onError);
    }

    public void subscribe(SingleObserver<? super T> observer) {
        bound.get().subscribe(observer);
    }
}
