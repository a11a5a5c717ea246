/*
 * When ARouter injects into IntentionHireUserActivity, copies the "listDatasJson" and "skillType"
 * string extras from its launch intent into the matching fields. A field is left unchanged if the
 * intent has no extras bundle or lacks that key.
 */
package com.evvania.job.moudle.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntentionHireUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntentionHireUserActivity substitute = (IntentionHireUserActivity)target;
    // getString takes the field's current value as its default, so a missing key keeps what the
    // field already held, which is null on a fresh activity.
    substitute.listDatasJson = substitute.getIntent().getExtras() == null ? substitute.listDatasJson : substitute.getIntent().getExtras().getString("listDatasJson", substitute.listDatasJson);
    substitute.skillType = substitute.getIntent().getExtras() == null ? substitute.skillType : substitute.getIntent().getExtras().getString("skillType", substitute.skillType);
  }
}
