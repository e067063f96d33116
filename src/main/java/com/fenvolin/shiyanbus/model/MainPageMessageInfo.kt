/*
 * Holds a nullable list of MessageItem plus a nullable unread count.
 */
package com.fenvolin.shiyanbus.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MainPageMessageInfo(
    val data: List<MessageItem>?,
    val unReadCount: Int?
)
