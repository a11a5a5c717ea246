// Stands in for EasyHttp: the server every request goes to.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer {

    String getHost();

    String getPath();

    default BodyType getType() {
        return BodyType.FORM;
    }
}
