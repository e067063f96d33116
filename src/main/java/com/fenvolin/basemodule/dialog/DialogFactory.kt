/*
 * Builds the app's dialogs and bottom pickers from caller options, handing each one back to the
 * caller without showing it here. The alert, loading, custom-view, select and share methods pass
 * their arguments into the matching Builder class in one chained call. The date and options
 * pickers come from the pickerview library in dialog mode. Their dialog container and window are
 * then restyled so the picker spans the full width, sits at the bottom and uses a rounded-top
 * background with a bottom-sheet animation. Overloads renamed with JvmName, and the two top-level
 * functions, forward other argument names to the main methods so that defaults live in one place;
 * the object itself keeps no state.
 */
package com.fenvolin.basemodule.dialog

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.fenvolin.basemodule.R
import com.fenvolin.basemodule.extension.px
import com.fenvolin.basemodule.utils.DateUtil
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

/**
 * description:对话框工厂
 */
object DialogFactory {
    /**
     * createAlertDialog()
     *
     * @param title               标题
     * @param content             内容
     * @param positiveBtn         确认按钮文字
     * @param negativeBtn         取消按钮文字
     * @param listener            点击确认/取消按钮时候的监听器
     * @param canCancel           点击回退键是否退出dialog
     * @param touchOutSideCancel  点击非dialog区域是否退出dialog
     * @param onDismissListner    设置dismiss监听器
     * @param onCancelListner     设置cancel监听器
     * @return CommonAlertDialog
     */
    @JvmOverloads
    @JvmStatic
    fun createAlertDialog(
        title: String?,
        content: String?,
        positiveBtn: String?,
        negativeBtn: String?,
        listener: CommonAlertDialog.OnButtonClickListener? = null,
        canCancel: Boolean = true,
        touchOutSideCancel: Boolean = true,
        onDismissListner: BaseDialog.OnDismissListener? = null,
        onCancelListner: BaseDialog.OnCancelListener? = null
    ): CommonAlertDialog {
        // A new builder is made on every call and kept local, so settings from one alert never
        // carry into another.
        val builder = CommonAlertDialog.Builder()
        // Width is fixed at 280 passed through the px extension, while height is left to the
        // builder; the button listener and the dismiss and cancel listeners may be null and are
        // passed on unchanged.
        builder.setTitle(title)
                .setContent(content)
                .setCanCancel(canCancel)
                .setTouchOutSideCancel(touchOutSideCancel)
                .setWidth(280.px)
                .setPositiveBtn(positiveBtn)
                .setNegativeBtn(negativeBtn)
                .setButtonClick(listener)
                .setOnDismissListener(onDismissListner)
                .setOnCancelListener(onCancelListner)
        // The built dialog goes back to the caller; nothing in this method shows it.
        return builder.build()
    }

    /**
     * createAlertDialog() with the argument names some callers use (message, positiveText,
     * negativeText).
     */
    @JvmStatic
    @JvmName("createAlertDialogWithMessage")
    fun createAlertDialog(
        title: String?,
        message: String?,
        positiveText: String?,
        negativeText: String?,
        listener: CommonAlertDialog.OnButtonClickListener?
    ): CommonAlertDialog = createAlertDialog(title, message, positiveText, negativeText, listener, canCancel = true)

    /**
     * createAlertDialog() with the argument names some callers use (positiveButtonText,
     * negativeButtonText, isCanceledOnTouchOutside).
     */
    @JvmStatic
    @JvmName("createAlertDialogWithButtonText")
    fun createAlertDialog(
        title: String?,
        content: String?,
        positiveButtonText: String?,
        negativeButtonText: String?,
        isCanceledOnTouchOutside: Boolean,
        listener: CommonAlertDialog.OnButtonClickListener?
    ): CommonAlertDialog = createAlertDialog(
        title, content, positiveButtonText, negativeButtonText, listener,
        touchOutSideCancel = isCanceledOnTouchOutside
    )

    /**
     * createLoadingDialog()
     * @param title    加载中显示的文字
     * @return LoadingDialog
     */
    @JvmOverloads
    @JvmStatic
    fun createLoadingDialog(title: String? = ""): LoadingDialog {
        // Title is nullable even though its default is "", so Java callers can pass null.
        val builder = LoadingDialog.Builder()
        // Omitting the argument or passing an explicit null from Kotlin or Java uses "".
        builder.setTitle(title ?: "")
        // Returns the built dialog for the caller to show and dismiss.
        return builder.build()
    }

