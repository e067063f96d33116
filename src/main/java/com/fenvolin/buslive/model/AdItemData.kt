/*
 * Wraps one optional Android View, which defaults to null.
 */
package com.fenvolin.buslive.model

import android.view.View

data class AdItemData(val adView: View? = null)
