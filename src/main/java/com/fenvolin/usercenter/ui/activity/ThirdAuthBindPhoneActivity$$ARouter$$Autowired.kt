/*
 * Copies the "bind_channel" extra from a ThirdAuthBindPhoneActivity's launching intent into its
 * mChannel field when ARouter injects the activity; if the intent has no extras or lacks that key,
 * mChannel keeps its current value.
 */
package com.fenvolin.usercenter.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ThirdAuthBindPhoneActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ThirdAuthBindPhoneActivity
        substitute.mChannel = if (null ==
            substitute.intent.extras
        ) substitute.mChannel else substitute.intent
            .extras!!.getString("bind_channel", substitute.mChannel)
    }
}