    /**
     * createCustomViewDialog()
     * @param customView   自定义的view
     * @param position     限定在底部 top 中间。
     * @param with         宽度px
     * @param height        高度px
     * @param touchOutSideCancel      点击空白是否取消
     * @param horizontalMargin 左右边距
     * @param verticalMargin  上下边距
     * @return CustomViewDialog
     */
    @JvmOverloads
    @JvmStatic
    fun createCustomViewDialog(
        customView: View,
        position: Int = 1,
        with: Int = WindowManager.LayoutParams.WRAP_CONTENT,
        height: Int = WindowManager.LayoutParams.WRAP_CONTENT,
        touchOutSideCancel: Boolean = true,
        horizontalMargin: Int = 0,
        verticalMargin: Int = 0
    ): CustomViewDialog {
        // With the defaults, width and height are WindowManager.LayoutParams.WRAP_CONTENT, so the
        // dialog sizes to customView, position is 1 and both margins are 0; callers pass sizes and
        // margins as px values.
        return CustomViewDialog.Builder()
                .setContentView(customView)
                .setWidth(with)
                .setHeight(height)
                .setHorizontalMargin(horizontalMargin)
                .setVerticalMargin(verticalMargin)
                .setPosition(position)
                .setTouchOutSideCancel(touchOutSideCancel)
                .build()
    }

    /**
     * 一个列表选项dialog
     * @param actions             需要选择的并且连接的字符串数组
     * @param warningActions      需要高亮的并且连接的字符串数组
     * @param title               标题
     * @param color               列表内容的字体颜色
     * @param onSelectItemListener 选择监听回调
     * @param enableClickDismiss  是否支持点击item后 dismiss dialog
     * @return SimpleSelectDialog
     */
    @JvmOverloads
    @JvmStatic
    fun createSimpleSelectDialog(
        actions: List<String>? = null,
        warningActions: List<String>? = null,
        title: String? = "",
        color: Int? = null,
        onSelectItemListener: SimpleSelectDialog.OnSelectItemListener? = null,
        enableClickDismiss: Boolean = true
    ): SimpleSelectDialog {
        // Every argument, including null lists, a null color and a null listener, is handed to
        // SimpleSelectDialog.Builder unchanged; how empty or null lists display is decided there.
        return SimpleSelectDialog.Builder()
                .setTitle(title)
                .setWarningActions(warningActions)
                .setActions(actions)
                .setColor(color)
                .setOnSelectItemListener(onSelectItemListener)
                .setEnableClickDismiss(enableClickDismiss)
                .build()
    }

    /**
     * createSimpleSelectDialog() with the argument names some callers use (message for
     * warningActions, positiveText for color).
     */
    @JvmStatic
    @JvmName("createSimpleSelectDialogWithMessage")
    fun createSimpleSelectDialog(
        actions: List<String>?,
        message: List<String>?,
        title: String?,
        positiveText: Int?,
        onSelectItemListener: SimpleSelectDialog.OnSelectItemListener?
    ): SimpleSelectDialog = createSimpleSelectDialog(actions, message, title, positiveText, onSelectItemListener, enableClickDismiss = true)

