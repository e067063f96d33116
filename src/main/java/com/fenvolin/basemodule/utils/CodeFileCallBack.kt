/*
 * Single-method callback for signalling that some work has finished.
 */
package com.fenvolin.basemodule.utils

interface CodeFileCallBack {
    fun finish()
}
