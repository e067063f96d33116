/*
 * Loads a list of ConfigBlock entries for a model code through the common API and publishes it in
 * mMessageList, with the code merged into the common request parameters.
 */
package com.fenvolin.usercenter.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.api.ICommonApi
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler

class InnerWorkPlatformViewModel(mApplication: Application):BaseViewModel(mApplication) {
    val mMessageList = MutableLiveData<List<ConfigBlock>> ()
    /**
     * The !! throws if ApiClient.instance is null when this view model is constructed.
     */
    private var mApi: ICommonApi = ApiClient.instance!!.createRetrofit(ICommonApi::class)


    fun getMessageList(code:String="MODE74"){
        val paramMap= mutableMapOf("code" to code)
        val param= BaseRequestParam.addCommonParamWithMap(paramMap)
        val observable= mApi.getListByModel(param).compose(NetworkScheduler.compose())
        subscribeData(observable, this@InnerWorkPlatformViewModel, {
           // The result is set exactly as received, and a failure sets null without a toast, so
           // observers must handle a null list.
           mMessageList.value=it
        }){_, message ->
            mMessageList.value=null

        }
    }


}
