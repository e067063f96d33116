/*
 * Holds one resolved location (coordinates plus administrative and address names) and carries it
 * between Android components through Parcel. Every string defaults to empty, so none is ever null.
 */
package com.fenvolin.basemodule.model

import android.os.Parcel
import android.os.Parcelable

class LocationInfo() : Parcelable {
    var latitude: Double = 0.0
    var longitude: Double = 0.0 //经纬度
    var province = "" //省名（例：山东省）
    var city = "" //城市名
    var cityCode = "" //城市编码
    var district = "" //区县名
    var adCode = "" //区域编码
    var address = "" //地址信息
    var positionName = "" //兴趣点名
    var street = "" //街道名
    var aoiName = "" //当前所属区域名称

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * shifts every later value. The non-null assertions hold because only the non-null string
     * properties are ever written.
     */
    constructor(parcel: Parcel) : this() {
        latitude = parcel.readDouble()
        longitude = parcel.readDouble()
        province = parcel.readString()!!
        city = parcel.readString()!!
        cityCode = parcel.readString()!!
        district = parcel.readString()!!
        adCode = parcel.readString()!!
        address = parcel.readString()!!
        positionName = parcel.readString()!!
        street = parcel.readString()!!
        aoiName = parcel.readString()!!
    }

    /**
     * Writes the two doubles first, then the nine strings, matching the parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(province)
        parcel.writeString(city)
        parcel.writeString(cityCode)
        parcel.writeString(district)
        parcel.writeString(adCode)
        parcel.writeString(address)
        parcel.writeString(positionName)
        parcel.writeString(street)
        parcel.writeString(aoiName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Quotes each string, so empty values show as ''.
     */
    override fun toString(): String {
        return "LocationInfo(latitude=$latitude, longitude=$longitude, province='$province', city='$city', cityCode='$cityCode', district='$district', adCode='$adCode', address='$address', positionName='$positionName', street='$street', aoiName='$aoiName')"
    }

    /**
     * Parcel unmarshalling finds this companion by its CREATOR name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LocationInfo> {
        override fun createFromParcel(parcel: Parcel): LocationInfo {
            return LocationInfo(parcel)
        }

        override fun newArray(size: Int): Array<LocationInfo?> {
            return arrayOfNulls(size)
        }
    }

}
