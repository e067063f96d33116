/*
 * Runs the card-application flow against two Retrofit APIs. It uploads compressed certificate and
 * photo images, runs OCR on the returned front and back URLs, checks eligibility, and fetches the
 * amount, pay channels and address list. It then creates an order and hands it to payment. Each
 * request passes through NetworkScheduler.compose() and subscribeData, results go to
 * SingleLiveEvent fields the UI observes, and most failures show a toast. Upload results supply
 * the URLs that imgOcr takes, and qualifiedChecker reads mCardType, so mCardType should be set
 * before that check runs.
 */
package com.fenvolin.serviceHall.viewmodel

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.text.TextUtils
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
import com.fenvolin.serviceHall.api.ICardApi
import com.fenvolin.serviceHall.model.AddressData
import com.fenvolin.serviceHall.model.AmtDetail
import com.fenvolin.serviceHall.model.CreateOrderReqParam
import com.fenvolin.serviceHall.model.OcrInfo
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class ApplyCardViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * Read only by qualifiedChecker, where null is sent as an empty string.
     */
    var mCardType: String? = null

    /**
     * Both APIs use !! on ApiClient.getInstance(), so building this view model throws if no client
     * instance exists.
     */
    private var mApi: ICardApi = ApiClient.getInstance()!!.createRetrofit(ICardApi::class.java)
    private val mAddressApi: IAddressApi = ApiClient.getInstance()!!.createRetrofit(IAddressApi::class.java)
    /**
     * Front and back receive the uploaded image URL on success and null on failure, even though
     * the type argument is non-null String.
     */
    val mFrontUserCertImg = SingleLiveEvent<String>()
    val mBackUserCertImg = SingleLiveEvent<String>()
    val mAvatarImg = SingleLiveEvent<String>()
    val mOcrCertInfo = SingleLiveEvent<OcrInfo?>()
    val checkResult = SingleLiveEvent<Boolean>()
    val mAmtDetail = SingleLiveEvent<AmtDetail?>()
    val mChannelLiveData: SingleLiveEvent<List<UserPayChannelInfo>> =
        SingleLiveEvent<List<UserPayChannelInfo>>()

    /**
     * The Boolean is true only from the pay-success callback, while cancel and error both post
     * false; the second value is the order's payAmt.
     */
    var mPaySucLiveData: SingleLiveEvent<Pair<Boolean, String?>> = SingleLiveEvent()

    //获取到token后直接拉起支付
    var mABCPayToken: SingleLiveEvent<Pair<String?, String?>> = SingleLiveEvent()
    var mAssistPhoto = SingleLiveEvent<String?>()
    var mAddressListLiveData = SingleLiveEvent<List<AddressData>>()
    var mOtherImg = SingleLiveEvent<String>()

    /**
     * 上传认证图片
     * type=1 正面  type=2 反面
     */
    fun uploadCertImg(type: String, file: File) {
        // Size in MB is bytes / (1024*1024) as a float, so 7340032 bytes logs 7.0MB.
        d("original image size: " + 1.0f * file.length() / (1024*1024) + "MB", "AAA")
        val compressFile = file.compressTo5MB()
        d("compressFile image size: " + 1.0f * compressFile.length() / (1024*1024) + "MB", "AAA")
        val requestFile =
            RequestBody.create("image/jpeg".toMediaTypeOrNull(), compressFile)
        // The compressed file is the one uploaded, but the form part keeps the original file's
        // name.
        val body = MultipartBody.Part.createFormData("file", file.name, requestFile)
        mApi.uploadCertImg(body).compose(NetworkScheduler.compose()).subscribeData(this, {
                // "1" and "2" equal TYPE_FRONT and TYPE_BACK, and any type outside the five codes
                // posts nothing on success or failure.
                when (type) {
                    "1" -> mFrontUserCertImg.postValue(it) //人像面
                    "2" -> mBackUserCertImg.postValue(it) //国徽面
                    TYPE_AVATAR -> mAvatarImg.postValue(it) //人像照
                    TYPE_ASSIST_PHOTO -> mAssistPhoto.postValue(it)  //辅助照
                    TYPE_OTHER_IMG -> mOtherImg.postValue(it)
                }
            }, { _, msg ->
                when (type) {
                    "1" -> mFrontUserCertImg.postValue(null)
                    "2" -> mBackUserCertImg.postValue(null)
                    TYPE_AVATAR -> mAvatarImg.postValue(null) //人像照
                    TYPE_ASSIST_PHOTO -> mAssistPhoto.postValue(null)  //辅助照
                    TYPE_OTHER_IMG -> mOtherImg.postValue(null)
                }
                d("error msg: $msg", "AAA")
                ToastUtil.showShort(msg)
            })
    }

    /**
     * 证件ocr
     */
    fun imgOcr(frontImgUrl: String, backImgUrl: String, cardType: String) {
        val param = mutableMapOf<String, String>()
        param["backImgUrl"] = backImgUrl//反面URL
        param["frontImgUrl"] = frontImgUrl//正面URL
        param["cardType"] = cardType
        val map = BaseRequestParam.addCommonParamWithMap(param)
        // The loading dialog opens on subscribe, and doFinally closes it after success, error or
        // disposal.
        mApi.cardOrderOcr(map).compose(NetworkScheduler.compose()).doOnSubscribe {
            showLoadingDialog()
        }.doFinally { dismissLoadingDialog() }
            .subscribeData(this, {
                mOcrCertInfo.postValue(it)
            }, { _, msg ->
                mOcrCertInfo.postValue(null)
                ToastUtil.showShort(msg)
            })
    }

    /**
     * 申领资格校验
     */
    fun qualifiedChecker(name: String, idCard: String) {
        val param = mutableMapOf<String, String>()
        param["name"] = name
        param["idCard"] = idCard
        param["cardType"] = mCardType ?: ""
        mApi.qualifiedChecker(BaseRequestParam.addCommonParamWithMap(param)).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // Set only on success, so a failed check shows a toast and observers never receive
                // false.
                checkResult.value = it
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    /**
     * 获取申领金额
     */

    fun getAmtDetail(type: String) {
        // Only the raw type is sent here, without BaseRequestParam common params.
        mApi.getAmtDetail(type).compose(NetworkScheduler.compose()).subscribeData(this, {
            mAmtDetail.value = it
        }, { _, msg ->
            ToastUtil.showShort(msg)
        })
    }

    fun getUserPayChannel() {
        mApi.userPayChannelList(BaseRequestParam.addCommonParamWithMap()).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // A null channel list is skipped, so observers keep their previous value.
                if (it != null) {
                    mChannelLiveData.value = it
                }
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    fun createOrder(createOrderReqParam: CreateOrderReqParam, from: Activity) {
        // The request object is serialized to JSON and turned back into a map, so its fields
        // become form params merged with the common params.
        val param = createOrderReqParam.toJson().json2map()
        mApi.createOrder(BaseRequestParam.addCommonParamWithMap(param)).compose(NetworkScheduler.compose())
            .subscribeData(this, {
                val params = it?.params
                val payAmt = it?.payAmt
                // params may come back as a ready JSON string or as an object, which Gson
                // serializes, and null becomes "".
                val jsonParams = if (params is String) {
                    params
                } else {
                    params?.let { GsonUtils.toJson(it) } ?: ""
                }
                if (!TextUtils.isEmpty(jsonParams)) {
                    if (jsonParams?.isJsonStr() == true && createOrderReqParam.payType == "5") {
                        // For the bank app ("5"), the TOKEN query value of the params' paymentURL
                        // is posted with the amount and doPay is skipped. A missing paymentURL becomes an empty
                        // string, so the token is null, yet the method still returns here.
                        val jsonStr = JsonParser.parseString(jsonParams).asJsonObject.get("paymentURL")?.asString ?: ""
                        val querys: Uri = Uri.parse(jsonStr)
                        val token = querys?.getQueryParameter("TOKEN")
                        mABCPayToken.value = Pair(token, payAmt)
                        return@subscribeData
                    }
                }

                // Any non-empty params that did not take the bank-token branch go to doPay, and
                // empty params end the call with no pay result posted.
                if (!TextUtils.isEmpty(jsonParams)) {
                    // The lambda registers the three outcome callbacks, each posting to
                    // mPaySucLiveData with the same payAmt.
                    ThirdPayManager.getInstance().doPay(createOrderReqParam.payType, jsonParams, from) {
                        setPaySuccess { mPaySucLiveData.postValue(Pair(true, payAmt)) }
                        setPayCancel { mPaySucLiveData.postValue(Pair(false, payAmt)) }
                        setPayError { mPaySucLiveData.postValue(Pair(false, payAmt)) }
                    }
                }
            }, { _, msg ->
                ToastUtil.showShort(msg)
            })
    }

    fun addressList() {
        mAddressApi.addressList(BaseRequestParam.addCommonParamWithMap()).compose(NetworkScheduler.compose()).subscribeData(this, {
            // Failures only toast and leave the list unchanged.
            mAddressListLiveData.value = it
        }, { _, msg ->
            ToastUtil.showShort(msg)
        })
    }

    /**
     * Type codes for uploadCertImg, where "1" and "2" select the front and back certificate
     * images.
     */
    companion object {
        const val TYPE_FRONT = "1"
        const val TYPE_BACK = "2"
        const val TYPE_AVATAR = "3"
        const val TYPE_ASSIST_PHOTO = "4"
        const val TYPE_OTHER_IMG = "5"
    }

}
