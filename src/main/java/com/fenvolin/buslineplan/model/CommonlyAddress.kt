/*
 * Address record that the generated Moshi adapter decodes from JSON and that Android components
 * pass to each other as a Parcelable. The parcel constructor and writeToParcel must stay in
 * lockstep: both handle ten values in the same order and with the same types, or fields shift on
 * read.
 */
package com.fenvolin.buslineplan.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonlyAddress(
        var id: Int = 0,
        var locationName: String? = null,
        var longitudeInfo: String? = null,
        var latitudeInfo: String? = null,
        var cityName: String? = null,
        var cityCode: String? = null,
        var locationDetail: String? = null,
        var labelText: String? = null,
        var topStatus: String? = null,
        var locationType:Int = 0
) : Parcelable {
    /**
     * Reads an int, then eight strings, then an int, mirroring writeToParcel; a null written by
     * writeString comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt()) {
    }

    /**
     * Only the exact string "1" counts as top; null or any other value yields false.
     */
    fun isTop():Boolean{
        return "1" == this.topStatus
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(locationName)
        parcel.writeString(longitudeInfo)
        parcel.writeString(latitudeInfo)
        parcel.writeString(cityName)
        parcel.writeString(cityCode)
        parcel.writeString(locationDetail)
        parcel.writeString(labelText)
        parcel.writeString(topStatus)
        parcel.writeInt(locationType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this creator by the name CREATOR; newArray returns an array of the given size
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<CommonlyAddress> {
        override fun createFromParcel(parcel: Parcel): CommonlyAddress {
            return CommonlyAddress(parcel)
        }

        override fun newArray(size: Int): Array<CommonlyAddress?> {
            return arrayOfNulls(size)
        }
    }
}
