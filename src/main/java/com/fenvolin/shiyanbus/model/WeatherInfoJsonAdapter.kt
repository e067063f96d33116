/*
 * Converts between a JSON object and a WeatherInfo with five string properties, using Moshi's
 * streaming reader and writer. Reading matches each key to an index in a fixed options table,
 * decodes every value through one shared nullable String adapter, and skips keys it does not know.
 * It then builds a WeatherInfo with the no-argument constructor and assigns only the keys that
 * appeared. Writing emits all five names in a fixed order.
 */
package com.fenvolin.shiyanbus.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WeatherInfoJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherInfo>() {

    /**
     * The order of these names fixes the indices that selectName returns, so reordering them means
     * renumbering the branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("humidity","reporttime","temperature","weather","windpower")

    /**
     * A single adapter obtained from the Moshi instance serves all five fields, so string and null
     * handling follows that instance's configuration.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "humidity")

    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("WeatherInfo").append(')') }

    /**
     * The reader must be positioned at an object, because beginObject throws on a JSON null or any
     * other value. A successful read always returns a WeatherInfo, never null.
     */
    override fun fromJson(reader: JsonReader): WeatherInfo? {

        reader.beginObject()
        // Each flag records whether the key was present, so only those properties are overwritten
        var humidity: String? = null
        var humiditySet: Boolean = false
        var reporttime: String? = null
        var reporttimeSet: Boolean = false
        var temperature: String? = null
        var temperatureSet: Boolean = false
        var weather: String? = null
        var weatherSet: Boolean = false
        var windpower: String? = null
        var windpowerSet: Boolean = false
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    humidity = nullableStringAdapter.fromJson(reader)
                    humiditySet = true
                }
                1 -> {
                    reporttime = nullableStringAdapter.fromJson(reader)
                    reporttimeSet = true
                }
                2 -> {
                    temperature = nullableStringAdapter.fromJson(reader)
                    temperatureSet = true
                }
                3 -> {
                    weather = nullableStringAdapter.fromJson(reader)
                    weatherSet = true
                }
                4 -> {
                    windpower = nullableStringAdapter.fromJson(reader)
                    windpowerSet = true
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent leaves WeatherInfo's own default in place, while an explicit JSON
        // null overwrites the property with null.
        val result = WeatherInfo().apply {
            if (humiditySet) this.humidity = humidity
            if (reporttimeSet) this.reporttime = reporttime
            if (temperatureSet) this.temperature = temperature
            if (weatherSet) this.weather = weather
            if (windpowerSet) this.windpower = windpower
        }
        return result
    }

    /**
     * A null value is rejected here, so callers that serialize a nullable WeatherInfo must use
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: WeatherInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("humidity")
        nullableStringAdapter.toJson(writer, value_.humidity)
        writer.name("reporttime")
        nullableStringAdapter.toJson(writer, value_.reporttime)
        writer.name("temperature")
        nullableStringAdapter.toJson(writer, value_.temperature)
        writer.name("weather")
        nullableStringAdapter.toJson(writer, value_.weather)
        writer.name("windpower")
        nullableStringAdapter.toJson(writer, value_.windpower)
        writer.endObject()
    }
}
