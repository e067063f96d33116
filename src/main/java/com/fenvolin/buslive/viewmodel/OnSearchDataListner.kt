package com.fenvolin.buslive.viewmodel

import com.fenvolin.buslive.model.SearchData

/**
 * Told when a line and stop search has answered, so the place search can follow it.
 */
interface OnSearchDataListner {
    fun onSuccess(data: SearchData)
    fun onFailed(msg: String)
}
