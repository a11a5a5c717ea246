/*
 * Reads the int extra "protocolType" from ProtocolActivity's launch intent when ARouter injects
 * into it, and keeps the field's existing value when the extra is missing. SettingActivity
 * supplies this extra for its two protocol rows.
 */
package com.evvania.job.moudle.person.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ProtocolActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProtocolActivity substitute = (ProtocolActivity)target;
    substitute.protocolType = substitute.getIntent().getIntExtra("protocolType", substitute.protocolType);
  }
}
