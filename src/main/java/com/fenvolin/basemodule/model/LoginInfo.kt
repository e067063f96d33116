/*
 * Models a login result that Moshi parses from JSON and that is also passed through Parcel. All
 * fields are nullable, so missing keys or parcel entries stay null. getThirdUserInfo picks a
 * linked third-party account out of the parsed list by channel.
 */
package com.fenvolin.basemodule.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LoginInfo() : Parcelable {
    var status: Int? = null
    var loginToken: String? = null
    var loginAccount: LoginAccount? = null

    /**
     * Binds the JSON key thridUserList to this property, so that spelling must match the incoming
     * JSON.
     */
    @Json(name = "thridUserList")
    var thirdUserList: List<ThirdUserListEntity>? = null

    var newUserFlag: Int? = null

    /**
     * readValue returns null where null was written, which keeps the Int? fields nullable. The
     * read order must match writeToParcel.
     */
    constructor(parcel: Parcel) : this() {
        status = parcel.readValue(Int::class.java.classLoader) as? Int
        loginToken = parcel.readString()
        loginAccount = parcel.readParcelable(LoginAccount::class.java.classLoader)
        thirdUserList = parcel.createTypedArrayList(ThirdUserListEntity.CREATOR)
        newUserFlag = parcel.readValue(Int::class.java.classLoader) as? Int
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(status)
        parcel.writeString(loginToken)
        parcel.writeParcelable(loginAccount, flags)
        parcel.writeTypedList(thirdUserList)
        parcel.writeValue(newUserFlag)
    }

    override fun describeContents(): Int {
        return 0
    }



    companion object CREATOR : Parcelable.Creator<LoginInfo> {
        override fun createFromParcel(parcel: Parcel): LoginInfo {
            return LoginInfo(parcel)
        }

        override fun newArray(size: Int): Array<LoginInfo?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns the first entry with a matching channelId, or null for a null list or no match. For
     * example, with ids 1, 2, 2 and channelId 2, the first 2 wins.
     */
    fun getThirdUserInfo(channelId: Int): ThirdUserListEntity? {
        if (thirdUserList == null) {
            return null
        }
        thirdUserList!!.forEach {
            // Elements may be null when parsed from JSON or a parcel
            if (it?.channelId == channelId) {
                return it
            }
        }
        return null
    }

}
