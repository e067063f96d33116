/*
 * Fills NewsDetailActivity's configBlock from the "news_detail" serializable extra on its
 * launching intent. NewsDetailActivity runs it through ARouter.inject before reading the field.
 */
package com.fenvolin.news.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.basemodule.model.ConfigBlock

class `NewsDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A target of any other type throws ClassCastException here.
        val substitute = target as NewsDetailActivity
        // A missing extra yields null, while an extra of another type throws.
        substitute.configBlock =
            substitute.intent.getSerializableExtra("news_detail") as ConfigBlock?
    }
}
