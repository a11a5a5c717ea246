package com.evvania.job.base.callback;

/**
 * Hands back the result of an asynchronous step.
 */
public interface CommonCallback<T> {

    void finishCallback(T result);
}
