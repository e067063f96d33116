/*
 * Holds the user card data parsed by Moshi through a generated adapter. Every field is nullable
 * and defaults to null, so fields missing from the JSON stay null. The computed properties
 * reformat the "yyyy-MM-dd HH:mm:ss" timestamps for display through TimeFormatUtils.
 */
package com.fenvolin.buscode.util

import com.fenvolin.basemodule.utils.TimeFormatUtils
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserCardInfo(
    val accountExpireTime: String? = null,
    val cardNo: String? = null,
    val cardStatus: String? = null,
    val cardType: String? = null,
    val certName: String? = null,
    val effectiveTime: String? = null,
    val expireTime: String? = null,
    val specialCardStatus: Int? = null,
    val thirdUserId: String? = null,
    val totalCount: Int? = null,
    val usedCount: Int? = null,
    val userId: String? = null,
    val avatar: String? = null,
    val certNo: String? = null,
    val icCardNo: String? = null
) {

    /**
     * Recomputed on each read, with a dotted pattern "yyyy.MM.dd".
     */
    val formatExpireTime: String? get() {
        return TimeFormatUtils.transferFormat(this.expireTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd")
    }

    val formatEffectiveTime: String? get() {
        return TimeFormatUtils.transferFormat(this.effectiveTime, "yyyy-MM-dd HH:mm:ss", "yyyy.MM.dd")
    }

    /**
     * Same source as formatExpireTime, but with the year, month and day characters in the pattern.
     */
    val formatExpireTime2: String? get() {
        return TimeFormatUtils.transferFormat(this.expireTime, "yyyy-MM-dd HH:mm:ss", "yyyy年MM月dd日")
    }
}
