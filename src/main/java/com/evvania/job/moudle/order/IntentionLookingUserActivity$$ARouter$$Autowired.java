/*
 * When ARouter injects into IntentionLookingUserActivity, copies the "listDatasJson" and
 * "skillType" string extras from its launch intent into the matching fields. A field keeps its
 * prior value if the intent has no extras bundle or lacks that key.
 */
package com.evvania.job.moudle.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class IntentionLookingUserActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IntentionLookingUserActivity substitute = (IntentionLookingUserActivity)target;
    // The current field value is passed as getString's default, so an absent key leaves the field
    // as it was, null on a new activity.
    substitute.listDatasJson = substitute.getIntent().getExtras() == null ? substitute.listDatasJson : substitute.getIntent().getExtras().getString("listDatasJson", substitute.listDatasJson);
    substitute.skillType = substitute.getIntent().getExtras() == null ? substitute.skillType : substitute.getIntent().getExtras().getString("skillType", substitute.skillType);
  }
}
