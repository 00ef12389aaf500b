/*
 * Posts "plaza_send_success" only when a response arrived and its isFailure is false. A thrown
 * error gives null from getOrNull, so nothing is posted.
 */
package com.gartenor.febore.ui.view

import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.data.bean.ApiResponse

/**
 * 新用户报道动态的发布结果：发布成功后刷新广场列表，失败不打扰用户
 */
internal object ReleaseNewsHandler : (Result<ApiResponse<Any>>) -> Unit {
    override fun invoke(it: Result<ApiResponse<Any>>) {
        it.getOrNull()?.let { result ->
            if (!result.isFailure) {
                EventBusHelper.postOk("plaza_send_success")
            }
        }
    }
}
