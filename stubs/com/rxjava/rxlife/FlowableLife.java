/*
 * Part of the RxLife stand-in (rxlife-rxjava3, not served here): a Flowable bound to a lifecycle or
 * scope; each subscribe observes on the main thread and ends with its owner.
 */
package com.rxjava.rxlife;

import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.function.Supplier;

public final class FlowableLife<T> {
    private final Supplier<Flowable<T>> bound;

    FlowableLife(Supplier<Flowable<T>> bound) {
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

    public void subscribe(Subscriber<? super T> subscriber) {
        bound.get().subscribe(subscriber);
    }
}
