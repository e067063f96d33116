/*
 * When ARouter's inject is called, copies the "card_no" intent extra into
 * AuditRecordActivity.mCardNo. The field is left unchanged if the intent has no extras or no such
 * key.
 */
package com.fenvolin.buscode.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `AuditRecordActivity$$ARouter$$Autowired`: ISyringe {
  private var serializationService: SerializationService? = null
  override   fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as AuditRecordActivity
        val extras = substitute.intent.extras
        substitute.mCardNo = if (extras == null) substitute.mCardNo else extras.getString("card_no", substitute.mCardNo)
  }
}
