/*
 * Copies the string extra "wxStr" from SettingActivity's launch intent when ARouter injects into
 * it. It checks for a missing extras bundle first and passes the current value as the fallback, so
 * the field keeps its value unless the extra carries a string.
 */
package com.evvania.job.moudle.person.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SettingActivity substitute = (SettingActivity)target;
    substitute.wxStr = substitute.getIntent().getExtras() == null ? substitute.wxStr : substitute.getIntent().getExtras().getString("wxStr", substitute.wxStr);
  }
}
