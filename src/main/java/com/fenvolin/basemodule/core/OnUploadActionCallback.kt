/*
 * Upload outcome callback whose empty default methods let implementers override only the ones they
 * need.
 */
package com.fenvolin.basemodule.core

interface OnUploadActionCallback {
    fun onFail() {}
    fun onFinish() {}
}
