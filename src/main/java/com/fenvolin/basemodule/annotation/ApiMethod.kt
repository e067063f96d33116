/*
 * Runtime-visible marker for functions and property accessors, carrying an optional API name that
 * defaults to empty.
 */
package com.fenvolin.basemodule.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)
annotation class ApiMethod(
    val apiName: String = ""
)
