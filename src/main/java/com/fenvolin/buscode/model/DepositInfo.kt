/*
 * Immutable value holding two Int fields and one optional String.
 */
package com.fenvolin.buscode.model

data class DepositInfo(val depositAmt:Int ,val explanation: String?,val hasCashPledge:Int)
