/*
 * Builds the search results list from one SearchData in three groups: bus lines, points of
 * interest and stations. Each group has a title row and item rows, and dividers sit between
 * groups. By default each group is cut to three items. setSearchData stores the data and the
 * expanded flag. expandData then rebuilds the list showing only one group in full, and foldData
 * rebuilds the short form. Both go through buildListData. Rows in every group have the
 * case-insensitive first match of the current keyword coloured in their title.
 */
package com.fenvolin.buslive.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvolin.basemodule.manager.LocationManager
import com.fenvolin.buslive.R
import com.fenvolin.buslive.model.SearchData
import com.fenvolin.buslive.model.SearchResultItem
import com.fenvolin.buslive.model.SearchedLine
import com.fenvolin.buslive.model.SearchedStation
import com.fenvolin.buslive.utils.AMapUtil

class SearchResultAdapter : BaseMultiItemQuickAdapter<SearchResultItem, BaseViewHolder>(null) {
    companion object {
        private const val SHOW_ITEM_COUNT = 3 //默认展示3行
    }

    /**
     * Text to highlight in row titles. It is read each time a row binds, so call setKeyWord before
     * setSearchData for the highlight to show on the new rows.
     */
    private var keyWord: String? = null
    /**
     * The last data passed to setSearchData. expandData and foldData rebuild from it, because the
     * adapter's own list has been cut down and cannot be expanded again.
     */
    private var mOrignalData: SearchData? = null
    private var isExpande = false//是否全部展开

    // item types: 1 poi title, 2 station title, 3 line title, 4 poi, 5 station, 6 line, 7 divider
    init {
        addItemType(
            1,
            R.layout.search_result_list_poi_title_item
        )
        addItemType(
            2,
            R.layout.search_result_list_station_title_item
        )
        addItemType(
            3,
            R.layout.search_result_list_line_title_item
        )
        addItemType(4, R.layout.search_result_list_item)
        addItemType(5, R.layout.search_result_list_item)
        addItemType(6, R.layout.search_result_list_item)
        addItemType(7, R.layout.search_result_divider_item)
    }

    fun setKeyWord(keyWord: String?) {
        this.keyWord = keyWord
    }

