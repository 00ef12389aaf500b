/*
 * Delivers groups as V2TIMGroupInfo items; the error method passes no details.
 */
package com.gartenor.febore.helper.tuikit.listener

import com.tencent.imsdk.v2.V2TIMGroupInfo

interface GroupListListener {
    //获取群列表成功
    fun onSuccess(list: ArrayList<V2TIMGroupInfo>)

    fun onError()
}
