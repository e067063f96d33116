/*
 * Adds logging shorthands to String and Any that all go through intervalLog. intervalLog passes
 * the message to android.util.Log at the chosen level, but only while AppConfig.IS_DEBUG is true.
 * The tag defaults to one fixed value. The Any variants log the receiver's toString().
 */
package com.fenvolin.basemodule.extension

import android.util.Log
import com.fenvolin.basemodule.constants.AppConfig

/**
 * @desc String 原型的拓展
 */
 fun String.v(tag: String = "jalrodex") = intervalLog(LogLevel.Verbose, tag, this)
 fun String.d(tag: String = "jalrodex") = intervalLog(LogLevel.Debug, tag, this)
 fun String.i(tag: String = "jalrodex") = intervalLog(LogLevel.Info, tag, this)
 fun String.w(tag: String = "jalrodex") = intervalLog(LogLevel.Warn, tag, this)
 fun String.e(tag: String = "jalrodex") = intervalLog(LogLevel.Error, tag, this)

 /**
  * @desc Any 原型的拓展
  */
 fun Any.d(tag: String = "jalrodex") = intervalLog(LogLevel.Debug, tag, toString())
 /**
  * When the receiver is a String, the String variants above are picked over these because their
  * receiver type is more specific.
  */
 fun Any.e(tag: String = "jalrodex") = intervalLog(LogLevel.Error, tag, toString())


 /**
  * 打印日志，只打印debug（结合AppConfig.IS_DEBUG），Release 版本不打印
  */
 private fun intervalLog(level: LogLevel, tag: String, msg: String) {
     // When this is false, nothing is written, but the message text has already been built by the
     // caller.
     if (AppConfig.IS_DEBUG) {
         when (level) {
             LogLevel.Verbose -> Log.v(tag, msg)
             LogLevel.Debug -> Log.d(tag, msg)
             LogLevel.Info -> Log.i(tag, msg)
             LogLevel.Warn -> Log.w(tag, msg)
             LogLevel.Error -> Log.e(tag, msg)
         }
     }
 }
