/*
 * Backs a translucent screen with three network calls: loading the user's payment channels,
 * repaying an order through a third-party payment SDK, and uploading an image. Each call goes
 * through NetworkScheduler.compose() and subscribeData bound to this view model, and reports
 * results through the three LiveData fields. Repay and upload outcomes are also posted on
 * LiveDataBus keys for listeners outside this screen.
 */
package com.fenvolin.uniappmodule

import android.app.Activity
import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.model.UserPayChannelInfo
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.api.IBusCodeApi
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.payment.core.ThirdPayManager
import com.fenvolin.usercenter.api.IUserApi
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

class TranslucentViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    val mApi: IBusCodeApi = ApiClient.instance!!.createRetrofit(IBusCodeApi::class)
    val mUserApi: IUserApi = ApiClient.instance!!.createRetrofit(IUserApi::class)
    var mChannelLiveData: MutableLiveData<List<UserPayChannelInfo>> = MutableLiveData()
    var mUploadImageLiveData: MutableLiveData<String?> = MutableLiveData()
    var mPayStatusLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Loads payment channels. A null response leaves mChannelLiveData unchanged, and an error only
     * shows a toast.
     */
    fun getUserPayChannel() {
        val channelObservable = mApi.userPayChannelList(BaseRequestParam.addCommonParamWithMap())
                .compose(NetworkScheduler.compose())
        channelObservable.subscribeData(this, { response ->
            response?.let { mChannelLiveData.value = it }
        }, { _, message ->
            ToastUtil.showShort(message)
        })
    }

    /**
     * Requests repayment data for the order number and hands it to ThirdPayManager. Each SDK
     * outcome, and a failed request, resets mPayStatusLiveData to false.
     */
    fun rePay(payType: String, tranSno: String, from: Activity) {
        // The loading dialog opens on subscribe and is dismissed when the stream terminates or is disposed.
        val observable = mApi.rePay(BaseRequestParam.addCommonParamWithMap(mutableMapOf("payType" to payType, "tranSno" to tranSno))).compose(NetworkScheduler.compose()).doOnSubscribe {
            showLoadingDialog()
        }.doFinally {
            dismissLoadingDialog()
        }
        observable.subscribeData(this, { response ->
            response?.let {
                // The SDK takes a string, so a String response passes through unchanged and any
                // other payload is serialized to JSON first.
                ThirdPayManager.instance.doPay(payType, if (response is String) response else GsonUtils.toJson(response), from) {
                    setPaySuccess {
                        ToastUtil.showShort("支付成功")
                        // Success posts "1" on result_repay_action, while cancel and error both
                        // post "0", so listeners can only tell success from non-success.
                        LiveDataBus.instance.with("result_repay_action", String::class).postValue("1")
                        mPayStatusLiveData.value = false
                    }
                    setPayCancel {
                        ToastUtil.showShort("支付取消")
                        LiveDataBus.instance.with("result_repay_action", String::class).postValue("0")
                        mPayStatusLiveData.value = false
                    }
                    setPayError {
                        ToastUtil.showShort("支付失败")
                        LiveDataBus.instance.with("result_repay_action", String::class).postValue("0")
                        mPayStatusLiveData.value = false
                    }
                }
            }
        }, { _, message ->
            ToastUtil.showShort(message)
            mPayStatusLiveData.value = false
        })
    }

    fun uploadImage(file: File) {
        val requestFile: RequestBody = RequestBody.create("image/png".toMediaTypeOrNull(), file)
        // The part is always labelled image/png under form field "file", and ".png" is appended to
        // the whole file name, so photo.jpg is sent as photo.jpg.png.
        val body: MultipartBody.Part = MultipartBody.Part.createFormData("file", file.name + ".png", requestFile)
        val uploadObservable = mUserApi.updateImg(body)
                .compose(NetworkScheduler.compose())
        uploadObservable.subscribeData(this, { response ->
            mUploadImageLiveData.value = response
        }, { _, _ ->
            mUploadImageLiveData.value = null
            // On failure the LiveData is set to null and an empty string goes out on
            // result_upload_image, so bus listeners also learn of the failure.
            LiveDataBus.instance.with("result_upload_image", String::class).postValue("")
            ToastUtil.showShort("图片上传失败")
        })
    }
}
