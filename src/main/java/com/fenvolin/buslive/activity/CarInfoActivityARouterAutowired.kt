package com.fenvolin.buslive.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.buslive.model.BusLine

/**
 * Copies route extras into CarInfoActivity. A missing string or int key keeps the default, so
 * current_info stays -1 when absent.
 */
// ARouter finds this injector by its class name.
class `CarInfoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

        target as CarInfoActivity
        target.mBusLiveListStr = (if (target.intent.extras == null) target.mBusLiveListStr else target.intent.extras!!.getString("bus_list", target.mBusLiveListStr))
        // Cast straight from a Serializable extra, so line_info becomes null when the key is
        // absent.
        target.mLineInfo = target.intent.getSerializableExtra("line_info") as BusLine?
        target.mStationInfoStr = (if (target.intent.extras == null) target.mStationInfoStr else target.intent.extras!!.getString("station_info", target.mStationInfoStr))
        target.mCurrentIndex = target.intent.getIntExtra("current_info", target.mCurrentIndex)
    }
}
