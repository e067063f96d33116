package com.fenvolin.basemodule.bridge

/**
 * Implementations send a named event across the bridge, with its data passed as one string.
 */
interface IBridgeEvent {
    /**
     * 发送原生消息事件
     * @param event 通道名称
     * @param data 通道参数
     */
    fun sendEvent(event: String, data: String)
}
