/*
 * Plain functions that each forward to the matching extension on their first argument, so results,
 * defaults and failures are those of the extension. None of them keeps state or adds checks of its
 * own, so a change to an extension changes its wrapper too.
 */
package com.fenvolin.basemodule.extension

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.Postcard
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.dialog.CustomViewDialog
import com.fenvolin.basemodule.network.ApiResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/*
 * The same helpers as in the other extension files, in the form of plain functions taking the
 * receiver as an argument, for callers written that way (getPx(12), getWindowWidth(context),
 * d(msg, tag), getString(map, key, default), buildCustomViewDialog(activity) { }). They live in a
 * file of their own because on the JVM they have the same signatures as those extensions.
 */

fun getPx(dp: Int): Int = dp.px

fun getWindowWidth(context: Context): Int = context.windowWidth

fun getWindowHeight(context: Context): Int = context.windowHeight

fun px2dp(any: Any, pxValue: Int): Float = any.px2dp(pxValue)

/**
 * The three log wrappers share one default tag, which is passed through to the extension unless a
 * tag is given.
 */
fun d(msg: String, tag: String = "jalrodex") = msg.d(tag)

fun i(msg: String, tag: String = "jalrodex") = msg.i(tag)

fun e(msg: String, tag: String = "jalrodex") = msg.e(tag)

fun getString(map: Map<String, *>, key: String, defaultValue: String): String = map.getString(key, defaultValue)

fun toJson(any: Any): String = any.toJson()

fun isIDCard(idCard: String): Boolean = idCard.isIDCard()

fun getGenderFromIdCard(idCard: String): String = idCard.getGenderFromIdCard()

fun toYuan(fen: Int): String = fen.toYuan()

fun formatDuration(millis: Long): String = millis.formatDuration()

fun copyContentToClipboard(text: String, context: Context) = text.copyContentToClipboard(context)

fun navigation(launcher: ActivityResultLauncher<Intent>, context: Context, postcard: Postcard) =
    launcher.navigation(context, postcard)

/**
 * Must stay inline, because an inline function can pass its lambda parameter on only to another
 * inline function. The extension called here is therefore inline as well.
 */
inline fun buildCustomViewDialog(activity: AppCompatActivity, block: CustomViewDialog.() -> Unit): CustomViewDialog =
    activity.buildCustomViewDialog(block)

inline fun buildCustomViewDialog(fragment: Fragment, block: CustomViewDialog.() -> Unit): CustomViewDialog =
    fragment.buildCustomViewDialog(block)

/**
 * The two Observable forms differ only in viewModel, which may be null. In both, the callbacks
 * default to null, and error gets a code and a message.
 */
fun <T> subscribeData(
    observable: Observable<ApiResponse<T>>,
    viewModel: BaseViewModel?,
    success: ((data: T?) -> Unit)? = null,
    error: ((code: String, msg: String) -> Unit)? = null,
) = observable.subscribeData(viewModel, success, error)

fun <T> subscribeData(
    observable: Observable<ApiResponse<T>>,
    success: ((data: T?) -> Unit)? = null,
    error: ((code: String, msg: String) -> Unit)? = null,
) = observable.subscribeData(success, error)

/**
 * The Single forms need a non-null T, and their error callback gets only a message, with no code.
 */
fun <T : Any> subscribeData(
    single: Single<T>,
    viewModel: BaseViewModel?,
    success: ((data: T?) -> Unit)? = null,
    error: ((msg: String) -> Unit)? = null,
) = single.subscribeData(viewModel, success, error)

fun <T : Any> subscribeData(
    single: Single<T>,
    success: ((data: T?) -> Unit)? = null,
    error: ((msg: String) -> Unit)? = null,
) = single.subscribeData(success, error)
