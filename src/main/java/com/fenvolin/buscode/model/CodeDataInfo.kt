/*
 * Mutable holder for a result code, a code data string and a preprocessing flag.
 */
package com.fenvolin.buscode.model

/**
 * @describe code 抽象的数据bean
 */
class CodeDataInfo {
    var resultCode: String? = null
    var codeData: String? = null
    var needPreProcess: Boolean = false
        /**
         * Renaming the JVM setter avoids a signature clash with the explicit setNeedPreProcess
         * below.
         */
        @JvmName("needPreProcessValue") set

    fun setNeedPreProcess(value: Boolean) {
        needPreProcess = value
    }
}
