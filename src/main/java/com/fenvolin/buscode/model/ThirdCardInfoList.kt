/*
 * Wraps a required list of CardListItem, with Moshi adapter generation requested.
 */
package com.fenvolin.buscode.model

import com.fenvolin.basemodule.model.CardListItem
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThirdCardInfoList(
  var list: List<CardListItem>
)
