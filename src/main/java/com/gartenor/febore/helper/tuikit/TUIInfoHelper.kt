/*
 * Fetches one user's chat profile by posting a portrait_get request for the account uid with a
 * fixed list of profile tags. It then copies the tagged values it finds onto a new TUIChatUserInfo
 * and hands that to GetUserListener. The listener is called only when the response body holds a
 * non-empty UserProfileItem list. Otherwise, and on HTTP errors, it is not called, and errors are
 * only logged.
 */
package com.gartenor.febore.helper.tuikit

import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.okhttp.HttpCallBack
import com.selsavel.tools.utils.okhttp.HttpUtils
import com.gartenor.febore.data.entity.TUIChatUserInfo
import com.gartenor.febore.data.entity.TxChatUserInfo
import com.lzy.okgo.model.Response
import com.selsavel.tools.utils.chat.TUIGenerateSignHelper as GenerateTestUserSig

object TUIInfoHelper {

    /**
     * 获取用户信息
     */
    fun getUserInfo(uid: String, listener: GetUserListener) {
        HttpUtils.postTUI(GenerateTestUserSig.getUrl("v4/profile/portrait_get"),
            "{\"To_Account\": [\"$uid\"],\"TagList\": [\"Tag_Profile_IM_Nick\",\"Tag_Profile_IM_Gender\",\"Tag_Profile_IM_BirthDay\",\"Tag_Profile_IM_SelfSignature\",\"Tag_Profile_IM_Level\",\"Tag_Profile_IM_Image\",\"Tag_Profile_Custom_uid\",\"Tag_Profile_Custom_chatVip\",\"Tag_Profile_Custom_address\"]}",
            object : HttpCallBack<TxChatUserInfo>() {
            override fun onSuccess(response: Response<TxChatUserInfo>?) {
                response?.body()?.let {
                    val info = TUIChatUserInfo()
                    it.UserProfileItem?.let { list ->
                        if (list.size > 0) {
                            // Only the item whose To_Account equals uid is read; if none matches,
                            // an empty TUIChatUserInfo with default fields is still passed to the
                            // listener.
                            list.firstOrNull { it.To_Account == uid }?.let { u ->
                                u.ProfileItem.let {
                                    it.firstOrNull { it.Tag == "Tag_Profile_IM_Nick" }?.let { info.nickname = it.Value }
                                    // Any value other than "Gender_Type_Male" becomes 2, including
                                    // an unset or unknown gender.
                                    it.firstOrNull { it.Tag == "Tag_Profile_IM_Gender" }?.let { info.gender = if (it.Value == "Gender_Type_Male") 1 else 2 }
                                    // Birthday here and level below are parsed with toLong and
                                    // toInt, which throw NumberFormatException on a non-numeric
                                    // value.
                                    it.firstOrNull { it.Tag == "Tag_Profile_IM_BirthDay" }?.let { info.birthday = it.Value.toLong() }
                                    it.firstOrNull { it.Tag == "Tag_Profile_IM_SelfSignature" }?.let { info.signature = it.Value }
                                    it.firstOrNull { it.Tag == "Tag_Profile_IM_Image" }?.let { info.faceUrl = it.Value }
                                    it.firstOrNull { it.Tag == "Tag_Profile_Custom_address" }?.let { info.address = it.Value }
                                    it.firstOrNull { it.Tag == "Tag_Profile_Custom_uid" }?.let { info.uid = it.Value }
                                    it.firstOrNull { it.Tag == "Tag_Profile_Custom_chatVip" }?.let { info.chatVip = it.Value }
                                    it.firstOrNull { it.Tag == "Tag_Profile_IM_Level" }?.let { info.level = it.Value.toInt() }
                                }
                            }
                            listener.onSuccess(info)
                            return
                        }
                    }
                }
            }

            // Only logs the failure; GetUserListener has no error callback, so a caller waiting on
            // it gets nothing.
            override fun onError(response: Response<TxChatUserInfo>?) {
                super.onError(response)
                LoggerHelper.getLogger("TUIChat").d("获取失败")
            }
        })
    }


    interface GetUserListener {

        fun onSuccess(info: TUIChatUserInfo)
    }
}
