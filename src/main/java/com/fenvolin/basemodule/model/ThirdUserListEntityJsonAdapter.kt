/*
 * Converts a ThirdUserListEntity to and from a JSON object with the keys channelId, createTime,
 * user and userId. The value adapters are fetched once from the supplied Moshi instance and shared
 * by every call. fromJson reads keys in any order into locals, then copies them onto a freshly
 * constructed entity, so keys absent from the input leave the entity's own defaults in place. The
 * nested user object goes to whatever adapter Moshi resolves for UserEntity, and toJson writes the
 * four keys back in a fixed order.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThirdUserListEntityJsonAdapter(moshi: Moshi) : JsonAdapter<ThirdUserListEntity>() {
    /**
     * selectName returns a key's position in this list (channelId 0 through userId 3) or -1, so
     * the numbered branches in fromJson must follow this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channelId", "createTime",
            "user", "userId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "channelId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "createTime")

    private val nullableUserEntityAdapter: JsonAdapter<UserEntity?> =
            moshi.adapter(UserEntity::class.java, emptySet(), "user")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ThirdUserListEntity").append(')') }

    override fun fromJson(reader: JsonReader): ThirdUserListEntity {
        var channelId: Int? = null
        var createTime: String? = null
        var user: UserEntity? = null
        var userId: String? = null
        var createTimeSet = false
        var userSet = false
        var userIdSet = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                channelId = intAdapter.fromJson(reader)
                // A null channelId is not stored; it fails with a JsonDataException that names the
                // field and gives the reader's path.
                if (channelId == null) {
                    throw Util.unexpectedNull("channelId", "channelId", reader)
                }
            }
            1 -> {
                createTime = nullableStringAdapter.fromJson(reader)
                // The flag separates an explicit JSON null, which clears the property, from an
                // absent key, which keeps the constructor default.
                createTimeSet = true
            }
            2 -> {
                user = nullableUserEntityAdapter.fromJson(reader)
                userSet = true
            }
            3 -> {
                userId = nullableStringAdapter.fromJson(reader)
                userIdSet = true
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        return ThirdUserListEntity().apply {
            // With no channelId key the local stays null, and the Elvis operator writes the
            // entity's current default back.
            this.channelId = channelId ?: this.channelId
            if (createTimeSet) {
                this.createTime = createTime
            }
            if (userSet) {
                this.user = user
            }
            if (userIdSet) {
                this.userId = userId
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: ThirdUserListEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channelId")
        intAdapter.toJson(writer, value_.channelId)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value_.createTime)
        writer.name("user")
        nullableUserEntityAdapter.toJson(writer, value_.user)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.endObject()
    }
}
