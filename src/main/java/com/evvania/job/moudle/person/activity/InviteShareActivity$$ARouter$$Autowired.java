/*
 * Copies the "inviteCode" string extra from InviteShareActivity's launching intent into its
 * inviteCode field. When the intent has no extras or no such key, the field keeps its current
 * value. The ARouter SerializationService is looked up on each inject call.
 */
package com.evvania.job.moudle.person.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InviteShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    InviteShareActivity substitute = (InviteShareActivity)target;
    substitute.inviteCode = substitute.getIntent().getExtras() == null ? substitute.inviteCode : substitute.getIntent().getExtras().getString("inviteCode", substitute.inviteCode);
  }
}
