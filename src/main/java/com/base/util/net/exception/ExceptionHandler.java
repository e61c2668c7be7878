/*
 * Maps a request failure to one user-facing message by testing its type in a fixed order: HTTP
 * status first, then parse, connection and timeout errors, and a generic message for anything
 * else. parseError builds the holder and parseErrorMsg reads the text back.
 */
package com.base.util.net.exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import org.json.JSONException;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import retrofit2.HttpException;

/**
 * 把网络请求的异常转成给用户看的提示文字。
 */
public class ExceptionHandler {

    private final String mErrorMsg;

    private ExceptionHandler(String errorMsg) {
        mErrorMsg = errorMsg;
    }

    public static ExceptionHandler parseError(Throwable e) {
        String msg;
        if (e instanceof HttpException) {
            // The HTTP status is embedded, so a 404 reply yields the server-error text with 404 in
            // the brackets.
            msg = "服务器错误（" + ((HttpException) e).code() + "），请稍后重试";
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException
                || e instanceof JSONException || e instanceof ParseException) {
            msg = "数据解析错误";
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            msg = "网络连接失败，请检查网络";
        } else if (e instanceof SocketTimeoutException || e instanceof InterruptedIOException) {
            msg = "网络连接超时，请稍后重试";
        } else {
            // A null throwable fails every instanceof test and ends here.
            msg = "请求失败，请稍后重试";
        }
        return new ExceptionHandler(msg);
    }

    public String parseErrorMsg() {
        return mErrorMsg;
    }
}
