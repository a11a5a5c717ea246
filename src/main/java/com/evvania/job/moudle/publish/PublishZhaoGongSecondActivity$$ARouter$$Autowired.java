/*
 * Fills publishParams on the given activity from its launching intent, reading the Serializable
 * extra stored under the key "publishParams".
 */
package com.evvania.job.moudle.publish;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PublishZhaoGongSecondActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PublishZhaoGongSecondActivity substitute = (PublishZhaoGongSecondActivity)target;
    // If the extra is missing, the field stays null, and initData then closes the page.
    substitute.publishParams = (com.evvania.job.moudle.publish.PublishParams) substitute.getIntent().getSerializableExtra("publishParams");
  }
}
