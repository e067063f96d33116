/*
 * Builds payment request values for the transit QR code flow and keeps its per-user state in local
 * storage. buildPayData and buildPayWay turn a string channel id into a payload string or a PayWay
 * constant. The rise code and the card to receive are kept in SpUtil. The used card is kept in
 * CacheDataUtil, and its appKey prefixes the key of the stored account info, so setUsedCardInfo
 * must run before account info can be saved or read. getExtData encodes the type, payment and card
 * type as a 32-byte hex block in layout V1 or V2.
 */
package com.fenvolin.buscode.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.text.TextUtils
import com.google.gson.Gson
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.SpUtil
import com.fenvolin.buscode.model.CardInfoItem
import com.fenvolin.buscode.model.PayWay
import com.jalrodex.TQR.accountcodelib.model.body.AccountInfoBody

object TqrCodeUtil {

    /**
     * Preference keys for the values read and written through spUtil below.
     */
    private const val TQR_CARD_INFO_TO_RECEIVE = "tqr_card_info_to_receive"
    private const val TQR_RISE_CODE = "tqr_rise_code"

    private val spUtil: SpUtil = SpUtil

    /**
     * Channel "1" casts payData to String, and channel "2" keeps strings as they are and turns any
     * other object into JSON. Every other id, including those that buildPayWay accepts, gives
     * null.
     */
    fun buildPayData(channelId: String?, payData: Any?): String? {
        return when (channelId) {
            "1" -> {
                payData as String?
            }
            "2" -> {
                if (payData is String) payData else Gson().toJson(payData)
            }
            else -> {
                null
            }
        }
    }

    /**
     * An unknown or null id gives null, so callers must handle having no PayWay.
     */
    fun buildPayWay(channelId: String?): PayWay? {
        return when (channelId) {
            "1" -> {
                PayWay.ALiPay
            }
            "2" -> {
                PayWay.WXPay
            }
            "3" -> {
                PayWay.UPPay
            }
            "4" -> {
                PayWay.CMBPay
            }
            "5" -> {
                PayWay.CCBPay
            }
            else -> {
                null
            }
        }
    }

    fun setTqrRiseCode(riseCode: String?) {
        spUtil.put(TQR_RISE_CODE, riseCode)
    }

    fun getTqrRiseCode(context: Context?): String? {
        return spUtil.getString(TQR_RISE_CODE, "")
    }

    /**
     * A null item is ignored, so any card stored earlier stays in place.
     */
    fun setTqrCardInfoToReceive(cardInfoItem: CardInfoItem?) {
        cardInfoItem?.let {
            spUtil.put(TQR_CARD_INFO_TO_RECEIVE, Gson().toJson(cardInfoItem))
        }
    }

    /**
     * Returns null when nothing has been stored under the key, and otherwise parses the stored
     * JSON back into a CardInfoItem.
     */
    fun getTqrCardInfoToReceive(): CardInfoItem? {
        val cardInfoItemString = spUtil.getString(TQR_CARD_INFO_TO_RECEIVE, "")
        return if (!TextUtils.isEmpty(cardInfoItemString)) {
            Gson().fromJson(cardInfoItemString, CardInfoItem::class.java)
        } else null
    }

    /**
     * The key is the used card's appKey followed by "tqr_account_info", so each card keeps its own
     * record. Without a used card nothing is saved. A null body is stored as the JSON text "null",
     * which Gson parses back to null.
     */
    fun saveTqrAccountInfo(mAccountInfoBody: AccountInfoBody?) {
        val cardInfoItem = getUsedCardInfo()
        cardInfoItem?.let {
            spUtil.put("${it.appKey}tqr_account_info", Gson().toJson(mAccountInfoBody))
        }
    }

    fun clearTqrAccountInfo() {
        val cardInfoItem = getUsedCardInfo()
        cardInfoItem?.let {
            spUtil.removeValueForKey("${it.appKey}tqr_account_info")
        }
    }

    /**
     * Reads the record for whichever card is currently used, so changing the used card changes
     * which record is returned. Gives null when there is no used card or no record.
     */
    fun getTqrAccountInfo(): AccountInfoBody? {
        val cardInfoItem = getUsedCardInfo()
        cardInfoItem?.let {
            val accountInfoString = spUtil.getString("${cardInfoItem.appKey}tqr_account_info", "")
            if (!TextUtils.isEmpty(accountInfoString)) {
                return Gson().fromJson(accountInfoString, AccountInfoBody::class.java)
            }
        }
        return null
    }


    fun clearUsedCardInfo() {
        CacheDataUtil.removeDataForKey("used_card_info")
    }

    /**
     * The used card is cached under "used_card_info". The account info methods above read it to
     * build their keys.
     */
    fun getUsedCardInfo(): CardInfoItem? {
        return CacheDataUtil.getData("used_card_info", CardInfoItem::class.java)
    }

    fun setUsedCardInfo(cardInfo: CardInfoItem?) {
        cardInfo?.let {
            CacheDataUtil.saveData("used_card_info", cardInfo)
        }
    }

    const val CUSTOM_CONTENT_V1 = "V1"
    const val CUSTOM_CONTENT_V2 = "V2"

    /**
     * Maps "1" to 1, "2" to 2 and "4" to 6. Any other string gives 0.
     */
    private fun getPayment(payment: String): Int {
        return when (payment) {
            "1" -> {
                1
            }
            "2" -> {
                2
            }
            "4" -> {
                6
            }
            else -> 0
        }
    }

