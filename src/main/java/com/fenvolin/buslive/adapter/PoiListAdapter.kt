/*
 * Lists AMap PoiItem rows, but convert binds nothing, so each row shows only its layout's static
 * content.
 */
package com.fenvolin.buslive.adapter

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PoiListAdapter(layoutResId: Int) : BaseQuickAdapter<PoiItem, BaseViewHolder>(layoutResId) {

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
    }

}
