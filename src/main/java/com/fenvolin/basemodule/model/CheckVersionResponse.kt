/*
 * Version check result read by a Moshi adapter. Every field is nullable, so an absent key stays
 * null. asForceUpdate is true only when forceUpdate is exactly 1, and false for null.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonClass

/**
 * 版本检查结果
 * @property promptUpdate 提示方式："0"不提醒，"2"每天，"3"每周，"4"提醒一次
 */
@JsonClass(generateAdapter = true)
class CheckVersionResponse {
    var extVersion: String? = null
    var forceUpdate: Int? = null
    var message: String? = null
    var oldVersionStatus: Int? = null
    var promptUpdate: Int? = null
    var state: Int? = null
    var url: String? = null
    var version: Int? = null

    /**
     * 是否强制更新
     */
    fun asForceUpdate() = forceUpdate == 1
}
