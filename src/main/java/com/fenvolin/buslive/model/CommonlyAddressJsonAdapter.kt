/*
 * Converts CommonlyAddress objects to and from JSON objects with Moshi, using the ten keys listed
 * in options. fromJson reads names in any order and matches each against options by position. It
 * stores the value in a local and clears that position's bit in mask0, and it skips unknown keys.
 * When every key was seen it calls the plain constructor; otherwise it calls, through reflection,
 * the constructor that takes the mask and fills in defaults for the missing parameters. toJson
 * writes all ten properties back in options order.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommonlyAddressJsonAdapter(
		moshi: Moshi,
) : JsonAdapter<CommonlyAddress>() {
	/**
	 * Order matters: the index selectName returns for a name is both the case number in fromJson
	 * and the bit cleared in mask0, so adding or reordering keys means keeping all three in step.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id",
			"locationName",
			"longitudeInfo",
			"latitudeInfo",
			"cityName",
			"cityCode",
			"locationDetail",
			"labelText",
			"topStatus",
			"locationType")

	/**
	 * Shared by id and locationType; both are non-null Ints, so a JSON null for either makes
	 * fromJson throw instead of storing it.
	 */
	private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "id")

	private val nullableStringAdapter: JsonAdapter<String?> =
			moshi.adapter<String?>(String::class.java, emptySet(), "locationName")

	/**
	 * Looked up on first use of the mask constructor and reused after that; if two first calls
	 * race, each looks it up and the later write replaces the earlier one.
	 */
	@Volatile
	private var constructorRef: Constructor<CommonlyAddress>? = null

	override fun toString(): String = buildString(37) {
		append("GeneratedJsonAdapter(").append("CommonlyAddress").append(')')
	}

	override fun fromJson(reader: JsonReader): CommonlyAddress {
		// The 0 only fills the slot, here and for locationType; if the key is absent its mask bit
		// stays set and the constructor applies its own default instead.
		var id: Int? = 0
		var locationName: String? = null
		var longitudeInfo: String? = null
		var latitudeInfo: String? = null
		var cityName: String? = null
		var cityCode: String? = null
		var locationDetail: String? = null
		var labelText: String? = null
		var topStatus: String? = null
		var locationType: Int? = 0
		// Every bit starts set, and each key read clears its bit; for example, reading only id and
		// cityName clears bits 0 and 4, leaving 0xffffffee.
		var mask0 = -1
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
							"id",
							reader)
					mask0 = mask0 and 0xfffffffe.toInt()
				}
				1 -> {
					locationName = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffd.toInt()
				}
				2 -> {
					longitudeInfo = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffffb.toInt()
				}
				3 -> {
					latitudeInfo = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffff7.toInt()
				}
				4 -> {
					cityName = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffef.toInt()
				}
				5 -> {
					cityCode = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffdf.toInt()
				}
				6 -> {
					locationDetail = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffffbf.toInt()
				}
				7 -> {
					labelText = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xffffff7f.toInt()
				}
				8 -> {
					topStatus = nullableStringAdapter.fromJson(reader)
					mask0 = mask0 and 0xfffffeff.toInt()
				}
				9 -> {
					locationType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locationType",
							"locationType",
							reader)
					mask0 = mask0 and 0xfffffdff.toInt()
				}
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// Bits 0 to 9 all cleared means all ten keys appeared; a key repeated in the JSON keeps
		// its last value and clears the same bit again.
		if (mask0 == 0xfffffc00.toInt()) {
			// All parameters of the primary constructor are provided, call it directly.
			@Suppress("UNCHECKED_CAST")
			return CommonlyAddress(
					id!!,
					locationName,
					longitudeInfo,
					latitudeInfo,
					cityName,
					cityCode,
					locationDetail,
					labelText,
					topStatus,
					locationType!!
			)
		}
		// Some parameters have default values, call the constructor with a mask.
		@Suppress("RemoveExplicitTypeArguments")
		val localConstructorRef =
				this.constructorRef ?: CommonlyAddress::class.java.getDeclaredConstructor(
						Int::class.javaPrimitiveType,
						String::class.java,
						String::class.java,
						String::class.java,
						String::class.java,
						String::class.java,
						String::class.java,
						String::class.java,
						String::class.java,
						Int::class.javaPrimitiveType,
						Int::class.javaPrimitiveType,
						Util.DEFAULT_CONSTRUCTOR_MARKER).also {
					this.constructorRef = it
				}

		// The trailing null fills the constructor-marker parameter.
		return localConstructorRef.newInstance(
				id,
				locationName,
				longitudeInfo,
				latitudeInfo,
				cityName,
				cityCode,
				locationDetail,
				labelText,
				topStatus,
				locationType,
				mask0,
				null
		)
	}

	override fun toJson(writer: JsonWriter, value_: CommonlyAddress?) {
		// Only non-null values are accepted; callers writing possibly-null values must wrap the
		// adapter with nullSafe().
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}

		writer.beginObject()
		writer.name("id")
		intAdapter.toJson(writer, value_.id)

		writer.name("locationName")
		nullableStringAdapter.toJson(writer, value_.locationName)

		writer.name("longitudeInfo")
		nullableStringAdapter.toJson(writer, value_.longitudeInfo)

		writer.name("latitudeInfo")
		nullableStringAdapter.toJson(writer, value_.latitudeInfo)

		writer.name("cityName")
		nullableStringAdapter.toJson(writer, value_.cityName)

		writer.name("cityCode")
		nullableStringAdapter.toJson(writer, value_.cityCode)

		writer.name("locationDetail")
		nullableStringAdapter.toJson(writer, value_.locationDetail)

		writer.name("labelText")
		nullableStringAdapter.toJson(writer, value_.labelText)

		writer.name("topStatus")
		nullableStringAdapter.toJson(writer, value_.topStatus)

		writer.name("locationType")
		intAdapter.toJson(writer, value_.locationType)

		writer.endObject()
	}
}
