/*
 * Fills OnlineProcessingActivity's mCardType and mCardNo from the launching intent's "card_type"
 * and "card_no" extras, keeping each field's current value when the extras bundle is missing or
 * lacks the key.
 */
package com.fenvolin.buscode.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<target class>$$ARouter$$Autowired"
class `OnlineProcessingActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any target that is not an OnlineProcessingActivity.
        val substitute = target as OnlineProcessingActivity
        substitute.mCardType = if (substitute.intent.extras == null) substitute.mCardType else substitute.intent.extras!!.getString("card_type", substitute.mCardType)
        substitute.mCardNo = if (substitute.intent.extras == null) substitute.mCardNo else substitute.intent.extras!!.getString("card_no", substitute.mCardNo)
    }


}
