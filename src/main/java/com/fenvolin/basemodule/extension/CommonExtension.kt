/*
 * General helpers: dp/px/sp conversion, JSON checks and conversion through Moshi and Gson,
 * launching an ARouter postcard through an ActivityResultLauncher, packing pairs into a Bundle,
 * shrinking an image file under 5 MB, and an Rx check for an installed package. The functions do
 * not call each other, except json2map using convertNumbers. Every size conversion reads
 * Resources.getSystem(), so results follow the device display rather than any context's
 * configuration. Each JSON helper builds a fresh Moshi or Gson instance per call.
 */
package com.fenvolin.basemodule.extension

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import androidx.activity.result.ActivityResultLauncher
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.exception.NoRouteFoundException
import com.alibaba.android.arouter.facade.Postcard
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.utils.ToastUtil
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.Serializable
import java.lang.reflect.Type

/**
 * applyDimension does no rounding, so 1.5f dp at density 2 gives 3.0f.
 */
val Float.px: Float
    get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics)
//Dp
val Int.px: Int //dp转成px
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * getPx is px under another name, called both as a function (12.getPx()) and as a property
 * (12.getPx). On the JVM, px's own getter is already named getPx.
 */
@JvmName("getPxOf")
fun Int.getPx(): Int = px

val Int.getPx: Int
    get() = px

//screen width
val Context.windowWidth: Int
    get() =
        Resources.getSystem().displayMetrics.widthPixels

/**
 * Like windowWidth, this ignores the receiver and reads the system display metrics.
 */
val Context.windowHeight: Int
    get() =
        Resources.getSystem().displayMetrics.heightPixels

/**
 * Adding 0.5 before truncation rounds positive values half up. For example, 10 dp at density 2.625
 * is 26.25, plus 0.5 is 26.75, which gives 26.
 */
