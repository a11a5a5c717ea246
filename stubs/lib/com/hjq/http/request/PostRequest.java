// Stands in for EasyHttp: POST as a form body, or multipart when a File (or List of File) is sent.
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

import com.hjq.http.model.HttpParams;

import java.io.File;
import java.net.URLConnection;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(LifecycleOwner lifecycle) {
        super(lifecycle);
    }

    @Override
    protected Request createRequest(String url, HttpParams params, Headers headers) {
        RequestBody body;
        if (params.isMultipart()) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String name : params.getNames()) {
                Object value = params.get(name);
                if (value instanceof List) {
                    for (Object item : (List<?>) value) {
                        addPart(builder, name, item);
                    }
                } else {
                    addPart(builder, name, value);
                }
            }
            body = builder.build();
        } else {
            FormBody.Builder builder = new FormBody.Builder();
            for (String name : params.getNames()) {
                builder.add(name, String.valueOf(params.get(name)));
            }
            body = builder.build();
        }
        return new Request.Builder().url(url).headers(headers).post(body).build();
    }

    private static void addPart(MultipartBody.Builder builder, String name, Object value) {
        if (value instanceof File) {
            File file = (File) value;
            String mime = URLConnection.guessContentTypeFromName(file.getName());
            MediaType type = MediaType.parse(mime != null ? mime : "application/octet-stream");
            builder.addFormDataPart(name, file.getName(), RequestBody.create(file, type));
        } else {
            builder.addFormDataPart(name, String.valueOf(value));
        }
    }
}
