/*
 * Marks functions with an optional name, kept readable at runtime through reflection.
 */
package com.fenvolin.uniappmodule

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class UniMethod(val methodName: String = "")
