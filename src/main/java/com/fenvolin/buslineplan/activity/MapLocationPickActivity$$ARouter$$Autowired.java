/*
 * Fills a MapLocationPickActivity's pickType from its launch Intent when
 * ARouter.getInstance().inject is called on it.
 */
package com.fenvolin.buslineplan.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MapLocationPickActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MapLocationPickActivity substitute = (MapLocationPickActivity)target;
    // The field's current value is passed as the default, so without a map_location_pick_type
    // extra pickType stays LOCATION_START.
    substitute.pickType = substitute.getIntent().getIntExtra("map_location_pick_type", substitute.pickType);
  }
}
