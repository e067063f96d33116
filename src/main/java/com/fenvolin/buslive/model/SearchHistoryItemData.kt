package com.fenvolin.buslive.model

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * A history row; its item type is the history entry's type (1 line, 2 station, 3 place).
 */
class SearchHistoryItemData(val mData: SearchHistory) : MultiItemEntity {
    override val itemType: Int
        get() = mData.type
}
