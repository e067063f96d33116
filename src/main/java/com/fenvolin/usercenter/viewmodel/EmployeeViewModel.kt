/*
 * Exposes employee-card operations to the UI. Each public method builds a request, sends it
 * through the employee API and publishes the outcome into one of the LiveData fields that
 * observers watch. Every call except getAmtDetail merges its arguments into the common request
 * parameters with BaseRequestParam. Every call is composed with NetworkScheduler.compose() and
 * handed to subscribeData with a success callback and an error callback. The methods share only
 * the API instance, so they can be called in any order. Failures are reported differently: some
 * calls only toast, some reset their LiveData to null or false, and getMessageList falls back to
 * an empty list without a toast.
 */
package com.fenvolin.usercenter.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.serviceHall.model.AmtDetail
import com.fenvolin.usercenter.api.IEmployeeApi
import com.fenvolin.usercenter.model.CardInfo
import com.fenvolin.usercenter.model.EmployeeCardDetail
import com.fenvolin.usercenter.model.EmployeeCardSummary

class EmployeeViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    /**
     * Created once per view model; the !! throws if ApiClient.instance is null when this view
     * model is constructed.
     */
    private var mApi: IEmployeeApi = ApiClient.instance!!.createRetrofit(IEmployeeApi::class)
    /**
     * Only ever set to true by a successful bind; a failed bind shows a toast but leaves the
     * previous value, so observers never receive false from bindCard.
     */
    var mBindStatus=MutableLiveData<Boolean>()
    val mAmtDetail = MutableLiveData<AmtDetail>()
    val mEmployeeCardSummary = MutableLiveData<EmployeeCardSummary>()
    val mEmployeeCardDetail = MutableLiveData<EmployeeCardDetail>()
    val mCardInfoLiveData = MutableLiveData<CardInfo>()
    val mApplyStatus = MutableLiveData<Boolean>()
    val mMessageList = MutableLiveData<List<ConfigBlock>>()
    fun getAmtDetail(type: String = "5024") {
        // The type is passed to the API as is, without the common request parameters; on failure
        // only a toast appears and mAmtDetail keeps its last value.
        val observable = mApi.getAmtDetail(type).compose(NetworkScheduler.compose())
        subscribeData(observable, this@EmployeeViewModel, {
            mAmtDetail.value = it
        }) { _, msg ->
            ToastUtil.showShort(msg)
        }
    }

    fun cardSummary(cardType: String = "5021") {
        val map = mapOf<String, Any>("cardType" to cardType)
        val paramWithMap = BaseRequestParam.addCommonParamWithMap(map)
        val observable = mApi.employeeCardSummary(paramWithMap).compose(NetworkScheduler.compose())
        subscribeData(observable, this@EmployeeViewModel, {
            mEmployeeCardSummary.value = it
        }) { _, msg ->
            mEmployeeCardSummary.value = null
            ToastUtil.showShort(msg)
        }
    }

    fun cardDetail(cardType: String = "5021") {
        val map = mapOf<String, Any>("cardType" to cardType)
        val param = BaseRequestParam.addCommonParamWithMap(map)
        val observable= mApi.employeeCardDetail(param).compose(NetworkScheduler.compose())
        subscribeData(observable, this@EmployeeViewModel,{
            mEmployeeCardDetail.value = it
        }) { _, msg ->
            mEmployeeCardDetail.value = null
            ToastUtil.showShort(msg)
        }

    }

    fun bindCard(name: String, cardNo: String, idNo: String) {
       // Every bind request carries the fixed entry from = 2 alongside the name, card number and
       // ID number.
       val map = mutableMapOf<String, Any>("name" to name
                                     ,"cardNo" to cardNo
                                    ,"idNo" to idNo
                                    ,"from" to 2)
        val param = BaseRequestParam.addCommonParamWithMap(map)
        val observable = mApi.cardBind(param).compose(NetworkScheduler.compose())
        subscribeData(observable, this@EmployeeViewModel, {
            // The response body is ignored; reaching the success callback counts as a successful
            // bind.
            mBindStatus.value = true
        }) { _, msg ->
            ToastUtil.showShort(msg)
        }
    }

    fun registerAndOpenCard(cardType: String="5021",cardNo: String) {
        val paramMap= mutableMapOf("cardType" to cardType, "cardNo" to cardNo)
        val param=BaseRequestParam.addCommonParamWithMap(paramMap)
        val observable= mApi.registerAndOpenCard(param).compose(NetworkScheduler.compose())
        subscribeData(observable, this@EmployeeViewModel,{
            mCardInfoLiveData.value=it
        }){_,msg->
            mCardInfoLiveData.value=null
            ToastUtil.showShort(msg)
        }
    }
    fun employeeCardApply(expressNumber: String,way: Int,cardNo: String){
        val map = mapOf("expressNumber" to expressNumber, "way" to way,"cardNo" to cardNo)
        val param= BaseRequestParam.addCommonParamWithMap(map)
        val observable= mApi.employeeCardApply(param).compose(NetworkScheduler.compose())
        subscribeData(observable, this@EmployeeViewModel,{
            // The response value is published directly, so false can come either from the server's
            // answer or from the error branch below.
            mApplyStatus.value=it
        }){_,msg->
            mApplyStatus.value=false
            ToastUtil.showShort(msg)
        }
    }
    fun getMessageList(code:String="MODE72"){
        val paramMap= mutableMapOf("code" to code)
        val param=BaseRequestParam.addCommonParamWithMap(paramMap)
        val observable= mApi.getMessageList(param).compose(NetworkScheduler.compose())
        subscribeData(observable, this@EmployeeViewModel, {
            // A null or empty response both become an empty list, so observers of mMessageList
            // always receive a non-null list, whether the request succeeds or fails.
            if (!it.isNullOrEmpty()){
                // postValue, unlike the value assignments elsewhere in this class, may be called
                // off the main thread and delivers the value asynchronously.
                mMessageList.postValue(it)
            }else{
                mMessageList.postValue(emptyList())
            }
        }){_, message ->
            mMessageList.postValue(emptyList())
        }
    }
}
