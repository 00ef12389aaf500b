/*
 * Handles the IM SDK reply to a rename: success swaps the old name for the new one in place and
 * refreshes the list, while failure only shows a warning.
 */
package com.gartenor.febore.ui.view.home

import com.selsavel.tools.utils.event.EventBusHelper
import com.tencent.imsdk.v2.V2TIMCallback

/**
 * @Description ： 调用腾讯云IM接口修改好友分组名称的回调
 */
class RenameFriendGroupCallback(private val fragment: FriendGroupManagerFragment,private val item: String,private val newName: String) :
    V2TIMCallback {
    override fun onSuccess() {
        // The item must still be in the list: for example, renaming B to D in [A, B, C] finds
        // index 1, removes B to give [A, C], then inserts D at 1 to give [A, D, C], which keeps
        // the row order.
        val indexOf = fragment.mViewModel.list.indexOf(item)
        fragment.mViewModel.list.removeAt(indexOf)
        fragment.mViewModel.list.add(indexOf,newName)
        fragment.mAdapter.notifyDataSetChanged()
        fragment.showSuccessToast("修改成功")
        //通知某个地方刷新页面数据
        EventBusHelper.postOk("refresh_friend_list")
    }

    override fun onError(code: Int, desc: String?) {
        fragment.showWarnToast("修改失败")
    }
}
