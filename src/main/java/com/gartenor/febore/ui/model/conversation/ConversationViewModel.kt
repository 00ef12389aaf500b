/*
 * Holds the chat conversation list and the request streams behind the conversation screen.
 * Conversations come from TUIConversationHelper into the shared conversationList. The
 * administrator conversation is marked read and dropped, and then an event-bus message tells the
 * screen to redraw. The PopMenuAction builders label each long-press action from the
 * conversation's current state and reload the list after a successful mute or pin change, while
 * deletion removes the row from the adapter instead. Server calls go through RemoteRepository:
 * setting a SingleLiveEvent starts a new liveData block through switchMap, and that block emits
 * one Result per request.
 */
package com.gartenor.febore.ui.model.conversation

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.adapter.chat.ConversationAdapter
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.helper.tuikit.TUIConversationHelper
import com.gartenor.febore.helper.tuikit.listener.ConversationListener
import com.gartenor.febore.helper.tuikit.listener.ConversationNoticeListener
import com.gartenor.febore.ui.view.dynamic.CommonHintDialogFragment
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.component.action.PopMenuAction

/**
 * 列表
 */
class ConversationViewModel(internal val repository: RemoteRepository) : BaseViewModel() {

    /**
     * Shared with the screen and refilled in place on each successful load, so anyone holding this
     * reference sees the new contents.
     */
    val conversationList = ArrayList<V2TIMConversation>()

    /**
     * Used by the mute and pin actions to reload after a change.
     */
    fun refreshLoadConversation() {
        getConversationList_2()
    }

    /**
     * 获取腾讯云会话列表
     */
    fun getConversationList_2() {
        TUIConversationHelper.getConversationList(0, object : ConversationListener {
            override fun onSuccess(list: List<V2TIMConversation>, nextPage: Long, isHasNext: Boolean) {
                // Clear followed by addAll replaces the earlier contents rather than appending to
                // them; if onError fires instead, the list keeps what it had.
                conversationList.clear()
                conversationList.addAll(list)

                // Finds the first conversation whose ID, user ID or shown name equals
                // "administrator"; only that one is removed, so the screen does not list it.
                list.find {
                    it.conversationID == "administrator"
                            || it.userID == "administrator"
                            || it.showName == "administrator"
                }?.let {
                    // 设置官方消息为已读
                    TUIConversationHelper.setAdminAsRead()
                    conversationList.remove(it)
                }

                // Posted after the removal, so listeners read the already filtered list.
                EventBusHelper.postOk("refresh_conversation_success")
            }

            override fun onError() {
            }

        })
    }


    /**
     * A recvOpt of 0 gives the label for turning mute on, and any other value gives the label for
     * cancelling it. The label is fixed when the action is built, so it reflects the state at menu
     * creation.
     */
    fun initAddNotice(info: V2TIMConversation): PopMenuAction {
        LoggerHelper.getLogger("TUIChat").json(JsonHelper.beanToJson(info))
        val popMenuAction = PopMenuAction()
        if (info.recvOpt == 0) {
            popMenuAction.actionName = "消息免打扰"
        } else {
            popMenuAction.actionName = "取消免打扰"
        }
        popMenuAction.setActionClickListener { v, myData ->
            TUIConversationHelper.setConversationNotice(info, object : ConversationNoticeListener {
                override fun onSuccess(conversation: V2TIMConversation) {
                    refreshLoadConversation()
                }
            })
        }
        return popMenuAction
    }

    /**
     * Clicking shows a confirmation dialog, and only its submit button deletes the conversation.
     */
    fun addDeletePopMenuAction(activity: FragmentActivity, info: V2TIMConversation, adapter: ConversationAdapter): PopMenuAction {
        val popMenuAction = PopMenuAction()
        popMenuAction.actionName = "删除聊天"
        popMenuAction.setActionClickListener { v, myData ->
            val dialog = CommonHintDialogFragment()
            dialog.arguments = Bundle().apply {
                putString("btnCancel", "取消")
                putString("btnSubmit", "删除")
                putString("content", "删除后，将清空该聊天的消息记录")
            }
            // showNow adds the fragment at once, before the click listener is attached below.
            dialog.showNow(activity.supportFragmentManager, "CommonHintDialogFragment")
            dialog.setOnHintDialogClickListener(object : CommonHintDialogFragment.OnHintDialogClickListener {
                override fun onCancelClick() {
                    dialog.dismiss()
                }

                override fun onSubmitClick() {
                    // TUIKit：删除会话
                    TUIConversationHelper.deleteConversation(info, object : ConversationNoticeListener {
                        override fun onSuccess(conversation: V2TIMConversation) {
                            // Removes the conversation returned by the callback straight from the
                            // adapter, without reloading the list.
                            adapter.remove(conversation)
                        }
                    })

                    // Dismisses immediately rather than waiting for the delete callback.
                    dialog.dismiss()
                }
            })

        }
        return popMenuAction
    }

    fun initAddToTop(info: V2TIMConversation): PopMenuAction {
        val popMenuAction = PopMenuAction()
        // A pinned conversation gets the unpin label and an unpinned one gets the pin label; a
        // successful change reloads the list so the order and the label update.
        if (info.isPinned) {
            popMenuAction.actionName = "取消置顶"
        } else {
            popMenuAction.actionName = "置顶"
        }
        popMenuAction.setActionClickListener { v, myData ->
            TUIConversationHelper.setConversationToTop(info, object : ConversationNoticeListener {
                override fun onSuccess(conversation: V2TIMConversation) {
                    refreshLoadConversation()
                }
            })
        }
        return popMenuAction
    }

    /**
     * 获取超级群成员
     */
    private val superChatManagerEvent = SingleLiveEvent<ModelParams.SuperGroupDetail>()
    /**
     * Each new event value replaces the previous source, so only the latest request's result
     * reaches observers.
     */
    val superChatManagerData: LiveData<Result<ApiResponse<ModelResponse.SuperGroupDetail>>> = Transformations.switchMap(superChatManagerEvent) {
        liveData(block = ConversationViewModelSuperChatManagerDataClosure1x1(this, it))
    }

    private fun getSuperChatManager(targetId: String) {
        // An ID of 20 or more characters posts no event, so no request is made.
        if (targetId.length < 20) {
            this.superChatManagerEvent.value = ModelParams.SuperGroupDetail(targetId)
        }
    }

    /**
     * 删除未读
     */
    private val delSayHelloListLiveEvent = SingleLiveEvent<ModelParams.DelSayHelloList>()
    val delSayHelloListLiveData = Transformations.switchMap(delSayHelloListLiveEvent) {
        liveData {
            // Any exception, including a null value hitting it!!, becomes Result.failure, so
            // observers get exactly one emission either way.
            val result = try {
                Result.success(repository.delSayHelloList(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    fun delSayHelloList(targetUserId: String, anonymous: String) {
        this.delSayHelloListLiveEvent.value = ModelParams.DelSayHelloList(targetUserId, anonymous)
    }

    /**
     * 获取消息列表
     */
    private val sayHelloListLiveEvent = SingleLiveEvent<ModelParams.SayHelloList>()
    val sayHelloListLiveData = Transformations.switchMap(sayHelloListLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.sayHelloList(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    /**
     * Page number sent with the next sayHelloList call, whose page size is fixed at 150.
     */
    var pageSayHello: Int = 1

    fun sayHelloList() {
        // Reads the current value of the app-wide user ID and turns it into a string.
        val userId = appViewModel.userId.value.toString()
        this.sayHelloListLiveEvent.value = ModelParams.SayHelloList(userId, pageSayHello, 150)
    }

}
