/*
 * Converts each raw OkHttp reply into the caller's requested type, using a Gson with custom
 * adapters for numbers, booleans and lists, and then checks the HttpData envelope when the result
 * is one. requestSucceed runs its checks in a fixed order: HTTP status, body, parse, null result,
 * then envelope code. The first check that fails throws a ResultException. requestFail maps
 * network exceptions to the same type, so callers handle one kind of error that carries a
 * user-facing message.
 */
package com.evvania.job.http.model;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.evvania.job.base.manager.UserManager;
import com.evvania.job.constant.HttpStatus;
import com.evvania.job.http.json.BooleanTypeAdapter;
import com.evvania.job.http.json.DoubleTypeAdapter;
import com.evvania.job.http.json.FloatTypeAdapter;
import com.evvania.job.http.json.IntegerTypeAdapter;
import com.evvania.job.http.json.ListTypeAdapter;
import com.evvania.job.http.json.LongTypeAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.hjq.http.EasyConfig;
import com.hjq.http.config.IRequestHandler;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Turns every reply into the callback's type and checks the HttpData code; errors become
 * exceptions whose message can be shown to the user as is.
 */
public class RequestHandler implements IRequestHandler {

    private final Gson gson;

    public RequestHandler(Application application) {
        // Boxed and primitive types are registered separately because Gson looks adapters up by
        // exact type; registering only Integer would leave int fields on the default parser. The
        // hierarchy adapter for List also covers ArrayList and other List subtypes.
        gson = new GsonBuilder()
                .registerTypeAdapter(Boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(boolean.class, new BooleanTypeAdapter())
                .registerTypeAdapter(Integer.class, new IntegerTypeAdapter())
                .registerTypeAdapter(int.class, new IntegerTypeAdapter())
                .registerTypeAdapter(Long.class, new LongTypeAdapter())
                .registerTypeAdapter(long.class, new LongTypeAdapter())
                .registerTypeAdapter(Float.class, new FloatTypeAdapter())
                .registerTypeAdapter(float.class, new FloatTypeAdapter())
                .registerTypeAdapter(Double.class, new DoubleTypeAdapter())
                .registerTypeAdapter(double.class, new DoubleTypeAdapter())
                .registerTypeHierarchyAdapter(List.class, new ListTypeAdapter())
                .create();
    }

    @Override
    public Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception {
        // Any status outside 200 to 299 fails here, and the HTTP code is kept in the exception.
        if (!response.isSuccessful()) {
            throw new ResultException(response.code(), "服务器响应异常，请稍后再试（" + response.code() + "）");
        }
        ResponseBody body = response.body();
        if (body == null) {
            throw new ResultException(response.code(), "服务器数据异常，请稍后再试");
        }
        // string() consumes the body, so the text is read once and parsed from this local copy.
        String text = body.string();
        Object result;
        try {
            result = gson.fromJson(text, type);
        } catch (JsonParseException | IllegalArgumentException | ClassCastException e) {
            throw new ResultException(response.code(), "数据解析异常，请稍后再试");
        }
        // Gson returns null for empty text, so a blank body sent with a success status lands here
        // rather than in the catch.
        if (result == null) {
            throw new ResultException(response.code(), "服务器数据异常，请稍后再试");
        }

        // Only envelope types get a code check; any other requested type is returned as parsed. A
        // code outside the success and session groups throws with the server's msg, or with the
        // generic text when msg is null or empty.
        if (result instanceof HttpData) {
            HttpData<?> data = (HttpData<?>) result;
            int code = data.getCode();
            if (code == HttpStatus.HTTP_SUCCESS) {
                return result;
            }
            if (code == HttpStatus.HTTP_NO_LOGIN || code == HttpStatus.HTTP_TOKEN_EXPIRE
                    || code == HttpStatus.HTTP_OTHER_LOGIN) {
                // The session is gone: forget the user and stop sending the old token.
                UserManager.getInstance().clearUserInfo();
                EasyConfig.getInstance().addHeader("token", "");
                throw new ResultException(code, message(data, "登录已失效，请重新登录"));
            }
            throw new ResultException(code, message(data, "操作失败，请稍后再试"));
        }
        return result;
    }

    @Override
    public Exception requestFail(LifecycleOwner lifecycle, Exception e) {
        // SocketTimeoutException is itself an IOException, so this check must come before the
        // IOException check or timeouts would get the generic network text. Code 0 marks a failure
        // that has no HTTP or server code.
        if (e instanceof SocketTimeoutException) {
            return new ResultException(0, "服务器请求超时，请稍后再试");
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return new ResultException(0, "网络连接异常，请稍后再试");
        }
        if (e instanceof IOException) {
            return new ResultException(0, "网络请求失败，请稍后再试");
        }
        // Exceptions that are not IOExceptions pass through unchanged.
        return e;
    }

    private static String message(HttpData<?> data, String fallback) {
        String msg = data.getMsg();
        return msg == null || msg.isEmpty() ? fallback : msg;
    }

    /**
     * A failed request; the message is meant for the user, code is the server or HTTP code.
     */
    public static class ResultException extends Exception {
        /**
         * Holds the HTTP status, the envelope code, or 0 for network failures, depending on which
         * step failed.
         */
        private final int code;

        public ResultException(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
