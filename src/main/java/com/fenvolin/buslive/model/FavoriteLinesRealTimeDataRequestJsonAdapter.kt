/*
 * Reads and writes FavoriteLinesRealTimeDataRequest's single favorites list with Moshi. fromJson
 * records in a bit mask whether "favorites" appeared. If it did, fromJson calls the primary
 * constructor; otherwise it calls Kotlin's default-argument constructor through reflection so the
 * declared default applies, and caches that constructor after its first use.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavoriteLinesRealTimeDataRequestJsonAdapter internal constructor(moshi: Moshi) : JsonAdapter<FavoriteLinesRealTimeDataRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("favorites")

    private val nullableListOfFavoriteLineAdapter: JsonAdapter<List<FavoriteLine>?> =
            moshi.adapter<List<FavoriteLine>?>(Types.newParameterizedType(List::class.java, FavoriteLine::class.java),
                    emptySet(), "favorites")

    /**
     * Volatile, so a constructor cached by one thread is seen by the others; two threads racing on
     * the first call may both look it up, which only repeats the work.
     */
    @Volatile
    private var constructorRef: Constructor<FavoriteLinesRealTimeDataRequest>? = null

    public override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("FavoriteLinesRealTimeDataRequest").append(')') }

    public override fun fromJson(reader: JsonReader): FavoriteLinesRealTimeDataRequest {
        var favorites: List<FavoriteLine>? = null
        // Every bit starts set, meaning "use the default", and reading the key clears bit 0. For
        // {"favorites":[]} mask0 becomes -2, which equals 1.inv(), so the plain constructor is
        // used; for {} it stays -1 and the reflective path runs.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    favorites = this.nullableListOfFavoriteLineAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                else -> {}
            }
        }
        reader.endObject()
        return if (mask0 == 1.inv()) {
            FavoriteLinesRealTimeDataRequest(
                            favorites)
        } else {
            // The looked-up signature is the list, the int mask and the marker, which matches
            // Kotlin's default-argument constructor; the marker argument itself is passed as null.
            val localConstructorRef = this.constructorRef ?:
                    FavoriteLinesRealTimeDataRequest::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            localConstructorRef.newInstance(
                    favorites,
                    mask0,
                    null)
        }
    }

    /**
     * Null objects are refused; otherwise the favorites key is always written.
     */
    public override fun toJson(writer: JsonWriter, value_: FavoriteLinesRealTimeDataRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("favorites")
        this.nullableListOfFavoriteLineAdapter.toJson(writer, value_.favorites)
        writer.endObject()
    }
}
