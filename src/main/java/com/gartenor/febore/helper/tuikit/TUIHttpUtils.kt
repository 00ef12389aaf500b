/*
 * Calls the Tencent IM server REST API through HttpUtils.postTUI, at URLs built by
 * TUIGenerateSignHelper, with JSON bodies assembled as strings. Replies are parsed into the small
 * classes at the end, whose SerializedName annotations map the API's capitalised field names. Each
 * call passes only a parsed, non-null reply to its listener.
 */
package com.gartenor.febore.helper.tuikit

import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.entity.AppInfoEntity
import com.gartenor.febore.helper.tuikit.listener.AppInfoListener
import com.gartenor.febore.helper.tuikit.listener.InviteAddGroupListener
import com.gartenor.febore.helper.tuikit.listener.OnLineListener
import com.google.gson.annotations.SerializedName
import com.lzy.okgo.model.Response
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.chat.TUIGenerateSignHelper
import com.selsavel.tools.utils.okhttp.HttpCallBack
import com.selsavel.tools.utils.okhttp.HttpUtils

/**
 * 腾讯IM REST API (管理员)：在线状态、运营数据、拉人进群
 */
object TUIHttpUtils {

    /**
     * 查询用户在线状态
     */
    fun getOnlineUserList(userIds: ArrayList<String>, listener: OnLineListener) {
        // The output of JsonHelper.beanToJson for the id list is placed under the To_Account key.
        val json = "{\"To_Account\":${JsonHelper.beanToJson(userIds)}}"
        HttpUtils.postTUI(TUIGenerateSignHelper.getUrl("v4/openim/query_online_status"), json,
            object : HttpCallBack<OnlineStatus>() {
                override fun onSuccess(response: Response<OnlineStatus>?) {
                    response?.body()?.let { status ->
                        val result = ArrayList<ModelResponse.QueryResult>()
                        // A reply without QueryResult still reaches the listener, as an empty
                        // list.
                        status.queryResult?.forEach { result.add(ModelResponse.QueryResult(it.toAccount, it.status)) }
                        listener.onSuccess(result)
                    }
                }
            })
    }

    /**
     * App 运营数据
     */
    fun getAppInfo(listener: AppInfoListener) {
        HttpUtils.postTUI(TUIGenerateSignHelper.getUrl("v4/openconfigsvr/getappinfo"), "{}",
            object : HttpCallBack<AppInfoEntity>() {
                override fun onSuccess(response: Response<AppInfoEntity>?) {
                    response?.body()?.let { listener.onSuccess(it) }
                }
            })
    }

    /**
     * 邀请成员进群
     */
    fun inviteAddGroup(groupId: String, memberList: ArrayList<ModelResponse.MemberList>, listener: InviteAddGroupListener) {
        // Each member becomes an object holding its account in quotes: accounts a and b give
        // [{"Member_Account":"a"},{"Member_Account":"b"}], and an empty list sends an empty array.
        val members = memberList.joinToString(",") { "{\"Member_Account\":\"${it.member_Account}\"}" }
        val json = "{\"GroupId\":\"$groupId\",\"MemberList\":[$members]}"
        HttpUtils.postTUI(TUIGenerateSignHelper.getUrl("v4/group_open_http_svc/add_group_member"), json,
            object : HttpCallBack<RestResult>() {
                override fun onSuccess(response: Response<RestResult>?) {
                    response?.body()?.let {
                        LoggerHelper.getLogger("TUIChat").d("邀请进群:${it.errorCode},${it.errorInfo}")
                        // The listener hears only of ErrorCode 0; any other code is logged above
                        // and gets no callback.
                        if (it.errorCode == 0) listener.onSuccess(ModelResponse.InviteToGroupResult(groupId))
                    }
                }
            })
    }

    /**
     * queryResult defaults to null, so a reply without the field still parses.
     */
    class OnlineStatus(
        @SerializedName("QueryResult") var queryResult: ArrayList<OnlineItem>? = null
    )

    class OnlineItem(
        @SerializedName("To_Account") var toAccount: String = "",
        @SerializedName("Status") var status: String = ""
    )

    /**
     * errorCode starts at -1, so a reply that omits ErrorCode is not taken as success.
     */
    class RestResult(
        @SerializedName("ErrorCode") var errorCode: Int = -1,
        @SerializedName("ErrorInfo") var errorInfo: String = ""
    )
}
