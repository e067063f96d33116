/*
 * Wraps InputMethodManager calls to show or hide the soft keyboard and to switch a view's
 * focusability; the methods obtain the manager from the application context, except hideSoftInput,
 * which uses the given activity.
 */
package com.fenvolin.basemodule.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.fenvolin.basemodule.base.BaseApp

/**
 * 操作输入法，软键盘管理类
 *
 */
object InputKeyUtil {
    /**
     * 是否有焦点,接收输入焦点
     */
    fun showFocus(view: View) {
        // Both flags are set before requestFocus, since a view that is not focusable cannot take
        // focus.
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.findFocus()
    }

    /**
     * 是否有焦点,不接收输入焦点
     */
    fun hideFocus(view: View) {
        view.isFocusable = false
        view.isFocusableInTouchMode = false
    }

    /**
     * 利用InputMethodManager.toggleSoftInput强制 显示软键盘
     */
    fun showInput() {
        val m = BaseApp.appContext
            ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // toggleSoftInput shows the keyboard when it is hidden and hides it when it is shown, so
        // repeated calls alternate.
        m.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
    }

    /**
     * 隐藏软键盘(可用于所有Activity)
     */
    fun hideSoftInput(activity: Activity) {
        val imm =
            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The decor view's token belongs to the whole window, so this works whatever view holds
        // focus.
        imm.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }

    /**
     * 显示软键盘
     */
    fun showSoftInput(view: View?) {
        val imm =
            BaseApp.appContext.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        // The view should already have focus, for example through showFocus, for the keyboard to
        // attach to it.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT) //显示(点击返回键会隐藏掉)
    }

    /**
     * 利用InputMethodManager.hideSoftInputFromWindow()隐藏系统自带输入框
     *
     *
     * hideSoftInputFromWindow方法隐藏输入法，
     * 第一个参数为获得焦点的view.getWindowToken()。
     */
    fun hideInput(view: View) {
        val imm =
            BaseApp.appContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (imm.isActive) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
