/*
 * Fills AddAddressActivity's mAddressItem from the Serializable intent extra "address_item" when
 * ARouter injection runs on that activity.
 */
package com.fenvolin.serviceHall.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.serviceHall.model.AddressData

class `AddAddressActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Any other target type throws ClassCastException here.
        val substitute = target as AddAddressActivity
        substitute.mAddressItem =
            substitute.intent.getSerializableExtra("address_item") as AddressData?
    }
}
