/*
 * Value type for an address entry; strings default to null, and the default flag to false.
 */
package com.fenvolin.serviceHall.components

data class AddressData(
    val addressName: String? = null,
    val userName: String? = null,
    val phone: String? = null,
    val default: Boolean = false
)
