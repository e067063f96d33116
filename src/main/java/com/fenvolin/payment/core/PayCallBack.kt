package com.fenvolin.payment.core

/**
 * The outcome callbacks of one payment, set in ThirdPayManager.doPay's block with setPaySuccess{}, setPayCancel{} and
 * setPayError{}.
 */
class PayCallBack {
    var paySuccess: (() -> Unit)? = null
        private set
    var payCancel: (() -> Unit)? = null
        private set
    var payError: (() -> Unit)? = null
        private set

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
