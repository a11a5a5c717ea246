package com.evvania.job.http.model;

/**
 * Envelope of every server reply: code (200 is success, see HttpStatus), msg and data.
 */
public class HttpData<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
