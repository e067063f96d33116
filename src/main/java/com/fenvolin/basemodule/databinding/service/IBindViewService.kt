/*
 * Callback run after a view is bound; by default it does nothing.
 */
package com.fenvolin.basemodule.databinding.service

import android.content.Context

interface IBindViewService {
    fun onViewBound(context: Context) {}
}
