/*
 * Drives an identity-photo and card application flow for the view layer: it uploads photos, asks
 * the server to read them, confirms the read data, loads fees and pay channels, and submits the
 * card request. Every call goes through mApi and is composed with NetworkScheduler. The outcome is
 * published into one of the SingleLiveEvent fields rather than returned, so the view observes
 * those fields. Most calls show a loading dialog on subscribe and dismiss it in doFinally, but
 * cardExamineResultBoolean shows none. The three card submission methods build the same request
 * body from an optional UserCertInfo and card number, and differ only in endpoint and in how they
 * use the reply.
 */
package com.fenvolin.buscode.viewmodel

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.core.SingleLiveEvent
import com.fenvolin.basemodule.extension.compressTo5MB
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.api.IBusCodeApi
import com.fenvolin.buscode.model.ABCPayParamInfo
import com.fenvolin.buscode.model.FeeAndChannelInfo
import com.fenvolin.buscode.model.UserCertInfo
import com.fenvolin.buscode.util.bizType
import com.fenvolin.payment.core.ThirdPayManager
import io.reactivex.rxjava3.core.Observable
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class OcrInfoViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    /**
     * The !! makes construction of this view model throw if ApiClient has no instance yet.
     */
    private var mApi: IBusCodeApi = ApiClient.instance!!.createRetrofit(IBusCodeApi::class)
    /**
     * Each of the three image events holds the string the upload call returned for its type, or
     * null after a failed upload of that type.
     */
    val mFrontUserCertImg: SingleLiveEvent<String> = SingleLiveEvent()
    val mBackUserCertImg: SingleLiveEvent<String> = SingleLiveEvent()
    val mAssistImg: SingleLiveEvent<String> = SingleLiveEvent()
    /**
     * Filled by imgOcr with the server's reading of the photos, or null when that request fails.
     */
    val mOcrCertInfo: SingleLiveEvent<UserCertInfo?> = SingleLiveEvent()
    val mOcrConfirmInfo: SingleLiveEvent<UserCertInfo?> = SingleLiveEvent()
    /**
     * Filled only when both requests zipped in getFeeList complete without error.
     */
    val mFeeAndChannelInfo: SingleLiveEvent<FeeAndChannelInfo> = SingleLiveEvent()
    /**
     * True only from the payment success callback in cardExamine; cancel and error both post
     * false.
     */
    var mPaySucLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Holds the TOKEN query parameter taken from the paymentURL in the cardExamineByABC reply, or
     * null if it has none.
     */
    val mABCPayToken: SingleLiveEvent<String> = SingleLiveEvent()
    val mCardExamineResultBoolean: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * Values for uploadCertImg's type argument; any other string still uploads but publishes to no
     * event.
     */
    companion object {
        const val TYPE_FRONT = "1"//正面
        const val TYPE_BACK = "2"//反面
        const val TYPE_ASSIST = "3"//辅助照
    }

    /**
     * 上传图片
     */
    fun uploadCertImg(type: String, file: File) {
        // Size is logged in megabytes, e.g. 3145728 bytes * 1.0 / 1024 / 1024 = 3.0MB.
        d("original image size: ${file.length() * 1.0F / 1024 / 1024}MB", "AAA")
        val compressFile = file.compressTo5MB()
        d("compressFile image size: ${compressFile.length() * 1.0F / 1024 / 1024}MB", "AAA")
        // The compressed file is what gets sent, declared as image/jpeg.
        val fileRequestBody = RequestBody.create("image/jpeg".toMediaTypeOrNull(), compressFile)
        // The part goes in form field "file" and takes its filename from the original file, not
        // from the compressed copy.
        val requestFile: MultipartBody.Part =
            MultipartBody.Part.createFormData("file", file.name, fileRequestBody)
        // doFinally dismisses the dialog whether the upload succeeds, fails or is disposed.
        val observable =
            mApi.uploadCertImg(requestFile).compose(NetworkScheduler.compose())
                .doOnSubscribe {
                    showLoadingDialog("正在上传")
                }
                .doFinally {
                    dismissLoadingDialog()
                }
        // The type chosen by the caller decides which event receives the returned string; e.g.
        // TYPE_BACK ("2") fills only mBackUserCertImg.
        observable.subscribeData(this, {
            when (type) {
                TYPE_FRONT -> {
                    mFrontUserCertImg.postValue(it)
                }
                TYPE_BACK -> {
                    mBackUserCertImg.postValue(it)
                }
                TYPE_ASSIST -> {
                    mAssistImg.postValue(it)
                }
            }
        }, { _, errorMessage ->
            when (type) {
                // On failure, null goes into the same slot a success would have filled, so an
                // observer can tell the failed upload apart; then the message is logged and
                // toasted.
                TYPE_FRONT -> {
                    mFrontUserCertImg.postValue(null)
                }
                TYPE_BACK -> {
                    mBackUserCertImg.postValue(null)
                }
                TYPE_ASSIST -> {
                    mAssistImg.postValue(null)
                }
            }
            d("error msg: $errorMessage", "AAA")
            ToastUtil.showShort(errorMessage)
        })
    }

    /**
     * 提交ocr
     */
    fun imgOcr(frontImgUrl: String, backImgUrl: String, cardType: String) {
        // The three request fields are merged with the common parameters before sending.
        val map = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                "backImgUrl" to backImgUrl,
                "frontImgUrl" to frontImgUrl,
                "cardType" to cardType,
            )
        )
        val observable =
            mApi.imgOcr(map).compose(NetworkScheduler.compose())
                .doOnSubscribe {
                    showLoadingDialog()
                }
                .doFinally {
                    dismissLoadingDialog()
                }
        observable.subscribeData(this, {
            // A failure posts null, so observers get a value on both outcomes.
            mOcrCertInfo.postValue(it)
        }, { _, errorMessage ->
            mOcrCertInfo.postValue(null)
            ToastUtil.showShort(errorMessage)
        })
    }

    /**
     * 确认ocr
     */
    fun ocrConfirm(avatar: String, certName: String, certNo: String) {
        // The confirmation reply is a UserCertInfo published to mOcrConfirmInfo, with null on
        // failure as in imgOcr.
        val map = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                "avatar" to avatar,
                "certName" to certName,
                "certNo" to certNo,
            )
        )
        val observable =
            mApi.ocrConfirm(map).compose(NetworkScheduler.compose())
                .doOnSubscribe {
                    showLoadingDialog()
                }
                .doFinally {
                    dismissLoadingDialog()
                }
        observable.subscribeData(this, {
            mOcrConfirmInfo.postValue(it)
        }, { _, errorMessage ->
            mOcrConfirmInfo.postValue(null)
            ToastUtil.showShort(errorMessage)
        })
    }

    var mCardNo: String? = null
    var mCardType: String? = null
    var mAuditAmount: String? = null
    fun getFeeList() {
        // zip waits for both requests and pairs their replies. A reply whose success flag is false
        // leaves its field at the FeeAndChannelInfo default, so one failed list does not hide the
        // other. An error in either stream skips the event.
        val disposable = Observable.zip(
            mApi.getFeeList(BaseRequestParam.addCommonParamWithMap()),
            mApi.userPayChannelList(BaseRequestParam.addCommonParamWithMap())
        ) { t1, t2 ->
            val result = FeeAndChannelInfo().apply {
                if (t1.success) {
                    this.feeList = t1.data
                }
                if (t2.success) {
                    this.channelInfo = t2.data
                }
            }
            result
        }.compose(NetworkScheduler.compose())
            .doOnSubscribe { showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }.subscribe({
                mFeeAndChannelInfo.value = it
            }) {
                // NetworkScheduler has shown the message.
            }
        // The subscription is handed to the base class, unlike the other methods, which subscribe
        // through subscribeData.
        addSubscribe(disposable)
    }

    fun cardExamine(
        payType: String,
        code: String,
        cardType: String,
        from: Activity,
        ocrInfo: UserCertInfo? = null,
        cardNo: String? = null
    ) {
        // The map may hold null values, but it is sent only when ocrInfo is non-null.
        val map = mapOf(
            "certName" to ocrInfo?.certName,
            "certNo" to ocrInfo?.certNo,
            "idPhoto" to ocrInfo?.avatar,
            "idFront" to ocrInfo?.frontImgUrl,
            "idBack" to ocrInfo?.backImgUrl,
            "assistPhoto" to ocrInfo?.assistPhoto
        )
        // The body is chosen from which arguments are present. With both ocrInfo and cardNo it
        // carries data and cardNo. With ocrInfo only, it carries data without cardNo. Without
        // ocrInfo it carries just payType, proCode and bizType, and any cardNo is dropped.
        val param = ocrInfo?.let {
            cardNo?.let {
                BaseRequestParam.addCommonParamWithMap(
                    mutableMapOf(
                        "payType" to payType,
                        "proCode" to code,
                        "bizType" to cardType.bizType(),
                        "data" to map,
                        "cardNo" to cardNo,
                    )
                )
            } ?: BaseRequestParam.addCommonParamWithMap(
                mutableMapOf(
                    "payType" to payType,
                    "proCode" to code,
                    "bizType" to cardType.bizType(),
                    "data" to map,
                )
            )
        } ?: BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                "payType" to payType,
                "proCode" to code,
                "bizType" to cardType.bizType(),
            )
        )
        val observable =
            mApi.cardExamine(param).compose(NetworkScheduler.compose())
                .doOnSubscribe {
                    showLoadingDialog()
                }
                .doFinally {
                    dismissLoadingDialog()
                }
        // A null reply starts no payment and posts nothing. A non-null reply is handed with
        // payType and the activity to ThirdPayManager, whose callbacks report the outcome through
        // mPaySucLiveData.
        observable.subscribeData(this, {
            it?.let {
                ThirdPayManager.instance.doPay(
                    payType,
                    it,
                    from
                ) {
                    setPaySuccess {
                        mPaySucLiveData.postValue(true)
                    }
                    setPayCancel {
                        mPaySucLiveData.postValue(false)
                    }
                    setPayError {
                        mPaySucLiveData.postValue(false)
                    }
                }
            }
        }, { _, errorMessage ->
            ToastUtil.showShort(errorMessage)
        })
    }

    fun cardExamineByABC(
        payType: String,
        code: String,
        cardType: String,
        from: Activity,
        ocrInfo: UserCertInfo? = null,
        cardNo: String? = null
    ) {
        // Body construction matches cardExamine exactly, so changes to the request shape must be
        // made in all three submission methods.
        val map = mapOf(
            "certName" to ocrInfo?.certName,
            "certNo" to ocrInfo?.certNo,
            "idPhoto" to ocrInfo?.avatar,
            "idFront" to ocrInfo?.frontImgUrl,
            "idBack" to ocrInfo?.backImgUrl,
            "assistPhoto" to ocrInfo?.assistPhoto
        )
        val param = ocrInfo?.let {
            cardNo?.let {
                BaseRequestParam.addCommonParamWithMap(
                    mutableMapOf(
                        "payType" to payType,
                        "proCode" to code,
                        "bizType" to cardType.bizType(),
                        "data" to map,
                        "cardNo" to cardNo,
                    )
                )
            } ?: BaseRequestParam.addCommonParamWithMap(
                mutableMapOf(
                    "payType" to payType,
                    "proCode" to code,
                    "bizType" to cardType.bizType(),
                    "data" to map,
                )
            )
        } ?: BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                "payType" to payType,
                "proCode" to code,
                "bizType" to cardType.bizType(),
            )
        )
        val observable =
            mApi.cardExamineByABC(param).compose(NetworkScheduler.compose())
                .doOnSubscribe {
                    showLoadingDialog()
                }
                .doFinally {
                    dismissLoadingDialog()
                }
        observable.subscribeData(this, {
            // A missing paymentURL becomes an empty string, so Uri.parse always gets a non-null
            // argument.
            val paymentURL = it?.paymentURL ?: ""
            // The URL and token are never printed, only "***" when present, because they carry
            // payment data.
            d("paymentURL: ${if (paymentURL.isEmpty()) "" else "***"}", TAG)
            val parse = Uri.parse(paymentURL)
            val token = parse?.getQueryParameter("TOKEN")
            d("token: ${if (token == null) null else "***"}", TAG)
            // Assigned with value, not postValue, so the observer gets the token or null in the
            // same callback.
            mABCPayToken.value = token
        }, { _, errorMessage ->
            ToastUtil.showShort(errorMessage)
        })
    }

    /**
     * Same request body as cardExamine, but no payment is started and no loading dialog is shown.
     */
    fun cardExamineResultBoolean(
        payType: String,
        code: String,
        cardType: String,
        ocrInfo: UserCertInfo? = null,
        cardNo: String? = null
    ) {
        val map = mapOf(
            "certName" to ocrInfo?.certName,
            "certNo" to ocrInfo?.certNo,
            "idPhoto" to ocrInfo?.avatar,
            "idFront" to ocrInfo?.frontImgUrl,
            "idBack" to ocrInfo?.backImgUrl,
            "assistPhoto" to ocrInfo?.assistPhoto
        )
        val param = ocrInfo?.let {
            cardNo?.let {
                BaseRequestParam.addCommonParamWithMap(
                    mutableMapOf(
                        "payType" to payType,
                        "proCode" to code,
                        "bizType" to cardType.bizType(),
                        "data" to map,
                        "cardNo" to cardNo,
                    )
                )
            } ?: BaseRequestParam.addCommonParamWithMap(
                mutableMapOf(
                    "payType" to payType,
                    "proCode" to code,
                    "bizType" to cardType.bizType(),
                    "data" to map,
                )
            )
        } ?: BaseRequestParam.addCommonParamWithMap(
            mutableMapOf(
                "payType" to payType,
                "proCode" to code,
                "bizType" to cardType.bizType(),
            )
        )
        val observable =
            mApi.cardExamineResultBoolean(param).compose(NetworkScheduler.compose())
        observable.subscribeData(this, {
            // Only an explicit true reply counts; false or a null body both publish false.
            mCardExamineResultBoolean.value = it == true
        }, { _, errorMessage ->
            mCardExamineResultBoolean.value = false
            ToastUtil.showShort(errorMessage)
        })
    }
}
