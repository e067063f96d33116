/*
 * Moshi adapter for EmployeeCardSummary. fromJson reads the object key by key through a
 * JsonReader.Options lookup and hands each value to a per-type adapter built once from the Moshi
 * instance; toJson writes the five properties back in a fixed order. openCard, openCode and cardNo
 * are required and non-null, checkStatus must be non-null when present, and reason may be null. A
 * bit mask records which defaulted parameters were read. It decides whether the constructor is
 * called directly, or the Kotlin defaults constructor is looked up reflectively, cached and
 * invoked.
 */
package com.fenvolin.usercenter.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

/**
 * Moshi adapter generated at compile time to avoid reflection at run time.
 */
class EmployeeCardSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeCardSummary>() {
    /**
     * selectName returns a position in this list, so the order here must match the when branches
     * in fromJson; for example, 3 is checkStatus.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("openCard", "openCode",
        "cardNo", "checkStatus", "reason")

    /**
     * The last argument only names the property in error messages; both Boolean properties share
     * this adapter.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "openCard")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cardNo")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "checkStatus")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "reason")

    @Volatile
    private var constructorRef: Constructor<EmployeeCardSummary>? = null

    override fun toString(): String = "GeneratedJsonAdapter(EmployeeCardSummary)"

    override fun fromJson(reader: JsonReader): EmployeeCardSummary {
        var openCard: Boolean? = null
        var openCode: Boolean? = null
        var cardNo: String? = null
        // 0 is only a placeholder: when the key is absent, its bit stays set and the constructor
        // puts in the declared default instead.
        var checkStatus: Int? = 0
        var reason: String? = null
        // Bits 3 (checkStatus) and 4 (reason) are cleared when their keys appear; a set bit means
        // "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here with unexpectedNull, while a missing key fails
                // only after the loop, with missingProperty.
                0 -> openCard = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openCard",
                    "openCard", reader)
                1 -> openCode = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("openCode",
                    "openCode", reader)
                2 -> cardNo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardNo",
                    "cardNo", reader)
                3 -> {
                    checkStatus = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkStatus",
                        "checkStatus", reader)
                    // $mask = $mask and (1 shl 3).inv()
                    mask0 = mask0 and -9
                }
                4 -> {
                    // Unlike the other keys, an explicit null is accepted and still clears the
                    // bit, so reason becomes null rather than its default.
                    reason = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 4).inv()
                    mask0 = mask0 and -17
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips a whole nested object or array, so unknown structured
                    // fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -25 is -1 with bits 3 and 4 cleared. For example, JSON with checkStatus but no reason
        // leaves -9, with bit 4 still set, so the reflective branch runs and reason takes its
        // default.
        if (mask0 == -25) {
            // All parameters with defaults are set, invoke the constructor directly
            return EmployeeCardSummary(
                openCard = openCard ?: throw Util.missingProperty("openCard", "openCard", reader),
                openCode = openCode ?: throw Util.missingProperty("openCode", "openCode", reader),
                cardNo = cardNo ?: throw Util.missingProperty("cardNo", "cardNo", reader),
                checkStatus = checkStatus as Int,
                reason = reason
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<EmployeeCardSummary> = this.constructorRef
                ?: EmployeeCardSummary::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the synthetic signature: the five properties, then the mask that
            // says which ones to default, then the marker, passed as null.
            return localConstructor.newInstance(
                openCard ?: throw Util.missingProperty("openCard", "openCard", reader),
                openCode ?: throw Util.missingProperty("openCode", "openCode", reader),
                cardNo ?: throw Util.missingProperty("cardNo", "cardNo", reader),
                checkStatus,
                reason,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Keys are written in declaration order; whether a null reason is written depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: EmployeeCardSummary?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("openCard")
        booleanAdapter.toJson(writer, value_.openCard)
        writer.name("openCode")
        booleanAdapter.toJson(writer, value_.openCode)
        writer.name("cardNo")
        stringAdapter.toJson(writer, value_.cardNo)
        writer.name("checkStatus")
        intAdapter.toJson(writer, value_.checkStatus)
        writer.name("reason")
        nullableStringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