    /**
     * Title rows (1–3) carry a Boolean in data, where true means show the "more" link. Item rows
     * carry their model object. The divider type 7 has no branch and binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
        when (holder.itemViewType) {
            1, 2, 3 -> {
                // A title item whose data is not a Boolean throws ClassCastException here.
                // buildListData and expandData always set it.
                val expande = item.data as Boolean
                holder.getView<TextView>(R.id.tv_more).visibility = if (expande) View.VISIBLE else View.GONE
            }
            4 -> {
                bindPoiData(holder, item.data as PoiItem?)
            }
            5 -> {
                bindStationData(holder, item.data as SearchedStation?)
            }
            6 -> {
                bindLineData(holder, item.data as SearchedLine?)
            }
        }
    }

    private fun bindStationData(holder: BaseViewHolder, searchedStation: SearchedStation?) {
        val iv_type = holder.getView<ImageView>(R.id.iv_type)
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val tv_sub_title = holder.getView<TextView>(R.id.tv_sub_title)
        val ll_go_here = holder.getView<LinearLayout>(R.id.ll_go_here)
        val tv_go_desc = holder.getView<TextView>(R.id.tv_go_desc)
        iv_type.setImageResource(R.drawable.icon_search_station)
        // The station must be non-null because of `!!`. buildListData only ever puts stationList
        // entries here.
        tv_title.text = getSpannerString(searchedStation!!.stationName)
        tv_sub_title.text = "点击查看站点详情"
        ll_go_here.visibility = View.VISIBLE
        val latitude = searchedStation.latitude
        val longitude = searchedStation.longitude
        // A latitude or longitude of exactly 0.0 is taken to mean the station has no position, so
        // no distance is calculated.
        if (latitude != 0.0 && longitude != 0.0) {
            val distance = AMapUtil.calculateLineDistance(
                longitude, latitude, LocationManager.mLongitude,
                LocationManager.mLatitude
            )
            AMapUtil.getFormatDistance(distance)
        }
        tv_go_desc.text = "到这去"
    }

    private fun bindPoiData(holder: BaseViewHolder, poiItem: PoiItem?) {
        val iv_type = holder.getView<ImageView>(R.id.iv_type)
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val tv_sub_title = holder.getView<TextView>(R.id.tv_sub_title)
        val ll_go_here = holder.getView<LinearLayout>(R.id.ll_go_here)
        val tv_go_desc = holder.getView<TextView>(R.id.tv_go_desc)
        iv_type.setImageResource(R.drawable.icon_search_poi)
        tv_title.text = getSpannerString(poiItem!!.title)
        tv_sub_title.text = poiItem.snippet
        ll_go_here.visibility = View.VISIBLE
        tv_go_desc.text = "到这去"
    }

    private fun bindLineData(holder: BaseViewHolder, searchedLine: SearchedLine?) {
        val iv_type = holder.getView<ImageView>(R.id.iv_type)
        val tv_title = holder.getView<TextView>(R.id.tv_title)
        val tv_sub_title = holder.getView<TextView>(R.id.tv_sub_title)
        val ll_go_here = holder.getView<LinearLayout>(R.id.ll_go_here)
        val tv_go_desc = holder.getView<TextView>(R.id.tv_go_desc)
        iv_type.setImageResource(R.drawable.icon_search_station)
        tv_title.text = getSpannerString(searchedLine!!.lineNum)
        // Gives a subtitle like "A - B" from the line's start and end stations. A null station
        // name is formatted as the text "null".
        val subTitle = String.format("%s - %s", searchedLine.startStation, searchedLine.endStation)
        tv_sub_title.text = subTitle
        ll_go_here.visibility = View.GONE
        tv_go_desc.text = ""
    }

    /**
     * Returns an empty span for null or empty text. Otherwise only the first case-insensitive
     * match of keyWord gets the theme colour. For example, with keyword "road" and title "Main
     * Road", the match starts at 5, so characters 5 to 8 are coloured.
     */
    private fun getSpannerString(src: String?): SpannableString {
        if (TextUtils.isEmpty(src)) {
            return SpannableString("")
        }

        val spannableString = SpannableString(src)

        if (TextUtils.isEmpty(keyWord)) return spannableString

        val keyindex = src!!.indexOf(keyWord!!, 0, true)
        if (keyindex >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(R.color.theme)),
                keyindex, keyindex + keyWord!!.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Replaces everything shown. Passing isExpande = true shows every group in full, and later
     * expandData calls do nothing until foldData runs.
     */
    fun setSearchData(data: SearchData?, isExpande: Boolean) {
        this.isExpande = isExpande
        mOrignalData = data
        val list = buildListData(data, isExpande)
        setList(list)
    }

    /**
     * Only item types 4, 5 and 6 do anything, and only from the folded state. Tapping "more" on
     * stations (type 5) keeps all type-5 items from the full list and puts a title of type 2 in
     * front. Its data is false, so the link is hidden. Other groups and dividers are left out. If
     * the type has no items, the list is emptied but still marked as expanded.
     */
    fun expandData(type: Int) {
        if (isExpande) return
        val list = buildListData(mOrignalData, true)
        if (list.isEmpty()) return
        when(type){
            4, 5, 6 ->{
                val filter = list.filter { it.itemType == type }
                val newList = ArrayList(filter)
                if (newList.isNotEmpty()){
                    // title type matching the expanded item type
                    val position = when(type){
                        4 -> 1
                        5 -> 2
                        else -> 3
                    }
                    val item =
                        SearchResultItem(position)
                    item.data = false
                    newList.add(0, item)
                }
                setList(newList)
                isExpande = true
            }
        }
    }
    /**
     * Goes back to all groups at three items each, from the stored data. It does nothing if the
     * list is already folded.
     */
    fun foldData() {
        if (!isExpande) return
        val list = buildListData(mOrignalData, false)
        setList(list)
        isExpande = false
    }

    fun isExpande() = isExpande

    /**
     * Groups are added in a fixed order: lines, then POIs, then stations. The line divider goes
     * before the line title, at the top of the list, and only if another group exists. The station
     * divider is added only when POIs come before it. Example, folded with 5 lines, 2 POIs and no
     * stations: [7, 3(true), 6, 6, 6, 1(true), 4, 4], which is 8 rows.
     */
    private fun buildListData(data: SearchData?, isExpand: Boolean): MutableList<SearchResultItem> {
        val list = mutableListOf<SearchResultItem>()
        if (data == null) return list
        val poiList = data.poiList
        val stationList = data.stationList
        val lineList = data.lineList
        val hasPoi = poiList != null && poiList.isNotEmpty()
        val hasLine = lineList != null && lineList.isNotEmpty()
        val hasStation = stationList != null && stationList.isNotEmpty()

        if (hasLine) {
            if (hasPoi || hasStation) {
                list.add(SearchResultItem(7))
            }
            var item =
                SearchResultItem(3)
            // The title's "more" flag depends only on the folded state, not on the group size. So
            // a group with three or fewer items still shows the link when folded.
            item.data = !isExpand
            list.add(item)
            val poiSize = if (isExpand) lineList!!.size else Math.min(SHOW_ITEM_COUNT, lineList!!.size)
            for (i in 0 until poiSize) {
                item = SearchResultItem(6)
                item.data = lineList[i]
                list.add(item)
            }
        }
        if (hasPoi) {
            var item =
                SearchResultItem(1)
            item.data = !isExpand
            list.add(item)
            val poiSize = if (isExpand) poiList!!.size else Math.min(SHOW_ITEM_COUNT, poiList!!.size)
            for (i in 0 until poiSize) {
                item = SearchResultItem(4)
                item.data = poiList[i]
                list.add(item)
            }
        }
        if (hasStation) {
            if (hasPoi) {
                list.add(SearchResultItem(7))
            }
            var item =
                SearchResultItem(2)
            item.data = !isExpand
            list.add(item)
            val poiSize =
                if (isExpand) stationList!!.size else Math.min(SHOW_ITEM_COUNT, stationList!!.size)
            for (i in 0 until poiSize) {
                item = SearchResultItem(5)
                item.data = stationList[i]
                list.add(item)
            }
        }
        return list
    }
}
