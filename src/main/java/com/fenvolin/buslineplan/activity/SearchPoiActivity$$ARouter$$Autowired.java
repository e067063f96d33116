/*
 * Reads the address to edit and its kind from a SearchPoiActivity's launch Intent when ARouter
 * inject is called on it.
 */
package com.fenvolin.buslineplan.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SearchPoiActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchPoiActivity substitute = (SearchPoiActivity)target;
    // Null without a commonly_address extra, and save then passes null to
    // addOrEditCommonlyAddress.
    substitute.commonlyAddress = substitute.getIntent().getParcelableExtra("commonly_address");
    // Keeps its default, TYPE_OTHERS (3), without the extra.
    substitute.addressType = substitute.getIntent().getIntExtra("commonly_address_type", substitute.addressType);
  }
}
