package com.fenvolin.basemodule.model

import com.fenvolin.basemodule.R

/**
 * 空页面占位图
 */
data class EmptyViewInfo(
    // 占位图
    val imageResId: Int = R.drawable.common_icon_empty,
    // 文字描述
    val emptyTitle: String = "暂无数据",

    val emptyContent:String = "暂无数据"
)
