package com.fenvolin.buslive.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.buslive.model.BusLine
import com.fenvolin.buslive.model.BusLive

/**
 * Copies intent extras into the activity's fields. For string, boolean and int keys, a missing key
 * keeps the field's current value.
 */
// ARouter finds this injector by its class name.
class `BusLineDetailsMapActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        target as BusLineDetailsMapActivity
        // Serializable extras are cast directly, so an absent key sets busLine or busInfo to null.
        target.busLine = target.intent.getSerializableExtra("busLine") as BusLine?
        target.mBusStopName = (if (target.intent.extras == null) target.mBusStopName else target.intent.extras!!.getString("busStop", target.mBusStopName))
        target.isLinePositive = target.intent.getBooleanExtra("isLinePositive", target.isLinePositive)
        target.busInfo = target.intent.getSerializableExtra("busInfo") as ArrayList<BusLive>?
        target.mLineId = (if (target.intent.extras == null) target.mLineId else target.intent.extras!!.getString("line_id", target.mLineId))
        target.mStationId = (if (target.intent.extras == null) target.mStationId else target.intent.extras!!.getString("station_id", target.mStationId))
    }
}
