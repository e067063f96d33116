/*
 * Holds one card's fields as mutable, nullable properties and is Serializable, so the whole object
 * can be passed where Java serialization is used. Flags arrive as strings and statuses as nullable
 * ints; the methods below turn them into booleans and into the gold-channel card-type number, so
 * they are the way to test a card rather than reading raw values.
 */
package com.fenvolin.buscode.model

import android.text.TextUtils
import java.io.Serializable

/**
 * @describe 卡信息
 */
class CardInfoItem : Serializable {

    var cardName: String? = null //卡名称
    var cityCode: String? = null //城市编码
    var cityName: String? = null //城市名称
    var companyName: String? = null //公司名称
    var companyNum: String? = null //公司编码
    var jalrodexCardId: String? = null //平台卡id
    var cardImage: String? = null //卡图片
    var needCertification: String? = null //0->不需要实名认证 1->需要实名认证
    var needDeposit: String? = null //0->不需要押金 1->需要押金
    var cardNo: String? = null
    var iconUrl: String? = null
    var areaShort: String? = null
    var cardStatus: Int? = 0 //卡状态，当值为1，2时表示这张卡已激活领取过
    var channelId: Int? = 0 //圈子类型
    var goldCustZone: Int? = 0 //聚宝盆圈子中，激活用户状态
    var codeStatus: Int? = 0
    var defaultCardPattern: Int? = 0
    var storePatternIcon: String? = null
    var storePatternCopy: String? = null
    var afterPayPatternIcon: String? = null
    var afterPayPatternCopy: String? = null
    var version: Int? = 0
    var cardType: String? = null //卡类型
    var appId: String? = null
    var appKey: String? = null
    var configureDepositValue: String? = null

    companion object {
        /**
         * Values for cardStatus; isReceiveCard counts ENABLE and DISABLE as received, NO_RECEIVE
         * and REVOKE as not.
         */
        const val NO_RECEIVE = 0

        const val ENABLE = 1

        const val DISABLE = 2

        const val REVOKE = 3

        const val AFTER_PAY_PATTERN = 1

        const val STORE_PATTERN = 2

        /**
         * 用于请求生成二维码的入参参数
         */
        const val GOLD_CUST_NORMAL_CARD = 1     //聚宝盆-普通卡
        const val GOLD_CUST_SPECIAL_CARD = 4   //聚宝盆-激活卡

        /**
         * The local set shares 4 with GOLD_CUST_SPECIAL_CARD but uses 0 rather than 1 for the
         * normal card, so the two sets are not interchangeable.
         */
        const val GOLD_LOCAL_NORMAL_CARD = 0   //普通卡
        const val GOLD_LOCAL_SPECIAL_CARD = 4 //激活卡
    }

    /**
     * Null or any text other than exactly "1" gives false, because TextUtils.equals tolerates
     * null.
     */
    fun isNeedCertification(): Boolean {
        return TextUtils.equals(needCertification, "1")
    }

    fun isNeedDeposit(): Boolean {
        return TextUtils.equals(needDeposit, "1")
    }

    /**
     * A null cardStatus equals neither value, so an unset status counts as not received.
     */
    fun isReceiveCard(): Boolean {
        return cardStatus == 1 || cardStatus == 2
    }

    /**
     * 是否是聚宝盆的相关信息
     */
    fun asGoldCard(): Boolean = channelId == 4

    fun asTqrCard(): Boolean = channelId == 31

    /**
     * 是否是聚宝盆 特殊卡-激活卡
     */
    fun asGoldSpecialCard(): Boolean = goldCustZone == 4

    /**
     * 聚宝盆 普通卡
     */
    fun asGoldNormalCard(): Boolean = goldCustZone == 0

    /**
     * Example: goldCustZone 4 gives GOLD_CUST_SPECIAL_CARD (4); 0, null or any other value gives
     * GOLD_CUST_NORMAL_CARD (1).
     */
    fun getGoldExtCardType(): Int = when {
        asGoldSpecialCard() -> GOLD_CUST_SPECIAL_CARD
        asGoldNormalCard() -> GOLD_CUST_NORMAL_CARD
        else -> GOLD_CUST_NORMAL_CARD
    }

}
