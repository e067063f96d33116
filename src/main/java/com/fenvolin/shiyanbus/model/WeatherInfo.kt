/*
 * Mutable weather snapshot whose String fields all default to null, readable by Moshi and storable
 * through Java serialization.
 */
package com.fenvolin.shiyanbus.model

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
class WeatherInfo : Serializable {
    var humidity: String? = null
    var reporttime: String? = null
    var temperature: String? = null
    var weather: String? = null
    var windpower: String? = null
}
