/*
 * Copies the card_no and audit_amount string extras from the activity's launch intent into its
 * fields, and keeps each field's current value when there is no intent, no extras or no such key.
 */
package com.fenvolin.buscode.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AuditPayResultActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AuditPayResultActivity
        substitute.mCardNo = substitute.intent?.extras?.getString("card_no", substitute.mCardNo) ?: substitute.mCardNo
        substitute.mAmount = substitute.intent?.extras?.getString("audit_amount", substitute.mAmount) ?: substitute.mAmount
    }
}
