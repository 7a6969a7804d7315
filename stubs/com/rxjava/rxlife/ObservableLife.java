/*
 * Part of the RxLife stand-in (rxlife-rxjava3, not served here): an Observable bound to a lifecycle
 * or scope; each subscribe observes on the main thread and ends with its owner.
 */
package com.rxjava.rxlife;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.function.Supplier;

public final class ObservableLife<T> {
    private final Supplier<Observable<T>> bound;

    ObservableLife(Supplier<Observable<T>> bound) {
        this.bound = bound;
    }

    public Disposable subscribe(Consumer<? super T> onNext) {
        return bound.get().subscribe(onNext);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError) {
        return bound.get().subscribe(onNext, onError);
    }

    public Disposable subscribe(Consumer<? super T> onNext, Consumer<? super Throwable> onError, Action onComplete) {
        return bound.get().subscribe(onNext, onError, onComplete);
    }

    public void subscribe(Observer<? super T> observer) {
        bound.get().subscribe(observer);
    }
}
