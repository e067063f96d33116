/*
 * Turns AMap bus route results into LinePlanInfo models and builds short text labels for stations,
 * transfers, walks and times. transToLineInfoList runs transToLinePlanInfo on each BusPath inside
 * an RxJava Single, optionally sorts the results by duration, and hands the list to success/error
 * callbacks. Each step model gets a stepType, depName and arrName, which getTransDesc compares
 * between a step and the one before it. The name helpers cut station names out of the bracketed
 * part of a line name, catch index and null errors, and fall back to an empty string.
 */
package com.fenvolin.buslineplan.utils

import android.text.TextUtils
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.RouteBusLineItem
import com.amap.api.services.route.RouteBusWalkItem
import com.amap.api.services.route.RouteRailwayItem
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.buslineplan.model.LinePlanInfo
import io.reactivex.rxjava3.core.Single

object LinePlanUtil {

    /**
     * Shared mutable holder for a route result; nothing in this object reads or writes it, so
     * callers set and clear it themselves.
     */
    var mCurrentData: BusRouteResult? = null

    /**
     * Builds one step model per BusPath step in order, marking the first and last by index; a null
     * steps list gives an empty step list and leaves totalBusStopCount untouched.
     */
    fun transToLinePlanInfo(busPath: BusPath): LinePlanInfo {
        val linePlanInfo = LinePlanInfo()
        linePlanInfo.originalData = busPath
        val steps = busPath.steps
        val list = ArrayList<LinePlanInfo.LinePlanStepInfo>()
        steps?.let {
            var busStopCount = 0
            for (i in it.indices) {
                val step = it[i]
                val info = LinePlanInfo.LinePlanStepInfo()
                info.isFirst = i == 0
                info.isLast = i == it.size - 1
                info.originalData = step

                // Branch order sets priority: a step with bus lines is treated as bus/subway even
                // if railway or taxi is also set, then railway (3), then taxi (4), and anything
                // else becomes type 5 with no names.
                if (!step.busLines.isNullOrEmpty()) {
                    // Only the first line gives station names and type; the others are
                    // alternatives for the same step and only add to the joined name.
                    val busItem = step.busLines[0]
                    info.depName = busItem.departureBusStation.busStationName
                    info.arrName = busItem.arrivalBusStation.busStationName
                    // 2: subway / rail, 1: bus
                    if (isSubway(busItem)) {
                        info.stepType = 2
                    } else {
                        info.stepType = 1
                    }
                    // Adds the passed stations plus one per riding step, e.g. passStationNum 3
                    // adds 4; railway and taxi steps add nothing.
                    busStopCount += busItem.passStationNum + 1

                    val stringBuffer = StringBuffer()
                    for (j in step.busLines.indices) {
                        var newBusLineName = step.busLines[j].busLineName
                        // Drops the bracketed route suffix, e.g. "K5(East--West)" becomes "K5";
                        // several lines join as "K5/K7".
                        if (newBusLineName.contains("(")) {
                            newBusLineName =
                                newBusLineName.substring(
                                    0,
                                    newBusLineName.indexOf("(")
                                )
                        }
                        stringBuffer.append(newBusLineName)
                        if (j != step.busLines.size - 1) {
                            stringBuffer.append("/")
                        }
                    }
                    info.stepName = stringBuffer.toString()
                } else if (step.railway != null) {
                    val railwayItem = step.railway
                    info.depName = railwayItem.departurestop.name
                    info.arrName = railwayItem.arrivalstop.name
                    info.stepType = 3
                    // The count is the main trip plus each alternative, so two alters give 3.
                    info.stepName =
                        railwayItem.trip + "( " + (railwayItem.alters.size + 1) + "个车次)"
                } else if (step.taxi != null) {
                    val taxiItem = step.taxi
                    info.stepType = 4
                    info.stepName = "出租车"
                    info.depName = taxiItem.mSname
                    info.arrName = taxiItem.mTname
                } else {
                    info.stepType = 5
                }
                list.add(info)
            }

            linePlanInfo.totalBusStopCount = busStopCount
        }
        linePlanInfo.steps = list
        return linePlanInfo
    }

    /**
     * Work is deferred until subscription, and results come back only through the callbacks;
     * searchMode defaults to -1, which keeps the input order.
     */
    fun transToLineInfoList(
        busPaths: List<BusPath>,
        success: (lines: ArrayList<LinePlanInfo>?) -> Unit,
        error: (errorMsg: String) -> Unit,
        searchMode: Int = -1
    ) {
        Single.fromCallable {
            val list = ArrayList<LinePlanInfo>()
            // Starts at Int.MAX_VALUE so the first plan with any smaller duration replaces it.
            var quickly = LinePlanInfo()
            quickly.duration = Int.MAX_VALUE.toLong()
            busPaths.forEachIndexed { _, busPath ->
                val planInfo = transToLinePlanInfo(busPath)
                if (planInfo.duration < quickly.duration) {
                    quickly = planInfo
                }
                list.add(planInfo)
            }
            // search mode 0: sort by duration
            if (searchMode == 0) {
                // Sorting is ascending by duration, so the shortest plan comes first when
                // searchMode is 0.
                if (list.size > 1) {
                    list.sortBy {
                        it.duration
                    }
                }
            }
            list
        }.compose(
            NetworkScheduler.composeSingle()
        ).subscribeData(
            {
                success.invoke(it)
            },
            {
                error.invoke(it)
            }
        )
    }

