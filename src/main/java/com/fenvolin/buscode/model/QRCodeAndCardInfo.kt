/*
 * Bundles a QR code string, defaulting to empty, with optional user card info and response code.
 */
package com.fenvolin.buscode.model

import com.fenvolin.buscode.util.UserCardInfo

data class QRCodeAndCardInfo(
    var qrcode:String = "",
    var userCardInfo: UserCardInfo? = null,
    var qrCodeRespCode:String? = null
)
