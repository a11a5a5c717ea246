/*
 * Callback that receives the PublishResultBean when a form submission finishes.
 */
package com.evvania.job.moudle.publish.intefa;

import com.evvania.job.moudle.publish.api.PublishResultBean;

/**
 * 表单提交完成回调
 */
public interface SubmitFormListenes {

    void onFinish(PublishResultBean bean);
}
