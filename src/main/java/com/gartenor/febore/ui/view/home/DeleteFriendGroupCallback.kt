/*
 * Handles the IM SDK reply to deleting one group: success drops that name from the fragment's
 * adapter, shows a toast and broadcasts a refresh, while failure only shows a warning.
 */
package com.gartenor.febore.ui.view.home

import com.selsavel.tools.utils.event.EventBusHelper
import com.tencent.imsdk.v2.V2TIMCallback

/**
 * @Description ： 调用腾讯云IM接口删除好友分组的回调
 */
class DeleteFriendGroupCallback(private val fragment: FriendGroupManagerFragment,private val item: String) :
    V2TIMCallback {
    override fun onSuccess() {
        // Removes the single row locally instead of reloading the whole list as the create
        // callback does.
        fragment.mAdapter.remove(item)
        fragment.showSuccessToast("删除成功")
        //通知某个地方刷新页面数据
        EventBusHelper.postOk("refresh_friend_list")
    }

    override fun onError(code: Int, desc: String?) {
        fragment.showWarnToast("删除失败")
    }
}
