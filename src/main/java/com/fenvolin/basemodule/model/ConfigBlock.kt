/*
 * Holds one configuration entry parsed from JSON, such as a banner, popup or activity, with
 * predicates that classify it by media type and activity type.
 */
package com.fenvolin.basemodule.model

import android.text.TextUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Moshi generates the adapter; keys absent from the JSON keep the defaults below, and only
 * intervalHour is read from a differently named key.
 */
@JsonClass(generateAdapter = true)
data class ConfigBlock (
    var code :String? = null,//编码
    var examState :String? = null,//考试状态
    var releaseId :String? = null,//发布id
    var programTypeId :Int? = null,
    var indexNumer :Int? = null,
    var id :Int? = null,//id
    var readCount :Int? = null,//活动阅读量
    var shareFlag :Int? = null,//分享标识
    var bannerImageUrl: String? = null,
    var detailUrl: String? = null,
    var title: String? = null,
    var description: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
    var jumpType: Int = 0,
    var isNeedLogin: Int = 0,
    var needVersion: Int = 0,
    var onlineTime: String? = null,
    var overdueTime: String? = null,
    var activetyId: String? = null, //关联activity表主键id
    var activityType: String? = null, //1：分享活动，2：任务活动
    var fileType: Int? = null, //1：图片 2：视频
    var frequency: Int? = null,
    var articleSource: String? = null,
    var articleAuthor: String? = null,
    var shareTitle: String? = null,
    var shareSubtitle: String? = null,
    var shareImage: String? = null,
    var shareUrl: String? = null,
    var popStatus: Int? = null,
    var busQueryFlag: Boolean? = null,//公交查询开关
    var pointFlag: Boolean? = true,
    var remark: String? = null,//备注
    @Json(name = "interval_hour") var intervalHour :Int? = 0,//间隔小时数
):Serializable{
    /**
     * Writing 1 == fileType makes a null fileType return false; 1 means image.
     */
    fun asOpenAdImg() = 1 == fileType

    /**
     * True only when fileType is exactly 2 (video); null gives false.
     */
    fun asOpenAdVideo() = 2 == fileType

    /**
     * TextUtils.equals accepts null, so a missing activityType returns false.
     */
    fun asShareEvent() = TextUtils.equals(activityType, "1")

    /**
     * Matches the string "2" (task activity).
     */
    fun asMissionEvent() = TextUtils.equals(activityType, "2")
}
