/*
 * Callback for the profile update call that logs a fixed failure message under the TUIChat tag,
 * without the code or description, and does nothing on success.
 */
package com.gartenor.febore.helper.tuikit

import com.selsavel.tools.utils.LoggerHelper
import com.tencent.imsdk.v2.V2TIMCallback

/**
 *update profile error callback
 */
class TUIUserHelperUpdateMineUserInfoClosure3 : V2TIMCallback {
    override fun onError(code: Int, desc: String) {
        LoggerHelper.getLogger("TUIChat").d("设置个人资料失败" )
    }

    override fun onSuccess() {

    }
}
