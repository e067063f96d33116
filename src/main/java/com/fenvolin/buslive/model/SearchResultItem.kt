package com.fenvolin.buslive.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A row of the search result list. Types: 1/2/3 section titles (data: Boolean, show "more"),
 * 4 place (PoiItem), 5 station (SearchedStation), 6 line (SearchedLine), 7 divider.
 */
class SearchResultItem(override val itemType: Int) : MultiItemEntity {
    @JvmField
    var data: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun <T> getData(): T = data as T
}
