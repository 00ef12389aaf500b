/*
 * On a successful profile fetch, sends the fetched profile back through
 * TUIUserHelper.updateMineUserInfo with only the avatar replaced by headUrl. The custom uid and
 * address bytes are decoded back to strings so they pass through as they were.
 */
package com.gartenor.febore.helper.tuikit

import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.tencent.imsdk.v2.V2TIMUserFullInfo

/**
 * 更新头像：获取个人信息后带上新头像重新设置个人资料
 */
class TUIUserHelperUpdateMineAvatarClosure(private val headUrl: String)
    : TUIUserHelper.OnGetUserInfoListener {

    override fun onGetSuccess(info: V2TIMUserFullInfo) {
        LoggerHelper.getLogger("TUIChat").json(JsonHelper.beanToJson(info))
        // A missing "uid" or "address" custom entry is sent as an empty string.
        TUIUserHelper.updateMineUserInfo(
            headUrl,
            info.nickName,
            "${info.selfSignature}",
            info.gender,
            info.level,
            info.customInfo["uid"]?.let { String(it) } ?: "",
            info.birthday,
            info.customInfo["address"]?.let { String(it) } ?: ""
        )
    }

    /**
     * A failed fetch is ignored, so no update is attempted.
     */
    override fun onGetError(code: Int, desc: String) {

    }
}
