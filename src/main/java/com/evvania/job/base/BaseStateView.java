package com.evvania.job.base;

/**
 * View contract for the four page states a screen can show.
 */
public interface BaseStateView {
    //加载中
    void showLoading();
    //失败
    void showFailure(String msg);
    //空
    void showEmpty();
    //成功
    void showContent();
}
