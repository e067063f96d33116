/*
 * Drives a card reissue flow: uploading ID and camera photos, listing and viewing reissue orders,
 * loading fee amounts and pay channels, creating and paying a reissue order, listing, binding and
 * reporting lost cards, and loading addresses. Each method sends one request through an API
 * client, runs it via NetworkScheduler.compose and subscribeData tied to this ViewModel, writes
 * the result to its own LiveData and toasts the message on failure. Screens observe these LiveData
 * fields rather than getting return values. Paying is the one branching path: reissuePay either
 * hands a token to mABCPayToken or hands the payload to ThirdPayManager, whose callbacks report
 * through mPaySucLiveData.
 */
package com.fenvolin.serviceHall.viewmodel

import android.app.Activity
import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonParser
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.core.SingleLiveEvent
import com.fenvolin.basemodule.extension.compressTo5MB
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.isJsonStr
import com.fenvolin.basemodule.extension.json2map
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.extension.toJson
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.payment.core.ThirdPayManager
import com.fenvolin.serviceHall.api.IAddressApi
import com.fenvolin.serviceHall.api.IReissueApi
import com.fenvolin.serviceHall.model.AddressData
import com.fenvolin.serviceHall.model.AmtDetail
import com.fenvolin.serviceHall.model.CardLost
import com.fenvolin.serviceHall.model.CreateReissueOrderReqParam
import com.fenvolin.serviceHall.model.ReissueOrderData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class ReissueViewModel(mApplication: Application) : BaseViewModel(mApplication) {


    companion object {
        /**
         * Keys passed as the type argument of uploadCertImg; they pick which LiveData gets the
         * uploaded URL.
         */
        const val TYPE_PHOTO_URL2 = "type_photo_url2"
        const val TYPE_ID_PHOTO = "type_id_photo"
    }

    /**
     * The !! throws while the ViewModel is being built if ApiClient.getInstance returns null.
     */
    private val mApi = ApiClient.getInstance()!!
        .createRetrofit(IReissueApi::class.java)

    private val mAddressApi = ApiClient.getInstance()!!
        .createRetrofit(IAddressApi::class.java)

    //补卡订单
    var mReissueOrderListLiveData = MutableLiveData<List<ReissueOrderData>>()

    //补卡订单详情
    var mReissueOrderDetailLiveData = MutableLiveData<ReissueOrderData>()

    //补卡相关金额详情
    val mAmtDetail = MutableLiveData<AmtDetail>()

    //系统属性—支付渠道
    val mChannelLiveData = MutableLiveData<List<UserPayChannelInfo>>()

    //申请补卡成功，支付成功
    var mPaySucLiveData = SingleLiveEvent<Pair<Boolean, String?>>()

    //支付链接中的Token及支付金额
    var mABCPayToken = SingleLiveEvent<Pair<String?, String?>>()

    //一卡通列表
    val mCardLostListLiveData = MutableLiveData<List<CardLost>>()

    //一卡通已绑定
    val mBindStatus = MutableLiveData<Boolean>()

    //一卡通挂失
    val mCardLostStatus = MutableLiveData<Boolean>()

    //地址列表
    var mAddressListLiveData = MutableLiveData<List<AddressData>>()

    //上传图片，拍照资源
    var mPhotoUrl2LiveData = MutableLiveData<String>()

    //上传图片，身份证
    var mIdPhotoUrlLiveData = MutableLiveData<String>()


    /**
     * 上传身份证照片
     */
    fun uploadCertImg(file: File, type: String) {

        // Multiplying by 1F forces float division, so 3,145,728 bytes logs as 3.0MB rather than a
        // truncated whole number.
        d("original image size: ${file.length() * 1F / (1024 * 1024)}MB","AAA")

        // The compressed file is the one sent, but the form-data file name below still comes from
        // the original file.
        val compressFile = file.compressTo5MB()

        d("compressFile image size: ${compressFile.length() * 1F / (1024 * 1024)}MB","AAA")

        val reqFile: RequestBody =
            RequestBody.create("image/jpeg".toMediaTypeOrNull(), compressFile)

        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, reqFile)

        // The success value is stored as the photo URL for the requested type; any type other than
        // the two keys uploads but keeps no result.
        mApi.uploadCertImg(body)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                when (type) {
                    TYPE_PHOTO_URL2 -> mPhotoUrl2LiveData.value = it
                    TYPE_ID_PHOTO -> mIdPhotoUrlLiveData.value = it
                }
            }, { _, msg ->
                when (type) {
                    // On failure the target is set to null, so an observer can tell a failed
                    // upload from one still in progress.
                    TYPE_PHOTO_URL2 -> mPhotoUrl2LiveData.value = null
                    TYPE_ID_PHOTO -> mIdPhotoUrlLiveData.value = null
                }
                d("error msg: $msg","AAA")
                ToastUtil.showShort(msg)
            })
    }

    /*************************** 补卡*****************************/
    /**
     * 补卡列表
     */
    fun reissueOrderList(pageNum: Int = 1) {
        // The page size is fixed at 20 and pageNum defaults to 1, so a second page needs
        // reissueOrderList(2).
        val map = mutableMapOf("current" to pageNum, "size" to 20)
        mApi.reissueOrderList(BaseRequestParam.addCommonParamWithMap(map))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // If the response has no records, observers receive null rather than an empty
                // list.
                mReissueOrderListLiveData.value = it?.records
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    /**
     * 补卡订单详情
     */
    fun reissueOrderDetail(id: String) {
        // The id is sent both as its own argument and inside the common parameter map.
        mApi.reissueOrderDetail(id, BaseRequestParam.addCommonParamWithMap(mutableMapOf("id" to id)))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, { item ->
                mReissueOrderDetailLiveData.value = item
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    /**
     * 获取补卡相关金额详情
     */
    fun getAmtDetail(type: String) {
        // Unlike the other requests, this one passes type directly and adds no common parameters.
        mApi.getReissueAmtDetail(type).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                mAmtDetail.value = it
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }


    /**
     * 支付列表
     */
    fun getUserPayChannel() {
        mApi.userPayChannelList(BaseRequestParam.addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // A null channel list leaves the previous value untouched instead of clearing it.
                it?.let { mChannelLiveData.value = it }
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    /**
     * 申请补卡
     */
    fun reissuePay(request: CreateReissueOrderReqParam, activity: Activity) {
        val reissueParam = request
        val from = activity
        // Serializing the request to JSON and then to a map turns its fields into top-level
        // parameters alongside the common ones.
        val json = reissueParam.toJson()
        val map = json.json2map()
        mApi.reissuePay(BaseRequestParam.addCommonParamWithMap(map))
            .compose(NetworkScheduler.compose())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribeData(this, { item ->
                val payParams = item?.params
                val amount = item?.payAmt
                // The pay parameters may come back as a raw string or as an object; an object is
                // re-serialized with Gson so both cases yield a JSON string.
                val payStrJson = if (payParams is String) payParams else payParams?.let { GsonUtils.toJson(it) }
                // When there is no payload, nothing is posted, so observers get neither a token
                // nor a payment result.
                if (!payStrJson.isNullOrEmpty()) {
                    // The bank app's JSON payload ("5") takes the token branch and returns early;
                    // every other payload (WeChat's is JSON too) goes to ThirdPayManager.
                    if (payStrJson.isJsonStr() && reissueParam.payType == "5") {
                        // A missing paymentURL becomes an empty string, so the token lookup below
                        // yields null rather than throwing.
                        val paymentUrl =
                            JsonParser.parseString(payStrJson).asJsonObject.get("paymentURL")?.asString
                                ?: ""
                        // Only whether the URL and token exist is logged, never their values.
                        d("paymentURL received: ${paymentUrl.isNotEmpty()}", TAG)
                        //解析出支付链接中的token
                        val token = Uri.parse(paymentUrl)?.getQueryParameter("TOKEN")
                        d("token received: ${!token.isNullOrEmpty()}", TAG)
                        // Observers get the token and the amount string together and are expected
                        // to start the bank payment themselves.
                        mABCPayToken.value = Pair(token, amount)
                        return@subscribeData
                    }
                }
                if (!payStrJson.isNullOrEmpty()) {
                    ThirdPayManager.getInstance()
                        .doPay(reissueParam.payType!!, payStrJson, from) {
                            setPaySuccess {
                                // postValue is used because these callbacks may not run on the
                                // main thread.
                                mPaySucLiveData.postValue(Pair(true, amount))
                            }
                            setPayCancel {
                                // Cancel and error post the same Pair(false, amount), so observers
                                // cannot tell them apart.
                                mPaySucLiveData.postValue(Pair(false, amount))
                            }
                            setPayError {
                                mPaySucLiveData.postValue(Pair(false, amount))
                            }
                        }
                }
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    /*************************** 一卡通挂失列表，补办，绑定*****************************/
    /**
     * 一卡通挂失列表
     */
    fun cardLostList(pageNum: Int = 1, status: String) {
        // The status string is sent exactly as given; paging matches reissueOrderList, 20 per
        // page.
        val map =
            mutableMapOf("status" to status, "current" to pageNum, "size" to 20)
        mApi.cardLostList(BaseRequestParam.addCommonParamWithMap(map))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, { item ->
                mCardLostListLiveData.value = item?.records
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    /**
     * 绑定卡号
     */
    fun bindCard(name: String, cardNo: String) {
        // from is always sent as 1 here.
        val map = mutableMapOf("name" to name, "cardNo" to cardNo, "from" to 1)
        mApi.cardBind(BaseRequestParam.addCommonParamWithMap(map))
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // Only success is reported; a failed bind leaves mBindStatus unchanged and shows
                // just the toast.
                mBindStatus.value = true
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }


    /**
     * 一卡通挂失补办
     */
    fun cardLost(id: String) {
        mApi.cardLost(id).compose(NetworkScheduler.compose())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }.subscribeData(this, {
                // Unlike bindCard, this reports failure too, by setting false, and it shows the
                // loading dialog for the whole request.
                mCardLostStatus.value = true
            }, { _, msg ->
                mCardLostStatus.value = false
                ToastUtil.showShort(msg)
            })
    }

    /*************************** 地址*****************************/
    /**
     * 地址列表
     */
    fun addressList() {
        mAddressApi.addressList(BaseRequestParam.addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // The address list replaces the previous value, including with null if the
                // response body is empty.
                mAddressListLiveData.value = it
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }


}
