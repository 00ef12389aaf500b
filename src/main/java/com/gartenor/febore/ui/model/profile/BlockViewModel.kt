/*
 * Holds the instant-messaging black list for a block screen. getImBlackList refills blackList and
 * posts an event-bus signal, while removeBlock passes an unblock straight to the helper and its
 * listener.
 */
package com.gartenor.febore.ui.model.profile

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.helper.tuikit.listener.AddToBlackListener
import com.gartenor.febore.helper.tuikit.listener.GetBlackListListener
import com.tencent.imsdk.v2.V2TIMFriendInfo

class BlockViewModel(private val repository: RemoteRepository) : BaseViewModel() {


    /**
     * Refilled in place, so held references see each update; it stays empty until a fetch
     * succeeds.
     */
    val blackList = ArrayList<V2TIMFriendInfo>()

    fun getImBlackList() {
        TUIUserHelper.getBlackList(object : GetBlackListListener {
            override fun onGetListSuccess(list: ArrayList<V2TIMFriendInfo>) {
                blackList.clear()
                blackList.addAll(list)
                EventBusHelper.postOk("get_black_list_success")
            }

            // A failed fetch keeps the previous list and posts no event.
            override fun onGetError() {}

        })
    }


    fun removeBlock(uid: String, listener: AddToBlackListener) {
        TUIUserHelper.removeFromBlackList(uid, listener)
    }

}
