/*
 * Moshi-read record whose fields are all nullable, so missing keys stay null. Ids and times are
 * Double, and versionCode is a String.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonClass

/**
 * 小程序（wgt包）的版本信息
 */
@JsonClass(generateAdapter = true)
class UniappInfo {
    var appId: String? = null
    var appKey: String? = null
    var createTime: Double? = null
    var detailUrl: String? = null
    var enable: String? = null
    var id: Double? = null
    var mode: String? = null
    var updateTime: Double? = null
    var versionCode: String? = null
}
