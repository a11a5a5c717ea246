package com.evvania.job.widget.search;

/**
 * 返回回调
 */
public interface bCallBack {

    void BackAciton();
}
