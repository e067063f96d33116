/*
 * Loads the user's card list through the user API and publishes it in mCardListLiveData for
 * observers. Each card action (loss unbinding, card change, IC option) sends its own request and,
 * on success, calls getCardInfoList again, so the refreshed list reaches observers through the
 * same LiveData rather than being returned. Every failure is shown as a short toast, and only
 * cardIcOption also shows a loading dialog around its request.
 */
package com.fenvolin.usercenter.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.model.CardListItem
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.usercenter.api.IUserApi

/**
 * A simple [ViewModel] subclass.
 */
class CardPackViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * String codes for card types, kept as strings rather than numbers.
     */
    companion object {
        const val NORMAL_CARD_TYPE = "5006"
        const val SOLDIER_CARD_TYPE = "5007"
        const val EMPLOYEE_CARD_TYPE = "5021"
        const val LONGEVITY_CARD_TYPE = "5022"
        const val HEARTFELT_CARD_TYPE = "5023"
        const val HOPE_CARD_TYPE = "5024"
        const val VOLUNTEER_CARD_TYPE = "5034"
        const val NICE_GUY_CARD_TYPE = "5020"
        const val STAFF_CARD_TYPE = "3002"
        const val BLOOD_DONATION_CARD_TYPE = "5033"
    }

    /**
     * Built when the view model is constructed; the !! throws if ApiClient.getInstance() returns
     * null.
     */
    private var mApi: IUserApi = ApiClient.getInstance()!!.createRetrofit(IUserApi::class)

    /**
     * Holds the latest list delivered by getCardInfoList; it stays empty until the first success
     * and keeps the previous list when a request fails.
     */
    var mCardListLiveData: MutableLiveData<List<CardListItem>> = MutableLiveData()

    fun getCardInfoList() {
        val map = BaseRequestParam.addCommonParamWithMap()
        val observable = mApi.getCardList(map).compose(NetworkScheduler.compose())
        // The success callback replaces the whole list; the error callback ignores the first
        // argument and shows only the message.
        observable.subscribeData(this, {
            mCardListLiveData.value = it
        }, { _, msg ->
            ToastUtil.showShort(msg)
        })
    }

    /**
     * Sends only the id, with no common parameter map, unlike the other requests here.
     */
    fun cardLostUnbind(id: String) {
        val observable = mApi.cardLostUnbind(id).compose(NetworkScheduler.compose())
        observable.subscribeData(this, {
            getCardInfoList()
        }, { _, msg ->
            ToastUtil.showShort(msg)
        })
    }

    /**
     * The new card number is merged into the common parameter map under the key "newCardNo".
     */
    fun cardChange(newCardNo: String) {
        val map = BaseRequestParam.addCommonParamWithMap(mapOf("newCardNo" to newCardNo))
        val observable = mApi.cardChange(map).compose(NetworkScheduler.compose())
        observable.subscribeData(this, {
            getCardInfoList()
        }, { _, msg ->
            ToastUtil.showShort(msg)
        })
    }

    /**
     * The idCardPush argument is sent under the key "icCardPush".
     */
    fun cardIcOption(cardNo: String, idCardPush: Int) {
        val map = mapOf("cardNo" to cardNo, "icCardPush" to idCardPush)
        val observable =
            mApi.cardIcOption(BaseRequestParam.addCommonParamWithMap(map))
                .compose(NetworkScheduler.compose())
                .doOnSubscribe {
                    // The dialog is shown when the request is subscribed and is dismissed on
                    // either completion or error.
                    showLoadingDialog()
                }
                .doOnComplete {
                    dismissLoadingDialog()
                }
                .doOnError {
                    dismissLoadingDialog()
                }
        observable.subscribeData(this, {
            getCardInfoList()
        }, { _, msg ->
            ToastUtil.showShort(msg)
        })
    }

}