fun Any.dp2px(dpValue: Float): Int {
    return (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

fun Any.dp2px(dpValue: Int): Int {
    return (dpValue * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
}

/**
 * The 0.5 is added but nothing truncates, so the Float is 0.5 above the exact quotient. For
 * example, 30 px at density 3 returns 10.5f.
 */
fun Any.px2dp(pxValue: Int): Float {
    return (pxValue / Resources.getSystem().displayMetrics.density + 0.5f)
}

fun Any.px2dp(pxValue: Float): Float {
    return (pxValue / Resources.getSystem().displayMetrics.density + 0.5f)
}

/**
 * scaledDensity includes the user's font scale. The result is not rounded.
 */
fun Any.sp2px(spValue: Int): Float {
    return spValue * Resources.getSystem().displayMetrics.scaledDensity
}

/**
 * Only an object or array counts, so a bare number or string parses but returns false.
 */
fun String.isValidJson(): Boolean {
    return try {
        val jsonElement = JsonParser.parseString(this)
        jsonElement.isJsonObject || jsonElement.isJsonArray
    } catch (e: JsonSyntaxException) {
        false
    }
}

/**
 * The adapter is chosen from the receiver's runtime class, not its static type.
 */
fun Any.toJson(): String {
    val build = Moshi.Builder().build()
    return build.adapter<Any>(this::class.java).toJson(this)
}

/**
 * The result must be cast by the caller. JSON null yields null.
 */
fun String.toModel(clazz: Class<*>): Any? {
    val build = Moshi.Builder().build()
    return build.adapter(clazz).fromJson(this)
}

/**
 * Any exception is printed and turned into null.
 */
fun String.json2map(): Map<String, Any>? {
    return try {
        // TypeToken keeps the generic map type that erasure would drop.
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val result: Map<String, Any>? = Gson().fromJson(this, type)
        result?.let {
            convertNumbers(it)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

// Gson parses every number as Double; whole values are turned back into Int, nested maps included
private fun convertNumbers(map: Map<String, Any>): Map<String, Any> {
    // This returns a new map. Only values at this level and inside nested maps are converted,
    // while lists keep their Doubles.
    return map.mapValues { entry ->
        val value = entry.value
        when {
            // For example, 3.0 becomes 3 and 3.5 stays Double. 1e10 also stays Double, because
            // toInt clamps it to Int.MAX_VALUE, which no longer equals the value.
            value is Double && value.toInt().toDouble() == value && value % 1 == 0.0 -> value.toInt()
            // Gson map keys are strings, which the unchecked cast relies on.
            value is Map<*, *> -> convertNumbers(value as Map<String, Any>)
            else -> value
        }
    }
}

// Maps with nullable values (mutableMapOf<String, Any?>) are written by this one too, not by Any.toJson().
fun Map<String, Any?>.toJson(): String {
    val build = Moshi.Builder().build()
    // The parameterized type makes Moshi use its map adapter instead of looking up an adapter for
    // the receiver's concrete map class.
    val type =
        com.squareup.moshi.Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        )
    return build.adapter<Map<String, Any?>>(type).toJson(this)
}

/**
 * Any single JSON value passes, so "42" or "true" is accepted here while isValidJson rejects them.
 * Empty or trailing input throws and returns false.
 */
fun String.isJsonStr(): Boolean {
    return try {
        val moshi = Moshi.Builder().build()
        val type = Any::class.java
        val adapter = moshi.adapter(type)
        adapter.fromJson(this)
        true
    } catch (e: Exception) {
        false
    }
}

/**
 * The caller supplies the full type, for example from Types.newParameterizedType, so keys and
 * values other than String and Any can be written.
 */
fun Map<*, *>.toJson(type: Type): String {
    val build = Moshi.Builder().build()
    return build.adapter<Any>(type)
        .toJson(this)
}

/**
 * context.getStartActivityForResult.navigation(context, postcard)
 */
fun ActivityResultLauncher<Intent>.navigation(context: Context, postcard: Postcard) {
    try {
        // This must run first: it fills in the postcard's destination and extras from the route
        // table and throws NoRouteFoundException for an unknown path. The intent carries only that
        // destination class and the extras.
        LogisticsCenter.completion(postcard)
        val intent = Intent(context, postcard.destination)
        intent.putExtras(postcard.extras)
        launch(intent)
    } catch (ex: NoRouteFoundException) {
        // When no route is found, the exception is caught here and nothing is launched.
        ex.e()
    }

}

/**
 * The first matching branch wins. For example, a value that is both Serializable and Parcelable is
 * stored with putSerializable.
 */
fun Array<out Pair<String, Any?>>.toBundle(): Bundle = Bundle().apply {
    forEach { pair ->
        when (val value = pair.second) {
            // Null is still stored, so containsKey is true for that key.
            null -> putSerializable(pair.first, null)
            is Int -> putInt(pair.first, value)
            is Long -> putLong(pair.first, value)
            is CharSequence -> putCharSequence(pair.first, value)
            is String -> putString(pair.first, value)
            is Float -> putFloat(pair.first, value)
            is Double -> putDouble(pair.first, value)
            is Char -> putChar(pair.first, value)
            is Short -> putShort(pair.first, value)
            is Boolean -> putBoolean(pair.first, value)
            is Serializable -> putSerializable(pair.first, value)
            is Parcelable -> putParcelable(pair.first, value)
            is IntArray -> putIntArray(pair.first, value)
            is LongArray -> putLongArray(pair.first, value)
            is FloatArray -> putFloatArray(pair.first, value)
            is DoubleArray -> putDoubleArray(pair.first, value)
            is CharArray -> putCharArray(pair.first, value)
            is ShortArray -> putShortArray(pair.first, value)
            is BooleanArray -> putBooleanArray(pair.first, value)
            is Array<*> -> {
                when {
                    value.isArrayOf<CharSequence>() ->
                        putCharSequenceArray(pair.first, value as Array<CharSequence>)

                    value.isArrayOf<String>() ->
                        putStringArray(pair.first, value as Array<String>)

                    value.isArrayOf<Parcelable>() ->
                        putParcelableArray(pair.first, value as Array<Parcelable>)
                }
            }
        }
    }
}

/**
 * 将图片压缩到5MB以内，写入targetFile，未指定时覆盖原文件
 * */
fun File.compressTo5MB(targetFile: File? = null): File {
    // The limit is 5,242,880 bytes.
    val maxBytes = 5 * 1024 * 1024
    val fileSize = this.length()
    // Small files return the receiver itself, and targetFile is neither written nor returned.
    if (fileSize <= maxBytes) return this

    // decode取长宽数据
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    // Bounds-only decoding fills outWidth and outHeight without allocating pixels.
    BitmapFactory.decodeFile(this.absolutePath, options)

    // 计算初始采样大小
    var scale = 1
    // This compares pixel count with the byte limit. For 4000x3000 (12,000,000 pixels) the loop
    // stops at scale 2 (3,000,000 pixels), and that scale is used.
    while (options.outWidth * options.outHeight * (1 / Math.pow(scale.toDouble(), 2.0)) > maxBytes) {
        // The decoder rounds inSampleSize down to a power of two, so a scale of 3 shrinks like 2.
        scale++
    }

    // 解码bitmap
    options.apply {
        inJustDecodeBounds = false
        inSampleSize = scale
    }
    val bitmap = BitmapFactory.decodeFile(this.absolutePath, options)

    // 分辨率和质量的权衡压缩
    val outputStream = ByteArrayOutputStream().apply {
        // The first attempt uses quality 100, and the loop below only runs if this is still too
        // large.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, this)
    }
    var quality = 95
    // Quality steps 95, 90, down to 5. After the pass at 5 the counter reaches 0 and the loop
    // ends, so the written bytes can still exceed the limit.
    while (outputStream.toByteArray().size > maxBytes && quality > 0) {
        outputStream.reset()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
        quality -= 5
    }

    // Without targetFile, the source file is overwritten with JPEG data.
    val destFile = targetFile ?: this
    FileOutputStream(destFile).use { fos ->
        fos.write(outputStream.toByteArray())
        fos.flush()
    }
    return destFile
}

/**
 * 判断App是否安装
 * @receiver Context
 * @param packageName String 包名
 * @return Single<Boolean>
 */
fun Context.isInstallApk(packageName: String): Single<Boolean> = Single.create { emitter: SingleEmitter<Boolean> ->
    XXPermissions.with(this).permission("com.android.permission.GET_INSTALLED_APPS")
        .request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                try {
                    // The installed-package list is scanned linearly by package name.
                    val infoList = packageManager.getInstalledPackages(0)
                    infoList.forEach {
                        if (it.packageName == packageName) {
                            emitter.onSuccess(true)
                            // Returning here leaves onGranted, so the onSuccess(false) below is
                            // not also emitted.
                            return
                        }
                    }
                    emitter.onSuccess(false)
                } catch (e: Exception) {
                    // A failure while listing packages reaches subscribers as an error.
                    emitter.onError(e)
                }
            }

            override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                if (doNotAskAgain) {
                    // This requires BaseApp.baseApp and its topActivity to be non-null, otherwise
                    // it throws.
                    XXPermissions.startPermissionActivity(BaseApp.baseApp!!.topActivity!!, permissions)
                } else {
                    ToastUtil.showShort("缺少权限")
                }
                // Denial also emits false, so subscribers cannot tell a refused permission from a
                // missing app.
                emitter.onSuccess(false)
            }
        })

}
