package com.fenvolin.usercenter.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/** Fills the activity's route fields from its intent extras; ARouter finds this class by name. */
class `OpenEmployeeCardActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance()
            .navigation(SerializationService::class.java)
        (target as OpenEmployeeCardActivity).apply {
            // With no extras, or no "card_no" key, mCardNo keeps its current value. A null value
            // is later sent as "".
            mCardNo = (if (null == intent.extras) mCardNo else intent.extras!!
                .getString("card_no", mCardNo))
        }
    }
}
