package com.evvania.job.widget.search;

/**
 * 搜索回调
 */
public interface ICallBack {

    void SearchAciton(String string);
}
