package com.valrotra.nc.net.error;

import com.google.gson.JsonParseException;
import com.valrotra.nc.net.ResponseParser;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * A failed request as a message for the user: the server's msg when it answered with an error code,
 * otherwise a readable text for the network or parse failure.
 */
public class ErrorInfo {
    private final String errorMsg;

    public ErrorInfo(Throwable throwable) {
        if (throwable instanceof ResponseParser.ResponseException) {
            ResponseParser.ResponseException e = (ResponseParser.ResponseException) throwable;
            errorMsg = isEmpty(e.getMessage()) ? "请求失败（" + e.getCode() + "）" : e.getMessage();
        } else if (throwable instanceof UnknownHostException || throwable instanceof ConnectException) {
            errorMsg = "网络连接失败，请检查网络";
        } else if (throwable instanceof SocketTimeoutException || throwable instanceof InterruptedIOException) {
            errorMsg = "网络连接超时，请稍后重试";
        } else if (throwable instanceof JsonParseException) {
            errorMsg = "数据解析失败";
        } else if (throwable != null && !isEmpty(throwable.getMessage())) {
            errorMsg = throwable.getMessage();
        } else {
            errorMsg = "请求失败";
        }
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
