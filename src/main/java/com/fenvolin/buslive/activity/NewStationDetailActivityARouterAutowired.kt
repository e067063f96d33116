/*
 * When ARouter.inject is called on a NewStationDetailActivity, copies the station_name and
 * station_id extras from its intent into mStationName and mStationId.
 */
package com.fenvolin.buslive.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name.
class `NewStationDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if a different target type is passed.
        val substitute = target as NewStationDetailActivity
        // Each field keeps its current value when the intent has no extras or lacks the key.
        substitute.mStationName =
            (if (substitute.intent.extras == null) substitute.mStationName else substitute.intent.extras!!
                .getString("station_name", substitute.mStationName))
        substitute.mStationId =
            (if (substitute.intent.extras == null) substitute.mStationId else substitute.intent.extras!!
                .getString("station_id", substitute.mStationId))
    }
}
