package com.fenvolin.basemodule.base

import com.fenvolin.basemodule.widget.TitleBar

/**
 * 自定义标题栏
 */
interface ITitleBar {
    /**
     * 默认标题
     */
    fun getDefaultTitle(): String?
    /**
     * 标题栏模式
     */
    fun getTitleBarMode(): Int
    /**
     * 标题栏类型
     */
    fun getTitleBarType(): Int

    /**
     * 创建titleBar
     */
    fun createTitleBar(): TitleBar
}
