/*
 * Converts between JSON objects and ConfigBlock instances by streaming with Moshi's JsonReader and
 * JsonWriter, handing each value to one of four shared type adapters fetched from Moshi at
 * construction. fromJson matches keys against a fixed options table, keeps each value in a local
 * variable and clears one bit per key in two masks. When all 34 keys were seen it calls the
 * ConfigBlock constructor directly; otherwise it calls a defaulting constructor found by
 * reflection, passing the masks so absent properties take ConfigBlock's own defaults. toJson
 * writes all 34 keys in table order, so each key's table position, its mask bit and the reflective
 * parameter order must stay in step.
 */
package com.fenvolin.basemodule.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to fetch the delegate adapters; after construction the adapter's
 * only changing state is the cached constructor.
 */
class ConfigBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConfigBlock>() {
    /**
     * selectName returns a key's position in this list, so 0 is "code" and 33 is "interval_hour".
     * The when branches in fromJson and each property's mask bit depend on this order, so
     * inserting or reordering a name means renumbering both. The JSON key "interval_hour" is read
     * into intervalHour.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
        "examState", "releaseId", "programTypeId", "indexNumer", "id", "readCount", "shareFlag",
        "bannerImageUrl", "detailUrl", "title", "description", "createTime", "updateTime",
        "jumpType", "isNeedLogin", "needVersion", "onlineTime", "overdueTime", "activetyId",
        "activityType", "fileType", "frequency", "articleSource", "articleAuthor", "shareTitle",
        "shareSubtitle", "shareImage", "shareUrl", "popStatus", "busQueryFlag", "pointFlag",
        "remark", "interval_hour")

    /**
     * One delegate per value type is shared by every property of that type; this one handles all
     * String? properties and returns null for a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "code")

    /**
     * Uses the boxed Int type so a JSON null comes back as null instead of failing; it serves all
     * nullable integer properties.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "programTypeId")

    /**
     * Primitive int adapter for jumpType, isNeedLogin and needVersion; fromJson checks its result
     * for null and throws, so a JSON null in any of those keys stops parsing.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(),
        "jumpType")

    /**
     * Boxed Boolean adapter, used only for busQueryFlag and pointFlag.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(), "busQueryFlag")

    @Volatile
    private var constructorRef: Constructor<ConfigBlock>? = null

    /**
     * Reads one JSON object. Keys not in options are skipped. If a key appears twice, the later
     * value overwrites the earlier one and its mask bit stays cleared.
     */
    override fun fromJson(reader: JsonReader): ConfigBlock {
        var code: String? = null
        var examState: String? = null
        var releaseId: String? = null
        var programTypeId: Int? = null
        var indexNumer: Int? = null
        var id: Int? = null
        var readCount: Int? = null
        var shareFlag: Int? = null
        var bannerImageUrl: String? = null
        var detailUrl: String? = null
        var title: String? = null
        var description: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        // These three start at 0 rather than null because they go to primitive int parameters of
        // the reflective constructor even when the key is absent, and a null there would fail
        // unboxing in newInstance. Their still-set mask bit makes the constructor use its default
        // instead.
        var jumpType: Int? = 0
        var isNeedLogin: Int? = 0
        var needVersion: Int? = 0
        var onlineTime: String? = null
        var overdueTime: String? = null
        var activetyId: String? = null
        var activityType: String? = null
        var fileType: Int? = null
        var frequency: Int? = null
        var articleSource: String? = null
        var articleAuthor: String? = null
        var shareTitle: String? = null
        var shareSubtitle: String? = null
        var shareImage: String? = null
        var shareUrl: String? = null
        var popStatus: Int? = null
        var busQueryFlag: Boolean? = null
        var pointFlag: Boolean? = null
        var remark: String? = null
        var intervalHour: Int? = null
        // Every bit starts set, meaning not seen, and each matched key clears its bit. mask0
        // covers positions 0 to 31, and mask1 covers positions 32 and 33 in its two lowest bits,
        // the layout Kotlin's defaulting constructor expects for 34 parameters.
        var mask0 = -1
        var mask1 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For unknown keys (selectName gives -1), both the name and the value are
                    // consumed so the reader stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    // Bit n of mask0 matches options position n; here that is position 0 and bit
                    // 0x1.
                    mask0 = mask0 and (0x00000001).inv()
                }
                1 -> {
                    examState = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000002).inv()
                }
                2 -> {
                    releaseId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000004).inv()
                }
                3 -> {
                    programTypeId = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000008).inv()
                }
                4 -> {
                    indexNumer = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000010).inv()
                }
                5 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000020).inv()
                }
                6 -> {
                    readCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000040).inv()
                }
                7 -> {
                    shareFlag = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000080).inv()
                }
                8 -> {
                    bannerImageUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000100).inv()
                }
                9 -> {
                    detailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000200).inv()
                }
                10 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000400).inv()
                }
                11 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00000800).inv()
                }
                12 -> {
                    createTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00001000).inv()
                }
                13 -> {
                    updateTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00002000).inv()
                }
                14 -> {
                    jumpType = intAdapter.fromJson(reader)
                    if (jumpType == null) {
                        // Reports the null against both the property name and the JSON key, and
                        // uses the reader to give its location.
                        throw Util.unexpectedNull(
                            "jumpType", "jumpType", reader)
                    }
                    mask0 = mask0 and (0x00004000).inv()
                }
                15 -> {
                    isNeedLogin = intAdapter.fromJson(reader)
                    if (isNeedLogin == null) {
                        throw Util.unexpectedNull(
                            "isNeedLogin", "isNeedLogin", reader)
                    }
                    mask0 = mask0 and (0x00008000).inv()
                }
                16 -> {
                    needVersion = intAdapter.fromJson(reader)
                    if (needVersion == null) {
                        throw Util.unexpectedNull(
                            "needVersion", "needVersion", reader)
                    }
                    mask0 = mask0 and (0x00010000).inv()
                }
                17 -> {
                    onlineTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00020000).inv()
                }
                18 -> {
                    overdueTime = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00040000).inv()
                }
                19 -> {
                    activetyId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00080000).inv()
                }
                20 -> {
                    activityType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00100000).inv()
                }
                21 -> {
                    fileType = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00200000).inv()
                }
                22 -> {
                    frequency = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00400000).inv()
                }
                23 -> {
                    articleSource = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x00800000).inv()
                }
                24 -> {
                    articleAuthor = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x01000000).inv()
                }
                25 -> {
                    shareTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x02000000).inv()
                }
                26 -> {
                    shareSubtitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x04000000).inv()
                }
                27 -> {
                    shareImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x08000000).inv()
                }
                28 -> {
                    shareUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10000000).inv()
                }
                29 -> {
                    popStatus = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (0x20000000).inv()
                }
                30 -> {
                    busQueryFlag = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (0x40000000).inv()
                }
                31 -> {
                    pointFlag = nullableBooleanAdapter.fromJson(reader)
                    // In Kotlin, 0x80000000 exceeds Int.MAX_VALUE and is a Long literal, so
                    // toInt() turns it into the Int sign bit before inverting. Without it, the and
                    // would not compile against the Int mask.
                    mask0 = mask0 and (0x80000000).toInt().inv()
                }
                32 -> {
                    remark = nullableStringAdapter.fromJson(reader)
                    // Position 32 is the first to use mask1, starting again at bit 0x1.
                    mask1 = mask1 and (0x00000001).inv()
                }
                33 -> {
                    intervalHour = nullableIntAdapter.fromJson(reader)
                    mask1 = mask1 and (0x00000002).inv()
                }
            }
        }
        // endObject is reached only after hasNext reports no more keys, so any nested values under
        // unknown keys were already consumed by skipValue.
        reader.endObject()

        // 0xFFFFFFFC.toInt() is -4, which is mask1 with bits 0 and 1 cleared, so this holds only
        // when all 34 keys were read. For example, a body lacking only "remark" leaves mask1 at -1
        // and ~2 = -3 and takes the reflective branch.
        if (mask0 == 0 && mask1 == 0xFFFFFFFC.toInt()) {
            // The casts of the three Int values cannot fail here, since they start at 0 and each
            // read rejects null.
            return ConfigBlock(
                code = code,
                examState = examState,
                releaseId = releaseId,
                programTypeId = programTypeId,
                indexNumer = indexNumer,
                id = id,
                readCount = readCount,
                shareFlag = shareFlag,
                bannerImageUrl = bannerImageUrl,
                detailUrl = detailUrl,
                title = title,
                description = description,
                createTime = createTime,
                updateTime = updateTime,
                jumpType = jumpType as Int,
                isNeedLogin = isNeedLogin as Int,
                needVersion = needVersion as Int,
                onlineTime = onlineTime,
                overdueTime = overdueTime,
                activetyId = activetyId,
                activityType = activityType,
                fileType = fileType,
                frequency = frequency,
                articleSource = articleSource,
                articleAuthor = articleAuthor,
                shareTitle = shareTitle,
                shareSubtitle = shareSubtitle,
                shareImage = shareImage,
                shareUrl = shareUrl,
                popStatus = popStatus,
                busQueryFlag = busQueryFlag,
                pointFlag = pointFlag,
                remark = remark,
                intervalHour = intervalHour
            )
        } else {
            // Reads the volatile field once into a local so the null check and the later call use
            // the same reference.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // The parameter list must mirror ConfigBlock's primary constructor in order and
                // type, with jumpType, isNeedLogin and needVersion as primitive int. It is
                // followed by two int masks and the marker class that picks out Kotlin's synthetic
                // defaulting constructor; any mismatch makes getDeclaredConstructor throw
                // NoSuchMethodException.
                localConstructor = ConfigBlock::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType,
                    String::class.java,
                    Int::class.javaObjectType,
                    Int::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }
            }
            // Each mask bit still set makes the constructor ignore the value passed in that
            // position and use the declared default, and the marker argument is null. For example,
            // a body with only "code" leaves mask0 = -1 and ~1 = -2 and mask1 = -1, so every
            // property except code gets its default.
            return localConstructor.newInstance(
                code, examState, releaseId, programTypeId, indexNumer, id, readCount,
                shareFlag, bannerImageUrl, detailUrl, title, description, createTime,
                updateTime, jumpType, isNeedLogin, needVersion, onlineTime, overdueTime,
                activetyId, activityType, fileType, frequency, articleSource, articleAuthor,
                shareTitle, shareSubtitle, shareImage, shareUrl, popStatus, busQueryFlag,
                pointFlag, remark, intervalHour, mask0, mask1, null
            )
        }
    }

    /**
     * Writes every property under its key in options order, each through the same delegate that
     * reads it. The three int properties always produce a number.
     */
    override fun toJson(writer: JsonWriter, value: ConfigBlock?) {
        // A null top-level value is rejected; the message points to wrapping the adapter with
        // nullSafe() to write a JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nothing is written before this null check passes, so a rejected call leaves the writer
        // untouched.
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("examState")
        nullableStringAdapter.toJson(writer, value.examState)
        writer.name("releaseId")
        nullableStringAdapter.toJson(writer, value.releaseId)
        writer.name("programTypeId")
        nullableIntAdapter.toJson(writer, value.programTypeId)
        writer.name("indexNumer")
        nullableIntAdapter.toJson(writer, value.indexNumer)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("readCount")
        nullableIntAdapter.toJson(writer, value.readCount)
        writer.name("shareFlag")
        nullableIntAdapter.toJson(writer, value.shareFlag)
        writer.name("bannerImageUrl")
        nullableStringAdapter.toJson(writer, value.bannerImageUrl)
        writer.name("detailUrl")
        nullableStringAdapter.toJson(writer, value.detailUrl)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("createTime")
        nullableStringAdapter.toJson(writer, value.createTime)
        writer.name("updateTime")
        nullableStringAdapter.toJson(writer, value.updateTime)
        writer.name("jumpType")
        intAdapter.toJson(writer, value.jumpType)
        writer.name("isNeedLogin")
        intAdapter.toJson(writer, value.isNeedLogin)
        writer.name("needVersion")
        intAdapter.toJson(writer, value.needVersion)
        writer.name("onlineTime")
        nullableStringAdapter.toJson(writer, value.onlineTime)
        writer.name("overdueTime")
        nullableStringAdapter.toJson(writer, value.overdueTime)
        writer.name("activetyId")
        nullableStringAdapter.toJson(writer, value.activetyId)
        writer.name("activityType")
        nullableStringAdapter.toJson(writer, value.activityType)
        writer.name("fileType")
        nullableIntAdapter.toJson(writer, value.fileType)
        writer.name("frequency")
        nullableIntAdapter.toJson(writer, value.frequency)
        writer.name("articleSource")
        nullableStringAdapter.toJson(writer, value.articleSource)
        writer.name("articleAuthor")
        nullableStringAdapter.toJson(writer, value.articleAuthor)
        writer.name("shareTitle")
        nullableStringAdapter.toJson(writer, value.shareTitle)
        writer.name("shareSubtitle")
        nullableStringAdapter.toJson(writer, value.shareSubtitle)
        writer.name("shareImage")
        nullableStringAdapter.toJson(writer, value.shareImage)
        writer.name("shareUrl")
        nullableStringAdapter.toJson(writer, value.shareUrl)
        writer.name("popStatus")
        nullableIntAdapter.toJson(writer, value.popStatus)
        writer.name("busQueryFlag")
        nullableBooleanAdapter.toJson(writer, value.busQueryFlag)
        writer.name("pointFlag")
        nullableBooleanAdapter.toJson(writer, value.pointFlag)
        writer.name("remark")
        nullableStringAdapter.toJson(writer, value.remark)
        // The key is written as "interval_hour" to match the name fromJson reads, so this
        // adapter's output parses back into the same intervalHour.
        writer.name("interval_hour")
        nullableIntAdapter.toJson(writer, value.intervalHour)
        writer.endObject()
    }

    /**
     * The initial capacity of 33 equals the final length: 21 characters for
     * "GeneratedJsonAdapter(", 11 for "ConfigBlock" and 1 for ')'.
     */
    override fun toString(): String = StringBuilder(33)
        .append("GeneratedJsonAdapter(")
        .append("ConfigBlock")
        .append(')')
        .toString()
}
