package com.gartenor.febore.helper.tuikit.listener

import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult

//获取群成员列表
interface GetGroupUserListener {
    /**
     * Delivers one member result; a failed request comes to onError instead.
     */
    fun onSuccess(result: V2TIMGroupMemberInfoResult)

    /** The request failed; a listener that has nothing to show for it need not override this. */
    fun onError(code: Int, desc: String) {}
}
