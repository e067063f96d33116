package com.fenvolin.basemodule.utils

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.fenvolin.basemodule.base.BaseApp

/**
 * Toasts on the application context; callable from any thread. An empty message shows nothing.
 */
object ToastUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun showShort(msg: String?) {
        show(msg, Toast.LENGTH_SHORT)
    }

    /**
     * Shows the number itself (ExceptionUtil passes the HTTP status code).
     */
    fun showShort(code: Int) {
        show(code.toString(), Toast.LENGTH_SHORT)
    }

    fun showLong(msg: String?) {
        show(msg, Toast.LENGTH_LONG)
    }

    private fun show(msg: String?, duration: Int) {
        if (msg.isNullOrEmpty()) return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApp.appContext, msg, duration).show()
        } else {
            mainHandler.post { Toast.makeText(BaseApp.appContext, msg, duration).show() }
        }
    }
}
