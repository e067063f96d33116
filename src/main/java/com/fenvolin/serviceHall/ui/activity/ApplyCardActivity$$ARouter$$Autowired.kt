/*
 * Copies the "card_type" extra from the launching intent onto ApplyCardActivity when ARouter
 * injection runs.
 */
package com.fenvolin.serviceHall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Injects the "card_type" extra into [ApplyCardActivity.mCardType].
 */
class `ApplyCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as ApplyCardActivity
        // With no extras bundle the method returns early and mCardType keeps its current value.
        val extras = substitute.intent.extras ?: return
        // Passing the current value as the default keeps it when the "card_type" key is absent.
        substitute.mCardType = extras.getString("card_type", substitute.mCardType)
    }
}
