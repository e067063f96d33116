/*
 * Gives each subclass a common screen setup. onCreate applies a transparent status bar with dark
 * icons, reads the route_params_map extra, runs beforeSetContentView, creates the handler,
 * disposable container and callback table, wraps the subclass layout with an optional TitleBar,
 * and finally calls initViews and initData. The get*Extra helpers read typed values from that
 * route map, which onNewIntent refreshes. startActivityForResult pairs a random request code with
 * a callback that onActivityResult invokes once and then drops. Back presses go to
 * onInterceptBackPressed first, and onDestroy clears disposables and pending callbacks.
 */
package com.fenvolin.basemodule.base

import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.basemodule.core.ActivityResultCallBack
import com.fenvolin.basemodule.core.BackHandlerHelper
import com.fenvolin.basemodule.core.IHandleMessage
import com.fenvolin.basemodule.core.SafelyHandler
import com.fenvolin.basemodule.dialog.DialogFactory
import com.fenvolin.basemodule.dialog.LoadingDialog
import com.fenvolin.basemodule.extension.getAny
import com.fenvolin.basemodule.extension.getDouble
import com.fenvolin.basemodule.extension.getFloat
import com.fenvolin.basemodule.extension.getInt
import com.fenvolin.basemodule.extension.getLong
import com.fenvolin.basemodule.extension.getParcelable
import com.fenvolin.basemodule.extension.getSerializable
import com.fenvolin.basemodule.extension.getString
import com.fenvolin.basemodule.widget.TitleBar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.Serializable
import java.util.Random

abstract class BaseActivity : AppCompatActivity(), IHandleMessage, ITitleBar {

    protected val TAG = javaClass.simpleName

    /**
     * Created in onCreate before initViews; reading it earlier, for example from
     * beforeSetContentView, throws because it is lateinit.
     */
    open lateinit var mHandler: SafelyHandler
    /**
     * Cleared in onDestroy, which disposes the subscriptions added here when the screen goes away.
     */
    protected var mCompositeDisposable: CompositeDisposable? = null
    /**
     * Maps request codes from generateRequestCode to their callbacks; set to null in onDestroy.
     */
    private var mActivityCallBacks: SparseArray<ActivityResultCallBack>? = null

    /**
     * Holds the latest dialog from showLoadingDialog so the next call or dismissLoadingDialog can
     * close it.
     */
    private var mLoadingDialog: LoadingDialog? = null
    // Read both as titleBar and as getTitleBar(); the property's own getter gets another JVM name.
    @get:JvmName("titleBarValue")
    var titleBar: TitleBar? = null
    fun getTitleBar(): TitleBar? = titleBar

    @LayoutRes
    abstract fun getLayoutRes(): Int

    protected abstract fun initViews(savedInstanceState: Bundle?)
    open fun initData(){

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val parameter = ImmersionBar.with(this)
            parameter.transparentStatusBar()
            parameter.statusBarDarkFont(true)
            parameter.init()

        // The extra must be a serialized Map<String, Any>; a missing extra leaves the map null, so
        // every get*Extra returns its default.
        mRouteParams = intent.getSerializableExtra("route_params_map") as Map<String, Any>?
        getDataFromIntent(intent)
        // Runs before the handler, disposables and callback table exist and before the layout is
        // set.
        beforeSetContentView(savedInstanceState)
        mHandler = SafelyHandler(this)
        mCompositeDisposable = CompositeDisposable()
        mActivityCallBacks = SparseArray()

        setContentView(initLayout())
        initViews(savedInstanceState)
        initData()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Refreshes the route map and the activity's intent before getDataFromIntent, so later
        // get*Extra calls and getIntent see the new values.
        mRouteParams = intent?.getSerializableExtra("route_params_map") as Map<String, Any>?
        setIntent(intent)
        getDataFromIntent(intent)
    }

