/*
 * Fills the mCardLost field of ApplyReissueCardActivity from the "card_lost_info" extra of the
 * intent that launched it, when ARouter injection runs on that activity.
 */
package com.fenvolin.serviceHall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.serviceHall.model.CardLost

class `ApplyReissueCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ApplyReissueCardActivity
        // A missing extra leaves mCardLost null; an extra of another type makes this cast throw.
        substitute.mCardLost = substitute.intent.getSerializableExtra("card_lost_info") as CardLost?
    }
}
