/*
 * Wraps the DCUniMP SDK so the host app can set up, update and open uni-app mini programs. init()
 * configures the SDK. Once initialization succeeds, it registers the JS-to-native event bridge,
 * records the versions of the bundled wgt packages and copies the bundled assets into the run
 * path. openUniMP() looks up a detail URL in the cached uniapp list. If one exists,
 * uploadMiniApp() downloads the wgt only when the cached remote version is newer or the file is
 * absent. Either outcome then goes to gotoUniapp(), which releases the package from the cache path
 * and opens it.
 */
package com.fenvolin.uniappmodule

import android.text.TextUtils
import android.util.Log
import com.alibaba.fastjson.JSON
import com.fenvolin.basemodule.api.ICommonApi
import com.fenvolin.basemodule.api.JSApiManager
import com.fenvolin.basemodule.autoservice.IMiniAppService
import com.fenvolin.basemodule.base.BaseApp
import com.fenvolin.basemodule.core.OnUploadActionCallback
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.isJsonStr
import com.fenvolin.basemodule.extension.json2map
import com.fenvolin.basemodule.model.UniappInfo
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.utils.CacheDataUtil
import com.fenvolin.basemodule.utils.CodeFileCallBack
import com.fenvolin.basemodule.utils.FileUtil
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.DCUniMPJSCallback
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import org.json.JSONObject

class MiniAppServiceImpl : IMiniAppService {
    /**
     * Set to false only after openUniMP returns without throwing; set back to true by the SDK
     * close callback, a failed release or an open exception.
     */
    private var isCloseFinshed = true

    /**
     * Versions of the wgt packages shipped in assets; filled by initLocalWgtVersions and read by
     * initUniAppAssets to decide whether the bundled copy beats the installed one.
     */
    private val mLocalWgtVersionInfos = mutableListOf<UniappInfo>()
    override fun init() {
        val config = DCSDKInitConfig.Builder()
            .setCapsule(false)
            .setMenuDefFontSize("16px")
            .setMenuDefFontColor("#000000")
            .setMenuDefFontWeight("normal")
            .setEnableBackground(false)
            .build()
        DCUniMPSDK.getInstance()
            .initialize(BaseApp.appContext, config) { success: Boolean ->
                if (success) {
                    registerNativeApi()
                    initLocalWgtVersions()
                    copyAssetsWgtToSD()
                }
            }
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack {
            isCloseFinshed = true
        }
    }

    private fun initLocalWgtVersions() {
        val bean = UniappInfo().apply {
            appId = "__UNI__A4A5338"
            versionCode = "122"
        }
        mLocalWgtVersionInfos.add(bean)
    }

    private fun copyAssetsWgtToSD() {
        initUniAppAssets("__UNI__A4A5338")
        // This id has no entry in mLocalWgtVersionInfos, so its local code stays 0 and an existing
        // cache file is kept unless the installed code is below 0.
        initUniAppAssets("__UNI__C810A70")
    }

