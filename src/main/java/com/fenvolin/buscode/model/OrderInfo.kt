/*
 * Holds one order's fields as received from JSON and derives a display string for the account
 * expiry time.
 */
package com.fenvolin.buscode.model

import com.fenvolin.basemodule.utils.TimeFormatUtils
import com.squareup.moshi.JsonClass

import java.io.Serializable

@JsonClass(generateAdapter = true)
data class OrderInfo(
    var accountExpireTime: String? = null,
    var amount: Int? = 0,
    var bizType: String? = null,
    var cardNo: String? = null,
    var closeOrderTime: Int? = null,
    var createTime: String? = null,
    var dealStatus: Int? = null,
    var month: Int? = null,
    var orderNo: String? = null,
    var originalAmount: Int? = 0,
    var payTime: String? = null,
    var payType: String? = null,
    var status: Int? = null,
    var userInfo: OrderUserInfo? = null
) : Serializable {
    /**
     * Computed on each read: accountExpireTime is passed to TimeFormatUtils.transferFormat with a
     * date-time source pattern and a date-only target pattern that ends in 有效.
     */
    val formatExpireTime: String
        get() = TimeFormatUtils.transferFormat(accountExpireTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日有效")
}
