// Stands in for EasyHttp: builds a request from an IRequestApi's fields and sends it for a lifecycle
// owner. Callbacks arrive on the main thread and are dropped once the owner is destroyed.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.EasyConfig;
import com.hjq.http.annotation.HttpRename;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.Request;
import okhttp3.Response;

@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class BaseRequest<R extends BaseRequest<?>> {

    private static final String TAG = "EasyHttp";

    private final LifecycleOwner mLifecycle;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private IRequestApi mApi;
    private volatile Call mCall;
    private volatile boolean mCanceled;

    protected BaseRequest(LifecycleOwner lifecycle) {
        mLifecycle = lifecycle;
    }

    public R api(IRequestApi api) {
        mApi = api;
        return (R) this;
    }

    protected abstract Request createRequest(String url, HttpParams params, Headers headers);

    /**
     * URL = host + path + api; parameters are the api's fields; headers are the global ones as they
     * are now, then the interceptor may change both. The result is parsed into the listener's type.
     */
    public void request(OnHttpListener<?> listener) {
        if (isDestroyed()) {
            return;
        }
        EasyConfig config = EasyConfig.getInstance();
        IRequestServer server = config.getServer();
        String url = server.getHost() + server.getPath() + mApi.getApi();
        HttpParams params = readParams(mApi);
        HttpHeaders headers = new HttpHeaders();
        for (String name : config.getHeaders().getNames()) {
            headers.put(name, config.getHeaders().get(name));
        }
        if (config.getInterceptor() != null) {
            config.getInterceptor().intercept(url, mLifecycle.getClass().getName(), params, headers);
        }
        Headers.Builder okHeaders = new Headers.Builder();
        for (String name : headers.getNames()) {
            okHeaders.add(name, headers.get(name));
        }
        Type type = resolveType(listener);
        OnHttpListener callback = listener;
        LifecycleEventObserver observer = (source, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY) {
                mCanceled = true;
                mCall.cancel();
            }
        };
        mCall = config.getClient().newCall(createRequest(url, params, okHeaders.build()));
        Runnable start = () -> {
            mLifecycle.getLifecycle().addObserver(observer);
            callback.onStart(mCall);
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            mMainHandler.post(start);
        }
        send(config, mCall, type, callback, observer, config.getRetryCount());
    }

    private void send(EasyConfig config, Call call, Type type, OnHttpListener listener,
                      LifecycleEventObserver observer, int retriesLeft) {
        mCall = call;
        Request request = call.request();
        if (config.isLogEnabled()) {
            Log.i(TAG, request.method() + " " + request.url());
        }
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (config.isLogEnabled()) {
                    Log.i(TAG, response.code() + " " + request.method() + " " + request.url());
                }
                IRequestHandler handler = config.getHandler();
                try {
                    // With no handler the raw body text goes to onSucceed whatever type the
                    // listener expects; the library never reaches this case, because its into()
                    // rejects a config without a handler.
                    Object result = handler != null ? handler.requestSucceed(mLifecycle, response, type)
                            : response.body().string();
                    deliver(listener, observer, result, null);
                } catch (Exception e) {
                    deliver(listener, observer, null, handler != null ? handler.requestFail(mLifecycle, e) : e);
                } finally {
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                if (config.isLogEnabled()) {
                    Log.w(TAG, request.method() + " " + request.url() + " failed: " + e);
                }
                if (retriesLeft > 0 && !mCanceled) {
                    try {
                        Thread.sleep(config.getRetryTime());
                    } catch (InterruptedException interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    if (!mCanceled) {
                        send(config, call.clone(), type, listener, observer, retriesLeft - 1);
                        return;
                    }
                }
                // A call canceled by the owner's destruction is not reported: deliver drops it.
                IRequestHandler handler = config.getHandler();
                Exception error = handler != null && !mCanceled ? handler.requestFail(mLifecycle, e) : e;
                deliver(listener, observer, null, error);
            }
        });
    }

    private void deliver(OnHttpListener listener, LifecycleEventObserver observer, Object result, Exception error) {
        mMainHandler.post(() -> {
            mLifecycle.getLifecycle().removeObserver(observer);
            if (isDestroyed()) {
                return;
            }
            if (error == null) {
                listener.onSucceed(result);
            } else {
                listener.onFail(error);
            }
            listener.onEnd(mCall);
        });
    }

    private boolean isDestroyed() {
        return mLifecycle.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED;
    }

    /** Instance fields that are not null; name from @HttpRename or the field itself. */
    private static HttpParams readParams(IRequestApi api) {
        HttpParams params = new HttpParams();
        for (Class<?> c = api.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                HttpRename rename = field.getAnnotation(HttpRename.class);
                try {
                    params.put(rename != null ? rename.value() : field.getName(), field.get(api));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return params;
    }

    /** T of an HttpCallback<T> subclass or of an OnHttpListener<T> implementation; Object if unknown. */
    private static Type resolveType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type found = typeArgument(c.getGenericSuperclass(), HttpCallback.class);
            for (Type type : c.getGenericInterfaces()) {
                if (found == null) {
                    found = typeArgument(type, OnHttpListener.class);
                }
            }
            if (found != null) {
                return found instanceof TypeVariable ? Object.class : found;
            }
        }
        return Object.class;
    }

    private static Type typeArgument(Type type, Class<?> raw) {
        if (type instanceof ParameterizedType && ((ParameterizedType) type).getRawType() == raw) {
            return ((ParameterizedType) type).getActualTypeArguments()[0];
        }
        return null;
    }
}
