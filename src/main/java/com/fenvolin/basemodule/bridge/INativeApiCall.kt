package com.fenvolin.basemodule.bridge

/**
 * messageCallBack defaults to null, so a command may run without any reply.
 */
interface INativeApiCall {
    /**
     * 通用执行command
     * @param apiName 字符串命令/方法名
     * @param param 请求参数
     * @param messageCallBack 桥接接口回调
     */
    fun executeCommand(
        apiName: String,
        param: Map<String, Any?>,
        messageCallBack: ((method: String, argsJson: String) -> Unit)? = null
    )
}
