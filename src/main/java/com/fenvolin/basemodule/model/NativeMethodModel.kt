/*
 * Ties a name to a Kotlin function reference and an INativeMethods target.
 */
package com.fenvolin.basemodule.model

import com.fenvolin.basemodule.autoservice.INativeMethods
import kotlin.reflect.KFunction

data class NativeMethodModel(val name:String,val method: KFunction<*>,val target:INativeMethods)