    open fun getRootView(): View{
        // Inflating with a null parent drops the root's XML layout params; initLayout assigns its
        // own match_parent params instead.
        return LayoutInflater.from(this).inflate(getLayoutRes(),null)
    }

    private fun initLayout(): View {
        val contentView = getRootView()
        // Copies the content's clipChildren onto the wrapper so drawing outside bounds keeps
        // working if the layout allowed it; a non-ViewGroup counts as clipping.
        val clipChildren = if (contentView is ViewGroup) contentView.clipChildren else true
        when (getTitleBarType()) {
            // The overlay bar is added last, so it draws on top of the content.
            TitleBar.TITLE_BAR_TYPE_OVERLAY -> {
                titleBar = createTitleBar()
                val flRootView = FrameLayout(this)
                flRootView.addView(contentView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                flRootView.addView(titleBar!!, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                flRootView.clipChildren = clipChildren
                return flRootView
            }
            // NONE stacks the content with no bar; LINEAR_VERTICAL puts the bar above the content.
            TitleBar.TITLE_BAR_TYPE_NONE, TitleBar.TITLE_BAR_TYPE_LINEAR_VERTICAL -> {
                // Only LINEAR_VERTICAL builds a bar here; NONE leaves titleBar null, so
                // getTitleBar returns null for such screens.
                titleBar = if (getTitleBarType() != TitleBar.TITLE_BAR_TYPE_NONE) createTitleBar() else null
                val container = LinearLayout(this)
                container.orientation = LinearLayout.VERTICAL
                val bar = titleBar
                if (bar != null) {
                    container.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                container.addView(contentView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                container.clipChildren = clipChildren
                return container
            }
            else -> {
                // Any other type value also gets a bar above the content, the same layout as
                // LINEAR_VERTICAL.
                titleBar = createTitleBar()
                val container = LinearLayout(this)
                container.orientation = LinearLayout.VERTICAL
                val bar = titleBar
                if (bar != null) {
                    container.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                }
                container.addView(contentView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                container.clipChildren = clipChildren
                return container
            }
        }
    }

    override fun createTitleBar(): TitleBar {
        // A null default title becomes an empty string before the bar is built.
        return TitleBar.createTitleBar(this, getTitleBarMode(), getDefaultTitle() ?: "")
    }

    override fun getTitleBarMode(): Int = TitleBar.MODE_THEME

    /**
     * Subclasses override this to pick one of initLayout's branches; the default puts the bar
     * above the content.
     */
    override fun getTitleBarType(): Int = TitleBar.TITLE_BAR_TYPE_LINEAR_VERTICAL

    override fun getDefaultTitle(): String? = ""


    open fun getDataFromIntent(intent: Intent?) {

    }

    override fun handleMessage(msg: Message) {}

    fun finishDelay(delayMilllis: Long) {
        var delayMilllis = delayMilllis
        // Negative delays are clamped, so -500 becomes 0 and finish is posted through mHandler
        // with no delay.
        delayMilllis = if (delayMilllis < 0) 0 else delayMilllis
        mHandler.postDelayed(Runnable { finish() }, delayMilllis)
    }

    fun startActivityForResult(intent: Intent, callBack: ActivityResultCallBack) {
        val requestCode = generateRequestCode()
        // The code is stored before launching so onActivityResult can find its callback.
        mActivityCallBacks!!.put(requestCode, callBack)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Codes not made by generateRequestCode, such as plain startActivityForResult calls, find
        // no callback and only reach super.
        val callBack = mActivityCallBacks!!.get(requestCode)
        callBack?.onActivityResult(resultCode, data)
        mActivityCallBacks!!.remove(requestCode)
    }

    private fun generateRequestCode(): Int {
        // nextInt(60000) + 1 gives 1 to 60000, which fits in 16 bits; a code that is already
        // pending triggers another draw.
        val requestCode = Random().nextInt(60000) + 1
        return if (mActivityCallBacks!!.indexOfKey(requestCode) >= 0) {
            generateRequestCode()
        } else requestCode
    }

    /**
     * 状态栏高度
     */
    fun getStatusBarHeight(): Int {
        // Zero means not yet measured, so the first call asks ImmersionBar and later calls reuse
        // the cached value.
        if (mStatusBarHeight == 0) {
            mStatusBarHeight = ImmersionBar.getStatusBarHeight(this)
        }
        return mStatusBarHeight
    }

    // The same value read as a property (statusBarHeight); its JVM getter gets another name.
    val statusBarHeight: Int @JvmName("statusBarHeightValue") get() = getStatusBarHeight()

    /**
     * 拦截返回事件
     */
    override fun onBackPressed() {
        // A true result consumes the press and the activity stays; false falls through to the
        // normal back handling.
        if (onInterceptBackPressed()) {
            return
        }
        callSuperOnBackPressed()
    }

    private fun callSuperOnBackPressed() {
        super.onBackPressed()
    }

    /**
     * 是否拦截返回事件
     * @return true 拦截，false不拦截
     */
    protected open fun onInterceptBackPressed(): Boolean {
        // Defaults to asking BackHandlerHelper with this activity; subclasses can override it to
        // intercept on their own terms.
        return BackHandlerHelper.handleBackPress(this)
    }

    @JvmOverloads
    fun showLoadingDialog(waitDesc: String? = "") {
        // A dialog still showing is dismissed first, so at most one loading dialog is tracked at a
        // time.
        mLoadingDialog?.dismiss()
        val loadingDialog = DialogFactory.createLoadingDialog(waitDesc)
        loadingDialog.show(supportFragmentManager)
        mLoadingDialog = loadingDialog
    }

    fun dismissLoadingDialog() {
        // Keeps the reference; a later showLoadingDialog dismisses it again before replacing it.
        mLoadingDialog?.dismiss()
    }

    override fun onDestroy() {
        mCompositeDisposable?.clear()
        if (mActivityCallBacks != null) {
            mActivityCallBacks!!.clear()
            mActivityCallBacks = null
        }
        super.onDestroy()
    }

    fun getIntExtra(key: String, defaultValue: Int): Int {
        // Each typed getter returns the default when the route map is absent; otherwise the map's
        // own extension getter decides, and it is also given the default.
        return mRouteParams?.getInt(key, defaultValue) ?: defaultValue
    }

    fun getLongExtra(key: String, defaultValue: Long): Long {
        return mRouteParams?.getLong(key, defaultValue) ?: defaultValue
    }

    fun getFloatExtra(key: String, defaultValue: Float): Float {
        return mRouteParams?.getFloat(key, defaultValue) ?: defaultValue
    }

    fun getDoubleExtra(key: String, defaultValue: Double): Double {
        return mRouteParams?.getDouble(key, defaultValue) ?: defaultValue
    }

    fun getStringExtra(key: String, defaultValue: String): String {
        return mRouteParams?.getString(key, defaultValue) ?: defaultValue
    }

    fun getSerializableExtra(key: String): Serializable? {
        // Returns null when there is no route map; otherwise the result comes from the map
        // extension.
        return mRouteParams?.getSerializable(key) ?: null
    }

    fun getParcelableExtra(key: String): Parcelable? {
        return mRouteParams?.getParcelable(key) ?: null
    }

    fun getAny(key: String): Any? {
        return mRouteParams?.getAny(key) ?: null
    }

    /**
     * Set in onCreate and onNewIntent from the route_params_map extra; read only by the get*Extra
     * helpers and getAny.
     */
    private var mRouteParams: Map<String, Any>? = null
    /**
     * Cache for getStatusBarHeight; 0 marks it as unmeasured.
     */
    private var mStatusBarHeight = 0

    /**
     * Hook called in onCreate after intent data is read but before mHandler, disposables and the
     * content view are set up.
     */
    protected open fun beforeSetContentView(savedInstanceState: Bundle?) {}
}
