/*
 * Reads and writes StationLineInfo as a flat JSON object of twenty properties, covering a line's
 * hours and names, next and end stations, stop counts, bus lists and timetable strings for each
 * direction, plus three favourite flags. fromJson walks the object once and stores each recognised
 * key in a local variable, clearing one bit in mask0 per key. The final mask chooses between the
 * primary constructor (every key present) and a reflectively cached defaults constructor. Strings,
 * Ints and bus lists may be null, but a null for any of the three Boolean flags is rejected.
 * toJson writes all twenty names in the same order as options.
 */
package com.fenvolin.buslive.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StationLineInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StationLineInfo>() {

    /**
     * Index i of this list is the value selectName returns for that key, and fromJson clears bit
     * (1 shl i) for it. For example, "positiveStopsFromCurrentStation" is index 6, which clears
     * 0x40, and "negativeLastTime" is index 19, which clears 0x80000. Inserting or reordering
     * names means renumbering both the when branches and the masks.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "earlyHour", "lastHour", "lineName", "positiveLineId", "positiveNextStationName", "positiveEndStationName",
        "positiveStopsFromCurrentStation", "negativeLineId", "negativeNextStationName", "negativeEndStationName",
        "negativeStopsFromCurrentStation", "negativeBusList", "positiveBusList", "isPositiveCollect", "isNegativeCollect",
        "isCollected", "positiveEarlyTime", "positiveLastTime", "negativeEarlyTime", "negativeLastTime"
    )

    /**
     * One String adapter is shared by all fourteen String properties; the name passed here only
     * labels the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "earlyHour")

    /**
     * Requested as the boxed Integer type, which matches the Integer slots in the defaults
     * constructor signature, so the two stop counts can hold null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "positiveStopsFromCurrentStation")

    /**
     * Used for both directions' bus lists; the parameterized List<BusTime> type lets Moshi
     * delegate each element to the BusTime adapter.
     */
    private val busTimeListAdapter: JsonAdapter<List<BusTime>> = moshi.adapter(Types.newParameterizedType(List::class.java, BusTime::class.java),
        emptySet(), "negativeBusList")

    /**
     * Shared by the three flags; fromJson turns a null result into an error because the matching
     * constructor parameters are primitive booleans.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isPositiveCollect")

    /**
     * Volatile cache of the defaults constructor, filled on the first call that finds a key
     * missing and reused on later calls.
     */
    @Volatile
    private var constructorRef: Constructor<StationLineInfo>? = null

    /**
     * Each local variable starts as null (or false) and is filled only if its key appears. A key
     * repeated in the input is read again, and its last value wins; its bit is already clear.
     */
    override fun fromJson(reader: JsonReader): StationLineInfo {
        var earlyHour: String? = null
        var lastHour: String? = null
        var lineName: String? = null
        var positiveLineId: String? = null
        var positiveNextStationName: String? = null
        var positiveEndStationName: String? = null
        var positiveStopsFromCurrentStation: Int? = null
        var negativeLineId: String? = null
        var negativeNextStationName: String? = null
        var negativeEndStationName: String? = null
        var negativeStopsFromCurrentStation: Int? = null
        var negativeBusList: List<BusTime>? = null
        var positiveBusList: List<BusTime>? = null
        // These false starting values only fill the primitive slots; when a flag's key is missing
        // its bit stays set, and the defaults constructor substitutes the declared default instead
        // of false.
        var isPositiveCollect: Boolean = false
        var isNegativeCollect: Boolean = false
        var isCollected: Boolean = false
        var positiveEarlyTime: String? = null
        var positiveLastTime: String? = null
        var negativeEarlyTime: String? = null
        var negativeLastTime: String? = null
        // A cleared bit marks a property present in the JSON; set bits use constructor defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name outside options without consuming it, so the -1
            // branch must call skipName before skipValue to drop both the key and its whole value,
            // including nested objects or arrays.
            when (reader.selectName(options)) {
                0 -> {
                    earlyHour = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    lastHour = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    lineName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    positiveLineId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    positiveNextStationName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000010.inv()
                }
                5 -> {
                    positiveEndStationName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                6 -> {
                    // A JSON null here is kept as null and still clears bit 6, so the property
                    // ends up null rather than taking its default.
                    positiveStopsFromCurrentStation = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000040.inv()
                }
                7 -> {
                    negativeLineId = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    negativeNextStationName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000100.inv()
                }
                9 -> {
                    negativeEndStationName = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000200.inv()
                }
                10 -> {
                    negativeStopsFromCurrentStation = intAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000400.inv()
                }
                11 -> {
                    negativeBusList = busTimeListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000800.inv()
                }
                12 -> {
                    positiveBusList = busTimeListAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00001000.inv()
                }
                13 -> {
                    // A JSON null for a flag throws the exception built by Util.unexpectedNull,
                    // naming the property, the JSON key and the reader's position, instead of
                    // coercing the null to false.
                    isPositiveCollect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isPositiveCollect", "isPositiveCollect",
                        reader)
                    mask0 = mask0 and 0x00002000.inv()
                }
                14 -> {
                    isNegativeCollect = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isNegativeCollect", "isNegativeCollect",
                        reader)
                    mask0 = mask0 and 0x00004000.inv()
                }
                15 -> {
                    isCollected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCollected", "isCollected", reader)
                    mask0 = mask0 and 0x00008000.inv()
                }
                16 -> {
                    positiveEarlyTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00010000.inv()
                }
                17 -> {
                    positiveLastTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00020000.inv()
                }
                18 -> {
                    negativeEarlyTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00040000.inv()
                }
                19 -> {
                    negativeLastTime = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00080000.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfff00000 has exactly the low 20 bits cleared, one per property, so it matches only
        // when every key was read. Example: input missing only "lineName" ends with mask0 =
        // 0xfff00004, which takes the reflective path where lineName gets its declared default.
        return if (mask0 == 0xfff00000.toInt()) {
            StationLineInfo(earlyHour, lastHour, lineName, positiveLineId, positiveNextStationName,
                positiveEndStationName, positiveStopsFromCurrentStation, negativeLineId,
                negativeNextStationName, negativeEndStationName, negativeStopsFromCurrentStation,
                negativeBusList, positiveBusList, isPositiveCollect, isNegativeCollect, isCollected,
                positiveEarlyTime, positiveLastTime, negativeEarlyTime, negativeLastTime)
        } else {
            // The parameter list must follow StationLineInfo's constructor order exactly: twenty
            // property types (boxed Integer for the stop counts, primitive boolean for the flags),
            // then the primitive int mask and the marker type. A mismatch makes
            // getDeclaredConstructor throw NoSuchMethodException.
            val constructorRef = this.constructorRef ?: StationLineInfo::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType, String::class.java,
                String::class.java, String::class.java, Int::class.javaObjectType, List::class.java,
                List::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Arguments follow the same order as the looked-up signature; mask0 is passed after
            // them, and the final null fills the marker parameter.
            constructorRef.newInstance(earlyHour, lastHour, lineName, positiveLineId, positiveNextStationName,
                positiveEndStationName, positiveStopsFromCurrentStation, negativeLineId,
                negativeNextStationName, negativeEndStationName, negativeStopsFromCurrentStation,
                negativeBusList, positiveBusList, isPositiveCollect, isNegativeCollect, isCollected,
                positiveEarlyTime, positiveLastTime, negativeEarlyTime, negativeLastTime, mask0,
                null)
        }
    }

    /**
     * The null check makes this adapter reject a null value; a null property inside a non-null
     * value is handed on to the nested adapter instead of being skipped here.
     */
    override fun toJson(writer: JsonWriter, value_: StationLineInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("earlyHour")
        stringAdapter.toJson(writer, value_.earlyHour)
        writer.name("lastHour")
        stringAdapter.toJson(writer, value_.lastHour)
        writer.name("lineName")
        stringAdapter.toJson(writer, value_.lineName)
        writer.name("positiveLineId")
        stringAdapter.toJson(writer, value_.positiveLineId)
        writer.name("positiveNextStationName")
        stringAdapter.toJson(writer, value_.positiveNextStationName)
        writer.name("positiveEndStationName")
        stringAdapter.toJson(writer, value_.positiveEndStationName)
        writer.name("positiveStopsFromCurrentStation")
        intAdapter.toJson(writer, value_.positiveStopsFromCurrentStation)
        writer.name("negativeLineId")
        stringAdapter.toJson(writer, value_.negativeLineId)
        writer.name("negativeNextStationName")
        stringAdapter.toJson(writer, value_.negativeNextStationName)
        writer.name("negativeEndStationName")
        stringAdapter.toJson(writer, value_.negativeEndStationName)
        writer.name("negativeStopsFromCurrentStation")
        intAdapter.toJson(writer, value_.negativeStopsFromCurrentStation)
        writer.name("negativeBusList")
        busTimeListAdapter.toJson(writer, value_.negativeBusList)
        writer.name("positiveBusList")
        busTimeListAdapter.toJson(writer, value_.positiveBusList)
        writer.name("isPositiveCollect")
        // The flags are non-null Booleans on the model, so these three entries always carry true
        // or false.
        booleanAdapter.toJson(writer, value_.isPositiveCollect)
        writer.name("isNegativeCollect")
        booleanAdapter.toJson(writer, value_.isNegativeCollect)
        writer.name("isCollected")
        booleanAdapter.toJson(writer, value_.isCollected)
        writer.name("positiveEarlyTime")
        stringAdapter.toJson(writer, value_.positiveEarlyTime)
        writer.name("positiveLastTime")
        stringAdapter.toJson(writer, value_.positiveLastTime)
        writer.name("negativeEarlyTime")
        stringAdapter.toJson(writer, value_.negativeEarlyTime)
        writer.name("negativeLastTime")
        stringAdapter.toJson(writer, value_.negativeLastTime)
        writer.endObject()
    }

    /**
     * Used only when the adapter itself is printed, for example in logs or error messages.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "StationLineInfo" + ")"
    }
}
