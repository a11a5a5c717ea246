// Stands in for EasyHttp: turns a response into the listener's type, and errors into messages.
package com.hjq.http.config;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {

    /** Runs on a background thread; the result goes to onSucceed. */
    Object requestSucceed(LifecycleOwner lifecycle, Response response, Type type) throws Exception;

    /** Runs on a background thread; the result goes to onFail. */
    Exception requestFail(LifecycleOwner lifecycle, Exception e);
}
