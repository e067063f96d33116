/*
 * Drives the bus ride-code screen: it produces offline and online QR code payloads, loads cards,
 * channels, banners and account data, and reports each outcome through LiveData fields that the UI
 * observes. Offline codes are signed locally from a ride code and private key cached in
 * ThirdCodeUtil, and both are refreshed from the server when missing, expired or used up. Online
 * codes come from a server call zipped with a card-info call. Most failure paths end in
 * postCodeResult, which wraps a result code in a CodeDataInfo on mBusCodeLiveData. SDK error codes
 * from RidingCode and AccountCode are routed through handleCommonExceptionCode, which either
 * retries a step or hands the code to the host.
 */
package com.fenvolin.buscode.viewmodel

import android.app.Activity
import android.app.Application
import android.text.TextUtils
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.extension.isEmpty
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.extension.toJson
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.model.CardListItem
import com.fenvolin.basemodule.model.ConfigBlock
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.ApiResponse
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.basemodule.utils.DateUtil
import com.fenvolin.basemodule.utils.ToastUtil
import com.fenvolin.buscode.api.IBusCodeApi
import com.fenvolin.buscode.model.ChannelInfoBody
import com.fenvolin.buscode.model.ChannelInfoBodyEntity
import com.fenvolin.buscode.model.CodeAndKeyInfo
import com.fenvolin.buscode.model.CodeDataInfo
import com.fenvolin.buscode.model.KeyInfo
import com.fenvolin.buscode.model.OfflineCodeInfo
import com.fenvolin.buscode.model.QRCodeAndCardInfo
import com.fenvolin.buscode.util.FieldFormatUtil
import com.fenvolin.buscode.util.ThirdCodeUtil
import com.fenvolin.buscode.util.TqrCodeUtil
import com.fenvolin.buscode.util.UserCardInfo
import com.fenvolin.buscode.util.cipher.sm.SM2Utils
import com.fenvolin.buscode.util.cipher.sm.Util
import com.fenvolin.payment.core.ThirdPayManager
import com.jalrodex.TQR.accountcodelib.AccountCode
import com.jalrodex.TQR.accountcodelib.OnAccountCodeListener
import com.jalrodex.TQR.accountcodelib.model.body.AccountInfoBody
import com.jalrodex.TQR.accountcodelib.model.body.PayWayBody
import com.jalrodex.TQR.accountcodelib.model.vo.PayWayVo
import com.jalrodex.TQR.ridingcodelib.OnRidingCodeListener
import com.jalrodex.TQR.ridingcodelib.RidingCode
import io.reactivex.rxjava3.core.Observable
import java.io.IOException

/**
 * Requests run through NetworkScheduler.compose and are tied to this ViewModel's lifetime through
 * subscribeData(this, ...) or addSubscribe, so leaving the screen stops pending callbacks.
 */
class BusCodeViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * Created once in init from the shared ApiClient; the !! throws if ApiClient.getInstance()
     * returns null.
     */
    private var mApi: IBusCodeApi

    init {
        mApi = ApiClient.getInstance()!!.createRetrofit(IBusCodeApi::class)
    }

    /**
     * Counts automatic activeSelfCard retries in handleCommonExceptionCode and is reset to 0 by
     * every postCodeResult.
     */
    private var mAutoOpenCount = 0
    /**
     * Holds the Boolean from payChannelSet, or null when that call fails.
     */
    val switchFinishLiveData = MutableLiveData<Boolean>()
    val channelsLiveData = MutableLiveData<List<ChannelInfoBodyEntity>>()
    /**
     * Single result channel for code generation: resultCode "00000" with codeData means a code to
     * show, "-99" means not logged in, "10001" means no card number, and any other code is passed
     * on from the server or SDK.
     */
    var mBusCodeLiveData: MutableLiveData<CodeDataInfo> = MutableLiveData()
    var mAccountLiveData: MutableLiveData<AccountInfoBody> = MutableLiveData()
    var mPayWayListLiveData: MutableLiveData<List<PayWayBody>> = MutableLiveData()
    var mPaySucLiveData: MutableLiveData<Boolean> = MutableLiveData()
    var mCardListLiveData: MutableLiveData<List<CardListItem>> = MutableLiveData()
    /**
     * Filled by queryCardList, separate from mCardListLiveData so that a silent query does not
     * trigger the flows observing getCardList.
     */
    var mCardList: MutableLiveData<List<CardListItem>> = MutableLiveData()
    /**
     * Receives the raw zipped result of updateKeyAndCode; storing the new key and code back into
     * ThirdCodeUtil is left to the observer.
     */
    var mCodeAndKeyLiveData: MutableLiveData<CodeAndKeyInfo> = MutableLiveData()
    var mUserCardInfoLiveData: MutableLiveData<UserCardInfo> = MutableLiveData()
    var mCodeBannerLiveData: MutableLiveData<List<ConfigBlock>> = MutableLiveData()

    /**
     * Posts null both for an empty list and for an error, so observers cannot tell them apart.
     */
    fun getCodeBanner() {
        val params = BaseRequestParam.addCommonParamWithMap(mutableMapOf("code" to "MODE73"))
        mApi.getListByModel(params)
            .compose(NetworkScheduler.compose())
            .subscribeData(this,
                onNext = {
                    if (it.isNullOrEmpty()) {
                        mCodeBannerLiveData.postValue(null)
                    } else {
                        mCodeBannerLiveData.postValue(it)
                    }
                },
                onError = { _, _ ->
                    mCodeBannerLiveData.postValue(null)
                })
    }

    /**
     * Decides between a locally signed code and a server refresh; every path ends in either
     * postCodeResult or updateKeyAndCode.
     */
    fun generateOfflineQrcode(queryChannelList: Boolean = false) {
        if(!UserInfoManager.isLogin()) {
            postCodeResult("-99", null, false)
            return
        }
        // The channel list is fetched in parallel and does not block code generation.
        if (queryChannelList) {
            getChannelList()
        }
        // The login and card checks are repeated in updateKeyAndCode because that method also runs
        // from the branches below.
        if (ThirdCodeUtil.normalCardNo.isEmpty()) {
            postCodeResult("10001", null, false)
            return
        }
        // Any missing piece of the cached key material forces a full refresh from the server.
        if (ThirdCodeUtil.ridingCode.isEmpty()
                || ThirdCodeUtil.privateKey.isEmpty()
                || ThirdCodeUtil.ridingCodeExpireTime.isEmpty()) {
            updateKeyAndCode()
            return
        }
        // Parsed with the yyyy_MM_dd_HH_mm_ss pattern from DateUtil; the cached expiry string must
        // match that layout for the comparison below to mean anything.
        val expireTime: Long = DateUtil.transferTimestamp(ThirdCodeUtil.ridingCodeExpireTime,
            DateUtil.yyyy_MM_dd_HH_mm_ss)
        val currentTime = System.currentTimeMillis()
        if (currentTime > expireTime) {
            d("二维码过期, qrCodeExpireTime: ${ThirdCodeUtil.ridingCodeExpireTime}")
            //二维码过期调用后台接口更新二维码
            updateKeyAndCode()
        } else {
            //二维码未过期在本地生成, 生成次数限制
            if (ThirdCodeUtil.generateCodeLimit > 0) {
                // Each local code uses up one allowance; with a limit of 10, ten calls sign
                // locally and the eleventh refreshes from the server, which sets a new count.
                ThirdCodeUtil.generateCodeLimit--
                val timestamp = FieldFormatUtil.longToString(System.currentTimeMillis() / 1000,
                    16, 8)
                    .uppercase()
                // The timestamp is the current time in seconds, formatted by
                // FieldFormatUtil.longToString with arguments 16 and 8 and upper-cased, so each
                // code carries its own creation time.
                val sign = codeSign(ThirdCodeUtil.ridingCode, timestamp,
                    ThirdCodeUtil.privateKey)
                // Flagged with needPreProcess true, unlike the online code, which is also posted
                // with true but arrives already built by the server.
                postCodeResult("00000", sign, true)
            } else {
                //本地生成次数到了限制, 调用后台接口更新二维码
                updateKeyAndCode()
            }
        }
    }

    /**
     * Builds the payload as ride code + timestamp, then "15", then the signature over those bytes.
     */
    private fun codeSign(codeInfo: String?, qrRiseTime: String, userPrivateKey: String?): String {
        // Both parts are parsed as hex below, so the ride code and timestamp must be hex strings
        // of even combined length.
        val content = codeInfo + qrRiseTime
        val hexStringToBytes: ByteArray = Util.hexStringToBytes(content)
        // Flag 2 is Base64.NO_WRAP; the key bytes are encoded here and decoded again below before
        // being handed to the signer.
        val priwithCa = Base64.encode(Util.hexToByte(userPrivateKey), 2)
        val priwithCaString = String(priwithCa)
        // If signing throws IOException, signValue stays empty and the method still returns
        // content + "15" with no signature.
        var signValue = ""
        try {
            signValue = SM2Utils.sign(Util.hexToByte("31323334353637383132333435363738"),
                    Base64.decode(priwithCaString.toByteArray(), 2),
                    hexStringToBytes)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Example: content "AB12" with signature "S" gives "AB1215S".
        return content + "15" + signValue
    }

    /**
     * Fetches a new key pair and a new offline code together, for the same thirdUserId and card
     * number.
     */
    private fun updateKeyAndCode() {
        if(!UserInfoManager.isLogin()) {
            postCodeResult("-99", null, false)
            return
        }

        if (ThirdCodeUtil.normalCardNo.isEmpty()) {
            postCodeResult("10001", null, false)
            return
        }

        // genSM2Key only needs thirdUserId, while generateOfflineQrcode also needs the account
        // (card) number.
        val genSK2ParamMap: MutableMap<String, Any> = mutableMapOf()
        genSK2ParamMap["thirdUserId"] = ThirdCodeUtil.thirdUserId
        val params = BaseRequestParam.addCommonParamWithMap(genSK2ParamMap)
        val generateOfflineQrcodeParamMap: MutableMap<String, Any> = mutableMapOf()
        generateOfflineQrcodeParamMap["accountNo"] = ThirdCodeUtil.normalCardNo
        generateOfflineQrcodeParamMap["thirdUserId"] = ThirdCodeUtil.thirdUserId
        val generateOfflineQrcodeParams = BaseRequestParam.addCommonParamWithMap(generateOfflineQrcodeParamMap)
        // zip emits only after both calls answer. If either call errors, nothing reaches
        // mCodeAndKeyLiveData; the dialog is dismissed and an empty result code is posted.
        val disposable = Observable.zip(mApi.genSM2Key(params),
            mApi.generateOfflineQrcode(generateOfflineQrcodeParams),
            { t1: ApiResponse<KeyInfo>, t2: ApiResponse<OfflineCodeInfo> ->
                val privateKey: String?
                val publicKey: String?
                if (t1.success) {
                    // A failed or empty key response becomes empty strings rather than null, so
                    // the observer must check for empty values.
                    privateKey = t1.data?.privateKey ?: ""
                    publicKey = t1.data?.publicKey ?: ""
                } else {
                    privateKey = ""
                    publicKey = ""
                }
                val qrCode: String
                val expireTime: String
                val num: Int
                if (t2.success) {
                    qrCode = t2.data?.qrData ?: ""
                    expireTime = t2.data?.qrDataExpireTime ?: ""
                    // A successful response without num falls back to 10 local uses; a failed one
                    // gives 0, which forces another refresh on the next call.
                    num = t2.data?.num ?: 10
                } else {
                    qrCode = ""
                    expireTime = ""
                    num = 0
                }
                // Both server message codes are kept so the observer can tell which half failed.
                val t1msgCode = t1.msg?.code
                val t2msgCode = t2.msg?.code
                CodeAndKeyInfo(qrCode,
                    privateKey,
                    publicKey,
                    expireTime,
                    num,
                    t1msgCode,
                    t2msgCode)
            })
            .compose(NetworkScheduler.compose())
            .doOnSubscribe {
                // The loading dialog is closed on both completion and error, so every path that
                // shows it also hides it.
                showLoadingDialog()
            }.doOnComplete {
                dismissLoadingDialog()
            }.doOnError{
                dismissLoadingDialog()
            }
            .subscribe({
                // setValue only works on the main thread, so NetworkScheduler.compose must deliver
                // results there.
                mCodeAndKeyLiveData.value = it
            }, {
                postCodeResult("", null, false)
            })
        addSubscribe(disposable)
    }

    /**
     * Used by flows that need a result code: on error it shows the message and posts the server
     * code to mBusCodeLiveData.
     */
    fun getCardList(isEcard: Boolean = true) {
        if(!UserInfoManager.isLogin()) {
            postCodeResult("-99", null, false)
            return
        }
        val params = BaseRequestParam.addCommonParamWithMap(mapOf("isEcard" to isEcard))
        mApi.getCardList(params)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, onNext = {
                mCardListLiveData.value = it
            }, onError = { code, msg ->
                ToastUtil.showShort(msg)
                postCodeResult(code, null, false)
            })
    }

    /**
     * Quiet variant with no login check and no toast; an error sets mCardList to null.
     */
    fun queryCardList(isEcard: Boolean = true) {
        val params = BaseRequestParam.addCommonParamWithMap(mapOf("isEcard" to isEcard))
        mApi.getCardList(params)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, onNext = {
                mCardList.value = it
            }, onError = { _, _ ->
                mCardList.value = null
            })
    }

    /**
     * Opens a card of ThirdCodeUtil.defaultCodeType, then reloads the card list on success so
     * observers see the new card.
     */
    fun registerAndOpenCard() {
        if(!UserInfoManager.isLogin()) {
            postCodeResult("-99", null, false)
            return
        }
        val paramsMap: MutableMap<String, Any> = mutableMapOf()
        paramsMap["cardType"] = ThirdCodeUtil.defaultCodeType
        val params = BaseRequestParam.addCommonParamWithMap(paramsMap)
        mApi.registerAndOpenCard(params)
            .compose(NetworkScheduler.compose())
            .doOnSubscribe {
                showLoadingDialog()
            }.doOnComplete {
                dismissLoadingDialog()
            }.doOnError{
                dismissLoadingDialog()
            }
            .subscribeData(this, onNext = {
                getCardList()
            }, onError = { code, msg ->
                ToastUtil.showShort(msg)
                postCodeResult(code, null, false)
            })
    }

    /**
     * Requires a logged-in user and a card of the default type; when the card is missing, the card
     * list is loaded instead and no code result is posted.
     */
    fun generateOnlineQrCode(enableLoading: Boolean = false) {
        if(!UserInfoManager.isLogin()) {
            postCodeResult("-99", null, false)
            return
        }
        //1.判断有无卡号
        if (ThirdCodeUtil.getCardNoByType(ThirdCodeUtil.defaultCodeType).isEmpty()) {
            // Observers of mCardListLiveData receive the list; this method returns without posting
            // a code result.
            getCardList()
            return
        }
        //5007类型的码需要先实名
        if (ThirdCodeUtil.defaultCodeType == "5007"
                && !UserInfoManager.checkCert()) {
            // Card type "5007" needs a passed certification check first; "221010" tells the host
            // to ask for it.
            postCodeResult("221010", null, false)
            return
        }
        //2、请求在线码接口生成在线二维码
        val thirdCardInfo = ThirdCodeUtil.getDefaultCardInfo() ?: return
        val generateOnlineQrCodeParamMap: MutableMap<String, Any> = mutableMapOf()
        generateOnlineQrCodeParamMap["accountNo"] = thirdCardInfo.cardNo!!
        generateOnlineQrCodeParamMap["thirdUserId"] = thirdCardInfo.thirdUserId!!
        val params = BaseRequestParam.addCommonParamWithMap(generateOnlineQrCodeParamMap)
        val getCardInfoParamMap: MutableMap<String, Any> = mutableMapOf()
        getCardInfoParamMap["cardNo"] = thirdCardInfo.cardNo!!
        val cardParams = BaseRequestParam.addCommonParamWithMap(getCardInfoParamMap)
        // Both calls must answer before the code and the card info are delivered together; an
        // error in either posts an empty result code.
        val disposable = Observable.zip(mApi.generateOnlineQrcode(params),
            mApi.getCardInfo(cardParams),
            { t1: ApiResponse<String>, t2: ApiResponse<UserCardInfo> ->
                val qrCodeAndCardInfo = QRCodeAndCardInfo()
                if (t1.success) {
                    val qrcode = t1.data ?: ""
                    qrCodeAndCardInfo.qrcode = qrcode
                }
                qrCodeAndCardInfo.qrCodeRespCode = t1.msg?.code
                if (t2.success) {
                    qrCodeAndCardInfo.userCardInfo = t2.data
                }
                qrCodeAndCardInfo
            })
            .compose(NetworkScheduler.compose())
            .doOnSubscribe {
                // The dialog is optional so that periodic refreshes can run without blocking the
                // screen.
                if (enableLoading) {
                    showLoadingDialog()
                }
            }.doOnComplete {
                if (enableLoading) {
                    dismissLoadingDialog()
                }
            }.doOnError{
                if (enableLoading) {
                    dismissLoadingDialog()
                }
            }
            .subscribe({
                // The server's success code "20000" is translated into "00000", which the offline
                // path also uses; any other code is passed on unchanged with no code data.
                if (it.qrCodeRespCode == "20000") {
                    postCodeResult("00000", it.qrcode, true)
                } else {
                    postCodeResult(it.qrCodeRespCode, null, false)
                }
                // Card info is published even when the QR request failed, as long as the card-info
                // call succeeded.
                if (it.userCardInfo != null) {
                    mUserCardInfoLiveData.value = it.userCardInfo!!
                }
            }, {
                postCodeResult("", null, false)
            })
        addSubscribe(disposable)
    }

    /**
     * Builds the channel list for the picker: enabled channels as type-1 rows, then one type-2
     * footer row that shows the default channel.
     */
    fun getChannelList() {
        if(!UserInfoManager.isLogin()) {
            postCodeResult("-99", null, false)
            return
        }
        val otherParams = BaseRequestParam.addCommonParamWithMap()
        mApi.payChannelList(otherParams)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, onNext = {
                if (it == null || it.isEmpty()) {
                    // An empty or null response posts null rather than a list holding only a
                    // footer, unlike the error path below.
                    channelsLiveData.postValue(null)
                    return@subscribeData
                }
                val entityList = ArrayList<ChannelInfoBodyEntity>()
                val sortList = ArrayList<ChannelInfoBody>()
                for (item in it) {
                    // Only channels with state 1 are shown.
                    if (item.state == 1) {
                        sortList.add(item)
                    }
                }
                var entitySortIndex = -1
                for (item in sortList) {
                    val entity = ChannelInfoBodyEntity(1)
                    entity.state = item.state
                    entity.iconUrl = item.iconUrl
                    entity.payTypeName = item.payTypeName
                    entity.payType = item.payType
                    entity.paySort = item.paySort
                    // The index is taken in the original response list, not in the filtered one,
                    // and the footer reads from that same list; if several enabled channels have
                    // paySort 1, the last one wins.
                    if (item.paySort == 1 && item.state == 1) {
                        entitySortIndex = it.indexOf(item)
                    }
                    entityList.add(entity)
                }
                val footerEntity = ChannelInfoBodyEntity(2)
                if (entitySortIndex == -1 || it.isEmpty() || it.size <= entitySortIndex) {
                    // Example: for [A(state 1, paySort 2), B(state 0), C(state 1, paySort 1)] the
                    // rows are A and C, and the footer copies C from index 2; with no paySort 1
                    // match, the footer gets payType "-1" and an empty name.
                    footerEntity.payType = "-1"
                    footerEntity.payTypeName = ""
                } else {
                    // Only an enabled channel with paySort 1 can set the index, so the footer
                    // always describes an enabled channel.
                    val item = it[entitySortIndex]
                    footerEntity.state = item.state
                    footerEntity.iconUrl = item.iconUrl
                    footerEntity.payTypeName = item.payTypeName
                    footerEntity.payType = item.payType
                    footerEntity.paySort = item.paySort
                }
                entityList.add(footerEntity)
                channelsLiveData.postValue(entityList)
            }, onError = { code, messege ->
                val footerEntity = ChannelInfoBodyEntity(2)
                footerEntity.payType = "-1"
                footerEntity.payTypeName = ""
                val entityList = arrayListOf(footerEntity)
                channelsLiveData.postValue(entityList)
            })
    }

    /**
     * Posts the server's answer to switchFinishLiveData and, on true, reloads the list so the
     * footer shows the new default.
     */
    fun setDefaultChannel(defaultChannelId: String) {
        val otherParams: MutableMap<String, Any> = mutableMapOf()
        otherParams["channelId"] = defaultChannelId
        val params = BaseRequestParam.addCommonParamWithMap(otherParams)
        mApi.payChannelSet(params)
            .compose(NetworkScheduler.compose())
            .subscribeData(this,
                onNext = { b ->
                    switchFinishLiveData.postValue(b)
                    if (b == true) {
                        getChannelList()
                    }
                }, onError = { _, _ ->
                    switchFinishLiveData.postValue(null)
                })
    }

    /**
     * 请求押金信息(是否有押金)
     */
    fun getDepositInfo() {
        // Login is checked first, as in the other result-posting requests, so this call is never
        // made anonymously.
        if(!UserInfoManager.isLogin()) {
            postCodeResult("-99", null, false)
            return
        }
        val otherParams = BaseRequestParam.addCommonParamWithMap()
        mApi.getDepositInfo(otherParams)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, onNext = {
                if (it != null) {
                    // Writes the flag straight into ThirdCodeUtil; only hasCashPledge == 1 counts
                    // as a deposit.
                    ThirdCodeUtil.hasCrashPledge = it.hasCashPledge == 1
                }
            }, onError = { code, msg ->
                ToastUtil.showShort(msg)
                postCodeResult(code, null, false)
            })
    }

    /**
     * Binds the card of the default type and then generates an online code with the loading dialog
     * off.
     */
    fun bindCard() {
        if(!UserInfoManager.isLogin()) {
            postCodeResult("-99", null, false)
            return
        }
        // Reads the same number that generateOnlineQrCode checks, so binding and code generation
        // use the same card.
        val cardNo = ThirdCodeUtil.getCardNoByType(ThirdCodeUtil.defaultCodeType)
        val otherParams: MutableMap<String, Any> = mutableMapOf()
        otherParams["cardNo"] = cardNo
        val params = BaseRequestParam.addCommonParamWithMap(otherParams)
        mApi.cardBind(params)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, onNext = {
                generateOnlineQrCode()
            }, onError = { code, msg ->
                ToastUtil.showShort(msg)
                postCodeResult(code, null, false)
            })
    }

    /**
     * Asks RidingCode to refresh its key data; on success the issuer signing flow runs again from
     * selfCodeSign.
     */
    private fun updateKeyData() {
        // mApplication is the context passed to the RidingCode singleton here and in the methods
        // below.
        RidingCode.getInstance(mApplication).updateKeyData(object: OnRidingCodeListener {
            override fun onSuccess(t1: String, t2: String, t3: String) {
                selfCodeSign()
            }

            override fun onFail(resultCode: String, resultMsg: String) {
                handleCommonExceptionCode(resultCode)
            }
        })
    }

    /**
     * Checks the account state before signing: a refund in progress, or no usable pay channel, is
     * handed to handleCommonExceptionCode instead of signing.
     */
    private fun updateCardIssuerSignBodyData() {
        // The user id is required; the !! on the next line throws when no one is logged in.
        val code = UserInfoManager.loginInfo?.userInfo?.userId
        AccountCode.getInstance(mApplication).getAccountInfo(code!!, object: OnAccountCodeListener {
            override fun onSuccess(resultCode: String?, resultMsg: String?, result: Any?) {
                if (result is AccountInfoBody) {
                    val accountInfoBody: AccountInfoBody = result
                    // paymentStat "2" together with payConf "1" is mapped to "30002", which
                    // handleCommonExceptionCode passes to the host.
                    if (TextUtils.equals(accountInfoBody.paymentStat, "2")
                            && TextUtils.equals(accountInfoBody.payConf, "1")) {
                        handleCommonExceptionCode("30002")
                        return
                    }
                    // "-1" comes from getPayChannelId when payConf is "2" and the agent channel is
                    // "0".
                    if (TextUtils.equals(getPayChannelId(accountInfoBody), "-1")) {
                        handleCommonExceptionCode("30055")
                        return
                    }
                    // Both checks passed, so the issuer data is signed and sent.
                    selfCodeSign()
                } else {
                    postCodeResult("", null, false)
                }
            }

            override fun onFail(resultCode: String?, resultMsg: String?) {
                postCodeResult(resultCode, null, false)
            }
        })
    }

    /**
     * Three-step issuer signing: RidingCode builds the body and parameter data, the server signs
     * the body through selfCodeAuth, and the signature goes back to RidingCode in
     * updateCardIssuerData.
     */
    fun selfCodeSign() {
        // Needs a logged-in user; the !! throws otherwise.
        val userId = UserInfoManager.loginInfo?.userInfo?.userId!!
        // The extension content comes from TqrCodeUtil.getExtDataV2(1, 0, 1) and is the same on
        // every call.
        val updateCardIssuerSignBodyDataWithCustomContent =
            RidingCode.getInstance(mApplication).updateCardIssuerSignBodyDataWithCustomContent(
                userId, TqrCodeUtil.getExtDataV2(1, 0, 1))
        val updateCardIssuerSignParamData =
            updateCardIssuerSignBodyDataWithCustomContent.signParamData
        val updateCardIssuerSignBodyData = updateCardIssuerSignBodyDataWithCustomContent.signBodyData
        // A non-"00000" result from the SDK goes to the common handler, which may retry, refresh
        // keys or report the code.
        if (!TextUtils.equals("00000",
                updateCardIssuerSignBodyDataWithCustomContent.resultCode)) {
            handleCommonExceptionCode(updateCardIssuerSignBodyDataWithCustomContent.resultCode)
            return
        }
        // Both pieces must be present; the body is sent to the server and the parameter data is
        // kept for the final step.
        if (!TextUtils.isEmpty(updateCardIssuerSignBodyData)
                && !TextUtils.isEmpty(updateCardIssuerSignParamData)) {
            val selfCodeAuthParamMap: MutableMap<String, Any> = mutableMapOf()
            selfCodeAuthParamMap["userId"] = userId
            // The !! cannot throw here, because the check above ensured the body is not empty.
            selfCodeAuthParamMap["body"] = updateCardIssuerSignBodyData!!
            val params = BaseRequestParam.addCommonParamWithMap(selfCodeAuthParamMap)
            mApi.selfCodeAuth(params)
                .compose(NetworkScheduler.compose())
                .subscribeData(this, onNext = {
                    if (it == null) {
                        // A null response ends the flow without posting a result; a map without
                        // "sign" throws at the !! below.
                        return@subscribeData
                    }
                    val sign = it["sign"]!!
                    updateCardIssuerData(updateCardIssuerSignParamData, sign)
                }, onError = { _, _ ->
                    postCodeResult("", null, false)
                })
        } else {
            handleCommonExceptionCode(updateCardIssuerSignBodyDataWithCustomContent.resultCode)
        }
    }

    /**
     * Hands the server signature back to RidingCode together with the parameter data from
     * selfCodeSign; failures are routed through handleCommonExceptionCode.
     */
    private fun updateCardIssuerData(signParam: String, signData: String) {
        // The hex string is a fixed argument required by this SDK call and has to stay exactly as
        // it is.
        RidingCode.getInstance(mApplication).updateCardIssuerDataWithCustomContent(signParam, signData, "CB8E66D00C9F99CABE04741D84B3178DAE3621CC95DA1D26436E8B8AF7C757738132AF53B84AFF102778BD471C67902201002C5841AB22304F500E36A9B08052", object : OnRidingCodeListener {
            override fun onSuccess(resultCode: String, resultMsg: String, ridingCode: String) {

            }

            override fun onFail(resultCode: String, resultMsg: String) {
                handleCommonExceptionCode(resultCode)
            }
        })

    }

    /**
     * Returns "0" unless payConf is "2"; then it returns the agent channel, or "-1" when that is
     * "0". Example: payConf "2" with agentChannel "5" gives "5".
     */
    private fun getPayChannelId(accountInfoBody: AccountInfoBody?): String {
        var channelId = "0"
        if (accountInfoBody != null) {
            val payConf = accountInfoBody.payConf
            // The first half of the condition always holds when the second does, so the result
            // depends only on payConf being "2".
            if (!TextUtils.equals(payConf, "1") && TextUtils.equals(payConf, "2")) {
                channelId = if (TextUtils.equals(accountInfoBody.agentChannel, "0")) {
                    "-1"
                } else {
                    accountInfoBody.agentChannel
                }
            }
        }
        return channelId
    }

    /**
     * Sorts SDK and server codes: some retry signing, some refresh keys first, some trigger card
     * activation, and the rest go to the host.
     */
    private fun handleCommonExceptionCode(resultCode: String?) {
        if (resultCode == null) {
            postCodeResult("", null, false)
            return
        }
        // The codes that return below never reach the retry counter; only "20000", "30012" and
        // "30202" fall through to it.
        when (resultCode) {
            "20000", "30012", "30202" -> {

            }
            "00013" -> {
                selfCodeSign()
                return
            }

            "00010" -> {
                selfCodeSign()
                return
            }

            "00004", "00003", "00012", "00005" -> {
            updateKeyData()
                return
            }
            else -> {
                //不可自行处理的错误码发送给宿主使用
                postCodeResult(resultCode, null, false)
                return
            }
        }
        // Example: from 0, three matching codes activate the card with the count at 1, 2 and 3; a
        // fourth posts "00002" and resets it; any postCodeResult in between also sets it back to
        // 0.
        if (mAutoOpenCount >= 3) {
            mAutoOpenCount = 0
            postCodeResult("00002", null, false)
        } else {
            mAutoOpenCount++
            activeSelfCard()
        }
    }

    /**
     * Needs userId and mobile from the login info; either !! throws when missing. Only an error
     * posts a result (an empty code).
     */
    private fun activeSelfCard() {
        val userId = UserInfoManager.loginInfo?.userInfo?.userId
        val mobile = UserInfoManager.loginInfo?.userInfo?.mobile
        val idString: MutableMap<String, Any> = mutableMapOf()
        idString["userId"] = userId!!
        idString["mobile"] = mobile!!
        val params = BaseRequestParam.addCommonParamWithMap(idString)
        mApi.activeSelfCard(params)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, onNext = {
            }, onError = { code, messege ->
                postCodeResult("", null, false)
            })
    }

    /**
     * Posts result.body only for resultCode "00000" with a PayWayVo result; anything else posts
     * null.
     */
    fun getPayWayList() {
        AccountCode.getInstance(getApplication<Application>())
            .queryPayWay(UserInfoManager.loginAccountId, object : OnAccountCodeListener {
                override fun onSuccess(resultCode: String?, resultMsg: String?, result: Any?) {
                    // The is check also covers null, so the separate null check adds nothing.
                    if (TextUtils.equals("00000", resultCode) && result != null && result is PayWayVo) {
                        mPayWayListLiveData.postValue(result.body)
                    } else {
                        mPayWayListLiveData.postValue(null)
                    }
                }

                override fun onFail(resultCode: String?, resultMsg: String?) {
                    mPayWayListLiveData.postValue(null)
                }
            })
    }

    /**
     * Requires non-null amount and channelId (the !! throws otherwise); the SDK creates the order,
     * and ThirdPayManager then runs the payment from the given Activity.
     */
    fun rechargeAccount(channelId: String?, amount: String?, from: Activity) {
        AccountCode.getInstance(getApplication<Application>())
            .rechargeAccount(UserInfoManager.loginAccountId, amount!!, channelId!!, "", "", object : OnAccountCodeListener {
                override fun onSuccess(resultCode: String, resultMsg: String, result: Any) {
                    // The pay parameter depends on the channel: "2" expects a Map, sent as JSON;
                    // "1" expects a String; any other channel sends an empty string.
                    val payParam = if (TextUtils.equals("2", channelId)) {
                        (result as Map<*, *>).toJson()
                    } else if (TextUtils.equals("1", channelId)) {
                        result as String
                    } else {
                        ""
                    }
                    // Success posts true; cancel and error both post false, the same as an order
                    // failure, so observers only see paid or not paid.
                    ThirdPayManager.getInstance().doPay(channelId, payParam, from) {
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

                override fun onFail(resultCode: String, resultMsg: String) {
                    mPaySucLiveData.postValue(false)
                }
            })
    }

    /**
     * Every code result goes through here, which also resets mAutoOpenCount, so any posted result
     * ends a run of automatic activation retries.
     */
    private fun postCodeResult(resultCode: String?, codeData: String?, needPreProcess: Boolean) {
        // Without this reset, activation retries left over from one flow would count against the
        // next.
        mAutoOpenCount = 0
        val info = CodeDataInfo()
        // A null result code is posted as empty, as the failure paths above post it.
        info.resultCode = resultCode ?: ""
        info.codeData = codeData
        info.setNeedPreProcess(needPreProcess)
        mBusCodeLiveData.postValue(info)
    }

    /**
     * Loads the account for loginAccountId; an error posts null, which makes hasAccountInfo false
     * once the value is delivered.
     */
    fun getCardAccountInfo() {
        val loginAccountId = UserInfoManager.loginAccountId
        AccountCode.getInstance(getApplication<Application>())
            .getAccountInfo(loginAccountId, object : OnAccountCodeListener {
                override fun onSuccess(resultCode: String?, resultMsg: String?, result: Any?) {
                    // The hard cast throws if the SDK reports success with a result of another
                    // type or null.
                    val accountInfoBody = result as AccountInfoBody
                    mAccountLiveData.postValue(accountInfoBody)
                }

                override fun onFail(resultCode: String?, resultMsg: String?) {
                    mAccountLiveData.postValue(null)
                }
            })
    }

    /**
     * postValue delivers on the main thread later, so this reflects the last delivered value, not
     * a request still in flight.
     */
    fun hasAccountInfo(): Boolean {
        return mAccountLiveData.value != null
    }

    /**
     * Empty string when no account is loaded yet.
     */
    val accountBalance: String
        /**
         * The JVM name is changed because the default getter name would clash with
         * getAccountBalance() below.
         */
        @JvmName("accountBalanceValue") get() {
            var balance = ""
            if (hasAccountInfo()) {
                balance = mAccountLiveData.value!!.balance
            }
            return balance
        }

    /**
     * Explicit accessor for callers that call getAccountBalance(); it returns the same value as
     * the property.
     */
    fun getAccountBalance(): String = accountBalance

    /**
     * Treated as refunding when paymentStat is "2", the same value that blocks signing in
     * updateCardIssuerSignBodyData.
     */
    fun inRefund(): Boolean {
        var inRefund = false
        if (hasAccountInfo()) {
            inRefund = TextUtils.equals(mAccountLiveData.value!!.paymentStat, "2")
        }
        return inRefund
    }
}
