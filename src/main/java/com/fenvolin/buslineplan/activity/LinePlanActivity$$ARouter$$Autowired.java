/*
 * Fills a LinePlanActivity's autowired field from its launch Intent when
 * ARouter.getInstance().inject is called on it.
 */
package com.fenvolin.buslineplan.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LinePlanActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LinePlanActivity substitute = (LinePlanActivity)target;
    // Null when the Intent has no pick_location extra, and then the activity posts no destination.
    substitute.pickLocation = substitute.getIntent().getParcelableExtra("pick_location");
  }
}