    /**
     * Always uses type 1 and turns the payment string into its code through getPayment.
     */
    fun getExtData(payment: String, marketVersion: String?, custCardType: Int): String {
        return getExtData(1, getPayment(payment), custCardType, marketVersion)
    }

    /**
     * A null or unknown version falls back to layout V1.
     */
    fun getExtData(iType: Int, iPayment: Int, custCardType: Int, version: String?): String {
        return when (version) {
            CUSTOM_CONTENT_V2 -> {
                getExtDataV2(iType, iPayment, custCardType)
            }
            CUSTOM_CONTENT_V1 -> {
                getExtDataV1(iType, iPayment, custCardType)
            }
            else -> {
                getExtDataV1(iType, iPayment, custCardType)
            }
        }
    }

    /**
     * Layout is version 01, then length, then the data bytes type, card type, channel 02 and
     * payment, then the CRC. For example, type 1, payment 1 and card type 3 give the data
     * "01030201". If calcCRC8 returns one byte, the length is 4+1=5 ("05"), the block is 8 bytes,
     * and 24 zero bytes follow.
     */
    fun getExtDataV1(iType: Int, iPayment: Int, goldCustCardType: Int): String {
        var date = ""
        //版本号 | 长度 | 数据 | CRC8，末尾补零至32字节
        //版本号
        var version = Integer.toHexString(1)
        version = getByteHexString(version)
        //类型
        var type = Integer.toHexString(iType)

        type = getByteHexString(type)
        //营销卡类型
        var cardType = Integer.toHexString(goldCustCardType)
        cardType = getByteHexString(cardType)
        //渠道
        var channel = Integer.toHexString(2)
        channel = getByteHexString(channel)
        //付款方式
        var payChannel = Integer.toHexString(iPayment)
        payChannel = getByteHexString(payChannel)
        //data的填充内容
        date = type + cardType + channel + payChannel
        // The CRC covers only the data bytes, not the version or the length.
        var CRCCode = CrcUtil.calcCRC8(date)
        var dataLen = Integer.toHexString(date.length / 2 + CRCCode.length / 2)
        dataLen = getByteHexString(dataLen)
        var result = version + dataLen + date + CRCCode
        val sb = StringBuilder()
        sb.append(result)
        // Pads with "00" up to 32 bytes. If the result is already longer, size is negative, the
        // loop does not run, and nothing is cut off.
        val size = 32 - result.length / 2
        for (i in 0 until size) {
            var zero = Integer.toHexString(0)
            zero = getByteHexString(zero)
            sb.append(zero)
        }
        result = sb.toString()
        return result
    }

    /**
     * Adds at most one leading zero, so a value above 0xff stays longer than one byte.
     */
    private fun getByteHexString(data: String): String {
        var result = data
        if (result.length < 2) {
            result = "0$result"
        }
        return result
    }

    /**
     * Differs from V1 in three ways: the version is 02, the channel is 16 ("10"), and a two-byte
     * couponId of zero is added. The CRC also comes before the data. With type 1, card type 3 and
     * payment 1, the data is "010310010000" (6 bytes), giving length "07" if the CRC is one byte,
     * and 23 bytes of padding.
     */
    fun getExtDataV2(iType: Int, iPayment: Int, custCardType: Int): String {
        var result: String

        //版本号 | 长度 | CRC8 | 数据，末尾补零至32字节

        //版本号
        var version = Integer.toHexString(2)
        version = getByteHexString(version, 2)

        //类型
        var type = Integer.toHexString(iType)

        type = getByteHexString(type, 2)

        //营销卡类型
        var cardType = Integer.toHexString(custCardType)
        cardType = getByteHexString(cardType, 2)

        //渠道
        var channel = Integer.toHexString(16)
        channel = getByteHexString(channel, 2)

        var payChannel = Integer.toHexString(iPayment)
        payChannel = getByteHexString(payChannel, 2)

        var couponId = Integer.toHexString(0)
        couponId = getByteHexString(couponId, 4)

        //data的填充内容
        result = type + cardType + channel + payChannel + couponId
        var CRCCode = CrcUtil.calcCRC8(result)
        var dataLen = Integer.toHexString(result.length / 2 + CRCCode.length / 2)
        dataLen = getByteHexString(dataLen, 2)
        result = version + dataLen + CRCCode + result
        val sb = StringBuilder()
        sb.append(result)
        val size = 32 - result.length / 2
        for (i in 0 until size) {
            var zero = Integer.toHexString(0)
            zero = getByteHexString(zero, 2)
            sb.append(zero)
        }
        result = sb.toString()
        return result
    }

    /**
     * Keeps adding leading zeros until the string reaches length. Longer input is returned
     * unchanged.
     */
    private fun getByteHexString(data: String, length: Int): String {
        var result = data
        while (result.length < length) {
            result = "0$result"
        }
        return result
    }

    /**
     * Returns true when PackageManager finds the package "cmb.pb". NameNotFoundException gives
     * false, and the result is also printed to stdout.
     */
    public fun checkCMBInstalled(context: Context): Boolean {
        var packageInfo: PackageInfo?
        try {
            packageInfo = context.packageManager.getPackageInfo("cmb.pb", 0)
        } catch (e: PackageManager.NameNotFoundException) {
            packageInfo = null
        }
        return if (packageInfo == null) {
            println("没有安装")
            false
        } else {
            println("已经安装")
            true
        }
    }
}
