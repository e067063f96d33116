/*
 * Error result holding an optional result code and a required message.
 */
package com.fenvolin.buscode.model

data class SelfCodeErrorModel(
    val resultCode: String?,
    val resultMsg: String
)
