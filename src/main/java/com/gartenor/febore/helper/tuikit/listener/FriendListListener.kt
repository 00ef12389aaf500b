/*
 * Delivers a friend list as V2TIMFriendInfo items, or an error with no details.
 */
package com.gartenor.febore.helper.tuikit.listener

import com.tencent.imsdk.v2.V2TIMFriendInfo

//好友列表监听器
interface FriendListListener {
    fun onSuccess(list: ArrayList<V2TIMFriendInfo>)

    fun onError()
}
