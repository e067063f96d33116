/*
 * Wraps a possibly null list of POI items, marked as history by default.
 */
package com.fenvolin.buslineplan.model

import com.amap.api.services.core.PoiItem

data class PoiListModel(
        val isHistory: Boolean = true,
        val data: List<PoiItem>?
)
