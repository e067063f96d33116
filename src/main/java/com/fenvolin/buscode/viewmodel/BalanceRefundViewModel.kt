/*
 * Drives a balance refund screen: it calls the AccountCode and RidingCode singletons for the
 * logged-in user and publishes each asynchronous answer into its own LiveData. Every request
 * resolves through a listener callback. Success posts the parsed result and failure posts null, so
 * observers treat null as the failure signal. Fetching channels leads straight into fetching the
 * accounts of the first channel. A successful refund is followed by a key data update before the
 * outcome is posted.
 */
package com.fenvolin.buscode.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.manager.UserInfoManager
import com.jalrodex.TQR.accountcodelib.AccountCode
import com.jalrodex.TQR.accountcodelib.OnAccountCodeListener
import com.jalrodex.TQR.accountcodelib.model.body.AccountInfoBody
import com.jalrodex.TQR.accountcodelib.model.body.GetChannelIdInformationBody
import com.jalrodex.TQR.accountcodelib.model.body.GetCustAlipayAcct
import com.jalrodex.TQR.ridingcodelib.OnRidingCodeListener
import com.jalrodex.TQR.ridingcodelib.RidingCode

class BalanceRefundViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * Holds the channel list, or null when the request fails or its result cannot be cast to a
     * list.
     */
    var mRefundChannelLiveData = MutableLiveData<MutableList<GetChannelIdInformationBody>>()

    var mRefundAccountLiveData = MutableLiveData<MutableList<GetCustAlipayAcct>>()

    var mRefundLiveData = MutableLiveData<Boolean>()

    var mRefundCancelLiveData = MutableLiveData<Boolean>()

    var mRefundAmountLiveData = MutableLiveData<String>()

    var mCardAccountLiveData = MutableLiveData<AccountInfoBody>()

    /**
     * Uses the login account id instead of the userId from the login info that the other requests
     * send.
     */
    fun getCardAccountInfo() {
        val userId = UserInfoManager.getLoginAccountId()
        AccountCode.getInstance(getApplication<Application>()).getAccountInfo(
            userId,
                object : OnAccountCodeListener {
                    override fun onSuccess(resultCode: String?, resultMsg: String?, result: Any?) {
                        val accountInfoBody = result as AccountInfoBody
                        mCardAccountLiveData.postValue(accountInfoBody)
                    }

                    override fun onFail(resultCode: String?, resultMsg: String?) {
                        mCardAccountLiveData.postValue(null)
                    }

                }
        )
    }

    fun getRefundChannels() {
        // If there is no login info or user id, the !! throws NullPointerException before any
        // request is sent. The refund, cancel and balance requests below share this precondition.
        val userId = UserInfoManager.getLoginInfo()?.userInfo?.userId!!
        AccountCode.getInstance(mApplication).getChannelIdInformationList(
                userId,
                object : OnAccountCodeListener{
                    override fun onSuccess(resultCode: String?, resultMsg: String?, result: Any?) {
                        // Element types are erased at runtime, so this cast only checks that
                        // result is a MutableList. A null or non-list result throws here, is
                        // caught and is posted as null.
                        val channelList = try {
                            result as MutableList<GetChannelIdInformationBody>
                        }catch (e : Exception){
                            e.printStackTrace()
                            null
                        }
                        mRefundChannelLiveData.postValue(channelList)
                        // The account request starts only for a non-empty list whose first
                        // channelId is not empty. In that case the accounts LiveData is filled for
                        // that channel without a separate call.
                        if (channelList.isNullOrEmpty().not() && !TextUtils.isEmpty(channelList!![0].channelId)) {
                            getRefundAccounts(channelList[0].channelId)
                        }
                    }

                    override fun onFail(resultCode: String?, resultMsg: String?) {
                        mRefundChannelLiveData.postValue(null)
                    }
                }
        )
    }

    /**
     * Each call posts a fresh list that replaces whatever accounts were posted before, including
     * on failure, when it posts null.
     */
    fun getRefundAccounts(channelId: String) {
        val userId = UserInfoManager.getLoginInfo()?.userInfo?.userId!!
        AccountCode.getInstance(mApplication).getCustPayAcctrList(
                userId,
                channelId,
                object : OnAccountCodeListener{
                    override fun onSuccess(resultCode: String?, resultMsg: String?, result: Any?) {
                        val accountList = try {
                            result as MutableList<GetCustAlipayAcct>
                        }catch (e : Exception){
                            e.printStackTrace()
                            null
                        }
                        mRefundAccountLiveData.postValue(accountList)
                    }

                    override fun onFail(resultCode: String?, resultMsg: String?) {
                        mRefundAccountLiveData.postValue(null)
                    }
                }
        )
    }

    /**
     * The key data update starts only after the refund itself reports success, so the two run in
     * sequence.
     */
    fun refund(accountId: String, channelId: String, amount: String) {
        val userId = UserInfoManager.getLoginInfo()?.userInfo?.userId!!
        AccountCode.getInstance(mApplication).getRefundall(userId, channelId, accountId,
            amount, "", "",
                object : OnAccountCodeListener{

                    override fun onSuccess(resultCode: String?, resultMsg: String?, result: Any?) {
                        RidingCode.getInstance(mApplication).updateKeyData(
                                object : OnRidingCodeListener{
                                    // Both branches post true, so a failed key data update still
                                    // reports the refund as done. Only a failed refund posts null.
                                    override fun onSuccess(resultCode: String, resultMsg: String, result: String) {
                                        mRefundLiveData.postValue(true)
                                    }

                                    override fun onFail(resultCode: String, resultMsg: String) {
                                        mRefundLiveData.postValue(true)
                                    }
                                })
                    }

                    override fun onFail(resultCode: String?, resultMsg: String?) {
                        mRefundLiveData.postValue(null)
                    }
                }
        )
    }

    fun refundCancel() {
        val userId = UserInfoManager.getLoginInfo()?.userInfo?.userId!!
        AccountCode.getInstance(mApplication).getRefundAllBackOut(
                userId,
                object : OnAccountCodeListener{
                    override fun onSuccess(resultCode: String?, resultMsg: String?, result: Any?) {
                        // Posts true on success, or null through onFail, never false.
                        mRefundCancelLiveData.postValue(true)
                    }

                    override fun onFail(resultCode: String?, resultMsg: String?) {
                        mRefundCancelLiveData.postValue(null)
                    }
                }
        )
    }

    fun getRefundAmount() {
        val userId = UserInfoManager.getLoginInfo()?.userInfo?.userId!!
        AccountCode.getInstance(mApplication).queryBalance(
                userId,
                object : OnAccountCodeListener{
                    override fun onSuccess(resultCode: String?, resultMsg: String?, result: Any?) {
                        // Posts the balance string from queryBalance unchanged, with no parsing or
                        // formatting here.
                        mRefundAmountLiveData.postValue(result as String)
                    }

                    override fun onFail(resultCode: String?, resultMsg: String?) {
                        mRefundAmountLiveData.postValue(null)
                    }
                }
        )
    }

}
