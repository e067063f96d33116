/*
 * Persists card and riding-code state for the bus-code feature in two stores. The card list is
 * kept as one serialized object through `CacheDataUtil`. The key pair, riding code, expiry, pledge
 * flag, generation limit, device id and default code type are kept as separate `SpUtil` entries.
 * Nothing is held in memory: every lookup reads storage again, and card lookups search the cached
 * list on each call. The properties at the end route through the same getters and setters.
 */
package com.fenvolin.buscode.util

import com.fenvolin.basemodule.model.CardListItem
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.SpUtil
import com.fenvolin.buscode.model.ThirdCardInfoList

object ThirdCodeUtil {
    private const val THIRD_CARD_LIST = "third_card_list"
    private const val PRIVATE_KEY = "private_key"
    private const val PUBLIC_KEY = "public_key"
    private const val RIDING_CODE = "riding_code"
    private const val RIDING_CODE_EXPIRE_TIME = "riding_code_expire_time"
    private const val HAS_CASH_PLEDGE = "has_cash_pledge"
    private const val GENERATE_CODE_LIMIT = "generate_code_limit"
    private const val DEVICE_ID = "device_id"
    private const val DEFAULT_CODE_TYPE = "default_code_type"

    fun clearUsedCardInfo() {
        CacheDataUtil.removeDataForKey(THIRD_CARD_LIST)
    }

    fun getUsedCardInfo(): ThirdCardInfoList? = CacheDataUtil.getData(
        THIRD_CARD_LIST, ThirdCardInfoList::class.java
    )

    fun setUsedCardInfo(cardInfo: ThirdCardInfoList?) {
        // A null argument is ignored, so the previously cached list stays; use `clearUsedCardInfo`
        // to remove it.
        cardInfo ?: return
        CacheDataUtil.saveData(THIRD_CARD_LIST, cardInfo)
    }

    fun getNormalCardNo(): String {
        // This returns the first entry with type "5006" and status "1". It returns an empty string
        // when there is no cached list, no such entry, or the entry's `cardNo` is null.
        return getUsedCardInfo()?.list?.find { it.cardType == "5006" && it.cardStatus == "1" }?.cardNo.orEmpty()
    }

    fun getCardNoByType(cardType: String): String {
        return getUsedCardInfo()?.list?.find { it.cardType == cardType && it.cardStatus == "1" }?.cardNo.orEmpty()
    }

    /**
     * When nothing is stored this yields "5006", so `removeDefaultCodeType` effectively reverts to
     * that type.
     */
    fun getDefaultCodeType(): String = SpUtil.getString(DEFAULT_CODE_TYPE,"5006")

    fun setDefaultCodeType(value: String) {
        SpUtil.put(DEFAULT_CODE_TYPE, value)
    }

    /**
     * This matches on type only and ignores `cardStatus`. `getDefaultCodeType` runs inside the
     * lambda, so storage is read once per element checked. The result is null if the list is
     * absent or has no match.
     */
    fun getDefaultCardInfo(): CardListItem?
    = getUsedCardInfo()?.list?.find {
        it.cardType == getDefaultCodeType()
    }

    /**
     * Unlike `getNormalCardNo`, this takes the first "5006" entry whatever its status and returns
     * "" when none is found.
     */
    fun getThirdUserId(): String {
        return getUsedCardInfo()?.list?.find {
            it.cardType == "5006"
        }?.thirdUserId.orEmpty()

    }

    fun getPrivateKey(): String {
        return SpUtil.getString(PRIVATE_KEY)
    }

    fun setPrivateKey(value: String) {
        SpUtil.put(PRIVATE_KEY, value)
    }

    fun getPublicKey(): String {
        return SpUtil.getString(PUBLIC_KEY)
    }

    fun setPublicKey(value: String) {
        SpUtil.put(PUBLIC_KEY, value)
    }

    fun clearCodeKey() {
        SpUtil.removeValueForKey(PRIVATE_KEY)
        SpUtil.removeValueForKey(PUBLIC_KEY)
    }

    fun clearCode() {
        SpUtil.removeValueForKey(RIDING_CODE)
        SpUtil.removeValueForKey(RIDING_CODE_EXPIRE_TIME)
        SpUtil.removeValueForKey(HAS_CASH_PLEDGE)
    }

    fun getRidingCode(): String {
        return SpUtil.getString(RIDING_CODE)
    }

    fun setRidingCode(value: String) {
        SpUtil.put(RIDING_CODE, value)
    }

    fun getRidingCodeExpireTime(): String {
        return SpUtil.getString(RIDING_CODE_EXPIRE_TIME)
    }

    fun setRidingCodeExpireTime(value: String) {
        SpUtil.put(RIDING_CODE_EXPIRE_TIME, value)
    }

    /**
     * This defaults to false when the flag was never stored or has been removed by `clearCode`.
     */
    fun getHasCrashPledge(): Boolean {
        return SpUtil.getBoolean(HAS_CASH_PLEDGE, false)
    }

    fun setHasCrashPledge(value: Boolean) {
        SpUtil.put(HAS_CASH_PLEDGE, value)
    }

    fun getGenerateCodeLimit(): Int {
        return SpUtil.getInt(GENERATE_CODE_LIMIT)
    }

    fun setGenerateCodeLimit(value: Int) {
        SpUtil.put(GENERATE_CODE_LIMIT, value)
    }

    fun getDeviceId(): String {
        return SpUtil.getString(DEVICE_ID)
    }

    fun setDeviceId(value: String) {
        SpUtil.put(DEVICE_ID, value)
    }

    /**
     * This removes only the key pair and the code entries. The card list, device id, generation
     * limit and default code type stay stored.
     */
    fun clearAllInfo() {
        clearCodeKey()
        clearCode()
    }

    fun removeDefaultCodeType() {
        SpUtil.removeValueForKey(DEFAULT_CODE_TYPE)
    }

    // The same values read and written as properties (ThirdCodeUtil.ridingCode, ...). Their JVM
    // accessors get other names so they do not clash with the functions above.
    val normalCardNo: String @JvmName("normalCardNoValue") get() = getNormalCardNo()
    val thirdUserId: String @JvmName("thirdUserIdValue") get() = getThirdUserId()
    /**
     * Each read hits `SpUtil`, and each assignment is written to storage immediately.
     */
    var defaultCodeType: String
        @JvmName("defaultCodeTypeValue") get() = getDefaultCodeType()
        @JvmName("defaultCodeTypeAssign") set(value) = setDefaultCodeType(value)
    var privateKey: String
        @JvmName("privateKeyValue") get() = getPrivateKey()
        @JvmName("privateKeyAssign") set(value) = setPrivateKey(value)
    var ridingCode: String
        @JvmName("ridingCodeValue") get() = getRidingCode()
        @JvmName("ridingCodeAssign") set(value) = setRidingCode(value)
    var ridingCodeExpireTime: String
        @JvmName("ridingCodeExpireTimeValue") get() = getRidingCodeExpireTime()
        @JvmName("ridingCodeExpireTimeAssign") set(value) = setRidingCodeExpireTime(value)
    var hasCrashPledge: Boolean
        @JvmName("hasCrashPledgeValue") get() = getHasCrashPledge()
        @JvmName("hasCrashPledgeAssign") set(value) = setHasCrashPledge(value)
    /**
     * Reads and writes go to `SpUtil`, so the value survives until overwritten; no clear function
     * here removes it.
     */
    var generateCodeLimit: Int
        @JvmName("generateCodeLimitValue") get() = getGenerateCodeLimit()
        @JvmName("generateCodeLimitAssign") set(value) = setGenerateCodeLimit(value)
}
