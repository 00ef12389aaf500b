/*
 * Sends moderation requests to the chat server's REST API: muting a user, banning a group member
 * and recalling a group message. Each method builds its JSON body by string concatenation and
 * posts it with HttpUtils.postTUI to a URL from TUIGenerateSignHelper.getUrl. It reads the reply
 * as TxSetUserMute. The listener receives true only when errorCode is 0, and the reply is then
 * logged as JSON. A null response reaches no listener, and the methods share no state.
 */
package com.selsavel.tools.utils.chat

import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.okhttp.HttpCallBack
import com.selsavel.tools.utils.okhttp.HttpUtils
import com.lzy.okgo.model.Response

/**
 * 腾讯IM的信息设置帮助类
 */
object TUIInfoHelper {
  /**
   * isGroup decides which field carries time: GroupmsgNospeakingTime for group chat,
   * C2CmsgNospeakingTime for one-to-one. For example, uid "a1" and time 600 with isGroup true give
   * {"Set_Account":"a1","GroupmsgNospeakingTime":600}.
   */
  fun setMuteUser(uid: String, time: Long, isGroup: Boolean, listener: SetUserMuteListener) {
    var json: String? = ""
    json = if (isGroup) {
      "{\"Set_Account\":\"$uid\",\"GroupmsgNospeakingTime\":$time}"
    } else {
      "{\"Set_Account\":\"$uid\",\"C2CmsgNospeakingTime\":$time}"
    }
    HttpUtils.postTUI(TUIGenerateSignHelper.getUrl("v4/openconfigsvr/setnospeaking"), json,
      object : HttpCallBack<TxSetUserMute>() {
        override fun onSuccess(response: Response<TxSetUserMute>?) {
          if (response != null) {
            val txSetUserMute = response.body()
            // Any errorCode other than 0 reports false, and the reply is still logged.
            listener.onSetUserMute(txSetUserMute.errorCode == 0)
            LoggerHelper.getLogger("").json(JsonHelper.beanToJson(txSetUserMute))
          }
        }
      })
  }

  interface SetUserMuteListener {
    fun onSetUserMute(isSuccess: Boolean)
  }

  /**
   * The ban result is reported through SetUserMuteListener. Duration comes from time, while the
   * Description text is fixed.
   */
  fun setKickOutUser(groupId: String, uid: String, time: Long, listener: SetUserMuteListener) {
    val json =
      ("{\"GroupId\":\"$groupId\",\"Members_Account\":[\""
          + uid + "\"],\"Duration\":" + time
          + ",\"Description\":\"你因发送违规消息被自动踢出群聊7天\"}")
    HttpUtils.postTUI(TUIGenerateSignHelper.getUrl("v4/group_open_http_svc/ban_group_member"),
      json, object : HttpCallBack<TxSetUserMute>() {
        override fun onSuccess(response: Response<TxSetUserMute>?) {
          if (response != null) {
            val txSetUserMute = response.body()
            listener.onSetUserMute(txSetUserMute.errorCode == 0)
            LoggerHelper.getLogger("").json(JsonHelper.beanToJson(txSetUserMute))
          }
        }
      })
  }

  /**
   * uid is sent as the GroupId, and the single msgSeq is wrapped as the only entry of MsgSeqList.
   */
  fun setRecallMsg(uid: String, msgSeq: Long, listener: SetRecallListener) {
    val json = ("{\"GroupId\":\"" + uid
        + "\",\"MsgSeqList\":[{\"MsgSeq\":" + msgSeq + "}]}")
    HttpUtils.postTUI(TUIGenerateSignHelper.getUrl("v4/group_open_http_svc/group_msg_recall"),
      json, object : HttpCallBack<TxSetUserMute>() {
        override fun onSuccess(response: Response<TxSetUserMute>?) {
          if (response != null) {
            val txSetUserMute = response.body()
            listener.onSetRecall(txSetUserMute.errorCode == 0)
            LoggerHelper.getLogger("").json(JsonHelper.beanToJson(txSetUserMute))
          }
        }
      })
  }

  interface SetRecallListener {
    fun onSetRecall(isSuccess: Boolean)
  }
}
