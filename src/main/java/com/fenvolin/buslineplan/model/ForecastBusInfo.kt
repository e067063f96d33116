package com.fenvolin.buslineplan.model

/**
 * The bus nearest before a plan's boarding stop: the stop number it is at and whether it has
 * arrived there ("1").
 */
data class ForecastBusInfo(val busOrder: String, val arrived: String)
