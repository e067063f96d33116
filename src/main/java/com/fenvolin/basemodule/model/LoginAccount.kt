/*
 * Account data that a Moshi adapter reads from JSON and that Android passes between components as
 * a Parcelable. writeToParcel writes all fourteen fields in declaration order, and CREATOR
 * rebuilds an instance through the Parcel constructor, which must read in the same sequence. A
 * field added to only one side shifts every later read.
 */
package com.fenvolin.basemodule.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 登录账号信息（旧登录接口）
 */
@JsonClass(generateAdapter = true)
class LoginAccount() : Parcelable {
    var appkey: String? = null
    var avatar: String? = null
    var defaultPayChannel: String? = null
    var deviceType: Int? = null
    var gender: String? = null

    /**
     * 是否实名，JSON中的键为 "real"
     */
    @Json(name = "real")
    var isRealName: Boolean? = null
    var level: String? = null
    var loginAccountId: String? = null
    var loginName: String? = null
    var nickName: String? = null
    var remark: String? = null
    var signature: String? = null
    var source: String? = null
    var status: Int? = null

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this() {
        appkey = parcel.readString()
        avatar = parcel.readString()
        defaultPayChannel = parcel.readString()
        // readValue gives back the boxed Int, or null, as writeValue stored it; as? turns any
        // other type into null.
        deviceType = parcel.readValue(Int::class.java.classLoader) as? Int
        gender = parcel.readString()
        isRealName = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
        level = parcel.readString()
        loginAccountId = parcel.readString()
        loginName = parcel.readString()
        nickName = parcel.readString()
        remark = parcel.readString()
        signature = parcel.readString()
        source = parcel.readString()
        status = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(appkey)
        parcel.writeString(avatar)
        parcel.writeString(defaultPayChannel)
        // writeValue is used instead of writeInt so that a null deviceType, isRealName or status
        // survives the round trip.
        parcel.writeValue(deviceType)
        parcel.writeString(gender)
        parcel.writeValue(isRealName)
        parcel.writeString(level)
        parcel.writeString(loginAccountId)
        parcel.writeString(loginName)
        parcel.writeString(nickName)
        parcel.writeString(remark)
        parcel.writeString(signature)
        parcel.writeString(source)
        parcel.writeValue(status)
    }

    /**
     * 0 means no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so the class exposes the static CREATOR field that the Parcelable contract
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<LoginAccount> {
        override fun createFromParcel(parcel: Parcel): LoginAccount {
            return LoginAccount(parcel)
        }

        override fun newArray(size: Int): Array<LoginAccount?> {
            return arrayOfNulls(size)
        }
    }
}
