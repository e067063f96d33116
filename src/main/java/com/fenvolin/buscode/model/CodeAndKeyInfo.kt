package com.fenvolin.buscode.model

/**
 * Immutable bundle of code info, a key pair, expiry text and a count, with optional error texts
 * for each response.
 */
data class CodeAndKeyInfo(
    val codeInfo: String,
    val privateKey: String,
    val publicKey: String,
    val codeInfoExpireTime: String,
    val num: Int,
    val codeResponseErr: String? = null,
    val keyResponseErr: String? = null
)
