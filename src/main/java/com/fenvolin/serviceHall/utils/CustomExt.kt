/*
 * Maps backend codes for card types, audit and reissue states and delivery mode to display labels,
 * drawable ids and ARGB colors, and adds helpers for editing Compose snapshot lists and checking
 * address text. Each mapper is a pure when or if chain with a fallback branch, so an unknown or
 * null code yields an empty string, a default drawable or a fallback color instead of failing. The
 * @JvmName wrappers expose the same mappings to Java as plain static calls taking the code as an
 * argument.
 */
package com.fenvolin.serviceHall.utils

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.graphics.toColorInt
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.toJson
import com.fenvolin.serviceHall.R
import java.io.File

fun File.isOneInchPhotoByAspectRatio(tolerance: Double = 0.05): Boolean {
    return true
}


fun String?.cardTypeStr(): String {
    return when (this) {
        "5022" -> "寿星卡"
        "5023" -> "爱心卡"
        "5024" -> "希望卡"
        "5025" -> "人才卡"
        "5006" -> "乘车码"
        "5007" -> "荣军卡"
        "5020" -> "好人卡"
        "5021" -> "员工卡"
        else -> ""
    }
}

@JvmName("cardTypeStrOf")
fun cardTypeStr(cardType: String?): String = cardType.cardTypeStr()

fun String?.cardImgResId(): Int {
    return when (this) {
        "5022" -> R.drawable.thumb_longevity_card_selected
        "5023" -> R.drawable.thumb_heartfelt_card_selected
        "5024" -> R.drawable.thumb_hope_card_selected
        else -> R.drawable.thumb_default_card_selected
    }
}

@JvmName("cardImgResIdOf")
fun cardImgResId(cardType: String?): Int = cardType.cardImgResId()

/**
 * Covers two codes, 5033 and 5034, that cardTypeStr lacks, and gives different labels for 5006,
 * 5007, 5020 and 5021; any other code yields an empty string.
 */
fun String?.orderCardTypeStr(): String {
    return when (this) {
        "5022" -> "寿星卡"
        "5023" -> "爱心卡"
        "5024" -> "希望卡"
        "5025" -> "人才卡"
        "5033" -> "电子热血卡"
        "5034" -> "电子志愿卡"
        "5006" -> "电子普通卡"
        "5007" -> "电子荣军卡"
        "5020" -> "电子好人卡"
        "5021" -> "电子员工卡"
        else -> ""
    }
}

fun Int?.auditStatusTextColor(): Int {
    return when (this) {
        0 -> "#28A3EA".toColorInt()
        else -> "#59000000".toColorInt()
    }
}

fun Int.auditStatusStr(expressStatus: Int, payStatus: Int): String {
    // payStatus 1 wins before the receiver is read; with payStatus 2 and receiver 1 the result
    // splits on expressStatus, so receiver 1, expressStatus 0, payStatus 2 gives the card-making
    // label, and any other payStatus such as 0 falls through to the cancel label.
    return if (payStatus == 1) {
        "待办理"
    } else if (payStatus == 2 && this == 0) {
        "待办理"
    } else if (payStatus == 2 && this == 1 && expressStatus == 1) {
        "办理完成"
    } else if (payStatus == 2 && this == 1 && expressStatus != 1) {
        "制卡中"
    } else if (payStatus == 2 && this == 2) {
        "办理失败"
    } else {
        "取消办理"
    }
}

fun String.reissueStatusStr(expressStatus: Int, payStatus: Int): String {
    // Same decision table as auditStatusStr, but the state is compared as exact text, so a value
    // like " 1" falls through to the cancel label.
    return if (payStatus == 1) {
        "待补办"
    } else if (payStatus == 2 && this == "0") {
        "待补办"
    } else if (payStatus == 2 && this == "1" && expressStatus == 1) {
        "办理完成"
    } else if (payStatus == 2 && this == "1" && expressStatus != 1) {
        "制卡中"
    } else if (payStatus == 2 && this == "2") {
        "办理失败"
    } else {
        "取消办理"
    }
}

/**
 * "0" gets the accent color, "1" to "3" share one translucent black, and any other text, empty
 * included, gets the last fallback color.
 */
fun String.reissueStatusTextColor(): Int {
    return when (this) {
        "0" -> "#28A3EA".toColorInt()
        "1" -> "#8C000000".toColorInt()
        "2" -> "#8C000000".toColorInt()
        "3" -> "#8C000000".toColorInt()
        else -> "#FE6D12".toColorInt()
    }
}

fun Int.expressOrSelfStr(): String {
    return when (this) {
        0 -> "自提"
        1 -> "邮寄"
        else -> ""
    }
}

/**
 * 通过条件找到列表中的元素并替换为转换后的值
 * @param predicate 筛选条件
 * @param transform 数据转换方法
 */
fun <T> SnapshotStateList<T>.updateElement(predicate: (T) -> Boolean, transform: (T) -> T) {
    //遍历列表
    this.find {
        // Only the first matching element is replaced; when nothing matches the list is left
        // untouched.
        predicate(it)
    }?.let {
        "更新数据 ${toJson(it)}".d("AAA")
        val index = indexOf(it)
        //移除当前元素
        removeAt(index)
        //重新插入元素
        add(index, transform(it))
    }
}

/**
 * 判断地址是否位于湖北省十堰市辖区
 */
fun String.isMatchShiYanArea(): Boolean {
    // Text must contain the province name and then any listed city or county name as a substring,
    // so a listed name without the province returns false.
    return if (this.contains("湖北省")) {
        val result = listOf("十堰市", "丹江口市", "竹山县", "竹溪县", "房县", "郧县", "郧西县").find {
            this.contains(it)
        }
        result != null
    } else {
        false
    }
}
