/*
 * Holds the results of a search as three nullable lists and carries them between Android
 * components as a Parcelable, rebuilt through the CREATOR companion.
 */
package com.fenvolin.buslive.model

import android.os.Parcel
import android.os.Parcelable
import com.amap.api.services.core.PoiItem

class SearchData() : Parcelable {

    var lineList:List<SearchedLine>?=null
    var stationList:List<SearchedStation>?=null
    var poiList:List<PoiItem>?=null



    /**
     * Reads back only poiList, matching what writeToParcel writes, so lineList and stationList are
     * null after a round trip.
     */
    constructor(parcel: Parcel) : this() {
        poiList = parcel.createTypedArrayList(PoiItem.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(poiList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchData> {
        override fun createFromParcel(parcel: Parcel): SearchData {
            return SearchData(parcel)
        }

        override fun newArray(size: Int): Array<SearchData?> {
            return arrayOfNulls(size)
        }
    }
}
