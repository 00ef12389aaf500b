/*
 * Delivers blacklist entries as V2TIMFriendInfo items; failure passes no code or message.
 */
package com.gartenor.febore.helper.tuikit.listener

import com.tencent.imsdk.v2.V2TIMFriendInfo

interface GetBlackListListener {
    //获取黑名单成功
    fun onGetListSuccess(list: ArrayList<V2TIMFriendInfo>)

    //获取黑名单失败
    fun onGetError()
}
