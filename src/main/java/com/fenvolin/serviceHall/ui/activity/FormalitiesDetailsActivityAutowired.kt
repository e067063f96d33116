/*
 * Casts the target to FormalitiesDetailsActivity and reads its "card_order_info" serializable
 * intent extra into mCardOrder.
 */
package com.fenvolin.serviceHall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.serviceHall.model.CardOrder

// ARouter finds this injector by the activity's class name plus "$$ARouter$$Autowired"
class `FormalitiesDetailsActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as FormalitiesDetailsActivity
        // A missing extra sets mCardOrder to null, and initViews then skips its first changeUI
        // call.
        substitute.mCardOrder = substitute.intent.getSerializableExtra("card_order_info") as CardOrder?
    }
}
