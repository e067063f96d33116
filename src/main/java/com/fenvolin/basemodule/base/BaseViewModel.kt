package com.fenvolin.basemodule.base

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.fenvolin.basemodule.databinding.service.IBindViewService
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.LoadingDialog
import com.fenvolin.basemodule.extension.e
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
open class BaseViewModel(@get:JvmName("mApplicationValue") val mApplication: Application) : AndroidViewModel(mApplication),
    IBaseViewModel, IBindViewService {
    // The same application read through a getter (getMApplication()); the property's own getter gets another JVM name.
    fun getMApplication(): Application = mApplication
    protected val TAG = javaClass.simpleName

    /**
     * Every failure caught by the helpers below replaces the original exception with a new one
     * carrying the same fixed message, so observers never see the real cause.
     */
    val mException = MutableLiveData<Exception>()

    /**
     * Nullable and recreated on demand in addSubscribe; onCleared only clears it, so the same
     * container stays usable afterwards.
     */
    private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Holds only the most recent dialog shown through showLoadingDialog.
     */
    private var mLoadingDialog: LoadingDialog? = null


    /**
     * Runs block in a liveData builder, which uses the main dispatcher by default, so mException
     * can be set directly through value. CancellationException is rethrown so the builder can
     * still stop and restart the block when observers leave. Other exceptions have a non-null
     * message passed to e, then publish the fixed message.
     */
    fun <T> safelyLiveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> {
        return liveData<T> {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.message?.let {
                    e(it)
                }
                mException.value = Exception("请检查网络后重试")
            }
        }
    }

    /**
     * The cast succeeds only while liveData returns a MutableLiveData subtype. Unlike
     * safelyLiveData, a failure's message is not passed to e.
     */
    fun <T> safelyMutableLiveData(block: suspend LiveDataScope<T>.() -> Unit): MutableLiveData<T> {
        return liveData<T> {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                mException.value = Exception("请检查网络后重试")
            }
        } as MutableLiveData<T>
    }


    /**
     * A null disposable fails at the !! with a NullPointerException.
     */
    open fun addSubscribe(disposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        mCompositeDisposable!!.add(disposable!!)
    }

    /**
     * Runs on the IO dispatcher, which is why tryCatch publishes errors with postValue.
     */
    fun launchIO(block: (suspend () -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            tryCatch(block)
        }
    }

    fun launchIO(block: (suspend () -> Unit)? = null, error: (suspend () -> Unit)? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            tryCatch(block, error)
        }
    }

    fun launch(block: (suspend () -> Unit)? = null) {
        viewModelScope.launch {
            tryCatch(block)
        }
    }

    fun launch(block: (suspend () -> Unit)? = null, error: (suspend () -> Unit)? = null) {
        viewModelScope.launch {
            tryCatch(block, error)
        }
    }

    /**
     * Usage: launchV2<User> { onRequest = { api.load() }; onSuccess = { show(it) }; onError = {
     * log(it) } }, where builder.init() fills the three lambdas before the coroutine starts.
     */
    fun <T> launchV2(init: CoroutineBuilder<T>.() -> Unit) {
        launchInternal(init)
    }

    fun <T> launchIOV2(init: CoroutineBuilder<T>.() -> Unit) {
        launchInternal(init, Dispatchers.IO)
    }

    private fun <T> launchInternal(
        init: CoroutineBuilder<T>.() -> Unit,
        context: CoroutineContext? = null
    ) {
        val builder = CoroutineBuilder<T>()
        builder.init()
        // Exceptions thrown by onRequest or onSuccess reach onError through this handler instead
        // of a try block; cancellation is never passed to it.
        val exceptionHandler = CoroutineExceptionHandler { _, ex ->
            builder.onError?.invoke(ex)
        }
        var realContext = context
        // A null context leaves the handler alone, so launchV2 runs on viewModelScope's default
        // dispatcher; launchIOV2 combines IO with the handler.
        realContext = realContext?.plus(exceptionHandler) ?: exceptionHandler
        viewModelScope.launch(realContext) {
            val result = builder.onRequest?.invoke()
            // A null result skips onSuccess silently. onSuccess runs on the same dispatcher as
            // onRequest, which is IO for launchIOV2.
            if (result != null) {
                builder.onSuccess?.invoke(result)
            }
        }
    }

    class CoroutineBuilder<T> {
        var onRequest: (suspend () -> T)? = null  // 请求函数（耗时操作）
        var onSuccess: ((T) -> Unit)? = null  // 请求成功响应函数
        var onError: ((Throwable) -> Unit)? = null  // 请求失败响应函数
    }

    /**
     * Failures are not caught here and surface when the Deferred is awaited.
     */
    fun <T> async(block: suspend CoroutineScope.() -> T): Deferred<T> {
        return viewModelScope.async {
            block()
        }
    }

    private suspend fun tryCatch(tryBlock: (suspend () -> Unit)? = null) {
        // A null block returns at once, without running anything or reporting an error.
        tryBlock ?: return
        try {
            tryBlock()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.message?.let {
                e(it)
            }
            // postValue is required because this may run on an IO thread; several posts made
            // before the main thread handles them deliver only the last one.
            mException.postValue(Exception("请检查网络后重试"))
        }
    }

    private suspend fun tryCatch(
        tryBlock: (suspend () -> Unit)? = null,
        error: (suspend () -> Unit)? = null
    ) {
        tryBlock ?: return
        try {
            tryBlock()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The caller's error callback runs before the fixed message is posted; the exception's
            // message is not passed to e in this overload.
            error?.invoke()
            mException.postValue(Exception("请检查网络后重试"))
        }
    }

    /**
     * 显示加载框
     *
     * @param waitDesc 等待提示信息
     */
    @JvmOverloads
    fun showLoadingDialog(waitDesc: String? = "") {
        // The new dialog is shown before the previous one is dismissed. When there is no top
        // activity, the new dialog is dropped and the old one is kept.
        val loadingDialog = DialogFactory.createLoadingDialog(waitDesc)
        val topActivity = BaseApp.baseApp?.getTopActivity()
        if (topActivity != null) {
            // Throws ClassCastException if the top activity is not a FragmentActivity.
            loadingDialog.show((topActivity as FragmentActivity).supportFragmentManager, "loading")
            mLoadingDialog?.dismiss()
            mLoadingDialog = loadingDialog
        }
    }

    /**
     * 隐藏加载框
     */
    fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
        // Also dismisses any dialog tagged "loading" in the current top activity, so a dialog
        // shown under that tag from another instance is closed as well.
        val loadingDialog = BaseApp.baseApp?.getTopActivity()?.let { activity ->
            (activity as FragmentActivity).supportFragmentManager.findFragmentByTag(
                "loading"
            ) as LoadingDialog?
        }
        loadingDialog?.dismiss()
    }


    /**
     * The lifecycle callbacks are left empty here; subclasses can override the ones they need.
     */
    override fun onCreate() {

    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onDestroy() {
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes every subscription added through addSubscribe; coroutines in
        // viewModelScope are cancelled by the AndroidViewModel base.
        mCompositeDisposable?.clear()
    }

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onStart() {
    }

    override fun onStop() {

    }

    override fun onViewBound(context: Context) {
        super.onViewBound(context)
    }

    open fun attachView() {
        // Passes the application, not an activity, as the context for onViewBound.
        onViewBound(mApplication)
    }

}
