/*
 * Dispatches named native commands by looking up apiName in the NativeMethods registry and
 * invoking the stored method on its target with the parameters and callback.
 */
package com.fenvolin.basemodule.api

import com.fenvolin.basemodule.bridge.INativeApiCall
import com.fenvolin.basemodule.bridge.NativeMethods

class JSApiManager : INativeApiCall {

    /**
     * This nested object holds the single shared instance, which is built when HOLDER is first
     * accessed.
     */
    private object HOLDER {
        val INSTANCE = JSApiManager()
    }

    companion object {
        // Read both as instance and as getInstance(); the property's getter gets another JVM name.
        @get:JvmName("instanceValue")
        val instance: JSApiManager = HOLDER.INSTANCE
        fun getInstance() = instance
    }

    override fun executeCommand(
        apiName: String,
        param: Map<String, Any?>,
        messageCallBack: ((result: String, msg: String) -> Unit)?
    ) {
        val commands = NativeMethods.instance!!.commands
        val nativeMethodModel = commands[apiName]
        // An unregistered apiName is silently ignored, and the callback is never invoked.
        if (nativeMethodModel != null) {
            nativeMethodModel.method
               ?.call(nativeMethodModel.target, param, messageCallBack)
        }
    }

}
