/*
 * Holds a discount amount and percentage in a deprecated model.
 */
package com.fenvolin.serviceHall.model

@Deprecated("deprecated")
data class DiscountInfo(
    var amount: Int, // 优惠金额
    var discount: Float, // 优惠百分比

)