    /**
     * Matching is by substring of busLineType, so any type text containing one of these words
     * counts as rail-like; a null busLineType is not guarded here.
     */
    fun isSubway(busLineItem: RouteBusLineItem): Boolean {
        val lineType = busLineItem.busLineType
        return lineType.contains("地铁")
                || lineType.contains("轻轨")
                || lineType.contains("有轨电车")
                || lineType.contains("磁悬浮列车")
    }

    /**
     * 公交名称（站名）
     */
    fun getBusOrSubwayStartName(busLineItem: RouteBusLineItem): String {
        var startName = ""
        val busName = busLineItem.busLineName
        if (!TextUtils.isEmpty(busName)) {
            // A ")" before the "(" or a missing part after splitting throws an index error, which
            // is caught so the result stays "".
            try {
                // line names carry "(start--end)"
                if (busName!!.contains("(") && busName.contains(")")) {
                    val stations = busName.substring(
                        busName.indexOf("(") + 1,
                        busName.indexOf(")")
                    )
                    startName = stations.split("--".toRegex()).toTypedArray()[0]
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        return startName
    }

    fun getBusOrSubwayEndName(busLineItem: RouteBusLineItem): String {
        var startName = ""
        val busName = busLineItem.busLineName
        if (!TextUtils.isEmpty(busName)) {
            try {
                if (busName!!.contains("(") && busName.contains(")")) {
                    val stations = busName.substring(
                        busName.indexOf("(") + 1,
                        busName.indexOf(")")
                    )
                    startName =
                        stations.split("--".toRegex()).toTypedArray()[1]
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        return startName
    }

    /**
     * Railway names use a single "-" separator, e.g. "G1(X-Y)" gives "X".
     */
    fun getRailwayStartName(railwayItem: RouteRailwayItem): String {
        var startName = ""
        val busName = railwayItem.name
        if (!TextUtils.isEmpty(busName)) {
            try {
                // railway names carry "(start-end)"
                if (busName!!.contains("(") && busName.contains(")")) {
                    val stations = busName.substring(
                        busName.indexOf("(") + 1,
                        busName.indexOf(")")
                    )
                    startName = stations.split("-".toRegex()).toTypedArray()[0]
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        return startName
    }

    /**
     * Takes the second part after a single "-", so "G1(X-Y)" gives "Y"; a station name that itself
     * contains "-" splits into more parts than expected.
     */
    fun getRailwayEndName(railwayItem: RouteRailwayItem): String {
        var startName = ""
        val busName = railwayItem.name
        if (!TextUtils.isEmpty(busName)) {
            try {
                if (busName!!.contains("(") && busName.contains(")")) {
                    val stations = busName.substring(
                        busName.indexOf("(") + 1,
                        busName.indexOf(")")
                    )
                    startName =
                        stations.split("-".toRegex()).toTypedArray()[1]
                }
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }
        return startName
    }

    /**
     * Describes the change from preStep to currentStep; either step being null gives "".
     * Same-station checks compare the previous arrival name with the current departure name as
     * text.
     */
    fun getTransDesc(
        currentStep: LinePlanInfo.LinePlanStepInfo?,
        preStep: LinePlanInfo.LinePlanStepInfo?
    ): String {
        var transDesc = ""
        if (currentStep == null || preStep == null) return transDesc
        val currentStepType = currentStep.stepType
        val preStepType = preStep.stepType
        val currentStart = currentStep.depName
        val preStepEnd = preStep.arrName
        val isSameStation = TextUtils.equals(currentStart, preStepEnd)
        var walkDesc = ""
        val walkItem = currentStep.walk
        val hasWalk = walkItem != null
        if (hasWalk) {
            // Walk text is the whole-metre distance followed by the duration in brackets,
            // formatted by UIUtil.getFriendlyTime.
            walkDesc = String.format(
                "%d米(%s)",
                walkItem!!.distance.toInt(),
                UIUtil.getFriendlyTime(walkItem.duration)
            )

        }
        when {
            // Bus to bus at the same station gets the fixed same-station label and ignores any
            // walk data.
            currentStepType == 1 && preStepType == 1 -> {
                transDesc = if (isSameStation) {
                    "同站换乘"
                } else {
                    if (hasWalk) {
                        String.format("步行%s", walkDesc)
                    } else {
                        "换乘"
                    }
                }
            }
            currentStepType == 2 && preStepType == 2 -> {
                transDesc = if (isSameStation) {
                    // Subway to subway at the same station appends walkDesc, which is empty when
                    // there is no walk, so the label can stand alone.
                    String.format("站内换乘%s", walkDesc)
                } else {
                    if (hasWalk) {
                        String.format("步行%s", walkDesc)
                    } else {
                        "换乘"
                    }
                }
            }
            else -> {
                // Mixed or other step types never use the same-station labels; they show only the
                // walk text or the generic transfer label.
                transDesc = if (hasWalk) {
                    String.format("步行%s", walkDesc)
                } else {
                    "换乘"
                }
            }
        }
        return transDesc
    }

    /**
     * A null walk gives ""; otherwise the distance is cut to whole metres before formatting.
     */
    fun getWalkDesc(walk: RouteBusWalkItem?): String {
        return if (walk == null) {
            ""
        } else String.format(
            "步行%d米(%s)",
            walk.distance.toInt(),
            UIUtil.getFriendlyTime(walk.duration)
        )
    }

    /**
     * Expects a whole-number string; for example "120" is passed as 120 to
     * AMapUtil.getFriendlyTime, while empty or non-numeric input returns "".
     */
    fun getTimeDesc(time: String): String {
        if (TextUtils.isEmpty(time)) {
            return ""
        }
        var desc = ""
        try {
            val intValue = time.toInt()
            desc = AMapUtil.getFriendlyTime(intValue)
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
        return desc
    }
}
