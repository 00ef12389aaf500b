package com.gartenor.febore.ui.model

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.tencent.imsdk.v2.V2TIMConversationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * The main screen's ViewModel (also used by BaseActivity, the chat page and the settings): app update,
 * message-receive reminder and the unread count, on top of the shared say-hello, look-at and new-user
 * post requests of BaseAppViewModel.
 */
class MainViewModel(repository: RemoteRepository) : BaseAppViewModel(repository) {

    //APK 更新
    private val apkUpdateLiveEvent = SingleLiveEvent<ModelParams.EmptyParam>()
    val apkUpdateLiveData: LiveData<Result<ApiResponse<ModelResponse.UpgradeInfo>>> =
        Transformations.switchMap(apkUpdateLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.apkUpdate(it))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }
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
        messageReceiveLiveEvent.value = ModelParams.MessageReceive(appViewModel.userId.value ?: "", targetUserId)
    }

    /**
     * 未读消息数量：adds up the unread counts of the IM conversations and posts
     * "refresh_conversation_point" with the total, which MainActivity shows on the message tab.
     */
    fun getConversationPoint(personId: Int) {
        V2TIMManager.getConversationManager().getConversationList(0, 100, object : V2TIMValueCallback<V2TIMConversationResult> {
            override fun onSuccess(t: V2TIMConversationResult) {
                val total = t.conversationList.sumOf { it.unreadCount.toLong() }
                EventBusHelper.postLongOk("refresh_conversation_point", total)
            }

            override fun onError(code: Int, desc: String?) {}
        })
    }

    /** 注册离线推送: no vendor push service is present on this device, so nothing registers. */
    fun registerOfflinePush() {}

    /** 处理离线推送的点击: the intent carries no push payload without a vendor push service. */
    fun handleOfflinePush(intent: Intent?, activity: Activity) {}
}
