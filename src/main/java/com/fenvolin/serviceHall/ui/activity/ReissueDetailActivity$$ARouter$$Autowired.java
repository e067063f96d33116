/*
 * Copies the Serializable extra "reissue_order_info" from the target activity's intent into its
 * mReissueOrderData field when inject runs. The target must be a ReissueDetailActivity, or the
 * cast throws. A missing extra leaves the field null.
 */
package com.fenvolin.serviceHall.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fenvolin.serviceHall.model.ReissueOrderData;

public class ReissueDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReissueDetailActivity substitute = (ReissueDetailActivity)target;
    substitute.mReissueOrderData = (ReissueOrderData) substitute.getIntent().getSerializableExtra("reissue_order_info");
  }
}
