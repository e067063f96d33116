/*
 * Keeps a most-recent-first history of at most three recharge card numbers in SpUtil under one
 * key, stored as a JSON string array through Moshi. insertCardNo reads, updates and rewrites the
 * whole list, while getCardList only reads it, so both rely on the same key and the same
 * List<String> adapter.
 */
package com.fenvolin.serviceHall.utils

import com.fenvolin.basemodule.utils.SpUtil
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

object ServiceUtils {
    private const val HISTORY_RECHARGE_CARD_LIST = "HISTORY_RECHARGE_CARD_LIST"
    fun insertCardNo(cardNo: String) {
        var cardList: MutableList<String>
        val listString = SpUtil.getString(HISTORY_RECHARGE_CARD_LIST)

        Moshi.Builder().build().apply {
            val type: Type = Types.newParameterizedType(List::class.java, String::class.java)
            val listAdapter: JsonAdapter<List<String>> =
                adapter(type)
            cardList = if (listString.isEmpty()) {
                ArrayList()
            } else {
                listAdapter.fromJson(listString)?.toMutableList() ?: ArrayList()
            }
            // A number already in the history is neither duplicated nor moved to the front; the
            // method returns without writing.
            if (cardList.isNotEmpty() && cardList.contains(cardNo)) return
            cardList.add(0, cardNo)
            // Example: stored [a, b, c] plus d becomes [d, a, b, c], then index 3 drops c, leaving
            // [d, a, b].
            if (cardList.size > 3) {
                cardList.removeAt(3)
            }
            val data = listAdapter.toJson(cardList)
            SpUtil.put(HISTORY_RECHARGE_CARD_LIST, data)
        }
    }

    fun getCardList(): List<String> {
        val listString = SpUtil.getString(HISTORY_RECHARGE_CARD_LIST)
        Moshi.Builder().build().apply {
            val type: Type = Types.newParameterizedType(List::class.java, String::class.java)
            val listAdapter: JsonAdapter<List<String>> = adapter(type)
            // An empty stored string means no history yet; a JSON null also gives an empty list.
            return if (listString.isEmpty()) {
                emptyList()
            } else {
                listAdapter.fromJson(listString) ?: emptyList()
            }
        }
    }
}
