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
    ): Serializable {
    // The application forms name the same fields differently: the card form by the ID card's sides,
    constructor(certName: String?, backImgUrl: String?, frontImgUrl: String?, avatar: String?, otherImg: String?, assistPhoto: String?) :
            this(name = certName, idBack = backImgUrl, idFront = frontImgUrl, idPhoto = avatar, otherImg = otherImg, assistPhoto = assistPhoto)

    companion object {
        // and the student form by class, photo and sex.
        operator fun invoke(idClass: String?, mainPhoto: String?, schoolName: String?, sexCode: String?, assistPhotos: String?, name: String?) =
            IDData(className = idClass, idPhoto = mainPhoto, schoolName = schoolName, sex = sexCode, assistPhoto = assistPhotos, name = name)
    }
}
