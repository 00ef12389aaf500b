/*
 * Handles the IM SDK reply to a create-group request: success reloads the whole group list, shows
 * a toast and broadcasts a refresh event, while failure only shows a warning.
 */
package com.gartenor.febore.ui.view.home

import com.selsavel.tools.utils.event.EventBusHelper
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * @Description ： 调用腾讯云IM接口创建好友分组的回调
 */
class CreateFriendGroupCallback(private val fragment: FriendGroupManagerFragment) :
    V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
    override fun onSuccess(result: List<V2TIMFriendOperationResult>?) {
        fragment.loadDataOnce()
        fragment.showSuccessToast("创建成功")
        //通知某个地方刷新页面数据
        EventBusHelper.postOk("refresh_friend_list")
    }
    override fun onError(code: Int, desc: String?) {
        // The code and desc values are neither shown nor logged, and the list stays as it was.
        fragment.showWarnToast("创建失败")
    }
}
