/*
 * Card summary flags; when the values are not supplied, checkStatus defaults to -1 and reason to
 * null.
 */
package com.fenvolin.usercenter.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeCardSummary(
    val openCard: Boolean,
    val openCode: Boolean,
    val cardNo: String,
    val checkStatus: Int = -1,
    val reason: String? = null
)
