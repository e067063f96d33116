/*
 * Runs a document capture flow on a BaseViewModel. uploadCertImg compresses and uploads one side's
 * image, and posts the returned string to the front or back LiveData. imgOcr sends the front and
 * back image strings with a card type and gets back OcrInfo. ocrConfirm sends the avatar, name and
 * number and gets back UserCertInfo. Each result goes to its own LiveData, and null is posted
 * there when the call fails.
 */
package com.fenvolin.serviceHall.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.compressTo5MB
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.model.UserCertInfo
import com.fenvolin.serviceHall.api.ICardApi
import com.fenvolin.serviceHall.model.OcrInfo

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class OcrViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    /**
     * The !! throws if ApiClient.getInstance() returns null, so the view model cannot be built
     * without a client.
     */
    private var mApi: ICardApi = ApiClient.getInstance()!!.createRetrofit(ICardApi::class.java)
    val mOcrCertInfo = MutableLiveData<OcrInfo?>()
    /**
     * Set by uploadCertImg for TYPE_FRONT, and null after a failed front upload.
     */
    val mFrontUserCertImg = MutableLiveData<String?>()
    /**
     * Set by uploadCertImg for TYPE_BACK, and null after a failed back upload.
     */
    val mBackUserCertImg = MutableLiveData<String?>()
    val mOcrConfirmInfo = MutableLiveData<UserCertInfo?>()

    fun uploadCertImg(type: String, file: File) {
        d("original image size: ${file.length() * 1.0f / 1024/1024}MB","AAA")
        // Only the compressed copy is uploaded. The original file supplies its name and its logged
        // size.
        val compressFile = file.compressTo5MB()
        d("compressFile image size: ${compressFile.length() * 1.0f / 1024/1024}MB","AAA")
        val requestBody = compressFile.asRequestBody("image/jpeg".toMediaTypeOrNull())
        // The part is named file and carries the original file's name. Its bytes come from the
        // compressed copy, always typed as image/jpeg.
        val imgPart = MultipartBody.Part.createFormData("file", file.name, requestBody)
        mApi.uploadCertImg(imgPart).compose(NetworkScheduler.compose()).subscribeData(this, {
            // A type other than TYPE_FRONT or TYPE_BACK discards the result. On failure the toast
            // still shows.
            if (TYPE_FRONT == type) {
                mFrontUserCertImg.postValue(it)
            } else if (TYPE_BACK == type) {
                mBackUserCertImg.postValue(it)
            }
        }, { _, msg ->
            if (TYPE_FRONT == type) {
                mFrontUserCertImg.postValue(null)
            } else if (TYPE_BACK == type) {
                mBackUserCertImg.postValue(null)
            }
            d("error msg: $msg", "AAA")
            ToastUtil.showShort(msg)
        })
    }

    fun imgOcr(frontImgUrl: String, backImgUrl: String, cardType: String?) {
        val params = mutableMapOf<String, String?>()
        params["backImgUrl"] = backImgUrl
        params["frontImgUrl"] = frontImgUrl
        // A null cardType is sent as an empty string, so the key is always present.
        params["cardType"] = cardType ?: ""
        val requestParamCommon = BaseRequestParam.addCommonParamWithMap(params)
        // The loading dialog opens on subscribe, and doFinally closes it on success, error or
        // disposal.
        mApi.cardOrderOcr(requestParamCommon).compose(NetworkScheduler.compose())
            .doOnSubscribe { disposable -> showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribeData(this, {
                // The error branch posts null, so observers see the result cleared as well as the
                // toast.
                mOcrCertInfo.postValue(it)
            }, { code, msg ->
                mOcrCertInfo.postValue(null)
                ToastUtil.showShort(msg)
            })
    }

    fun ocrConfirm(avatar: String, certName: String, certNo: String) {
        val params = mutableMapOf<String, String?>()
        params["avatar"] = avatar
        params["certName"] = certName
        params["certNo"] = certNo
        val requestParamCommon = BaseRequestParam.addCommonParamWithMap(params)
        // Uses the same loading-dialog and null-on-failure pattern as imgOcr.
        mApi.ocrConfirm(requestParamCommon).compose(NetworkScheduler.compose())
            .doOnSubscribe { disposable -> showLoadingDialog() }
            .doFinally { dismissLoadingDialog() }
            .subscribeData(this, {
                mOcrConfirmInfo.postValue(it)
            }, { code, msg ->
                mOcrConfirmInfo.postValue(null)
                ToastUtil.showShort(msg)
            })
    }

    /**
     * These values are compared with uploadCertImg's type argument to choose which LiveData gets
     * the upload result.
     */
    companion object {
        const val TYPE_FRONT = "1"
        const val TYPE_BACK = "2"
    }
}
