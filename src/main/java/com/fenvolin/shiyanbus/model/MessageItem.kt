/*
 * Holds one message record for Moshi. id, source and readState are non-null Ints, while every text
 * field may be null.
 */
package com.fenvolin.shiyanbus.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageItem(
    val id: Int,
    val title: String?,
    val content: String?,
    val userId: String?,
    val source: Int,
    val phone: String?,
    val link: String?,
    val readState: Int,
    val sendTime: String?,
    val createTime: String?,
    val updateTime: String?
)
