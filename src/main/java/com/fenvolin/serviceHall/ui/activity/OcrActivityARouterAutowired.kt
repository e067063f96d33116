/*
 * Copies the "ocr_type" and "card_type" intent extras into OcrActivity's mOcrType and mCardType
 * when OcrActivity calls ARouter inject. If there are no extras or a key is missing, the field
 * keeps its current value.
 */
package com.fenvolin.serviceHall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `OcrActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if inject receives anything other than an
        // OcrActivity.
        val substitute = target as OcrActivity

        val bundle = substitute.intent.extras
        // getString falls back to the field's current value when the key is missing, and a null
        // bundle leaves the field unchanged.
        substitute.mOcrType = bundle?.run {
            getString("ocr_type", substitute.mOcrType)
        } ?: substitute.mOcrType

        val bundle0 = substitute.intent.extras
        substitute.mCardType = bundle0?.run {
            getString("card_type", substitute.mCardType)
        } ?: substitute.mCardType

    }
}
