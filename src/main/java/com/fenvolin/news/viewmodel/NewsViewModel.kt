/*
 * Fetches and submits news content through an INewsApi built by ApiClient, publishing each outcome
 * to a LiveData for the UI to observe. Every request is composed with NetworkScheduler.compose().
 * On failure, the matching LiveData is set to null, so observers can tell a failure from a result.
 * getNewConfig fires two list requests, one with code MODE51 and one with MODE46, zips them into a
 * single NewsConfig and registers the subscription itself through addSubscribe. The other calls go
 * through subscribeData with this view model passed in.
 */
package com.fenvolin.news.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.news.api.INewsApi
import com.fenvolin.news.model.NewsConfig

import io.reactivex.rxjava3.core.Observable

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

class NewsViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * Created once per view model; the !! throws at construction if ApiClient.instance is null.
     */
    private var mApi: INewsApi =
        ApiClient.instance!!.createRetrofit(INewsApi::class)

    var mNewsConfigLiveData: MutableLiveData<NewsConfig> = MutableLiveData()

    var mNewsListLiveData: MutableLiveData<List<ConfigBlock>> = MutableLiveData()

    var mNewsLiveData: MutableLiveData<Boolean> = MutableLiveData()

    var mUploadImageLiveData: MutableLiveData<String> = MutableLiveData()

    fun uploadImage(file: File) {
        val body = RequestBody.create("image/png".toMediaTypeOrNull(), file)
        // The form field is named "imageFile", and ".png" is always appended to the file name, so
        // "avatar" is sent as "avatar.png" and "a.png" as "a.png.png".
        val imageFile = MultipartBody.Part.createFormData("imageFile", file.name + ".png", body)
        val observable = mApi.uploadImg(imageFile)
            .compose(NetworkScheduler.compose())
        observable.subscribeData(this,
            {
                mUploadImageLiveData.value = it
            },
            { code, msg ->
                mUploadImageLiveData.value = null
                ToastUtil.showShort("头像上传失败")
            })
    }

    /**
     * The request map renames its inputs: content goes out as "description", url as
     * "bannerImageUrl" and nickname as "articleAuthor". Unlike getNewsList, this map is not passed
     * through BaseRequestParam.addCommonParamWithMap.
     */
    fun submitNew(title: String, content: String, url: String, nickname: String) {
        val param = mutableMapOf<String, Any>(
            Pair("code", "MODE46"),
            Pair("title", title),
            Pair("description", content),
            Pair("bannerImageUrl", url),
            Pair("articleAuthor", nickname)
        )
        val observable = mApi.submitNews(param)
            .compose(NetworkScheduler.compose())
        observable.subscribeData(this,
            {
                // The Boolean gives observers three states: the server value, or null after a
                // failure.
                mNewsLiveData.value = it
            },
            { code, msg ->
                mNewsLiveData.value = null
                ToastUtil.showShort(msg)
            })
    }

    fun getNewsList(pageNum: Int, pageSize: Int) {
        // Common parameters are merged in before sending, while page and limit pass through
        // unchanged.
        val param = BaseRequestParam.addCommonParamWithMap(
            mutableMapOf<String, Any>(
                Pair("code", "MODE46"),
                Pair("page", pageNum),
                Pair("limit", pageSize)
            )
        )
        val observable = mApi.getNewsList(param)
            .compose(NetworkScheduler.compose())
        observable.subscribeData(this,
            {
                mNewsListLiveData.value = it
            },
            { code, msg ->
                mNewsListLiveData.value = null
                ToastUtil.showShort(msg)
            })
    }


    fun getNewConfig(pageNum: Int, pageSize: Int) {
        val newsBannerParam = mutableMapOf<String, Any>(
            Pair("code", "MODE51")
        )
        // Neither map here goes through addCommonParamWithMap, unlike the one in getNewsList.
        val newsListParam = mutableMapOf<String, Any>(
            Pair("code", "MODE46"),
            Pair("page", pageNum),
            Pair("limit", pageSize)
        )
        val newsBanner = mApi.getNewsList(newsBannerParam)
        val appListObservable: Observable<ApiResponse<MutableList<ConfigBlock>>> =
            mApi.getNewsList(newsListParam)
        // zip emits one NewsConfig only after both requests have emitted. If either request
        // errors, the whole zip errors and the consumer below sets null, so a failed banner
        // request also discards the list.
        val disposable = Observable.zip<ApiResponse<MutableList<ConfigBlock>>, ApiResponse<MutableList<ConfigBlock>>, NewsConfig>(
            newsBanner,
            appListObservable
        ) { banner: ApiResponse<MutableList<ConfigBlock>>?,
            list: ApiResponse<MutableList<ConfigBlock>>? ->
            val newsConfig = NewsConfig()
            try {
                // Each field is filled independently. For example, if the banner response has
                // success false but the list succeeds, newBanners stays null while newsList holds
                // the data.
                newsConfig.newBanners = if (banner != null && banner.success) banner.data else null
                newsConfig.newsList = if (list != null && list.success) list.data else null
            } catch (e: Exception) {
                e.printStackTrace()
            }
            newsConfig
        }
            .compose(NetworkScheduler.compose())
            .subscribe(
                {
                    mNewsConfigLiveData.value = it
                }
            ) {
                mNewsConfigLiveData.value = null
            }
        // This subscription is not made through subscribeData, so it is registered manually here.
        addSubscribe(disposable)
    }

}
