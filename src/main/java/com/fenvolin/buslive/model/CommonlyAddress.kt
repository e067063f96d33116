/*
 * Holds one saved address. Moshi can read it from JSON, and Android can pass it through a Parcel.
 */
package com.fenvolin.buslive.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommonlyAddress constructor(
    var id: Int = 0,
    var locationName: String? = null,
    var longitudeInfo: String? = null,
    var latitudeInfo: String? = null,
    var cityName: String? = null,
    var cityCode: String? = null,
    var locationDetail: String? = null,
    var labelText: String? = null,
    var topStatus: String? = null,
    var locationType: Int = 0,
) : Parcelable {

    /**
     * Only the exact string "1" counts as top; null or any other value returns false.
     */
    fun isTop(): Boolean {
        return topStatus == "1"
    }

    /**
     * Reads the same ten values in the same order that writeToParcel writes them. Reordering
     * either side would shift every later field.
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
        parcel.readInt()
    )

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

    companion object CREATOR : Parcelable.Creator<CommonlyAddress> {
        /**
         * Rebuilds the object through the Parcel constructor above.
         */
        override fun createFromParcel(parcel: Parcel): CommonlyAddress {
            return CommonlyAddress(parcel)
        }

        override fun newArray(size: Int): Array<CommonlyAddress?> {
            return arrayOfNulls(size)
        }
    }

}