    /**
     * 从底部弹出的年月日选择器，未传入的起止日期默认为十年前到今天，选中日期默认为今天
     */
    @JvmStatic
    fun createDatePicker(
        activity: Activity,
        startDateStr: String? = null,
        endDateStr: String? = null,
        selectDateStr: String? = null,
        onTimeSelectListener: OnTimeSelectListener? = null,
        onTimeSelectChangeListener: OnTimeSelectChangeListener? = null
    ): TimePickerView {
        // Missing bounds fall back to DateUtil, so a call with only selectDateStr gets a range
        // from getDiffYearDateBefore(10) to getTodayDate().
        val pvStartDate = startDateStr ?: DateUtil.getDiffYearDateBefore(10)
        val pvEndDate = endDateStr ?: DateUtil.getTodayDate()
        // All three strings are later parsed by DateUtil.transDateToCalendar, so caller strings
        // must be in a format it accepts.
        val pvDate = selectDateStr ?: DateUtil.getTodayDate()
        // setType shows only year, month and day, so the hour, minute and second labels passed
        // below are never seen. setTextXOffset moves the year column by 45 and the day column by
        // -45 and leaves the others in place. The zero title and background colors are fully
        // transparent, so the window background set below shows through. isCyclic lets each wheel
        // wrap from its last value to its first, and isDialog(true) puts the picker in dialog mode
        // so that it has the dialog used below.
        val pvTime = TimePickerBuilder(activity, onTimeSelectListener)
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(18)
            .setTitleSize(14)
            .setTitleText("")
            .setOutSideCancelable(true)
            .isCyclic(true)
            .setDividerColor(activity.resources.getColor(R.color.divider_light))
            .setTitleColor(0x00000000)
            .setSubmitColor(activity.resources.getColor(R.color.app_orange))
            .setCancelColor(activity.resources.getColor(R.color.text_dark_gray))
            .setTitleBgColor(0x00000000)
            .setOutSideColor(activity.resources.getColor(R.color.layer_gray))
            .setItemVisibleCount(7)
            .setTextColorCenter(activity.resources.getColor(R.color.title_text_black))
            .setTextColorOut(activity.resources.getColor(R.color.common_text_black))
            .setTimeSelectChangeListener(onTimeSelectChangeListener)
            .isAlphaGradient(true)
            .setBgColor(0x00000000)
            .setDate(DateUtil.transDateToCalendar(pvDate))
            .setGravity(Gravity.CENTER)
            .setTextXOffset(45, 0, -45, 0, 0, 0)
            .setRangDate(
                DateUtil.transDateToCalendar(pvStartDate),
                DateUtil.transDateToCalendar(pvEndDate)
            )
            .setLabel("年", "月", "日", "时", "分", "秒")
            .setLineSpacingMultiplier(3.0f)
            .isDialog(true)
            .build()
        // The dialog comes from the picker built above and is restyled in place.
        val dialog: Dialog = pvTime.dialog
        // New layout params for the picker's container in the dialog: full width, height of its
        // content, pinned to the bottom.
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        // Both side margins are set to zero so the picker reaches both screen edges.
        params.leftMargin = 0
        params.rightMargin = 0
        // The container's previous layout params are replaced with these.
        pvTime.dialogContainerLayout.layoutParams = params

        // The window can be null, and the safe call then skips all window styling instead of
        // throwing.
        dialog.window?.apply {
            // Window attributes are changed in place, so the dialog's window becomes as wide as
            // the screen and only as tall as the picker.
            attributes?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Rounded-top white background; it is visible because the picker's own background
            // color was set to transparent.
            setBackgroundDrawableResource(R.drawable.common_top_radius12_white_bg)
            // Slide-style animation for showing and hiding, taken from the BottomDialog style.
            setWindowAnimations(R.style.BottomDialog_AnimationStyle)
            // Window gravity matches the container gravity, so both the window and its content sit
            // at the bottom.
            setGravity(Gravity.BOTTOM)
        }
        // Returns the picker rather than the dialog; callers show it through the picker, and
        // results arrive through onTimeSelectListener.
        return pvTime
    }

    /**
     * 从底部弹出的一至三级联动选项选择器
     */
    @JvmStatic
    fun createOptionsPicker(
        activity: Activity,
        optionItemsFirst: List<String>,
        optionItemsSecond: List<List<String>>? = null,
        optionItemsThird: List<List<List<String>>>? = null,
        onOptionsSelectListener: OnOptionsSelectListener? = null,
        onOptionsSelectChangeListener: OnOptionsSelectChangeListener? = null
    ): OptionsPickerView<String> {
        // Uses the same styling as createDatePicker, but with no cyclic wheels, no date type or
        // range, and zero text offsets for all three columns.
        val pvOptions = OptionsPickerBuilder(activity, onOptionsSelectListener)
            .setCancelText("取消")
            .setSubmitText("确定")
            .setContentTextSize(18)
            .setTitleSize(14)
            .setTitleText("")
            .setOutSideCancelable(true)
            .setDividerColor(activity.resources.getColor(R.color.divider_light))
            .setTitleColor(0x00000000)
            .setSubmitColor(activity.resources.getColor(R.color.app_orange))
            .setCancelColor(activity.resources.getColor(R.color.text_dark_gray))
            .setTitleBgColor(0x00000000)
            .setOutSideColor(activity.resources.getColor(R.color.layer_gray))
            .setOptionsSelectChangeListener(onOptionsSelectChangeListener)
            .setTextColorCenter(activity.resources.getColor(R.color.title_text_black))
            .setTextColorOut(activity.resources.getColor(R.color.common_text_black))
            .isAlphaGradient(true)
            .setBgColor(0x00000000)
            .setTextXOffset(0, 0, 0)
            .setLineSpacingMultiplier(3.0f)
            .isDialog(true)
            .build<String>()
        // Choices are linked by index: optionItemsSecond[i] holds the second-level choices under
        // optionItemsFirst[i], and optionItemsThird[i][j] holds the third-level choices under
        // optionItemsSecond[i][j]. Passing null for the second or third level gives fewer columns;
        // for example, provinces, then cities per province, then districts per city.
        pvOptions.setPicker(optionItemsFirst, optionItemsSecond, optionItemsThird)
        // The same dialog restyling as in createDatePicker follows, applied to this picker.
        val dialog = pvOptions.dialog
        val params = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.BOTTOM
        )
        // Zero side margins keep the options wheels flush with the screen edges.
        params.leftMargin = 0
        params.rightMargin = 0
        // Applies the full-width, bottom-anchored params to the picker container.
        pvOptions.dialogContainerLayout.layoutParams = params

