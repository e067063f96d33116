/*
 * Adapts RxJava Observable and Single streams to optional callbacks, so callers never write an
 * Observer themselves. For ApiResponse streams, the success flag decides whether success gets data
 * or error gets the code and message from msg, with null fields turned into "". Stream failures
 * call error with an empty code. Overloads that take a BaseViewModel pass the Disposable to
 * addSubscribe inside onSubscribe, so the view model can dispose of the request. Null callbacks
 * are skipped.
 */
package com.fenvolin.basemodule.extension

import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.basemodule.network.ApiResult
import com.fenvolin.basemodule.utils.ToastUtil
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.observers.DisposableSingleObserver
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 接口请求的扩展函数
 */
fun <T> Observable<ApiResponse<T>>.subscribeData(
    success: ((data: T?) -> Unit)? = null,
    error: ((code: String, msg: String) -> Unit)? = null,
): Disposable = subscribe({
    // A failed response does not raise a stream error; it is sent to error, with "" standing in
    // for a missing msg, code or message.
    if (it.success) {
        success?.invoke(it.data)
    } else {
        error?.invoke(
            it.msg?.code ?: "",
            it.msg?.message ?: "",
        )
    }
}, {
    // Transport or parsing failures always report code "", so only the message says what went
    // wrong.
    error?.invoke("", it?.message ?: "")
})

/**
 * 接口请求的扩展函数
 */
fun <T : Any> Observable<T>.subscribeOriginal(
    success: ((data: T?) -> Unit)? = null,
    error: ((code: String, msg: String) -> Unit)? = null,
): Disposable = subscribe({
    success?.invoke(it)
}, {
    // Here the code is the throwable's toString (class name and message), not a server code.
    error?.invoke(it.toString(), it.message ?: "")
})


/**
 * 接口请求的扩展函数
 */
fun <T> Observable<ApiResponse<T>>.subscribeData(
    viewModel: BaseViewModel? = null,
    // Named onNext/onError, as callers pass them by name.
    onNext: ((data: T?) -> Unit)? = null,
    onError: ((code: String, msg: String) -> Unit)? = null,
) = subscribe(object : Observer<ApiResponse<T>> {
    // onSubscribe runs before any onNext. This overload returns nothing the caller can dispose, so
    // without a viewModel no one holds the Disposable.
    override fun onSubscribe(d: Disposable) {
        viewModel?.addSubscribe(d)
    }

    override fun onNext(t: ApiResponse<T>) {
        if (t.success) {
            onNext?.invoke(t.data)
        } else {
            onError?.invoke(
                t.msg?.code ?: "",
                t.msg?.message ?: ""
            )
        }
    }

    override fun onError(e: Throwable) {
        // The callback runs first, then the stack trace is printed.
        onError?.invoke("", e.message ?: "")
        e.printStackTrace()
    }

    // Completion is ignored; callbacks fire only from onNext and onError.
    override fun onComplete() {

    }
})


/**
 * 接口请求的扩展函数
 */
fun <T> Observable<ApiResult<T>>.subscribeResult(
    viewModel: BaseViewModel? = null,
    success: ((data: T?) -> Unit)? = null,
    error: ((code: String, msg: String) -> Unit)? = null,
) = subscribe(object : Observer<ApiResult<T>> {
    override fun onSubscribe(d: Disposable) {
        viewModel?.addSubscribe(d)
    }

    override fun onNext(t: ApiResult<T>) {

        // Either signal counts as success. For example, success=false with code "000000" still
        // calls success.
        if (t.success || "000000" == t.code) {
            success?.invoke(t.data)
        } else {
            // A null code or msg becomes "", so error always gets two non-null strings.
            error?.invoke(t.code ?: "", t.msg ?: "")
        }
    }

    override fun onError(e: Throwable) {
        // Order matters: UnknownHostException, SocketTimeoutException and ConnectException are all
        // IOExceptions, so if they came after the IOException branch they would get its generic
        // toast.
        when (e) {
            is UnknownHostException -> {
                ToastUtil.showShort("网络开小差了，请稍后再试")
            }
            is SocketTimeoutException -> {
                ToastUtil.showShort("网络超时，请稍后再试")
            }
            is ConnectException -> {
                ToastUtil.showShort("无法连接到服务器，请稍后再试")
            }
            is IOException -> {
                ToastUtil.showShort("网络错误，请稍后再试")
            }
            else -> {
                // Only exceptions that are not IOExceptions reach the error callback; network
                // failures just show a toast.
                error?.invoke("", e.message ?: "")

            }
        }
    }

    override fun onComplete() {

    }
})

/**
 * 接口请求的扩展函数
 */
fun <T : Any> Single<T>.subscribeData(
    success: ((data: T?) -> Unit)? = null,
    error: ((msg: String) -> Unit)? = null,
): DisposableSingleObserver<T> {
    // subscribeWith returns the observer itself, which is a Disposable, so the caller can cancel
    // the request.
    return subscribeWith(object : DisposableSingleObserver<T>() {
        override fun onSuccess(t: T) {
            success?.invoke(t)
        }

        override fun onError(e: Throwable) {
            // Single errors give only the message, with no code argument.
            error?.invoke(e.message ?: "")
        }
    })
}


/**
 * 接口请求的扩展函数
 */
fun <T : Any> Single<T>.subscribeData(
    viewModel: BaseViewModel? = null,
    // Named onSuccess/onError, as callers pass them by name.
    onSuccess: ((data: T?) -> Unit)? = null,
    onError: ((msg: String) -> Unit)? = null,
): SingleObserver<T> {
    // A plain SingleObserver is not Disposable, so cancelling is possible only through viewModel.
    return subscribeWith(object : SingleObserver<T> {
        override fun onSubscribe(d: Disposable) {
            viewModel?.addSubscribe(d)
        }

        override fun onSuccess(t: T) {
            onSuccess?.invoke(t)
        }

        override fun onError(e: Throwable) {
            onError?.invoke(e.message ?: "")
        }
    })
}

/**
 * The same with only a success callback, so that a trailing lambda, as in
 * subscribeData(this) { data -> }, is the success callback rather than the error one.
 */
fun <T> Observable<ApiResponse<T>>.subscribeData(
    viewModel: BaseViewModel?,
    onNext: (data: T?) -> Unit,
) = subscribeData(viewModel, onNext, null)
