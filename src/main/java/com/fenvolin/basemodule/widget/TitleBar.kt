/*
 * Custom title bar view that inflates a layout holding a back icon, a title text that a custom
 * view can replace, and a right-hand row of at most three option views. Every option path ends in
 * addOption, which enforces the limit and wires clicks to the option callback with the view's
 * current index. The init block applies XML attributes first and then calls setMode, which sets
 * the background, title color and back icon itself. Most public setters return the bar so calls
 * can be chained. A back click goes to the back listener, and the host Activity finishes unless
 * that listener returns true.
 */
package com.fenvolin.basemodule.widget

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import coil.Coil
import coil.load
import coil.request.ImageRequest
import coil.target.Target

import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.extension.d
import com.fenvolin.basemodule.utils.ViewStatusUtil

/**
 * Acts as its own click listener, used only for the back icon; mContext is kept so init and
 * handleBack can check whether the host is an Activity.
 */
class TitleBar @JvmOverloads constructor(
    private val mContext: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
        FrameLayout(mContext, attrs, defStyleAttr),
        View.OnClickListener {

    /**
     * 左侧图标
     */
    private val mIvBack: ImageView

    /**
     * 标题
     */
    var titleView: TextView

    /**
     * 自定义titleView的父容器
     */
    private val mRlTitleContainer: RelativeLayout

    /**
     * 右侧操作条目容器
     */
    private val mLlOptions: LinearLayout

    /**
     * @param title the title text
     */
    fun setTitle(title: String): TitleBar {
        titleView.text = title
        return this
    }

    /**
     * @return title string
     */
    fun getTitle(): String {
        // Reads the built-in titleView even after setTileView has hidden it, so a custom title
        // view's content is not reflected here.
        return titleView.text.toString()
    }

    /**
     * 设置标题的字体颜色
     *
     * @param colorResId color resource id
     */
    fun setTitleTextColorResource(@ColorRes colorResId: Int): TitleBar {
        // Resolves the color through Resources.getColor without a theme, then delegates, so both
        // color setters end in the same TextView call.
        return setTitleTextColor(mContext.resources.getColor(colorResId))
    }

    /**
     * 设置标题的字体颜色
     *
     * @param colorResId color int value
     */
    fun setTitleTextColor(colorResId: Int): TitleBar {
        titleView.setTextColor(colorResId)
        return this
    }

    /**
     * Receives the clicked option and its index in the options row; the index is looked up at
     * click time, so it follows any removals done by setOptions.
     */
    private var onTitleBarOptionItemCallBack: ((View, Int) -> Unit)? = null

    /**
     * Returning true consumes the click; false, or no listener at all, lets handleBack finish the
     * Activity.
     */
    private var onBackListener: ((View) -> Boolean)? = null
    fun setOnBackListener(onBackListener: ((View) -> Boolean)?):TitleBar{
        this.onBackListener = onBackListener
        return this
    }
    fun setOnOptionItemClickListener(onTitleBarOptionItemCallBack: ((View, Int) -> Unit)?):TitleBar{
        this.onTitleBarOptionItemCallBack = onTitleBarOptionItemCallBack
        return this
    }

    /**
     * 设置背景颜色
     *
     * @param bgcolor color resource id
     */
    fun setBgColorResource(@ColorRes bgcolor: Int): TitleBar {
        return setBgColor(mContext.resources.getColor(bgcolor))
    }

    /**
     * 设置背景颜色
     *
     * @param bgcolor color int value
     */
    fun setBgColor(bgcolor: Int): TitleBar {
        setBackgroundColor(bgcolor)
        return this
    }

    /**
     * 添加文字作为操作条目
     *
     * @param optionText the option item text
     */
    private fun addTextOption(optionText: String): TitleBar {
        // Over-limit requests are only logged through d and the bar is returned unchanged;
        // addOption repeats the same check.
        if (mLlOptions.childCount >= 3) {
            d("最多只能添加3个功能按钮")
            return this
        }
        // The style is chosen from mMode at creation time: gray only in MODE_WHITE, white
        // otherwise. From init, mMode is still 0, so an optionText attribute always gets the white
        // style.
        val option = TextView(mContext, null, 0,
                if (mMode == MODE_WHITE) R.style.TitleBarOptionGrayText else R.style.TitleBarOptionWhiteText)
        option.text = optionText
        addOption(option)
        return this
    }

    /**
     * 添加图片id作为操作条目
     *
     * @param drawableId the option item image id
     */
    private fun addImageOption(@DrawableRes drawableId: Int): TitleBar {
        if (mLlOptions.childCount >= 3) {
            d("最多只能添加3个功能按钮")
            return this
        }
        //1 创建Drawable
        val optionDrawable = mContext.resources.getDrawable(drawableId)
        optionDrawable.setBounds(0, 0, optionDrawable.minimumWidth, optionDrawable.minimumHeight)

        //2 创建ImageView
        val iv = ImageView(mContext)
        iv.scaleType = ImageView.ScaleType.FIT_XY
        iv.setImageDrawable(optionDrawable)
        addOption(iv)
        return this
    }

    /**
     * 给LinearLayout添加子View，并设置margin
     *
     * @param view
     */
    @JvmOverloads
    fun addOption(view: View, with: Int = ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): TitleBar {
        if (mLlOptions.childCount >= 3) {
            d("最多只能添加3个功能按钮")
            return this
        }
        // with and height default to WRAP_CONTENT; each option gets a left margin from the dp12
        // dimension.
        val ivOptionLp = LinearLayout.LayoutParams(with, height)
        ivOptionLp.leftMargin = resources.getDimensionPixelOffset(R.dimen.dp12)
        mLlOptions.addView(view, ivOptionLp)
        // This replaces any click listener the caller already set on the view.
        view.setOnClickListener { v -> onTitleBarOptionItemCallBack?.invoke(v, mLlOptions.indexOfChild(v)) }
        ViewStatusUtil.setViewFocusChanged(view)
        return this
    }

    /**
     * 移除之前设置的操作条目，添加新的操作条目集合
     *
     * @param options the option items
     */
    fun setOptions(options: List<View>): TitleBar {
        // Checks the list size rather than the child count because the row is cleared first; a
        // list of four is rejected whole and the existing options stay.
        if (options.size > 3) {
            d("最多只能添加3个功能按钮")
            return this
        }
        mLlOptions.removeAllViews()
        for (option in options) {
            addOption(option)
        }
        return this
    }

    /**
     * 添加图片url作为操作条目
     *
     * @param url the option item image url
     */
    fun addImageOption(url: String): TitleBar {
        if (mLlOptions.childCount >= 3) {
            d("最多只能添加3个功能按钮")
            return this
        }
        //1 创建ImageView
        val iv = ImageView(mContext)
        iv.scaleType = ImageView.ScaleType.FIT_XY
        // Two requests run for the same url: load targets the ImageView directly, and the enqueued
        // request below sets the drawable again on success. Its empty onStart and onError leave
        // the view as load left it.
        iv.load(url)

        //2 Coil图片加载
        val loadCompletedRequest = ImageRequest.Builder(context).data(url).target(object: Target{
            override fun onError(error: Drawable?) {
            }

            override fun onStart(placeholder: Drawable?) {
            }

            override fun onSuccess(result: Drawable) {
                result.setBounds(0, 0, result.minimumWidth, result.minimumHeight)
                iv.setImageDrawable(result)
            }
        }).build()
        Coil.imageLoader(context).enqueue(loadCompletedRequest)

        //3 添加ImageView
        addOption(iv)
        return this
    }

    /**
     * 设置自定义的标题View
     *
     * @param titleView
     */
    fun setTileView(titleView: View): TitleBar {
        // Only one custom title view is kept; the built-in titleView is hidden, not removed, so
        // setTitle still writes text that nothing shows.
        mRlTitleContainer.removeAllViews()
        mRlTitleContainer.addView(titleView)
        mRlTitleContainer.visibility = View.VISIBLE
        this.titleView.visibility = View.GONE
        return this
    }

    /**
     * 设置标题栏显示的模式
     */
    private var mMode: Int = 0


    /**
     * @param mode MODE_THEME/MODE_WHITE/MODE_TRANSPARENT
     */
    fun setMode(mode: Int): TitleBar {
        // mMode starts at 0, which matches no mode constant, so the first call (in init) always
        // applies. Repeating the current mode returns early and does not reapply colors changed
        // since by setBgColor or setTitleTextColor.
        if (mMode == mode) {
            return this
        }

        // For a value outside the three constants, mMode stays as it was, but these defaults are
        // still applied: theme background, black title and white back icon.
        var bgColor = resources.getColor(R.color.theme)
        var titleColor = resources.getColor(R.color.common_text_black)
        var backgroudDrawable: Drawable = this.resources.getDrawable(R.drawable.common_icon_return_white)
        when (mode) {
            MODE_THEME -> {
                mMode = mode
                bgColor = resources.getColor(R.color.theme)
                titleColor = resources.getColor(R.color.white)
                backgroudDrawable = this.resources.getDrawable(R.drawable.common_icon_return_white)
            }
            MODE_WHITE -> {
                mMode = mode
                bgColor = resources.getColor(R.color.white)
                titleColor = resources.getColor(R.color.common_text_black)
                backgroudDrawable = this.resources.getDrawable(R.drawable.common_icon_return_black)
            }
            MODE_TRANSPARENT -> {
                mMode = mode
                // A color int of 0 is fully transparent.
                bgColor = 0
                titleColor = resources.getColor(R.color.white)
                backgroudDrawable = this.resources.getDrawable(R.drawable.common_icon_return_black)
            }
        }
        // Overwrites whatever background and title color were set before, including the XML values
        // applied in init.
        setBgColor(bgColor)
        setTitleTextColor(titleColor)
        mIvBack.setImageDrawable(backgroudDrawable)
        return this
    }

    /**
     * 设置返回按钮图标
     *
     * @param drawableRes
     * @return
     */
    fun setBackIcon(@DrawableRes drawableRes: Int): TitleBar {
        // A later setMode call that changes the mode replaces this icon.
        mIvBack.setImageResource(drawableRes)
        return this
    }

    /**
     * @param show
     */
    fun showBack(show: Boolean): TitleBar {
        // GONE removes the icon from layout instead of leaving an empty gap.
        mIvBack.visibility = if (show) VISIBLE else GONE
        return this
    }

    /**
     * 在这里初始化属性
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    init {

        // 初始化布局
        val view = LayoutInflater.from(mContext).inflate(R.layout.title_bar, this, true)
        mIvBack = view.findViewById<View>(R.id.iv_back) as ImageView
        titleView = view.findViewById<View>(R.id.tv_title) as TextView
        mRlTitleContainer = view.findViewById<View>(R.id.rl_titleContainer) as RelativeLayout
        mLlOptions = view.findViewById<View>(R.id.ll_options) as LinearLayout

        // 提取自定义属性
        val a = mContext.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        val title = a.getString(R.styleable.TitleBar_title)
        val titleColor = a.getColor(R.styleable.TitleBar_titleTextColor, mContext.resources.getColor(R.color.title_text_black))
        val bg = a.getColor(R.styleable.TitleBar_backgroundColor, mContext.resources.getColor(R.color.theme))
        // -1 marks a missing resource id here and for backIcon below.
        val optionIconRes = a.getResourceId(R.styleable.TitleBar_optionIcon, -1)
        val optionText = a.getString(R.styleable.TitleBar_optionText)
        val backiconDrawable = a.getResourceId(R.styleable.TitleBar_backIcon, -1)
        val isShowBack = a.getBoolean(R.styleable.TitleBar_showBack, true)
        // The image option is added before the text option, so when both attributes are set the
        // icon has index 0 and the text has index 1.
        if (optionIconRes != -1) {
            addImageOption(optionIconRes)
        }
        if (optionText != null) {
            addTextOption(optionText)
        }
        if (backiconDrawable != -1) {
            mIvBack.setImageResource(backiconDrawable)
        }
        showBack(isShowBack)
        titleView.text = title
        titleView.setTextColor(titleColor)
        setBgColor(bg)
        // The mode defaults to 1 (MODE_THEME). Because mMode is still 0, setMode applies in full,
        // setting the background, title color and back icon after the values read above.
        setMode(a.getInt(R.styleable.TitleBar_titleBarMode, 1))
        a.recycle()
        // Back clicks reach onClick, which dispatches them by view id.
        this.mIvBack.setOnClickListener(this)
        ViewStatusUtil.setViewFocusChanged(this.mIvBack)
        // Top padding equals the status bar height only for an Activity context, so the bar's
        // content starts below the status bar area.
        if (mContext is Activity)
            setPadding(0, ImmersionBar.getStatusBarHeight(mContext), 0, 0)
    }

    /**
     * 处理点击事件
     *
     * @param v
     */
    override fun onClick(v: View) {
        // Only the back icon uses this listener; option views get their own listeners in
        // addOption.
        when (v.id) {
            R.id.iv_back -> handleBack(v)
            else -> {
            }
        }
    }

    /**
     * 处理【返回按钮被点击】事件
     *
     * @param view
     */
    private fun handleBack(view: View) {
        // A missing listener counts as false.
        val result = onBackListener?.invoke(view) ?: false
        if (!result) {
            // With a non-Activity context an unhandled back click does nothing.
            if (mContext is Activity) {
                mContext.finish()
            }
        }
    }

    companion object {
        /**
         * Values accepted by setMode and createTitleBar; titleBarMode in XML uses the same
         * numbers.
         */
        const val MODE_THEME = 1
        const val MODE_WHITE = 2
        const val MODE_TRANSPARENT = 3

        /**
         * 无标题条布局
         */
        const val TITLE_BAR_TYPE_NONE = 0

        /**
         * 标题条布局为浮层布局
         */
        const val TITLE_BAR_TYPE_OVERLAY = 1

        /**
         * 标题条布局为垂直线性布局
         */
        const val TITLE_BAR_TYPE_LINEAR_VERTICAL = 2

        fun createTitleBar(context: Context, mode: Int, title: String): TitleBar {
            // Any other mode value falls back to the theme bar.
            return when (mode) {
                MODE_THEME -> createThemeTitleBar(context, title)
                MODE_WHITE -> createWhiteTitleBar(context, title)
                MODE_TRANSPARENT -> createTransparentTitleBar(context, title)
                else -> createThemeTitleBar(context, title)
            }
        }

        private fun createThemeTitleBar(
            context: Context, title: String): TitleBar {
            // Built without attrs, so init already applied the default mode 1; for MODE_THEME the
            // following setMode call returns early.
            val tb = TitleBar(context)
            tb.setMode(MODE_THEME).setTitle(title)
            return tb
        }

        private fun createWhiteTitleBar(
                context: Context, title: String): TitleBar {
            val tb = TitleBar(context)
            tb.setMode(MODE_WHITE).setTitle(title)
            return tb
        }

        private fun createTransparentTitleBar(context: Context, title: String): TitleBar {
            val tb =  TitleBar(context)
            tb.setMode(MODE_TRANSPARENT).setTitle(title)
            return tb
        }
    }
}
