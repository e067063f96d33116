/*
 * Carries a channel user record with its nested UserEntity and can be passed through Android
 * Parcels. The parcel constructor and writeToParcel must keep the same field order.
 */
package com.fenvolin.basemodule.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * @property userId 渠道用户的id
 * @property channelId 渠道id
 * @property createTime 创建时间
 * @property user 当前登录人的信息
 */
@JsonClass(generateAdapter = true)
class ThirdUserListEntity() : Parcelable {
    var userId: String? = null
    var channelId: Int = 0
    var createTime: String? = null
    var user: UserEntity? = null

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null user is restored as
     * null.
     */
    constructor(parcel: Parcel) : this() {
        userId = parcel.readString()
        channelId = parcel.readInt()
        createTime = parcel.readString()
        user = parcel.readParcelable(UserEntity::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(channelId)
        parcel.writeString(createTime)
        parcel.writeParcelable(user, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it as the static creator field.
     */
    companion object CREATOR : Parcelable.Creator<ThirdUserListEntity> {
        override fun createFromParcel(parcel: Parcel): ThirdUserListEntity {
            return ThirdUserListEntity(parcel)
        }

        override fun newArray(size: Int): Array<ThirdUserListEntity?> {
            return arrayOfNulls(size)
        }
    }
}
