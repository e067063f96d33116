/*
 * Reads and writes FavoriteLine as a JSON object with keys l and s, mapped to lineId and
 * stationId. fromJson records in mask0 which keys appeared. If both did, it uses the plain
 * constructor; otherwise it uses the reflective mask constructor, so missing properties get the
 * class defaults, which are null.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FavoriteLineJsonAdapter(
		moshi: Moshi,
) : JsonAdapter<FavoriteLine>() {
	private val options: JsonReader.Options = JsonReader.Options.of("l", "s")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter<String?>(String::class.java, emptySet(), "lineId")

	@Volatile
	private var constructorRef: Constructor<FavoriteLine>? = null

	override fun toString(): String = buildString(34) {
		append("GeneratedJsonAdapter(").append("FavoriteLine").append(')')
	}

	override fun fromJson(reader: JsonReader): FavoriteLine {
		var lineId: String? = null
		var stationId: String? = null
		// Bit 0 tracks l and bit 1 tracks s; with only l present the mask ends as 0xfffffffe, so
		// the constructor defaults stationId.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// An explicit JSON null is accepted and still counts as present.
					lineId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					stationId = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		if (mask0 == 0xfffffffc.toInt()) {
			// All parameters of the primary constructor are provided, call it directly.
			@Suppress("UNCHECKED_CAST")
			return FavoriteLine(
					lineId,
					stationId
			)
		}
		// Some parameters have default values, call the constructor with a mask.
		@Suppress("RemoveExplicitTypeArguments")
		val localConstructorRef =
				this.constructorRef ?: FavoriteLine::class.java.getDeclaredConstructor(String::class.java,
						String::class.java,
						Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER).also {
					this.constructorRef = it
				}

		return localConstructorRef.newInstance(
				lineId,
				stationId,
				mask0,
				null
		)
	}

	override fun toJson(writer: JsonWriter, value_: FavoriteLine?) {
		// Only non-null values are accepted; callers writing possibly-null values must wrap the
		// adapter with nullSafe().
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Writes both keys even when their values are null; whether null pairs appear in the
		// output depends on the writer's serializeNulls setting.
		writer.beginObject()
		writer.name("l")
		nullableStringAdapter.toJson(writer, value_.lineId)

		writer.name("s")
		nullableStringAdapter.toJson(writer, value_.stationId)

		writer.endObject()
	}
}
