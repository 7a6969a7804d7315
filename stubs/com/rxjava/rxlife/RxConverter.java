/*
 * Part of the RxLife stand-in (rxlife-rxjava3, not served here): the one converter RxLife.toMain
 * returns; it fits Observable, Flowable, Single, Maybe and Completable.
 */
package com.rxjava.rxlife;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableConverter;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableConverter;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeConverter;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableConverter;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleConverter;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.function.Supplier;

public final class RxConverter<T> implements ObservableConverter<T, ObservableLife<T>>,
        FlowableConverter<T, FlowableLife<T>>, SingleConverter<T, SingleLife<T>>,
        MaybeConverter<T, MaybeLife<T>>, CompletableConverter<CompletableLife> {

    private final Supplier<Scope> scopes;

    RxConverter(Supplier<Scope> scopes) {
        this.scopes = scopes;
    }

    @Override
    public ObservableLife<T> apply(Observable<T> upstream) {
        return new ObservableLife<>(() -> {
            Scope scope = scopes.get();
            return upstream.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(scope::onScopeStart)
                    .doFinally(scope::onScopeEnd);
        });
    }

    @Override
    public FlowableLife<T> apply(Flowable<T> upstream) {
        return new FlowableLife<>(() -> {
            Scope scope = scopes.get();
            return upstream.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(s -> scope.onScopeStart(Disposable.fromSubscription(s)))
                    .doFinally(scope::onScopeEnd);
        });
    }

    @Override
    public SingleLife<T> apply(Single<T> upstream) {
        return new SingleLife<>(() -> {
            Scope scope = scopes.get();
            return upstream.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(scope::onScopeStart)
                    .doFinally(scope::onScopeEnd);
        });
    }

    @Override
    public MaybeLife<T> apply(Maybe<T> upstream) {
        return new MaybeLife<>(() -> {
            Scope scope = scopes.get();
            return upstream.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(scope::onScopeStart)
                    .doFinally(scope::onScopeEnd);
        });
    }

    @Override
    public CompletableLife apply(Completable upstream) {
        return new CompletableLife(() -> {
            Scope scope = scopes.get();
            return upstream.observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(scope::onScopeStart)
                    .doFinally(scope::onScopeEnd);
        });
    }
}
