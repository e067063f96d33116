/*
 * Converts a search response to and from JSON with Moshi, mapping the wire names lineDetailList
 * and stopDetailList onto searchedLineList and searchedStationList. fromJson walks the object
 * once, hands each list to a list adapter obtained from the shared Moshi instance, and skips any
 * other key. toJson writes both keys in a fixed order.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SearchResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchResponse>() {
    /**
     * The position of each name here is the index selectName returns, so case 0 is lineDetailList
     * and case 1 is stopDetailList; reordering this list requires reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lineDetailList", "stopDetailList")

    private val nullableListOfSearchedLineAdapter: JsonAdapter<List<SearchedLine>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SearchedLine::class.java), emptySet(), "searchedLineList")

    private val nullableListOfSearchedStationAdapter: JsonAdapter<List<SearchedStation>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, SearchedStation::class.java), emptySet(), "searchedStationList")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("SearchResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): SearchResponse {
        var searchedLineList: List<SearchedLine>? = null
        var searchedStationList: List<SearchedStation>? = null
        // The flags tell an absent key from an explicit null: an absent key leaves the property at
        // whatever SearchResponse() sets, while "lineDetailList": null writes null over it.
        var searchedLineListSet = false
        var searchedStationListSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    searchedLineList = nullableListOfSearchedLineAdapter.fromJson(reader)
                    searchedLineListSet = true
                }

                1 -> {
                    searchedStationList = nullableListOfSearchedStationAdapter.fromJson(reader)
                    searchedStationListSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SearchResponse().apply {
            if (searchedLineListSet) {
                this.searchedLineList = searchedLineList
            }
            if (searchedStationListSet) {
                this.searchedStationList = searchedStationList
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: SearchResponse?) {
        // Null input is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lineDetailList")
        nullableListOfSearchedLineAdapter.toJson(writer, value_.searchedLineList)
        writer.name("stopDetailList")
        nullableListOfSearchedStationAdapter.toJson(writer, value_.searchedStationList)
        writer.endObject()
    }
}
