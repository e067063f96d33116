/*
 * Serializes a UserEntity to and from a JSON object of seventeen keys: sixteen nullable strings
 * and accessTokenRefreshTime, a non-null Long. fromJson walks the object once and stores each
 * recognised key in a local. For the string keys it also sets a flag that records the key was
 * seen, and it skips unknown keys. After the object closes it creates a UserEntity with its
 * no-argument constructor and overwrites only the seen properties, so absent keys keep constructor
 * defaults while an explicit null clears a property. toJson writes every key back in options-list
 * order, reusing the two adapters fetched from Moshi at construction.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserEntityJsonAdapter(moshi: Moshi) : JsonAdapter<UserEntity>() {
    /**
     * Lookup table for selectName, from position 0 for accessToken through position 16 for
     * jalrodexUserId. The numbered branches in fromJson depend on these positions, so a new key
     * belongs at the end with a matching branch and a matching write in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("accessToken",
            "accessTokenRefreshTime", "avatar", "birth", "city", "gender", "identityType",
            "isCertified", "isStudentCertified", "mobile", "name", "nickName", "province",
            "userId", "userStatus", "userType", "jalrodexUserId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

    /**
     * Requests the primitive long class, the only non-nullable value type in this adapter;
     * fromJson rejects a null result for its key.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "accessTokenRefreshTime")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("UserEntity").append(')') }

    /**
     * Example: {"userId":"u7","nickName":null,"extra":{"a":1}} gives userId u7 and nickName null,
     * skips extra with its nested object, and leaves the other fifteen properties,
     * accessTokenRefreshTime included, at their UserEntity() defaults.
     */
    override fun fromJson(reader: JsonReader): UserEntity {
        var accessToken: String? = null
        var accessTokenRefreshTime: Long? = null
        var avatar: String? = null
        var birth: String? = null
        var city: String? = null
        var gender: String? = null
        var identityType: String? = null
        var isCertified: String? = null
        var isStudentCertified: String? = null
        var mobile: String? = null
        var name: String? = null
        var nickName: String? = null
        var province: String? = null
        var userId: String? = null
        var userStatus: String? = null
        var userType: String? = null
        var jalrodexUserId: String? = null
        // accessTokenRefreshTime has no flag, because its local is non-null only when the key was
        // present; a null value throws instead of being stored.
        var accessTokenSet = false
        var avatarSet = false
        var birthSet = false
        var citySet = false
        var genderSet = false
        var identityTypeSet = false
        var isCertifiedSet = false
        var isStudentCertifiedSet = false
        var mobileSet = false
        var nameSet = false
        var nickNameSet = false
        var provinceSet = false
        var userIdSet = false
        var userStatusSet = false
        var userTypeSet = false
        var jalrodexUserIdSet = false
        reader.beginObject()
        // hasNext is false at the closing brace, so an empty object {} leaves every local unset
        // and returns a default UserEntity.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
            0 -> {
                accessToken = nullableStringAdapter.fromJson(reader)
                accessTokenSet = true
            }
            1 -> {
                accessTokenRefreshTime = longAdapter.fromJson(reader)
                // Util.unexpectedNull builds a JsonDataException carrying the property name, the
                // JSON name and the reader's path, for input such as
                // {"accessTokenRefreshTime":null}.
                if (accessTokenRefreshTime == null) {
                    throw Util.unexpectedNull("accessTokenRefreshTime", "accessTokenRefreshTime",
                            reader)
                }
            }
            2 -> {
                avatar = nullableStringAdapter.fromJson(reader)
                avatarSet = true
            }
            3 -> {
                birth = nullableStringAdapter.fromJson(reader)
                birthSet = true
            }
            4 -> {
                city = nullableStringAdapter.fromJson(reader)
                citySet = true
            }
            5 -> {
                gender = nullableStringAdapter.fromJson(reader)
                genderSet = true
            }
            6 -> {
                identityType = nullableStringAdapter.fromJson(reader)
                identityTypeSet = true
            }
            7 -> {
                isCertified = nullableStringAdapter.fromJson(reader)
                isCertifiedSet = true
            }
            8 -> {
                isStudentCertified = nullableStringAdapter.fromJson(reader)
                isStudentCertifiedSet = true
            }
            9 -> {
                mobile = nullableStringAdapter.fromJson(reader)
                mobileSet = true
            }
            10 -> {
                name = nullableStringAdapter.fromJson(reader)
                nameSet = true
            }
            11 -> {
                nickName = nullableStringAdapter.fromJson(reader)
                nickNameSet = true
            }
            12 -> {
                province = nullableStringAdapter.fromJson(reader)
                provinceSet = true
            }
            13 -> {
                userId = nullableStringAdapter.fromJson(reader)
                userIdSet = true
            }
            14 -> {
                userStatus = nullableStringAdapter.fromJson(reader)
                userStatusSet = true
            }
            15 -> {
                userType = nullableStringAdapter.fromJson(reader)
                userTypeSet = true
            }
            16 -> {
                jalrodexUserId = nullableStringAdapter.fromJson(reader)
                jalrodexUserIdSet = true
            }
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        // endObject expects the reader at the closing brace, which the loop guarantees by running
        // until hasNext is false.
        reader.endObject()
        return UserEntity().apply {
            if (accessTokenSet) {
                this.accessToken = accessToken
            }
            // Without the key the local is null, and the Elvis operator writes the current default
            // back, leaving the property unchanged.
            this.accessTokenRefreshTime = accessTokenRefreshTime ?: this.accessTokenRefreshTime
            if (avatarSet) {
                this.avatar = avatar
            }
            if (birthSet) {
                this.birth = birth
            }
            if (citySet) {
                this.city = city
            }
            if (genderSet) {
                this.gender = gender
            }
            if (identityTypeSet) {
                this.identityType = identityType
            }
            if (isCertifiedSet) {
                this.isCertified = isCertified
            }
            if (isStudentCertifiedSet) {
                this.isStudentCertified = isStudentCertified
            }
            if (mobileSet) {
                this.mobile = mobile
            }
            if (nameSet) {
                this.name = name
            }
            if (nickNameSet) {
                this.nickName = nickName
            }
            if (provinceSet) {
                this.province = province
            }
            if (userIdSet) {
                this.userId = userId
            }
            if (userStatusSet) {
                this.userStatus = userStatus
            }
            if (userTypeSet) {
                this.userType = userType
            }
            if (jalrodexUserIdSet) {
                this.jalrodexUserId = jalrodexUserId
            }
        }
    }

    override fun toJson(writer: JsonWriter, value_: UserEntity?) {
        // A null UserEntity cannot be written directly; wrapping with nullSafe() emits JSON null
        // for it instead of reaching this check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("accessTokenRefreshTime")
        // accessTokenRefreshTime goes through the non-null long adapter, while each nullable
        // string key goes to nullableStringAdapter. Null values from that adapter are written or
        // dropped according to the writer's serializeNulls setting.
        longAdapter.toJson(writer, value_.accessTokenRefreshTime)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value_.avatar)
        writer.name("birth")
        nullableStringAdapter.toJson(writer, value_.birth)
        writer.name("city")
        nullableStringAdapter.toJson(writer, value_.city)
        writer.name("gender")
        nullableStringAdapter.toJson(writer, value_.gender)
        writer.name("identityType")
        nullableStringAdapter.toJson(writer, value_.identityType)
        writer.name("isCertified")
        nullableStringAdapter.toJson(writer, value_.isCertified)
        writer.name("isStudentCertified")
        nullableStringAdapter.toJson(writer, value_.isStudentCertified)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("nickName")
        nullableStringAdapter.toJson(writer, value_.nickName)
        writer.name("province")
        nullableStringAdapter.toJson(writer, value_.province)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value_.userId)
        writer.name("userStatus")
        nullableStringAdapter.toJson(writer, value_.userStatus)
        writer.name("userType")
        nullableStringAdapter.toJson(writer, value_.userType)
        writer.name("jalrodexUserId")
        nullableStringAdapter.toJson(writer, value_.jalrodexUserId)
        writer.endObject()
    }
}
