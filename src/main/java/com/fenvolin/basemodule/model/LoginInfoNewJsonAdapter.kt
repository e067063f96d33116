/*
 * Converts LoginInfoNew to and from a JSON object for Moshi. fromJson matches each key by its
 * position in options and reads it with the shared String adapter or the UserInfoNew adapter. It
 * also keeps a bit mask of whether custId and jdyUsername, the only parameters with defaults, were
 * seen. The mask then selects between the plain constructor and the synthetic defaults
 * constructor, which is looked up once and cached. toJson writes all ten properties in a fixed
 * order.
 */
package com.fenvolin.basemodule.model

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
class LoginInfoNewJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginInfoNew>() {
    /**
     * selectName returns a name's position in this list, so this order must stay in step with the
     * when branches in fromJson; a name that is not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelUserId", "mobile",
        "nickName", "token", "userId", "gender", "avatar", "custId", "userInfo",
        "jdyUsername")

    /**
     * One nullable String adapter serves all nine String properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "channelUserId")

    private val nullableUserInfoNewAdapter: JsonAdapter<UserInfoNew?> =
        moshi.adapter(UserInfoNew::class.java, emptySet(), "userInfo")

    /**
     * Caches the synthetic constructor. The volatile write lets other threads see it, and two
     * threads racing on first use just repeat the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<LoginInfoNew>? = null

    override fun toString(): String = "GeneratedJsonAdapter(LoginInfoNew)"

    override fun fromJson(reader: JsonReader): LoginInfoNew {
        var channelUserId: String? = null
        var mobile: String? = null
        var nickName: String? = null
        var token: String? = null
        var userId: String? = null
        var gender: String? = null
        var avatar: String? = null
        var custId: String? = null
        var userInfo: UserInfoNew? = null
        var jdyUsername: String? = null
        // Starts with every bit set; bit 7 or bit 9 still set at the end means custId or
        // jdyUsername was absent from the JSON.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> channelUserId = nullableStringAdapter.fromJson(reader)
                1 -> mobile = nullableStringAdapter.fromJson(reader)
                2 -> nickName = nullableStringAdapter.fromJson(reader)
                3 -> token = nullableStringAdapter.fromJson(reader)
                4 -> userId = nullableStringAdapter.fromJson(reader)
                5 -> gender = nullableStringAdapter.fromJson(reader)
                6 -> avatar = nullableStringAdapter.fromJson(reader)
                // Clearing bit 7 marks custId as present even when its JSON value is null: -1 and
                // -129 gives -129.
                7 -> {
                    custId = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 7).inv()
                    mask0 = mask0 and -129
                }
                8 -> userInfo = nullableUserInfoNewAdapter.fromJson(reader)
                // Clearing bit 9 marks jdyUsername as present; with bit 7 also cleared the mask is
                // -1 and not(128 or 512), which is -641.
                9 -> {
                    jdyUsername = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 9).inv()
                    mask0 = mask0 and -513
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader positioned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -641 means both defaulted keys appeared, so the ordinary constructor can be called; any
        // other missing key simply leaves its property at the null it was initialised to.
        return if (mask0 == -641) {
            // All parameters with defaults are set, invoke the constructor directly
            LoginInfoNew(
                channelUserId = channelUserId,
                mobile = mobile,
                nickName = nickName,
                token = token,
                userId = userId,
                gender = gender,
                avatar = avatar,
                custId = custId,
                userInfo = userInfo,
                jdyUsername = jdyUsername
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor (since some parameters have default values)
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<LoginInfoNew> = this.constructorRef ?:
            LoginInfoNew::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, UserInfoNew::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // Arguments follow the declared parameter order, then the mask, whose set bits make
            // the constructor use the null default for custId or jdyUsername, and then a null
            // marker.
            localConstructor.newInstance(
                channelUserId,
                mobile,
                nickName,
                token,
                userId,
                gender,
                avatar,
                custId,
                userInfo,
                jdyUsername,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: LoginInfoNew?) {
        // Rejects a null object instead of writing JSON null; wrapping the adapter with nullSafe()
        // handles that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written in declaration order, and null values are passed to the adapters
        // unchanged.
        writer.name("channelUserId")
        nullableStringAdapter.toJson(writer, value_.channelUserId)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value_.nickName)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value_.token)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("custId")
        nullableStringAdapter.toJson(writer, value_.custId)
        writer.name("userInfo")
        nullableUserInfoNewAdapter.toJson(writer, value_.userInfo)
        writer.name("jdyUsername")
        nullableStringAdapter.toJson(writer, value_.jdyUsername)
        writer.endObject()
    }
}
