/*
 * ARouter calls inject with the activity. When the intent has extras, mApplyType takes the string
 * under that key, defaulting to its current value; without extras it is left unchanged.
 */
package com.fenvolin.serviceHall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Fills [ApplyOnlineActivity.mApplyType] from the "type_apply_online" extra.
 */
class `ApplyOnlineActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException for any object that is not an ApplyOnlineActivity.
        val substitute = `object` as ApplyOnlineActivity
        substitute.mApplyType =
            if (null == substitute.getIntent().getExtras()) substitute.mApplyType else substitute.getIntent()
                .getExtras()!!.getString("type_apply_online", substitute.mApplyType)
    }
}
