/*
 * Fetches home-screen data from IHomeApi and publishes each result through its own LiveData for
 * the view to observe. Each request runs through NetworkScheduler.compose() and is subscribed via
 * subscribeData with this view model. Failures mostly become a null value, so observers read null
 * as "nothing to show". Only the config request shows a loading dialog and a toast.
 */
package com.fenvolin.shiyanbus.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.shiyanbus.api.IHomeApi
import com.fenvolin.shiyanbus.model.HomeConfigResponse
import com.fenvolin.shiyanbus.model.MainPageMessageInfo

class HomeViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private val mApi = ApiClient.instance!!.createRetrofit(IHomeApi::class)
    var homeConfigLiveData = MutableLiveData<HomeConfigResponse?>()
    var mNoticeLiveData = MutableLiveData<List<ConfigBlock>?>()
    val mMessageLiveData = MutableLiveData<MainPageMessageInfo?>()
    /**
     * The dialog opens on subscription and both callbacks dismiss it, so it closes whether the
     * request succeeds or fails.
     */
    fun getHomeConfig() {
        mApi.homeConfigData(BaseRequestParam.addCommonParamWithMap())
            .doOnSubscribe { showLoadingDialog() }
            .compose(NetworkScheduler.compose()).subscribeData(this, {
                dismissLoadingDialog()
                homeConfigLiveData.value = it
            }, { _, msg ->
                dismissLoadingDialog()
                homeConfigLiveData.value = null
                ToastUtil.showShort(msg)
            }
        )
    }

    /**
     * Requests one page of messages with code MODE4, ten per page. An empty page, a null list and
     * an error all post null, so the observer sees the same value for each.
     */
    fun getMessageList(page:Int) {
        val paramsMap: MutableMap<String, Any> = mutableMapOf("page" to page,"code" to "MODE4","limit" to 10)
        val params = BaseRequestParam.addCommonParamWithMap(paramsMap)
        mApi.getMessageList(params).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                if (!it.isNullOrEmpty()) {
                    // postValue delivers asynchronously on the main thread, so if several values
                    // are posted before it runs, only the last one is delivered.
                    mNoticeLiveData.postValue(it)
                } else {
                    mNoticeLiveData.postValue(null)
                }
            },{_,_->
                mNoticeLiveData.postValue(null)
            })
    }


    fun getPartMessageList() {
        // A logged-out user triggers no request, and mMessageLiveData keeps its previous value.
        // Errors are ignored in the same way.
        if (!UserInfoManager.isLogin) return
        val accountId = UserInfoManager.getLoginAccountId()
        mApi.getPartMessageList(accountId).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                mMessageLiveData.value = it
            },{_,_->

            })
    }
}
