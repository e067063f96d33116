/*
 * These levels pick which android.util.Log method intervalLog calls.
 */
package com.fenvolin.basemodule.extension

 internal enum class LogLevel {
     Verbose,
     Debug,
     Info,
     Warn,
     Error
 }
