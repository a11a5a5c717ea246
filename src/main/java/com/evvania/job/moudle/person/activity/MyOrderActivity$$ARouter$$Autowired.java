/*
 * Copies the int extra "defaultSelectIndex" from MyOrderActivity's launch intent into its field
 * when ARouter injects into it. The field's current value is the fallback, so a missing extra
 * leaves the field unchanged.
 */
package com.evvania.job.moudle.person.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyOrderActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyOrderActivity substitute = (MyOrderActivity)target;
    substitute.defaultSelectIndex = substitute.getIntent().getIntExtra("defaultSelectIndex", substitute.defaultSelectIndex);
  }
}
