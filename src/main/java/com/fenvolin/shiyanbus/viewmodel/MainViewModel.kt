/*
 * Performs two startup tasks. It loads a custom config list into uniAppLiveData, posting null on
 * failure. It also checks a count from the local collected-line database and starts the reminder
 * task when that count is positive.
 */
package com.fenvolin.shiyanbus.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.model.UniappInfo
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.buslive.db.CollectedLineDatabase
import com.fenvolin.buslive.utils.RemindManager
import com.fenvolin.shiyanbus.api.IHomeApi

class MainViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private val mApi = ApiClient.instance!!.createRetrofit(IHomeApi::class)
    var uniAppLiveData = MutableLiveData<List<UniappInfo>?>()
    fun getCustomConfig(){
        val params: Map<String, Any> = BaseRequestParam.addCommonParamWithMap()
        mApi.getCustomConfig(params).compose(NetworkScheduler.compose()).subscribeData(this,{
            uniAppLiveData.value = it
        },  { _, _ ->
            uniAppLiveData.value = null
        })
    }

    /**
     * Reads the count for a fixed key through the DAO as a Single. A count of 1 or more starts the
     * RemindManager task, and 0 does nothing. The count is asserted non-null, and no error
     * callback is passed.
     */
    fun initRemind() {
        CollectedLineDatabase.getInstance(mApplication).collectedLineDao()
            .getRemindCount("D95E84561C89C6BA")
            .compose(NetworkScheduler.composeSingle()).subscribeData(this, {
                if (it!! > 0) {
                    RemindManager.getInstance()?.startRemindTask()
                }
            })
    }
}
