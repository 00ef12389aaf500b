package com.gartenor.febore.helper.tuikit.listener

import com.tencent.imsdk.v2.V2TIMGroupInfoResult

interface GetGroupInfoListener {
    /**
     * Delivers the group info result; it has no error callback.
     */
    fun onSuccess(result: V2TIMGroupInfoResult)
}
