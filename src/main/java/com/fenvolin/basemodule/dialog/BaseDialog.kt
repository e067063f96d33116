/*
 * Provides an abstract DialogFragment base whose layout is inflated with data binding and whose
 * size, position, dim, margins, cancel behaviour and auto-dismiss are set through chained setters
 * before it is shown. The settings are applied in stages: onCreate restores them and picks a
 * window style from the position, onCreateView sets the cancel rules and inflates getLayout(), and
 * onStart writes size, gravity, dim and padding into the window and schedules the auto-dismiss.
 * The isShowing flag is set by show and cleared by onDismiss or onCancel, so a second show while
 * the dialog is up or added only logs. BaseBuilder gathers the same settings and copies them into
 * the dialog returned by its subclass's create().
 */
package com.fenvolin.basemodule.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.utils.RomUtil
import java.io.Serializable

/**
 * V is the binding type that DataBindingUtil.inflate produces from the layout id returned by
 * getLayout().
 */
abstract class BaseDialog<V : ViewDataBinding> : DialogFragment() {

    companion object {
        private const val TAG = "base_dialog_frament"

        /**
         * Any other value given to setPosition is stored as POSITION_CENTER, so style and
         * getGravity only ever see these three.
         */
        const val POSITION_CENTER = 1
        const val POSITION_TOP = 2
        const val POSITION_BOTTOM = 3

        const val DEFAULT_DIMAMOUT = 0.5f

    }

    /**
     * Stays null until onCreateView has inflated the layout.
     */
    var mBinding: V? = null

    /**
     * Created in onCreate, which the lifecycle runs before the handler!! use in onStart; pending
     * posts are removed in onDestroyView and the handler is dropped in onDestroy.
     */
    protected var handler: Handler? = null
        private set

    /**
     * Milliseconds; onStart posts a dismiss only when this is above zero.
     */
    private var mAutoDismissDelay: Int = 0

    private var mDimAmout = DEFAULT_DIMAMOUT
    private var mPosition = POSITION_CENTER
    private var mWidth = WindowManager.LayoutParams.MATCH_PARENT
    private var mHeight = WindowManager.LayoutParams.WRAP_CONTENT
    private var mHorizontalMargin: Int = 0
    private var mVerticalMargin: Int = 0

    /**
     * Both flags default to false here, while BaseBuilder defaults them to true, so a dialog
     * configured without the builder cannot be cancelled.
     */
    private var mCanCancel = false
    private var mTouchOutSideCancel = false

    private var onDismissListener: OnDismissListener? = null
    private var onCancelListener: OnCancelListener? = null
    private var onViewBindListener: OnViewBindListener? = null

    var isShowing: Boolean = false
        private set

