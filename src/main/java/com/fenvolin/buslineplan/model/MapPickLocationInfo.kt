/*
 * Holds the prompt, title, detail and button text for a map-picked location.
 */
package com.fenvolin.buslineplan.model

data class MapPickLocationInfo(
        var tips: String = "将此处设为终点：",
        var title: String = "",
        var detail: String = "",
        var buttonText: String = "设为终点"
)
