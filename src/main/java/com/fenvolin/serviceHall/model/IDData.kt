package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * Every field defaults to null, so the class can be built with no arguments.
 */
@JsonClass(generateAdapter = true)
data class IDData(
        val dcExpire: String? = null,
        val dcNo: String? = null,
        val idBack: String? = null, //身份证背面
        val idFront: String? = null, //身份证正面
        val name: String? = null, //姓名
        val stuNo: String? = null, //学号
        val idPhoto: String? = null,
        val assistPhoto: String? = null,
        val schoolName: String? = null,//学校名称
        val className: String? = null, //班级
        val sex: String? = null,  //性别
        val otherImg: String? = null //其他认证图片
    ): Serializable
