package com.valrotra.nc.net.error;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Error callback for subscribe(): turns the Throwable into an ErrorInfo, so callers write
 * (OnError) info -> showToastFailure(info.getErrorMsg()).
 */
public interface OnError extends Consumer<Throwable> {

    @Override
    default void accept(Throwable throwable) throws Exception {
        onError(new ErrorInfo(throwable));
    }

    void onError(ErrorInfo error) throws Exception;
}
