/*
 * Holds the required month and amount, both kept as strings.
 */
package com.fenvolin.buscode.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuditPayInfo(
    val payMonth: String,
    val payAmount: String
)