    /**
     * Copies the bundled asset to the cache path and releases it to the run path, either when no
     * cached file exists or when the bundled code is higher; for example bundled 122 against
     * installed 120 copies, against installed 122 skips.
     */
    private fun initUniAppAssets(appId: String) {
        val filename = getUniAppAssetsPath(appId)
        val mAppPath = getUniAppPath(appId)
        val oldEntity = File(mAppPath)
        val exists = oldEntity.exists()
        if (exists) {
            var localWgtVersionCode = 0
            run {
                mLocalWgtVersionInfos.forEach {
                    if (!TextUtils.isEmpty(it.appId) && it.appId == appId && !TextUtils.isEmpty(it.versionCode)) {
                        localWgtVersionCode = it.versionCode!!.toInt()
                        // Leaves the run block at the first matching entry, so later duplicates
                        // are ignored; toInt throws on a non-numeric versionCode.
                        return@run
                    }
                }
            }
            Log.d("uniapp", "initUniAppAssets localWgtVersionCode = $localWgtVersionCode")
            val appVersionInfo = DCUniMPSDK.getInstance().getAppVersionInfo(appId)
            // Missing version info counts as code 0, so any positive bundled code triggers the
            // copy.
            val currentCode = appVersionInfo?.getInt("code") ?: 0
            Log.d("uniapp", "initUniAppAssets currentCode = $currentCode")
            if (localWgtVersionCode > currentCode) {
                Log.d("uniapp", "initUniAppAssets FileUtil.copyAssets")
                // The release starts in finish(), after the copy, because it reads the wgt from
                // mAppPath.
                FileUtil.copyAssets(BaseApp.appContext, filename, mAppPath, object : CodeFileCallBack {
                    override fun finish() {
                        val config = UniMPReleaseConfiguration()
                        config.wgtPath = mAppPath
                        DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, config) { i, s ->
                            Log.d("uniapp", "initUniAppAssets code = $i")
                        }
                    }
                })
            }
        } else {
            // No cached file yet: copy unconditionally, then release the same way.
            FileUtil.copyAssets(BaseApp.appContext, filename, mAppPath, object : CodeFileCallBack {
                override fun finish() {
                    val config = UniMPReleaseConfiguration()
                    config.wgtPath = mAppPath
                    DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, config) { i, s ->
                        Log.d("uniapp", "initUniAppAssets code = $i")
                    }
                }
            })
        }
    }

    /**
     * An empty URL means there is no remote entry, so the cached package opens directly; otherwise
     * the update runs first, and both onFinish and onFail still open whatever is cached.
     */
    override fun openUniMP(appId: String, page: String?, arguments: JSONObject?) {
        val url = getDetailUrl(appId)
        if (TextUtils.isEmpty(url)) {
            gotoUniapp(appId, page, arguments)
        } else {
            uploadMiniApp(url, object : OnUploadActionCallback {
                override fun onFinish() {
                    gotoUniapp(appId, page, arguments)
                }

                override fun onFail() {
                    gotoUniapp(appId, page, arguments)
                }
            })
        }
    }

    private fun gotoUniapp(appId: String, page: String?, arguments: JSONObject?) {
        // Opens the app only when the release reports code 1; any other code, or an exception
        // while opening, leaves isCloseFinshed true.
        DCUniMPSDK.getInstance().releaseWgtToRunPathFromePath(appId, getUniAppPath(appId)
        ) { code, args ->
            if (code == 1) {
                try {
                    val openConfig = UniMPOpenConfiguration()
                    openConfig.splashClass = MySplashView::class.java
                    openConfig.redirectPath = page
                    openConfig.extraData = arguments
                    DCUniMPSDK.getInstance().openUniMP(BaseApp.appContext, appId, openConfig)
                    isCloseFinshed = false
                } catch (e: Exception) {
                    isCloseFinshed = true
                    e.printStackTrace()
                }
            } else {
                isCloseFinshed = true
            }
            // The callback returns null on every branch.
            null
        }
    }

    /**
     * The app id comes from the URL's file name: for ".../abc.wgt", shortFileName is "abc.wgt" and
     * appId is "abc". A URL ending in "/" or a name starting with "." fails early.
     */
    override fun uploadMiniApp(url: String, onUploadActionCallback: OnUploadActionCallback?) {
        val shortFileName = url.substringAfterLast('/')
        if (TextUtils.isEmpty(shortFileName)) {
            onUploadActionCallback?.onFail()
            return
        }
        val fileName = shortFileName.substringBefore('.')
        if (TextUtils.isEmpty(fileName)) {
            onUploadActionCallback?.onFail()
            return
        }

        val appId: String = fileName
        val remoteAppVersion = getRemoteVersionCode(appId)

        val appVersionInfo = DCUniMPSDK.getInstance().getAppVersionInfo(appId)
        val currentCode = appVersionInfo?.getInt("code") ?: 0
        Log.d("uniapp", "initUniAppAssets remoteAppVersion = $remoteAppVersion || currentCode = $currentCode")
        // Skips the download when the remote code is not above the installed one and the cache
        // file exists; for example remote 5 with installed 5 finishes at once, while remote 6
        // downloads.
        if (remoteAppVersion <= currentCode && File(getUniAppPath(appId)).exists()) {
            onUploadActionCallback?.onFinish()
        } else {
            val file = getUniAppFile(appId)
            // The request, stream mapping and file write all run on the io scheduler; only the
            // result callbacks are delivered on the main thread.
            ApiClient.getInstance()!!.get(ICommonApi::class).downloadFile(url)
                .subscribeOn(Schedulers.io())
                .map {
                    it.byteStream()
                }
                .doOnNext {
                    writeFile(it, file)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    d("uniapp更新成功")
                    onUploadActionCallback?.onFinish()
                }, {
                    it.printStackTrace()
                    onUploadActionCallback?.onFail()
                })
        }
    }


    override fun sendEvent(event: String, data: String) {
    }

    /**
     * Scans the whole list without stopping, so with duplicate ids the last non-empty versionCode
     * wins; returns 0 when the list is null, empty or has no match.
     */
    private fun getRemoteVersionCode(appId: String): Int {
        var remoteAppVersion = 0
        val uniappList = CacheDataUtil.getUniappList()
        if (uniappList.isNullOrEmpty()) {
            return 0
        }
        uniappList.forEach {
            if (TextUtils.equals(appId, it.appId)) {
                if (!it.versionCode.isNullOrEmpty()) {
                    remoteAppVersion = it.versionCode!!.toInt()
                }
            }
        }
        return remoteAppVersion
    }

    /**
     * Uses the same full scan, so the last matching entry wins even when its detailUrl is null,
     * which gives an empty string.
     */
    private fun getDetailUrl(appId: String): String {
        var detailUrl: String = ""
        val uniappList = CacheDataUtil.getUniappList()
        if (uniappList.isNullOrEmpty()) {
            return ""
        }
        uniappList.forEach {
            if (TextUtils.equals(appId, it.appId)) {
                detailUrl = it.detailUrl ?: ""
            }
        }
        return detailUrl
    }

    /**
     * Replaces any existing file by copying in 1024-byte chunks; the finally block closes both
     * streams even when a read or write throws, including the throw from a null stream.
     */
    private fun writeFile(inputStream: InputStream?, file: File) {
        if (file.exists()) {
            file.delete()
        }
        val fos = FileOutputStream(file)
        try {
            val data = ByteArray(1024)
            var len: Int
            while ((inputStream!!.read(data).also { len = it }) != -1) {
                fos.write(data, 0, len)
            }
        } finally {
            fos.close()
            inputStream?.close()
        }
    }

    private fun registerNativeApi() {
        // Sends every JS event into JSApiManager.executeCommand, with the event name as the
        // command and the data as a map.
        DCUniMPSDK.getInstance()
            .setOnUniMPEventCallBack { _, event, data: Any?, callback: DCUniMPJSCallback ->
                var jsonObject = mutableMapOf<String, Any?>()
                if (data != null) {
                    try {
                        // Data that is not a map fails the cast; the exception is caught and the
                        // empty map is sent instead.
                        jsonObject = data as MutableMap<String, Any?>
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                d("JS调用native方法-------$event")
                // An empty result sends nothing back to JS. JSON carrying a non-empty baseUrl
                // returns just that string, other JSON goes back parsed by fastjson, and non-JSON
                // text goes back as is.
                JSApiManager.getInstance().executeCommand(event, jsonObject) { i, s ->
                    if (!TextUtils.isEmpty(s)) {
                        if (s!!.isJsonStr()) {
                            val json2map = s.json2map() as MutableMap<String, Any>
                            val baseUrl = json2map["baseUrl"] as String?
                            if (baseUrl.isNullOrEmpty()) {
                                callback.invoke(JSON.parse(s))
                            } else {
                                callback.invoke(baseUrl)
                            }
                        } else {
                            callback.invoke(s)
                        }
                    }
                }
            }
    }


    private fun getUniAppPath(appId: String): String {
        // Opening and releasing use the same cache path that downloads and asset copies write to.
        return getUniAppExternalCachePath(appId)
    }

    private fun getUniAppFile(appId: String): File {
        val filePath = getUniAppExternalCachePath(appId)
        val file = File(filePath)
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * 内置本地小程序资源路径
     */
    private fun getUniAppAssetsPath(appId: String): String {
        // This name also serves as the file name under the cache directory, so the asset and the
        // cached copy share it.
        return "$appId.wgt"
    }


    /**
     * SD卡缓存目录
     */
    private fun getUniAppExternalCachePath(appId: String): String {
        // Falls back to the internal cacheDir when externalCacheDir is null; app id X becomes
        // "<cache dir>/X.wgt".
        return "${(BaseApp.appContext.externalCacheDir ?: BaseApp.appContext.cacheDir).path}/${getUniAppAssetsPath(appId)}"
    }
}
