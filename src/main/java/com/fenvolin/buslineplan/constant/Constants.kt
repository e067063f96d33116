/*
 * Numeric codes for address kinds and location-picking purposes. Values 1 to 3 mean the same in
 * both groups.
 */
package com.fenvolin.buslineplan.constant

object Constants {
    // 地址类型 1、家；2、公司；3、其他
    const val TYPE_HOME = 1
    const val TYPE_COMPANY = 2
    const val TYPE_OTHERS = 3

    // 定位类型 1、家；2、公司；3、其他；4、起点；5、终点
    const val LOCATION_HOME = 1
    const val LOCATION_COMPANY = 2
    const val LOCATION_OTHERS = 3
    const val LOCATION_START = 4
    const val LOCATION_END = 5
}
