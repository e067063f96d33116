/*
 * Holds the details of one order as a serializable data class that Moshi maps to and from JSON.
 * Every property is nullable and defaults to null, and formatExpireTime turns the expiry time into
 * a display string.
 */
package com.fenvolin.buscode.model

import com.fenvolin.basemodule.utils.TimeFormatUtils
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With generateAdapter set to true, Moshi finds NewOrderDetailJsonAdapter by its name; that
 * adapter's property order and types must match the constructor below.
 */
@JsonClass(generateAdapter = true)
data class NewOrderDetail(
    var orderNo: String? = null,
    var orderCreateTime: String? = null,
    var amount: Int? = null,
    var originalAmount: Int? = null,
    var payTime: String? = null,
    var payType: String? = null,
    var payStatus: String? = null,
    var ecardNo: String? = null,
    var icCardNo: String? = null,
    var checkTime: String? = null,
    var month: Int? = null,
    var thirdOrderNo: String? = null,
    var accountExpireTime: String? = null,
    var data: OrderUserInfo? = null,
    var cardStatus: String? = null,
    var reason: String? = null,
    var closeOrderTime: Int? = null
) : Serializable
{
    // This is recomputed on every read because it has no backing field. It rewrites
    // accountExpireTime from the year-month-day hour:minute:second pattern into a year-month-day
    // pattern with Chinese labels.
    val formatExpireTime: String get() =
        TimeFormatUtils.transferFormat(accountExpireTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日有效")

}
