/*
 * Single callback handing over a ModelResponse.InviteToGroupResult; no error method is declared.
 */
package com.gartenor.febore.helper.tuikit.listener

import com.gartenor.febore.data.bean.ModelResponse

//邀请加入群返回消息
interface InviteAddGroupListener {
    fun onSuccess(result: ModelResponse.InviteToGroupResult)
}
