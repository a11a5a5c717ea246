// Stands in for EasyHttp: POST body kind (form, or multipart when a File is sent).
package com.hjq.http.model;

public enum BodyType {
    FORM
}
