/*
 * Logs the code and message of a message-receive report without telling the user. A failed Result
 * yields null from getOrNull, so the log line reads "null:null".
 */
package com.gartenor.febore.ui.view

import com.selsavel.tools.utils.LoggerHelper
import com.gartenor.febore.data.bean.ApiResponse

/**
 * 接收消息的统计上报结果：只记录日志，不提示用户
 */
internal object MessageReceiveHandler : (Result<ApiResponse<Any>>) -> Unit {
    override fun invoke(it: Result<ApiResponse<Any>>) {
        val result = it.getOrNull()
        LoggerHelper.getLogger("").d("messageReceive:${result?.code}:${result?.msg}")
    }
}