    /**
     * Chooses the window style from the position; for example, POSITION_BOTTOM gives
     * R.style.BottomDialog, and any other value falls back to CenterDialog.
     */
    private val style: Int
        get() = when (mPosition) {
            POSITION_BOTTOM -> {
                R.style.BottomDialog
            }
            POSITION_CENTER -> {
                R.style.CenterDialog
            }
            POSITION_TOP -> {
                R.style.TopDialog
            }
            else -> {
                R.style.CenterDialog
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = Handler()
        // Only size, position, dim, cancel flags and the showing state are restored. Listeners and
        // the auto-dismiss delay are not saved, so after recreation they are null and 0.
        savedInstanceState?.run {
            mDimAmout = savedInstanceState.getFloat("dimAmout")
            mPosition = savedInstanceState.getInt("position")
            mWidth = savedInstanceState.getInt("width")
            mHeight = savedInstanceState.getInt("height")
            mHorizontalMargin = savedInstanceState.getInt("horizontalMargin")
            mVerticalMargin = savedInstanceState.getInt("verticalMargin")
            mCanCancel = savedInstanceState.getBoolean("canCancel")
            mTouchOutSideCancel = savedInstanceState.getBoolean("touchOutSideCancel")
            isShowing = savedInstanceState.getBoolean("isShowing")
        }
        // Runs after the restore so that a recreated dialog picks the style for its saved
        // position; setStyle only takes effect if it is called before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, style)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys must match the ones read back in onCreate.
        outState.run {
            putFloat("dimAmout", mDimAmout)
            putInt("position", mPosition)
            putInt("width", mWidth)
            putInt("height", mHeight)
            putInt("horizontalMargin", mHorizontalMargin)
            putInt("verticalMargin", mVerticalMargin)
            putBoolean("canCancel", mCanCancel)
            putBoolean("touchOutSideCancel", mTouchOutSideCancel)
            putBoolean("isShowing", isShowing)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // A touch outside cancels only when both flags are true; for example, canCancel false
            // with touchOutSideCancel true gives false.
            dialog.setCanceledOnTouchOutside(if (mCanCancel) mTouchOutSideCancel else false)
            dialog.setCancelable(mCanCancel)
            // Returning true consumes the key, so Back on key-up is swallowed when the dialog is
            // not cancellable; other keys are passed on.
            dialog.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    return@setOnKeyListener !mCanCancel
                }
                false
            }
        }
        // attachToParent is false because DialogFragment adds the returned root to the dialog
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, getLayout(), container, false)
        bindView(mBinding!!.root)
        return mBinding!!.root
    }

    protected abstract fun getLayout(): Int

    /**
     * Passes the inflated root to the bind listener; an override must call super to keep that
     * listener working.
     */
    protected open fun bindView(v: View) {
        onViewBindListener?.onBind(v)
    }

    /**
     * Like the other setters, this only stores the value; onStart applies it to the window, so a
     * change made while the dialog is showing takes effect on the next start.
     */
    fun setWidth(width: Int): BaseDialog<V> {
        mWidth = width
        return this
    }

    // width and position are also set as properties (width = ...); their JVM setters get other names.
    var width: Int
        get() = mWidth
        @JvmName("width") set(value) { setWidth(value) }

    var position: Int
        get() = mPosition
        @JvmName("position") set(value) { setPosition(value) }

    fun setHeight(height: Int): BaseDialog<V> {
        mHeight = height
        return this
    }

    /**
     * 设置背景颜色的深度
     *
     * @param dimAmout 数值为0-1，0表示完全透明，1表示全黑,默认为0.5f
     */
    fun setDimAmount(dimAmout: Float): BaseDialog<V> {
        // Clamps the value to 0..1; for example, 1.5 becomes 1 and -0.2 becomes 0.
        var newDimAmout = dimAmout
        if (newDimAmout < 0) newDimAmout = 0f
        if (newDimAmout > 1) newDimAmout = 1f
        this.mDimAmout = newDimAmout
        return this
    }

    fun setHorizontalMargin(margin: Int): BaseDialog<V> {
        this.mHorizontalMargin = margin
        return this
    }

    fun setVerticalMargin(margin: Int): BaseDialog<V> {
        this.mVerticalMargin = margin
        return this
    }

    /**
     * 设置位置
     *
     * @param position POSITION_CENTER,POSITION_TOP,POSITION_BOTTOM
     */
    fun setPosition(position: Int): BaseDialog<V> {
        // For example, 7 is stored as POSITION_CENTER.
        when (position) {
            POSITION_CENTER -> mPosition = POSITION_CENTER
            POSITION_TOP -> mPosition = POSITION_TOP
            POSITION_BOTTOM -> mPosition = POSITION_BOTTOM
            else -> mPosition = POSITION_CENTER
        }
        return this
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener?): BaseDialog<V> {
        this.onDismissListener = onDismissListener
        return this
    }

    fun setOnCancelListener(onCancelListener: OnCancelListener?): BaseDialog<V> {
        this.onCancelListener = onCancelListener
        return this
    }

    /**
     * 绑定布局文件中的view
     */
    fun setOnViewBindListener(onViewBindListener: OnViewBindListener?): BaseDialog<V> {
        this.onViewBindListener = onViewBindListener
        return this
    }

    fun setAutoDismiss(delay: Int): BaseDialog<V> {
        mAutoDismissDelay = delay
        return this
    }

    fun setCanCancel(canCancel: Boolean): BaseDialog<V> {
        this.mCanCancel = canCancel
        return this
    }

    fun setTouchOutSideCancel(touchOutSideCancel: Boolean): BaseDialog<V> {
        this.mTouchOutSideCancel = touchOutSideCancel
        return this
    }

    /**
     * Runs on every start, so the window attributes are reapplied and a new auto-dismiss is posted
     * each time the fragment restarts.
     */
    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null && dialog.window != null) {
            val window = dialog.window//得到Window对象
            val lp = window!!.attributes//得到LayoutParams,用于修改大小等属性
            // Must run before the sizes are copied into lp so that no invalid negative size
            // reaches the window.
            resize()
            lp.width = mWidth
            lp.height = mHeight
            lp.dimAmount = mDimAmout
            lp.gravity = getGravity()
            // The margins become decor-view padding inside the window size, so with MATCH_PARENT
            // width the content narrows by twice mHorizontalMargin.
            window.decorView
                .setPadding(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin)
            // Without FLAG_DIM_BEHIND, the dimAmount set above has no effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.attributes = lp
            window.setStatusBarTrans()
            if (mAutoDismissDelay > 0) {
                // The posted dismiss goes through the overridden dismiss(), so it does nothing if
                // the dialog has already closed.
                handler!!.postDelayed({ this@BaseDialog.dismiss() }, mAutoDismissDelay.toLong())
            }
        }
    }

    /**
     * 处理宽高
     */
    private fun resize() {
        // Only negative values other than WRAP_CONTENT (-2) and MATCH_PARENT (-1) are replaced;
        // for example, -5 becomes WRAP_CONTENT, while non-negative pixel sizes are left as they
        // are.
        if (mHeight < 0) {
            if (mHeight != WindowManager.LayoutParams.WRAP_CONTENT && mHeight != WindowManager.LayoutParams.MATCH_PARENT) {
                mHeight = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        if (mWidth < 0) {
            if (mWidth != WindowManager.LayoutParams.WRAP_CONTENT && mWidth != WindowManager.LayoutParams.MATCH_PARENT) {
                mWidth = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun getGravity(): Int {
        var gravity = Gravity.CENTER
        when (mPosition) {
            POSITION_CENTER -> gravity = Gravity.CENTER
            POSITION_TOP -> gravity = Gravity.TOP
            POSITION_BOTTOM -> gravity = Gravity.BOTTOM
        }
        return gravity
    }

    /**
     * Lets the dialog window draw under the status bar with a transparent bar; on EMUI below
     * Android N it also adds the translucent-status flag.
     */
    fun Window.setStatusBarTrans() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (RomUtil.isEmui() && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            }
            statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * Uses getFragmentTag() as the tag and returns the dialog for chaining.
     */
    fun show(fragmentManager: FragmentManager): BaseDialog<V> {
        show(fragmentManager, getFragmentTag())
        return this
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing again while isShowing or isAdded is true only logs a message.
        if (!isShowing && !isAdded) {
            // reset DialogFragment's mDismissed and mShownByMe fields via reflection before adding
            try {
                val dialogClass = Class.forName("androidx.fragment.app.DialogFragment")
                val dismissed = dialogClass.getDeclaredField("mDismissed")
                dismissed.isAccessible = true
                dismissed.setBoolean(this, false)
                val shown = dialogClass.getDeclaredField("mShownByMe")
                shown.isAccessible = true
                shown.setBoolean(this, true)
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }

            // commitAllowingStateLoss avoids an exception when the host state is already saved;
            // isShowing becomes true at once, although the commit itself runs later.
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
            isShowing = true
        } else {
            d("show方法已经调用过不要重复调用")
        }
    }

    /**
     * Clearing isShowing here is what allows a later show() to add the dialog again.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        d("Dialog is onDismiss")
        isShowing = false
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        d("Dialog is onCancel")
        isShowing = false
        if (onCancelListener != null) {
            onCancelListener!!.onCancel()
        }
    }

    /**
     * Does nothing when the dialog is not showing, so repeated or late dismisses are ignored;
     * otherwise it dismisses even after the host state is saved.
     */
    override fun dismiss() {
        if (!isShowing) return
        super.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        d("Dialog is onDestroyView")
        // Removes a pending auto-dismiss so that it cannot fire after the view is gone.
        handler?.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onDestroy() {
        if (handler != null) {
            handler = null
        }
        d("Dialog is onDestroy")
        super.onDestroy()
    }

    /**
     * Every subclass shares this tag unless it overrides the method.
     */
    open fun getFragmentTag() = TAG

    /**
     * The listener interfaces are fun interfaces, so a lambda can be passed; they also extend
     * Serializable.
     */
    fun interface OnDismissListener : Serializable {
        fun onDismiss()
    }

    fun interface OnCancelListener : Serializable {
        fun onCancel()
    }

    fun interface OnViewBindListener : Serializable {
        fun onBind(view: View)
    }

    interface IBuilder<D : BaseDialog<out ViewDataBinding>> {
        fun build(): D
    }

    /**
     * Subclasses pass their own type as B so that each setter's `this as B` returns the concrete
     * builder and chaining keeps subclass methods available.
     */
    abstract class BaseBuilder<D : BaseDialog<out ViewDataBinding>, B : BaseBuilder<D, B>?> : IBuilder<D> {

        private var mDimAmout = DEFAULT_DIMAMOUT
        private var mPosition = POSITION_CENTER
        private var mWidth = WindowManager.LayoutParams.MATCH_PARENT
        private var mHeight = WindowManager.LayoutParams.WRAP_CONTENT
        private var mHorizontalMargin: Int = 0
        private var mVerticalMargin: Int = 0
        /**
         * The builder makes dialogs cancellable by default, unlike BaseDialog's own false
         * defaults.
         */
        private var mCanCancel = true
        private var mTouchOutSideCancel = true
        private var mAutoDismissDelay: Int = 0

        private var onDismissListener: OnDismissListener? = null
        private var onCancelListener: OnCancelListener? = null
        private var onViewBindListener: OnViewBindListener? = null

        constructor() {
            // setDefaultAttrs runs from the constructor, so a subclass override can change
            // defaults before any caller setter runs.
            setDefaultAttrs()
        }

        protected open fun setDefaultAttrs() {

        }

        /**
         * 设置背景颜色的深度
         *
         * @param dimAmout  数值为0-1，0表示完全透明，1表示全黑,默认为0.5f
         */
        fun setDimAmout(dimAmout: Float): B {
            // The value is not clamped here; setDimAmount clamps it to 0..1 when build copies it
            // across.
            this.mDimAmout = dimAmout
            return this as B
        }

        /**
         * 设置dialog的位置
         *
         * @param position  BaseDialog.POSITION_CENTER,BaseDialog.POSITION_BOTTOM,BaseDialog.POSITION_TOP
         */
        fun setPosition(position: Int): B {
            // An unknown value is stored as is and becomes POSITION_CENTER in the dialog's
            // setPosition.
            this.mPosition = position
            return this as B
        }

        /**
         * 设置dialog的宽度
         *
         * @param width     整数单位：像素
         */
        fun setWidth(width: Int): B {
            this.mWidth = width
            return this as B
        }

        /**
         * 设置dialog的高度
         *
         * @param height    整数单位：像素
         */
        fun setHeight(height: Int): B {
            this.mHeight = height
            return this as B
        }

        /**
         * 设置dialog的横向边距
         *
         * @param margin    整数单位：像素
         */
        fun setHorizontalMargin(margin: Int): B {
            this.mHorizontalMargin = margin
            return this as B
        }

        /**
         * 设置dialog的纵向边距
         *
         * @param margin    整数单位：像素
         */
        fun setVerticalMargin(margin: Int): B {
            this.mVerticalMargin = margin
            return this as B
        }

        /**
         * 设置自动消失
         *
         * @param delay 单位：毫秒.0表示不能自动消失
         */
        fun setAutoDismissDelay(delay: Int): B {
            this.mAutoDismissDelay = delay
            return this as B
        }

        /**
         * 消失监听
         */
        fun setOnDismissListener(listener: OnDismissListener?): B {
            this.onDismissListener = listener
            return this as B
        }

        /**
         * 取消监听
         */
        fun setOnCancelListener(listener: OnCancelListener?): B {
            this.onCancelListener = listener
            return this as B
        }

        /**
         * 视图绑定监听
         */
        fun setOnViewBindListener(listener: OnViewBindListener?): B {
            this.onViewBindListener = listener
            return this as B
        }

        /**
         * 是否可以点击取消(对话框外面以及返回按钮)，默认为true
         */
        fun setCanCancel(canCancel: Boolean): B {
            this.mCanCancel = canCancel
            return this as B
        }

        /**
         * 是否可以点击外部取消
         */
        fun setTouchOutSideCancel(canCancel: Boolean): B {
            this.mTouchOutSideCancel = canCancel
            return this as B
        }

        /**
         * Copies the builder's current values into whatever create() returns.
         */
        override fun build(): D {
            return setCommonAttrs(create())
        }

        /**
         * 设置各类公共属性
         */
        private fun setCommonAttrs(dialog: D): D {
            // Each setter writes a separate field, so the order of this chain does not change the
            // result.
            dialog.setWidth(mWidth)
                .setHeight(mHeight)
                .setDimAmount(mDimAmout)
                .setCanCancel(mCanCancel)
                .setTouchOutSideCancel(mTouchOutSideCancel)
                .setVerticalMargin(mVerticalMargin)
                .setHorizontalMargin(mHorizontalMargin)
                .setAutoDismiss(mAutoDismissDelay)
                .setPosition(mPosition)
                .setOnDismissListener(onDismissListener)
                .setOnCancelListener(onCancelListener)
                .setOnViewBindListener(onViewBindListener)
            return dialog
        }

        /**
         * Subclasses return the concrete dialog here; build then overwrites its settings with the
         * builder's values.
         */
        protected abstract fun create(): D


    }
}
