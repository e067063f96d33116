/*
 * Channel user data read from JSON by a Moshi adapter and carried between Android components as a
 * Parcelable. writeToParcel writes all seventeen fields in declaration order. The Parcel
 * constructor, called by CREATOR, reads them back in that order. A field added to one list and not
 * the other shifts every value after it.
 */
package com.fenvolin.basemodule.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 渠道用户信息（旧登录接口）
 */
@JsonClass(generateAdapter = true)
class UserEntity() : Parcelable {
    var accessToken: String? = null
    /**
     * The only non-null field. An absent key leaves 0, while an explicit JSON null makes the Moshi
     * adapter throw.
     */
    var accessTokenRefreshTime: Long = 0
    var avatar: String? = null
    var birth: String? = null
    var city: String? = null
    var gender: String? = null
    var identityType: String? = null
    var isCertified: String? = null
    var isStudentCertified: String? = null
    var mobile: String? = null
    var name: String? = null
    var nickName: String? = null
    var province: String? = null
    var userId: String? = null
    var userStatus: String? = null
    var userType: String? = null
    var jalrodexUserId: String? = null

    /**
     * Reads in exactly the order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this() {
        accessToken = parcel.readString()
        // readLong pairs with writeLong in second place, and unlike the String fields it cannot
        // carry null.
        accessTokenRefreshTime = parcel.readLong()
        avatar = parcel.readString()
        birth = parcel.readString()
        city = parcel.readString()
        gender = parcel.readString()
        identityType = parcel.readString()
        isCertified = parcel.readString()
        isStudentCertified = parcel.readString()
        mobile = parcel.readString()
        name = parcel.readString()
        nickName = parcel.readString()
        province = parcel.readString()
        userId = parcel.readString()
        userStatus = parcel.readString()
        userType = parcel.readString()
        jalrodexUserId = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString stores null as well as text, so nullable String fields come back unchanged.
        parcel.writeString(accessToken)
        parcel.writeLong(accessTokenRefreshTime)
        parcel.writeString(avatar)
        parcel.writeString(birth)
        parcel.writeString(city)
        parcel.writeString(gender)
        parcel.writeString(identityType)
        parcel.writeString(isCertified)
        parcel.writeString(isStudentCertified)
        parcel.writeString(mobile)
        parcel.writeString(name)
        parcel.writeString(nickName)
        parcel.writeString(province)
        parcel.writeString(userId)
        parcel.writeString(userStatus)
        parcel.writeString(userType)
        parcel.writeString(jalrodexUserId)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static field the Parcelable contract needs.
     */
    companion object CREATOR : Parcelable.Creator<UserEntity> {
        override fun createFromParcel(parcel: Parcel): UserEntity {
            return UserEntity(parcel)
        }

        override fun newArray(size: Int): Array<UserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
