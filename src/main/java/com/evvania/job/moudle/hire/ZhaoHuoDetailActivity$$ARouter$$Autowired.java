/*
 * Copies the int extra "detailId" from the target activity's launch intent into its detailId field
 * when inject runs, and keeps the field's current value as the fallback when the extra is absent.
 */
package com.evvania.job.moudle.hire;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ZhaoHuoDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ZhaoHuoDetailActivity substitute = (ZhaoHuoDetailActivity)target;
    substitute.detailId = substitute.getIntent().getIntExtra("detailId", substitute.detailId);
  }
}
