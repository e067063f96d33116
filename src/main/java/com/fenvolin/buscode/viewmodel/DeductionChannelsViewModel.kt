/*
 * Backs a screen that lists payment channels for password-free deduction and switches each one on
 * or off. switchFreePayment picks sign or unsign from the channel's state, and both paths report
 * problems through errorLiveData. getChannelInfo fetches the channel list and the deposit info
 * together and posts one merged list. A successful unsign clears the stored code and reloads that
 * list. No reload follows a sign request.
 */
package com.fenvolin.buscode.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.constants.AppConfig
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.buscode.api.IBusCodeApi
import com.fenvolin.buscode.model.ChannelInfoBody
import com.fenvolin.buscode.model.ChannelInfoBodyEntity
import com.fenvolin.buscode.model.SelfCodeErrorModel
import com.fenvolin.buscode.util.ThirdCodeUtil
import com.fenvolin.payment.core.ThirdPayManager

import io.reactivex.rxjava3.core.Observable

class DeductionChannelsViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    private val mApi: IBusCodeApi

    val channelsLiveData= MutableLiveData<List<ChannelInfoBodyEntity>?>()
    val errorLiveData= MutableLiveData<SelfCodeErrorModel>()
    val switchFinishLiveData= MutableLiveData<Boolean>()
    init {
        mApi = ApiClient.instance!!.createRetrofit(IBusCodeApi::class)
    }

    fun switchFreePayment(channelInfoBody: ChannelInfoBody) {
        // A state of 1 is treated as enabled and leads to unsigning; every other state leads to
        // signing. A null payType does nothing on either path.
        if (channelInfoBody.state == 1) {
            channelInfoBody.payType?.let { closeFreePayment(it) }
        } else {
            channelInfoBody.payType?.let { openFreePayment(it) }
        }
    }

    private fun openFreePayment(channelId: String) {
        // The returnUrl tells the sign flow where to come back to within the app.
        val map = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                "channelId" to channelId,
                "returnUrl" to AppConfig.NATIVE_PAY_SIGN
            )
        )
        val observable = mApi.payChannelSign(map).compose(NetworkScheduler.compose())
        subscribeData(
            observable,
            this,
            {
                it?.run {
                    try{
                        // The sign response goes to the third-party flow on the top activity.
                        // Exceptions here are printed and posted to errorLiveData.
                        ThirdPayManager.getInstance().doSign(channelId, this,BaseApp.baseApp?.topActivity)
                    }catch (e:Exception){
                        // Exceptions are caught here so that a failing sign call does not reach
                        // the subscriber's own error path.
                        e.printStackTrace()
                        errorLiveData.postValue(SelfCodeErrorModel("", e.message ?: e.toString()))
                    }
                }
            },
            { code: String, messege: String ->
                errorLiveData?.postValue(SelfCodeErrorModel(code, messege))
                       },)
    }

    private fun closeFreePayment(channelId: String) {
        // The flag is set with value rather than postValue, so this must run on the main thread.
        // It is reset to true after both success and failure.
        switchFinishLiveData.value = false
        val map = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                "channelId" to channelId
            )
        )
        val observable = mApi.payChannelUnSign(map).compose(NetworkScheduler.compose())
        subscribeData(
            observable,
            this,
            {
                switchFinishLiveData.postValue(true)
                  // After a successful unsign the cached code is cleared and the list is fetched
                  // again, so the switch shows the server's new state.
                  ThirdCodeUtil.clearCode()
                  getChannelInfo()
                       }, {
                code: String, messege: String ->
                switchFinishLiveData.postValue(true)
                errorLiveData?.postValue(SelfCodeErrorModel(code, messege))
            },)
    }

    fun getChannelInfo() {
        // The same map holds only the common parameters and is shared by both requests.
        val map= BaseRequestParam.addCommonParamWithMap(mutableMapOf())
        // Merges the pay channel list and the deposit info into one list
       val disposable = Observable.zip(
            mApi.payChannelList(map),
            mApi.getDepositInfo(map),
            { t1, t2 ->
                val dataList = ArrayList<ChannelInfoBodyEntity>()
                // zip emits only once both calls have returned. A failed list call still lets the
                // deposit row through, and a failed deposit call still lets the channel rows
                // through.
                if (t1.success) {
                    t1.data?.run {
                        for (data in this) {
                            val entity = ChannelInfoBodyEntity(1)
                            entity.state = data.state
                            entity.iconUrl = data.iconUrl
                            entity.payTypeName = data.payTypeName
                            entity.payType = data.payType
                            entity.paySort = data.paySort
                            dataList.add(entity)
                        }
                    }
                }
                if (t2.success) {
                    t2.data?.run {
                        // The deposit row takes its state from hasCashPledge and gets no payType,
                        // so switchFreePayment ignores it.
                        val entity = ChannelInfoBodyEntity(1)
                        entity.state = this.hasCashPledge
                        entity.payTypeName = "押金"
                        dataList.add(entity)
                    }
                }
                dataList
            }).compose(NetworkScheduler.compose()).subscribe({ channelsLiveData.postValue(it) }, { channelsLiveData.postValue(null) })
        // The subscription is registered with the base view model instead of being left unowned.
        addSubscribe(disposable)
    }
}
