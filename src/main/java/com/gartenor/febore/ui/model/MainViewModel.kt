/*
 * Adds three server calls and three IM helpers to BaseAppViewModel. Each server call follows one
 * path: a public method writes a parameter object into a private SingleLiveEvent.
 * Transformations.switchMap then turns that value into a liveData block that calls the repository
 * and emits a single Result, either success or the caught exception. The IM helpers call the
 * Tencent IM SDK directly and report back through the event bus, logs or a started chat activity.
 */
package com.gartenor.febore.ui.model

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.MyApplication
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.huawei.hms.aaid.HmsInstanceId
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tim.tuiofflinepush.OfflineMessageBean
import com.tencent.qcloud.tim.tuiofflinepush.OfflineMessageDispatcher
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import kotlin.concurrent.thread

/**
 * The main screen's ViewModel (also used by BaseActivity, the chat page and the settings): app update,
 * message-receive reminder and the unread count, on top of the shared say-hello, look-at and new-user
 * post requests of BaseAppViewModel.
 */
class MainViewModel(repository: RemoteRepository) : BaseAppViewModel(repository) {

    //APK 更新
    private val apkUpdateLiveEvent = SingleLiveEvent<ModelParams.EmptyParam>()
    /**
     * Nothing runs until apkUpdate sets the event while an observer is active. switchMap drops the
     * previous inner liveData on each new event, so only the latest request's Result reaches
     * observers.
     */
    val apkUpdateLiveData: LiveData<Result<ApiResponse<ModelResponse.UpgradeInfo>>> =
        Transformations.switchMap(apkUpdateLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.apkUpdate(it))
                } catch (e: Exception) {
                    // Any Exception from the repository becomes a failed Result instead of
                    // escaping the coroutine, so observers must check isSuccess.
                    Result.failure(e)
                }
                emit(result)
            }
        }
    /**
     * Uses setValue, so it must be called on the main thread. Each call fires a fresh request,
     * even though every EmptyParam looks alike.
     */
    fun apkUpdate() {
        apkUpdateLiveEvent.value = ModelParams.EmptyParam()
    }

    //接受消息提醒
    private val messageReceiveLiveEvent = SingleLiveEvent<ModelParams.MessageReceive>()
    val messageReceiveLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(messageReceiveLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.messageReceive(it))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }
    fun messageReceive(targetUserId: String) {
        // If the shared user id is not loaded yet, an empty sender id is sent and the request
        // still goes out.
        messageReceiveLiveEvent.value = ModelParams.MessageReceive(appViewModel.userId.value ?: "", targetUserId)
    }

    /**
     * 未读消息数量：adds up the unread counts of the IM conversations and posts
     * "refresh_conversation_point" with the total, which MainActivity shows on the message tab.
     */
    fun getConversationPoint(personId: Int) {
        // Asks for up to 100 conversations starting at sequence 0. The result arrives in a
        // callback, so the total is posted later rather than returned.
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) {
                // Summed as Long to fit postLongOk; for example, unread counts 2, 0 and 7 give 9.
                val total = t.conversationList.sumOf { it.unreadCount.toLong() }
                EventBusHelper.postLongOk("refresh_conversation_point", total)
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /**
     * 注册离线推送：向厂商推送服务（HMS）取本机的推送 token，交给 IM，离线时的消息由厂商通道推到通知栏。
     * getToken 不能在主线程调用。
     */
    fun registerOfflinePush() {
        thread {
            try {
                // This is a blocking network call, hence the worker thread. Anything it throws is
                // caught below and only logged.
                val token = HmsInstanceId.getInstance(MyApplication.instance).getToken(HW_PUSH_APPID, "HCM")
                // A null or empty token skips the IM call, so offline push stays unregistered
                // until this method runs again.
                if (StringHelper.isNotEmpty(token)) {
                    V2TIMManager.getOfflinePushManager().setOfflinePushConfig(V2TIMOfflinePushConfig(HW_PUSH_BUZID, token), object : V2TIMCallback {
                        override fun onSuccess() {
                            LoggerHelper.getLogger("push").d("setOfflinePushConfig success")
                        }

                        override fun onError(code: Int, desc: String?) {
                            LoggerHelper.getLogger("push").d("setOfflinePushConfig error:$code $desc")
                        }
                    })
                }
            } catch (e: Exception) {
                LoggerHelper.getLogger("push").d("getToken error:$e")
            }
        }
    }

    /**
     * 处理离线推送的点击：通知栏的推送带着发送者，打开与他（或群）的会话，与会话列表点开一样。
     * 处理过的 intent 换成空的，onResume 再来时不再打开。
     */
    fun handleOfflinePush(intent: Intent?, activity: Activity) {
        // Intents that are not IM offline pushes parse to null and leave the activity untouched.
        val bean = OfflineMessageDispatcher.parseOfflineMessage(intent) ?: return
        // This cleanup runs before the action check. Any parsed push, whether chat or not, resets
        // the intent and removes all of this app's notifications.
        activity.intent = Intent()
        (activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?)?.cancelAll()
        if (bean.action != OfflineMessageBean.REDIRECT_ACTION_CHAT || StringHelper.isEmpty(bean.sender)) return
        // Conversation ids are a type prefix plus the peer id. A group push from sender 1001 gives
        // "group_1001"; any other chat type gives "c2c_1001".
        val conversationId = if (bean.chatType == V2TIMConversation.V2TIM_GROUP) "group_${bean.sender}" else "c2c_${bean.sender}"
        V2TIMManager.getConversationManager().getConversation(conversationId, object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(conversation: V2TIMConversation?) {
                if (conversation != null) TUIConversationUtils.startChatActivity(activity, conversation)
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    companion object {
        /** 华为推送的 AppId 与 IM 控制台上华为推送证书的 ID：控制台里的配置，源码中没有。 */
        const val HW_PUSH_APPID = ""
        const val HW_PUSH_BUZID = 0L
    }
}
