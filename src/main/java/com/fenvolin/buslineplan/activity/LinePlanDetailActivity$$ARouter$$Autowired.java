/*
 * Fills the detail activity's route fields from the launching Intent. Each extra is read under a
 * fixed key, and the field's current value is the default, so a missing extra leaves that field
 * unchanged.
 */
package com.fenvolin.buslineplan.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LinePlanDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LinePlanDetailActivity substitute = (LinePlanDetailActivity)target;
    substitute.mCurrentPlanIndex = substitute.getIntent().getIntExtra("current_plan_index", substitute.mCurrentPlanIndex);
    // String extras are read through getExtras(), which is null when nothing was sent; the field
    // then keeps its value.
    substitute.mDepartName = substitute.getIntent().getExtras() == null ? substitute.mDepartName : substitute.getIntent().getExtras().getString("depart_name", substitute.mDepartName);
    substitute.mArriveName = substitute.getIntent().getExtras() == null ? substitute.mArriveName : substitute.getIntent().getExtras().getString("arrive_name", substitute.mArriveName);
    substitute.mCurrentStrategy = substitute.getIntent().getIntExtra("current_plan_strategy", substitute.mCurrentStrategy);
  }
}