        // Styling is skipped when the window is null.
        dialog.window?.apply {
            attributes?.let {
                it.width = ViewGroup.LayoutParams.MATCH_PARENT
                it.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Rounded-top background shows through the transparent picker background.
            setBackgroundDrawableResource(R.drawable.common_top_radius12_white_bg)
            setWindowAnimations(R.style.BottomDialog_AnimationStyle)
            // Anchors the window at the bottom together with the animation set above.
            setGravity(Gravity.BOTTOM)
        }
        // Returns the picker; the chosen indices reach onOptionsSelectListener.
        return pvOptions
    }

    /**
     * 创建一个分享的dialog
     * @param shareType           分享的类型，为1时分享小程序
     * @param title               分享的标题
     * @param description         分享的描述
     * @param shareUrl            分享的url地址
     * @param thumbData           分享的图标的data
     * @param miniAppId           小程序的appId
     * @param pages               小程序的页面路径
     * @param onShareItemClickListener  点击分享图标的回调
     * @return ShareDialog
     */
    @JvmOverloads
    @JvmStatic
    fun createShareDialog(
        shareType: Int = 0,
        title: String = "",
        description: String = "",
        shareUrl: String = "",
        thumbData: ByteArray = ByteArray(0),
        miniAppId: String = "",
        pages: String = "",
        onShareItemClickListener: ShareDialog.OnShareItemClickListener? = null
    ): ShareDialog {
        // Only shareType 1 passes miniAppId and pages to the builder; for any other value those
        // two arguments are ignored. For example, shareType 0 with a miniAppId set builds a dialog
        // that never receives that id.
        return if (shareType == 1) {
            // Mini-program branch: the common share fields plus the app id and page path.
            ShareDialog.Builder()
                .setShareType(shareType)
                .setTitle(title)
                .setDescription(description)
                .setShareUrl(shareUrl)
                .setThumbData(thumbData)
                .setMiniAppId(miniAppId)
                .setPages(pages)
                .setOnShareItemClickListener(onShareItemClickListener)
                .build()
        } else {
            // Plain share branch: title, description, url, thumbnail bytes and listener only;
            // thumbData defaults to an empty array.
            ShareDialog.Builder()
                .setShareType(shareType)
                .setTitle(title)
                .setDescription(description)
                .setShareUrl(shareUrl)
                .setThumbData(thumbData)
                .setOnShareItemClickListener(onShareItemClickListener)
                .build()
        }
    }
}

/**
 * The same as DialogFactory.createAlertDialog, for callers that import it as a package function.
 */
fun createAlertDialog(
    title: String?,
    content: String?,
    positiveBtn: String?,
    negativeBtn: String?,
    listener: CommonAlertDialog.OnButtonClickListener? = null
): CommonAlertDialog = DialogFactory.createAlertDialog(title, content, positiveBtn, negativeBtn, listener)

/**
 * The same as DialogFactory.createOptionsPicker, for callers that import it as a package function.
 */
fun createOptionsPicker(
    activity: Activity,
    optionItemsFirst: List<String>,
    optionItemsSecond: List<List<String>>? = null,
    optionItemsThird: List<List<List<String>>>? = null,
    onOptionsSelectListener: OnOptionsSelectListener? = null,
    onOptionsSelectChangeListener: OnOptionsSelectChangeListener? = null
): OptionsPickerView<String> = DialogFactory.createOptionsPicker(
    activity, optionItemsFirst, optionItemsSecond, optionItemsThird,
    onOptionsSelectListener, onOptionsSelectChangeListener
)
