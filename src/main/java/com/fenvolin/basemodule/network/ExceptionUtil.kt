/*
 * Turns a failed request's Throwable into user feedback: network-type failures post true on the
 * net_err bus channel and show a short toast, parse failures stay silent, and anything else toasts
 * its message.
 */
package com.fenvolin.basemodule.network

import android.accounts.NetworkErrorException
import android.util.MalformedJsonException
import com.google.gson.JsonSyntaxException
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.common.core.LiveDataBus
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

internal object ExceptionUtil {

    fun catchException(e: Throwable) {
        e.printStackTrace()
        // Branches are tried top to bottom, so a SocketTimeoutException, which is also an
        // InterruptedIOException, gets the timeout toast rather than the connection-failure one
        // further down.
        when (e) {
            is HttpException -> {
                LiveDataBus.getInstance().with("net_err", Boolean::class.java)
                    .postValue(true)
                // Shows the HTTP status code, for example 404, rather than a text message.
                ToastUtil.showShort(e.code())
            }
            is SocketTimeoutException -> {
                LiveDataBus.getInstance().with("net_err", Boolean::class.java)
                    .postValue(true)
                ToastUtil.showShort("网络超时")
            }
            is UnknownHostException, is NetworkErrorException -> {
                LiveDataBus.getInstance().with("net_err", Boolean::class.java)
                    .postValue(true)
                ToastUtil.showShort("网络错误")
            }
            is MalformedJsonException, is JsonSyntaxException -> {
                // 数据解析异常不提示
            }
            is InterruptedIOException -> {
                LiveDataBus.getInstance().with("net_err", Boolean::class.java)
                    .postValue(true)
                ToastUtil.showShort("服务器连接失败，请稍后重试")
            }
            is ConnectException -> {
                LiveDataBus.getInstance().with("net_err", Boolean::class.java)
                    .postValue(true)
                ToastUtil.showShort("连接服务器失败")
            }
            else -> ToastUtil.showShort(e.message)
        }
    }
}
