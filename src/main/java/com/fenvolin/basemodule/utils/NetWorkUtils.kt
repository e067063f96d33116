package com.fenvolin.basemodule.utils

import android.content.Context
import android.net.ConnectivityManager

/**
 * Network state of the device.
 */
class NetWorkUtils(private val context: Context) {

    /**
     * The type of the active network (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE, ...), or -1 when
     * there is none.
     */
    @Suppress("DEPRECATION")
    fun getNetType(): Int {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        return if (info != null && info.isConnected) info.type else -1
    }
}
