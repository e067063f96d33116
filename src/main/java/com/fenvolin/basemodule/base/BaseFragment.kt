/*
 * Base fragment that wraps each inflated layout in a FrameLayout and, once the view exists, runs
 * initDataBinding, initViews and initData in that order. It also sends activity results to
 * callbacks keyed by random request codes. onCreate has to run before startActivityForResult or
 * onActivityResult, because it creates the callback SparseArray those methods dereference with !!;
 * onDestroy clears that array and sets it to null. One field tracks the loading dialog, so showing
 * a new one first dismisses the last, and back presses go to BackHandlerHelper.
 */
package com.fenvolin.basemodule.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.Fragment

import com.fenvolin.basemodule.core.ActivityResultCallBack
import com.fenvolin.basemodule.core.BackHandler
import com.fenvolin.basemodule.core.BackHandlerHelper
import com.fenvolin.basemodule.core.IHandleMessage
import com.fenvolin.basemodule.core.SafelyHandler
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.LoadingDialog

import java.util.Random

abstract class BaseFragment : Fragment(), BackHandler, IHandleMessage, IFragmentInitViews {
    /**
     * Built from this fragment in onCreate and null before that.
     */
    protected var handler: SafelyHandler? = null
    /**
     * activityCallBack集合
     */
    private var mActivityCallBacks: SparseArray<ActivityResultCallBack>? = null
    /**
     * dialog
     */
    private var mLoadingDialog: LoadingDialog? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = SafelyHandler(this)
        mActivityCallBacks = SparseArray()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view returned is the FrameLayout wrapper from initLayout. The layout is inflated
        // with attachToRoot false so that initLayout can add it to that wrapper.
        return initLayout(inflater.inflate(getLayoutRes(), container, false))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data binding is set up before initViews, and initData runs last, after the views are
        // ready.
        initDataBinding()
        initViews(view, savedInstanceState)
        initData()
    }

    private fun initLayout(view: View): View {
        val root = FrameLayout(requireContext())
        // The child is set to MATCH_PARENT in both directions, so the wrapper does not change the
        // layout's size.
        root.addView(view,FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        return root
    }

    /**
     * 绑定数据
     */
    protected open fun initDataBinding() {

    }

    /**
     * 布局资源layout_id
     */
    abstract fun getLayoutRes(): Int

    open fun initData(){

    }

    /**
     * fragment的startActivityForResult方法
     */
    fun startActivityForResult(intent: Intent, callBack: ActivityResultCallBack) {
        // The callback is stored under its code before the launch, so onActivityResult can find it
        // when the result comes back.
        val requestCode = generateRequestCode()
        mActivityCallBacks!!.put(requestCode, callBack)
        super.startActivityForResult(intent, requestCode)
    }

    /**
     * 生成requestCode
     */
    private fun generateRequestCode(): Int {
        val rand = Random()
        // nextInt(60000) returns 0..59999, and adding 1 gives 1..60000, so a 0 becomes 1. If that
        // code is already pending, the method calls itself again until it gets a code that is not
        // in use.
        val requestCode = rand.nextInt(60000) + 1
        return if (mActivityCallBacks!!.indexOfKey(requestCode) >= 0) {
            generateRequestCode()
        } else {
            requestCode
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An unknown code gives null, and no callback runs. The entry is removed afterwards, so
        // each callback fires at most once and its code can be used again.
        val callBack = mActivityCallBacks!![requestCode]
        callBack?.onActivityResult(resultCode, data)
        mActivityCallBacks!!.remove(requestCode)
    }

    override fun handleMessage(msg: Message) {
    }

    override fun onBackPressed(): Boolean {
        return BackHandlerHelper.handleBackPress(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    fun showLoadingDialog(waitDesc: String? = "") {
        // Any dialog still tracked is dismissed first, so a second call replaces the first dialog
        // instead of stacking on top of it.
        mLoadingDialog?.dismiss()
        val dialog = DialogFactory.createLoadingDialog(waitDesc)
        // Shown through childFragmentManager, so the dialog belongs to this fragment.
        dialog.show(childFragmentManager)
        mLoadingDialog = dialog
    }

    protected fun dismissLoadingDialog() {
        // Does nothing if no dialog has been shown yet.
        mLoadingDialog?.dismiss()
    }
    override fun onDestroy() {
        // Pending callbacks are dropped here, so a result that arrives later for an old code finds
        // no callback to run.
        if (mActivityCallBacks != null) {
            mActivityCallBacks!!.clear()
            mActivityCallBacks = null
        }
        super.onDestroy()
    }

}
