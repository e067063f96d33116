/*
 * Finds the first registered implementation of a service interface through
 * java.util.ServiceLoader, returning null when none loads.
 */
package com.fenvolin.basemodule.autoservice

import java.util.ServiceLoader
import kotlin.reflect.KClass

object CommonServiceLoader {
    fun<S : Any> load(serviceClass: KClass<S>): S? {
        return try {
            ServiceLoader.load(serviceClass.java).iterator().next()
        } catch (e: Exception) {
            null
        }
    }
}
