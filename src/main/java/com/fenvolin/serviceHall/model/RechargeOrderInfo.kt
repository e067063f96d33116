package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * The adapter relies on the order and types of these properties. An explicit JSON null for amount
 * or originalAmount stays null, while a missing key gives 0.
 */
@JsonClass(generateAdapter = true)
data class RechargeOrderInfo(
    var amount: Int? = 0,//充值金额，单位分
    var bizType: String? = null,//业务类型， 300-便民充值(公交卡充值)， 302-月票充值
    var cardNo: String? = null,//公交卡号或月票卡号
    var closeOrderTime: Int? = null,//未支付订单自动关闭时间
    var createTime: String? = null,//订单创建时间，格式yyyyMMdd HH:mm:ss
    var orderNo: String? = null,//公交公司返回的订单号
    var originalAmount: Int? = 0,//原价，单位分
    var payTime: String? = null,//支付成功时间，格式yyyyMMdd HH:mm:ss
    var payType: String? = null,//订单支付状态，0-现金支付，1-微信，2-支付宝
    var status: Int? = null,//订单状态，0-待支付，1-支付成功，2-支付失败，3-退款失败，4-退款成功（该状态订单不参与报账），10-任务正在执行，11-任务执行失败，12-任务执行成功(该状态订单参与报账)， 13-退款已发起
    var transStatus: Int? = null,//圈存状态，0-表示未圈存，1-表示圈存成功，-1-表示圈存失败
    var refundTime: String? = null,//退款成功时间，格式yyyyMMdd HH:mm:ss
) : Serializable
