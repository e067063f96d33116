package com.fenvolin.payment.core

/**
 * The outcome callbacks of one payment, set in ThirdPayManager.doPay's block with setPaySuccess{}, setPayCancel{} and
 * setPayError{}.
 */
class PayCallBack {
    // Also assigned as properties (paySuccess = {...}); the setters get other JVM names than the functions below.
    var paySuccess: (() -> Unit)? = null
        @JvmName("assignPaySuccess") set
    var payCancel: (() -> Unit)? = null
        @JvmName("assignPayCancel") set
    var payError: (() -> Unit)? = null
        @JvmName("assignPayError") set

    fun setPaySuccess(block: () -> Unit) {
        paySuccess = block
    }

    fun setPayCancel(block: () -> Unit) {
        payCancel = block
    }

    fun setPayError(block: () -> Unit) {
        payError = block
    }
}
