/*
 * Maps a card-type code string to user-facing message text, a text colour and a numeric business
 * type through String extension functions. Each `when` handles a few specific codes and sends
 * every other string to a generic fallback. The two plain top-level functions delegate to their
 * extensions, giving callers a non-extension entry point. `bizType` also accepts null, which takes
 * the fallback.
 */
package com.fenvolin.buscode.util

import android.graphics.Color

fun String.errorNeedCert() = when (this) {
    "5020" -> "暂未激活电子好人卡"
    "5007" -> "暂未激活电子荣军卡"
    else -> "暂未激活电子卡"
}

fun String.promptNeedCert() = when (this) {
    "5020" -> "激活电子好人卡需要先完成实名"
    "5007" -> "激活电子荣军卡需要先完成实名"
    else -> "激活电子卡需要先完成实名"
}

fun String.errorNeedBindDevice() = when (this) {
    "5020" -> "开通电子好人卡"
    "5007" -> "开通电子荣军卡"
    else -> "开通电子卡"
}

fun String.promptNeedBindDevice() = when (this) {
    "5020" -> "开通电子好人卡享受刷码乘车"
    "5007" -> "开通电子荣军卡享受刷码乘车"
    else -> "开通电子卡享受刷码乘车"
}

fun String.errorNoDevice() = when (this) {
    "5020" -> "绑定电子好人卡"
    "5007" -> "绑定电子荣军卡"
    else -> "绑定电子卡"
}

fun String.promptNoDevice() = when (this) {
    "5020" -> "已开通电子好人卡，继续绑定"
    "5007" -> "已开通电子荣军卡，继续绑定"
    else -> "已开通电子卡，继续绑定"
}

fun String.errorAudit() = when (this) {
    "5020" -> "好人卡未年审"
    "5007" -> "军人卡未年审"
    else -> "电子卡未年审"
}

fun String.errorUsedUp() = when (this) {
    "5020" -> "好人卡提示"
    "5007" -> "荣军卡提示"
    else -> "电子卡提示"
}

/**
 * The extension `String.auditTextColor()` compiles to a static `auditTextColor(String)` with the
 * same JVM signature as this function, so renaming this one avoids the clash.
 */
@JvmName("auditTextColorOf")
fun auditTextColor(cardType: String) = cardType.auditTextColor()

/**
 * Codes "5021", "5022", "5034" and "5023" share one colour, "5007" gets its own, and any other
 * code falls to the last branch.
 */
fun String.auditTextColor() = when (this) {
    "5021", "5022", "5034", "5023" -> Color.parseColor("#FFFFFF")
    "5007" -> Color.parseColor("#F8D8B3")
    else -> Color.parseColor("#8C000000")
}


/**
 * This is renamed for the same reason as `auditTextColorOf`: the signature would otherwise match
 * the `String?.bizType()` extension.
 */
@JvmName("bizTypeOf")
fun bizType(cardType: String?) = cardType.bizType()

/**
 * A null or unlisted receiver gives 5, for example `null.bizType()` is 5, while "5021" gives 6.
 */
fun String?.bizType() = when (this) {
    "5034" -> 12
    "5033" -> 9
    "5022" -> 7
    "5023" -> 8
    "5021" -> 6
    "5007" -> 2
    else -> 5
}
