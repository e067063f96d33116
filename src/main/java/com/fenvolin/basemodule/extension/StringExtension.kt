/*
 * String helpers for checking format, masking, grouping and display. Each validator calls
 * Regex.matches, so the whole string must fit the pattern. The masking and ID-card helpers index
 * by fixed positions, so they expect input of the expected length.
 */
package com.fenvolin.basemodule.extension

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.fenvolin.basemodule.utils.ToastUtil

/**
 * desc   : String 扩展
 */

/**
 * String 是否为 ""
 */
fun String.isEmpty(): Boolean {
    return this == ""
}

/**
 * An optional "+digits" prefix, then 1, a digit from 2 to 9, and nine more digits: 11 digits in
 * all.
 */
fun String.isPhone(): Boolean = "(\\+\\d+)?1[23456789]\\d{9}$".toRegex().matches(this)

fun String.formatPhoneNumber(): String {
    // The second insert index counts the space already added. For example, "13812345678" becomes
    // "138 1234 5678". Strings shorter than 7 characters throw.
    return StringBuffer(this).insert(3, " ").insert(8, " ").toString()
}


fun String.isEmail(): Boolean {
    return "\\w+@\\w+\\.[a-z]+(\\.[a-z]+)?".toRegex().matches(this)
}

fun String.isIDCard(): Boolean {
    // Exactly 18 characters: a non-zero digit, 16 digits, then one letter or digit.
    return "[1-9]\\d{16}[a-zA-Z0-9]".toRegex().matches(this)
}


/**
 * 根据身份证号返回性别
 */
fun String.getGenderFromIdCard(): String {
    // The 17th character decides. A digit's char code has the same parity as the digit (for
    // example, '3' is 51, odd, giving 男). Needs length of at least 17.
    return if (this[16].code % 2 == 0) "女" else "男"
}

fun String.isChinese(): Boolean = "^[\\u4e00-\\u9fa5]+\$".toRegex().matches(this)

/**
 * 创建交易流水号
 */
fun String.buildTransaction(): String {
    return this + System.currentTimeMillis()
}

/**
 * Only 11 consecutive digits are masked. For example, "13812345678" becomes "138****5678"; other
 * strings come back unchanged.
 */
fun String.mobileEncrypt(): String = this.replace("(\\d{3})\\d{4}(\\d{4})".toRegex(), "$1****$2")

fun String.idCardEncrypt(): String {
    val start = this.take(3)
    val end = this.takeLast(4)
    // An 18-character ID gives 3 + 11 asterisks + 4. Below 7 characters, repeat gets a negative
    // count and throws.
    return start + "*".repeat(this.length - 7) + end
}

/**
 * 给指定区间的文字设置颜色
 */
fun String.spannableString(
    color: Int,
    start: Int,
    end: Int,
): SpannableString {
    // With SPAN_INCLUSIVE_INCLUSIVE, text inserted later at either boundary also takes the color;
    // start and end must lie within the string.
    return SpannableString(this).apply {
        setSpan(
            ForegroundColorSpan(color),
            start,
            end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
    }

}

/**
 * 将内容复制到系统剪切板
 */
fun String.copyContentToClipboard(context: Context) {
    //获取剪贴板管理器：
    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // 创建普通字符型ClipData
    val mClipData = ClipData.newPlainText("Label", this)
    // 将ClipData内容放到系统剪贴板里。
    cm.setPrimaryClip(mClipData)
    // The toast is shown once the clip is set.
    ToastUtil.showShort("复制成功")
}

/**
 * 银行卡账号遍历四位一组
 */
fun String.formatCardNo(): String {

    // 每四位插入一个空格
    return this.chunked(4).joinToString(" ")

}

/**
 * 如果是字母，转换为大写
 */
fun String?.toUpperCaseIdCard(): String? {
    // 空值或空字符串直接返回
    if (this.isNullOrEmpty()) return this
    // Only letters are uppercased. For example, "…123x" ends in "X", and digits stay as they are.
    return this.map { char ->
        if (char.isLetter()) char.uppercaseChar() else char
    }.joinToString("")

}

/**
 * Prints the result of each validator on sample input.
 */
fun main(args: Array<String>) {
    println("13800000000".isPhone())
    println("13800000000@mail.example".isEmail())
    println("11010119900101123x".isIDCard())
    println("洒水".isChinese())

}
