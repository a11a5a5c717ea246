// Stands in for EasyHttp: GET, parameters in the query string.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpParams;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {

    public GetRequest(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    @Override
    protected Request createRequest(String url, HttpParams params, Headers headers) {
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        for (String name : params.getNames()) {
            builder.addQueryParameter(name, String.valueOf(params.get(name)));
        }
        return new Request.Builder().url(builder.build()).headers(headers).get().build();
    }
}
