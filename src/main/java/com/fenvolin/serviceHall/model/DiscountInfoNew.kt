/*
 * Holds a discount result whose defaults mean that no discount applies.
 */
package com.fenvolin.serviceHall.model

data class DiscountInfoNew(
    var discount: Double = 0.0 ,// 优惠百分比
    var amount: Int = 0, // 优惠金额应付款
    var hasDiscount: Boolean = false, // 判断是否有优惠
    var text: String? = null //其他提示
)
