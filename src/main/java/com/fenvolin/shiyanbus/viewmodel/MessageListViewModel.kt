/*
 * Loads the logged-in account's messages from two parallel requests, one each for types 1 and 2,
 * and marks messages as read. After marking succeeds, it reloads the list. The combined load uses
 * Observable.zip and registers its disposable through addSubscribe, while readMessage goes through
 * subscribeData.
 */
package com.fenvolin.shiyanbus.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.fenvolin.basemodule.base.BaseRequestParam
import com.fenvolin.basemodule.base.BaseViewModel
import com.fenvolin.basemodule.extension.subscribeData
import com.fenvolin.basemodule.manager.UserInfoManager
import com.fenvolin.basemodule.network.ApiClient
import com.fenvolin.basemodule.network.NetworkScheduler
import com.fenvolin.shiyanbus.api.IHomeApi
import com.fenvolin.shiyanbus.model.MessageItem
import io.reactivex.rxjava3.core.Observable

class MessageListViewModel(mApplication: Application) : BaseViewModel(mApplication) {
    private val mApi = ApiClient.instance!!.createRetrofit(IHomeApi::class)
    val mMessageListLiveData = MutableLiveData<List<MessageItem>>()

    fun getAllMessageList() {
        // A logged-out user triggers no request, and the list LiveData is left unchanged.
        if (!UserInfoManager.isLogin) return
        val accountId = UserInfoManager.getLoginAccountId()
        // Merge the messages of type 1 and type 2 into one list
        val disposable = Observable.zip(mApi.getAllMessageList(accountId, 1), mApi.getAllMessageList(accountId, 2),
            { messages, warnings ->
                val list = mutableListOf<MessageItem>()
                // A response with success false adds nothing, but the other response still counts.
                // For example, if type 1 fails and type 2 has 3 items, the list has 3. Type 1
                // items always come first. If either request errors, zip fails as a whole and the
                // empty error callback keeps the old list.
                if (messages.success) {
                    list.addAll(messages.data ?: emptyList<MessageItem>())
                }
                if (warnings.success) {
                    list.addAll(warnings.data ?: emptyList<MessageItem>())
                }
                list
            }).compose(NetworkScheduler.compose()).subscribe({
            mMessageListLiveData.value = it
        }, {
        })
        // The disposable is handed to the base class through addSubscribe, because this chain
        // bypasses subscribeData.
        addSubscribe(disposable)
    }

    fun readMessage(id: Int? = null, type: Int = 1) {
        // With no id, only the type is sent, so readMessage(type = 2) gives {"type":2}. With an id
        // of 7 and the default type, the data is {"id":7,"type":1}. Common params are then added
        // on top.
        val data = if (id == null) mapOf("type" to type)
        else mapOf("id" to id, "type" to type)
        val params = BaseRequestParam.addCommonParamWithMap(data)
        mApi.readMessage(params)
            .compose(NetworkScheduler.compose())
            .subscribeData(this, {
                // A successful call refreshes the whole list, which again depends on the user
                // being logged in.
                getAllMessageList()
            }, { _, _ ->
            })
    }
}
