/*
 * Copies route extras into an OpenElectricCardActivity. The "card_no" and "card_type" strings keep
 * the field's current value when the intent has no extras or lacks the key. "ocr_info" is read as
 * a serializable extra and cast, giving null when it is absent.
 */
package com.fenvolin.usercenter.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.serviceHall.model.OcrInfo

/** Fills the activity's route fields from its intent extras; ARouter finds this class by name. */
class `OpenElectricCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        (target as OpenElectricCardActivity).apply {
            // getString's default is the current field value, so a missing key leaves the field
            // unchanged.
            mCardNo = (if (null == intent.extras) mCardNo else intent.extras!!
                .getString("card_no", mCardNo))
            mCardType = (if (null == intent.extras) mCardType else intent.extras!!
                .getString("card_type", mCardType))
            // The cast is to a nullable type, so a missing extra yields null, but an extra of
            // another type would throw.
            mOcrInfo = intent.getSerializableExtra("ocr_info") as OcrInfo?
        }
    }
}
