/*
 * Loads the user's electronic cards and opens a new card of a chosen type through the bus code
 * API. Each public call builds its parameters with BaseRequestParam, runs the request through
 * NetworkScheduler.compose() and subscribeData, then sets one result LiveData. Both calls report
 * failures to the same error LiveData, so an observer cannot tell from the pair which call failed.
 */
package com.fenvolin.serviceHall.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.model.CardListItem
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.buscode.api.IBusCodeApi
import com.fenvolin.buscode.model.CardInfo

/**
 * Owned electronic cards and opening a new one for ApplyOnlineActivity. A refused call posts its
 * (code, message) pair to mErrCodeLiveData, where the screen handles 221008 and 221010.
 */
class ApplyOnlineViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    /**
     * The !! throws at construction if ApiClient has no instance.
     */
    private val mApi: IBusCodeApi = ApiClient.getInstance()!!.createRetrofit(IBusCodeApi::class.java)

    val mErrCodeLiveData = MutableLiveData<Pair<String, String>>()
    /**
     * The value may be null when the response carries no list.
     */
    val mCardListLiveData = MutableLiveData<List<CardListItem>?>()
    val mCardInfoLiveData = MutableLiveData<CardInfo?>()

    /**
     * Results are set with setValue, so the callbacks must arrive on the main thread.
     */
    fun getCardList() {
        // Asks only for cards with isEcard set to true.
        val params = BaseRequestParam.addCommonParamWithMap(mapOf("isEcard" to true))
        mApi.getCardList(params)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, onNext = {
                mCardListLiveData.value = it
            }, onError = { code, msg ->
                mErrCodeLiveData.value = Pair(code, msg)
            })
    }

    /**
     * cardType is sent unchanged in the request parameters. A successful result replaces
     * mCardInfoLiveData's value, which may be null.
     */
    fun registerAndOpenCard(cardType: String) {
        val params = BaseRequestParam.addCommonParamWithMap(mutableMapOf("cardType" to cardType))
        mApi.registerAndOpenCard(params)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, onNext = {
                mCardInfoLiveData.value = it
            }, onError = { code, msg ->
                mErrCodeLiveData.value = Pair(code, msg)
            })
    }
}
