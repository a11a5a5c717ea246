// Stands in for EasyHttp: lets the app add parameters or headers to every request.
package com.hjq.http.config;

import com.hjq.http.model.HttpHeaders;
import com.hjq.http.model.HttpParams;

public interface IRequestInterceptor {

    void intercept(String url, String tag, HttpParams params, HttpHeaders headers);
}
