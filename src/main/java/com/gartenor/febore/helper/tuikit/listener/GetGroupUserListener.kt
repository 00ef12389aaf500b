package com.gartenor.febore.helper.tuikit.listener

import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult

//获取群成员列表
interface GetGroupUserListener {
    /**
     * Delivers one member result; it has no error callback.
     */
    fun onSuccess(result: V2TIMGroupMemberInfoResult)
}
