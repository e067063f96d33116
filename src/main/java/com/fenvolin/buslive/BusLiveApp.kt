/*
 * Application entry point; onCreate only defers to BaseApp's startup.
 */
package com.fenvolin.buslive

import com.fenvolin.basemodule.base.BaseApp

class BusLiveApp : BaseApp() {


    override fun onCreate() {
        super.onCreate()
    }
}
