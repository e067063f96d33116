/*
 * Plain data holder for three Int counters, each defaulting to zero.
 */
package com.fenvolin.serviceHall.model

data class RechargeEventInfo(
    var totalCount: Int = 0,//总次数
    var leftTotalCount: Int = 0,//可购买次数
    var totalAmt: Int = 0,//累计
)
