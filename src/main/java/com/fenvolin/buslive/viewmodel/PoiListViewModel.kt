/*
 * Starts a one-shot location request and publishes each non-null successful result to
 * mLocationInfo with postValue, so observers receive it whatever thread the callback runs on.
 */
package com.fenvolin.buslive.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.manager.LocationManager
import com.fenvolin.basemodule.model.LocationInfo

class PoiListViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    var mLocationInfo = MutableLiveData<LocationInfo>()

    fun doLocation() {
        LocationManager.getInstance()?.startLocation {
            locationSuccess {
                // A null success result is dropped, so observers keep the last location.
                if (it != null) {
                    mLocationInfo.postValue(it)
                }
            }
            // Location errors are ignored
            locationError { code, error ->

            }

        }
    }
}
