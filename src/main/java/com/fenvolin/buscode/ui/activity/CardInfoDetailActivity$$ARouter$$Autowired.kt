/*
 * Copies the "card_type" and "card_no" string extras from a CardInfoDetailActivity's launch intent
 * into its mCardType and mCardNo fields when ARouter injects it. Each field keeps its current
 * value when the intent has no extras or lacks that key.
 */
package com.fenvolin.buscode.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CardInfoDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = `object` as CardInfoDetailActivity
        substitute.mCardType = if (null == substitute.intent.extras) substitute.mCardType else substitute.intent.extras!!.getString("card_type", substitute.mCardType)
        substitute.mCardNo = if (null == substitute.intent.extras) substitute.mCardNo else substitute.intent.extras!!.getString("card_no", substitute.mCardNo)
    }
}
