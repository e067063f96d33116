/*
 * Employee card record whose eight fields are all nullable strings, so absent JSON keys decode as
 * null.
 */
package com.fenvolin.usercenter.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeCardDetail(
    val cardNo: String?,
    val userId: String?,
    val cardStatus: String?,
    val accountExpireTime: String?,
    val name: String?,
    val sex: String?,
    val idCard: String?,
    val icCardNo: String?
)
