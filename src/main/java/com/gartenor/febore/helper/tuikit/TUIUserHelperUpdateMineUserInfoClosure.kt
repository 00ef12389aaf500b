/*
 * Overwrites the fetched profile with the constructor's values and pushes the whole object back
 * through TUIUserHelper.updateMineUserInfo. Custom entries uid, chatVip and address are written as
 * byte arrays. The fields are set only after the fetch succeeds, so nothing is sent when the fetch
 * fails.
 */
package com.gartenor.febore.helper.tuikit

import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.data.bean.ModelResponse
import com.tencent.imsdk.v2.V2TIMUserFullInfo

//用传入的资料覆盖个人信息后更新
class TUIUserHelperUpdateMineUserInfoClosure(
    private val headUrl: String,
    private val nickname: String,
    private val sex: Int,
    private val sign: String,
    private val birth: Long,
    private val uid: String,
    private val userInfo: ModelResponse.UserInfo,
    private val address: String,
    private val phone: Int,
) : TUIUserHelper.OnGetUserInfoListener {

    override fun onGetSuccess(info: V2TIMUserFullInfo) {
        info.faceUrl = headUrl
        info.setNickname(nickname)
        info.gender = sex
        info.selfSignature = sign
        info.birthday = birth
        info.customInfo["uid"] = uid.encodeToByteArray()
        // An empty chatVip from the server is stored as "0", so the entry always holds a value.
        info.customInfo["chatVip"] = (if (StringHelper.isEmpty(userInfo.chatVip)) "0" else userInfo.chatVip).encodeToByteArray()
        info.customInfo["address"] = address.encodeToByteArray()
        // The level field is filled from the phone argument.
        info.level = phone
        TUIUserHelper.updateMineUserInfo(info)
    }

    /**
     * Fetch errors are ignored, so no update is sent.
     */
    override fun onGetError(code: Int, desc: String) {

    }
}
