/*
 * Declares a view model with nothing beyond what BaseViewModel provides.
 */
package com.fenvolin.serviceHall.viewmodel

import android.app.Application

import com.fenvolin.basemodule.base.BaseViewModel

class ServiceHallViewModel(mApplication: Application) : BaseViewModel(mApplication) {


}
