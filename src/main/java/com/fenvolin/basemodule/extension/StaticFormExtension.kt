package com.fenvolin.basemodule.extension

import android.content.Context

/*
 * The same helpers as in CommonExtension and LogExtension, in the form of plain functions taking
 * the receiver as an argument, for callers written that way (getPx(12), getWindowWidth(context),
 * d(msg, tag)). They live in a file of their own because on the JVM they have the same signatures
 * as those extensions.
 */

fun getPx(dp: Int): Int = dp.px

fun getWindowWidth(context: Context): Int = context.windowWidth

fun getWindowHeight(context: Context): Int = context.windowHeight

fun px2dp(any: Any, pxValue: Int): Float = any.px2dp(pxValue)

fun d(msg: String, tag: String = "jalrodex") = msg.d(tag)

fun i(msg: String, tag: String = "jalrodex") = msg.i(tag)

fun e(msg: String, tag: String = "jalrodex") = msg.e(tag)
