// Stands in for EasyHttp: a request whose declared fields are its parameters.
package com.hjq.http.config;

public interface IRequestApi {

    /** Path appended to the server's host and path. */
    String getApi();
}
