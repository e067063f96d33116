/*
 * Copies the intent extras of OpenEmployeeCardResultActivity into its fields, which the activity
 * triggers through ARouter.inject. Each field's current value is the fallback when its extra is
 * absent.
 */
package com.fenvolin.usercenter.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `OpenEmployeeCardResultActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as OpenEmployeeCardResultActivity
        // A missing "open_code_result" extra leaves the status unchanged, so it stays 0.
        substitute.mOpenCodeStatus = substitute.intent.getIntExtra("open_code_result", substitute.mOpenCodeStatus)
        // When the intent has no extras bundle, the safe call yields null, and the elvis operator
        // keeps the existing field value.
        substitute.mOpenCodeReason = substitute.intent.extras?.getString("open_code_reason",
            substitute.mOpenCodeReason) ?: substitute.mOpenCodeReason
        substitute.mCardNo = substitute.intent.extras?.getString("card_no",
            substitute.mCardNo) ?: substitute.mCardNo
    }
}
