package com.fenvolin.buslineplan.model

/**
 * A tab of the plan results: its name and the RouteSearch bus mode it plans with.
 */
data class LinePlanStrategy(val strategyName: String, val strategyValue: Int)
