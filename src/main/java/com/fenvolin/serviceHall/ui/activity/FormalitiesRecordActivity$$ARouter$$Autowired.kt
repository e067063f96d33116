/*
 * When ARouter injects a FormalitiesRecordActivity, this reads the "record_position" int extra
 * from the launching intent into its mCurrentPosition field. The field's current value is passed
 * as the default, so it stays unchanged when the extra is absent.
 */
package com.fenvolin.serviceHall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `FormalitiesRecordActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as FormalitiesRecordActivity
        substitute.mCurrentPosition = substitute.intent.getIntExtra("record_position", substitute.mCurrentPosition)
    }

}
