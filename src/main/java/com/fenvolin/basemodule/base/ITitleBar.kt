package com.fenvolin.basemodule.base

import com.fenvolin.basemodule.widget.TitleBar

/**
 * 自定义标题栏
 */
interface ITitleBar {
    /**
     * 默认标题
     */
    val defaultTitle:String
    /**
     * 标题栏模式
     */
    val titleBarMode:Int
    /**
     * 标题栏类型
     */
    val titleBarType:Int

    /**
     * 创建titleBar
     */
    fun createTitleBar(): TitleBar
}
