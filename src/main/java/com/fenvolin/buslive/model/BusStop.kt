/*
 * Holds one stop of a bus line for a list, joining JSON-mapped stop data with display state. That
 * state covers passed, nearest, collected and reminder flags plus the buses at the stop or heading
 * to it. Coordinates are stored as strings and exposed as doubles through jingdu and weidu.
 * itemType picks the row kind from mAsLast.
 */
package com.fenvolin.buslive.model

import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BusStop : BusQueryMultipleItem {

    /**
     * 顺序号
     */
    @Json(name = "stopNo")
    var order: Int = 0

    /**
     * 站点描述
     */
    @Json(name = "stopDesc")
    val m: String? = null

    //是否最后一个
    var mAsLast: Boolean = false

    //车站的唯一id
    var stopId: String? = null

    //站点名字
    var stopName:String?=null
    get() {
        // Every read swaps the middle dot for a bullet, while the stored value stays unchanged.
        return field?.replace(Regex("·"), "•")
    }

    // 到站公交车型
    var busTypeArrived:String? = null

    // 未到站公交车型
    var  busTypeLeaved:String? = null

    // 站点对应未到站的车辆列表
    var leavedBusList: List<BusLive>? = null

    // 站点对应已到站的车辆列表
    var arrivedBusList: List<BusLive>? = null

    // 站点对应未到站的车辆数目
    var leavedBusNum: Int = 0

    // 站点对应已到站的车辆数目
    var arrivedBusNum: Int = 0

    //经度
    var longitude: String = "0";

    //经度
    var jingdu: Double
        get() = if (TextUtils.isEmpty(longitude)) {
            0.0;
        } else {
            longitude.toDouble();
        }
        set(value) {
            // A write stores the Double's string form, for example 120.5 becomes "120.5".
            longitude = value.toString();
        }

    //纬度
    var latitude:String = "0";

    //纬度
    var weidu: Double
    get() = if(TextUtils.isEmpty(latitude)) { 0.0; } else latitude.toDouble()
    set(value) { latitude = value.toString(); }

    // 线路最近的站点
    var isNearest: Boolean = false

    // 是否已经过的站点
    var isPassed: Boolean = false

    // 真是线路最近距离的站点
    var isRealyNearest: Boolean = false

    // 第一辆车的距离的描述
    var firstBusDistance: String? = null

    // 第二辆车的距离的描述
    var secondBusDistance: String? = null

    //是否收藏
    var isCollected: Boolean = false

    //是否提醒了
    var isRemind: Boolean = false

    fun setAsLast(isLast: Boolean) {
        this.mAsLast = isLast
    }

    // 5: 最后一个站点, 2: 普通站点
    override val itemType: Int
        get() = if (mAsLast) {
            5;
        }  else {
            2;
        }
}
