package com.fenvolin.serviceHall.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * All fields are nullable, so keys missing from the JSON decode as null.
 */
@JsonClass(generateAdapter = true)
data class ExpressAddr(
    val address: String?,
    val mobile: String?,
    val name: String?
) : Serializable {
    companion object {
        // Also built with the phone under its form name: ExpressAddr(address = .., name = .., phone = ..).
        operator fun invoke(address: String?, name: String?, phone: String?) = ExpressAddr(address, phone, name)
    }
}
