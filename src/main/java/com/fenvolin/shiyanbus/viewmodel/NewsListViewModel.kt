/*
 * Loads one page of news blocks from the home API and publishes them to observers through
 * newsListLiveData. newsList builds the request map, applies NetworkScheduler's transformer and
 * hands the stream to subscribeData, which reports success or failure back here; on failure
 * observers get an empty list and the message is shown as a toast.
 */
package com.fenvolin.shiyanbus.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.shiyanbus.api.IHomeApi

class NewsListViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    private var mApi = ApiClient.getInstance()!!.createRetrofit(IHomeApi::class)

    val newsListLiveData = MutableLiveData<List<ConfigBlock>?>()

    fun newsList(page: Int,mode:String = "MODE43") {
        // Page size is fixed at 10 per request, and mode falls back to "MODE43" when the caller
        // omits it; the common parameters are merged in by BaseRequestParam.
        val map = BaseRequestParam.addCommonParamWithMap(mutableMapOf("page" to page.toString(), "limit" to "10","code" to mode))
        val observable = mApi.newsList(map).compose(NetworkScheduler.compose())
        subscribeData(observable, this, {
            // A null result leaves the previous list in place, so observers are not notified.
            it?.let { newsListLiveData.value = it }
        }, { _, msg ->
            newsListLiveData.value = emptyList()
            ToastUtil.showShort(msg)
        })
    }
}
