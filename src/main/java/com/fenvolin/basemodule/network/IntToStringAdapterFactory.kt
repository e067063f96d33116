package com.fenvolin.basemodule.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

/**
 * Hands out IntToStringAdapter for Int and Integer, so an Int field also accepts a quoted or
 * empty value ("12" reads as 12, "" as 0) and is written back as a string.
 */
class IntToStringAdapterFactory : JsonAdapter.Factory {
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        return if (type == Int::class.javaPrimitiveType || type == Int::class.javaObjectType) {
            IntToStringAdapter()
        } else {
            null
        }
    }
}
