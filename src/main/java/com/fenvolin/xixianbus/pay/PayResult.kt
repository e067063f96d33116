package com.fenvolin.xixianbus.pay

/**
 * The result map of an Alipay payV2 call; its resultStatus is 9000 paid, 6001 cancelled, 8000 pending.
 */
class PayResult(private val rawResult: Map<String, String>?) {

    fun getResultStatus(): String? = rawResult?.get("resultStatus")
}
