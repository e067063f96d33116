package com.fenvolin.buslive.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A row of the search result list. Types: 1/2/3 section titles (data: Boolean, show "more"),
 * 4 place (PoiItem), 5 station (SearchedStation), 6 line (SearchedLine), 7 divider.
 */
public class SearchResultItem implements MultiItemEntity {
    private final int itemType;
    public Object data;

    public SearchResultItem(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }
}
