/*
 * Mutable pair of integer result and what codes, both defaulting to zero.
 */
package com.fenvolin.payment.core

data class PayEvent(var result: Int = 0, var what: Int = 0)
