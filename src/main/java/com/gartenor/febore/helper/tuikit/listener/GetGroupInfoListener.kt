package com.gartenor.febore.helper.tuikit.listener

import com.tencent.imsdk.v2.V2TIMGroupInfoResult

interface GetGroupInfoListener {
    /**
     * Delivers the group info result; a failed request comes to onError instead.
     */
    fun onSuccess(result: V2TIMGroupInfoResult)

    /** The request failed; a listener that has nothing to show for it need not override this. */
    fun onError(code: Int, desc: String) {}
}
