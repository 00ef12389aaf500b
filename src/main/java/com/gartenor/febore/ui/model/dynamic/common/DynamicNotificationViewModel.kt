/*
 * Wraps five remote repository calls about dynamic notifications, greetings and message receipt as
 * observable results. Each call pairs a private SingleLiveEvent trigger with a public LiveData
 * made by Transformations.switchMap. A public method builds the request params and sets the
 * trigger's value, and switchMap then starts a liveData coroutine that calls the matching suspend
 * repository method and emits the outcome as a Result. Three of the methods take the user id from
 * the shared appViewModel and post nothing when that id is empty.
 */
package com.gartenor.febore.ui.model.dynamic.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class DynamicNotificationViewModel(internal val repository: RemoteRepository): BaseViewModel() {

    private val dynamicNotificationLiveEvent = SingleLiveEvent<ModelParams.DynamicNotification>()
    /**
     * Only dynamicNotification reads this, when it builds its params, and nothing here changes it,
     * so callers set it first: pageNum = 3 followed by dynamicNotification(...) requests page 3.
     */
    var pageNum = 1
    /**
     * Each new trigger value swaps in a fresh liveData source, so observers get only the latest
     * request's result and not later emissions from an earlier one.
     */
    val dynamicNotificationLiveData: LiveData<Result<ApiResponse<ModelResponse.DynamicNotificationList>>> = Transformations.switchMap(dynamicNotificationLiveEvent) {
        liveData {
            // Any Exception from the repository becomes Result.failure, so observers check
            // isSuccess instead of the LiveData failing, and each request emits one value.
            val result = try {
                Result.success(repository.dynamicNotification(it))
            }catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    private val clearDynamicNotificationLiveEvent = SingleLiveEvent<ModelParams.RedDot>()
    val clearDynamicNotificationLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(clearDynamicNotificationLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.clearDynamicNotification(it))
            }catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    private val oneClickGreetingLiveEvent = SingleLiveEvent<ModelParams.UidParam>()
    val oneClickGreetingLiveData: LiveData<Result<ApiResponse<ArrayList<ModelResponse.OneClickSayHello>>>> = Transformations.switchMap(oneClickGreetingLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.oneClickGreeting(it))
            }catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    private val oneTouchChatInitLiveEvent = SingleLiveEvent<ModelParams.UidParam>()
    val oneTouchChatInitLiveData: LiveData<Result<ApiResponse<ArrayList<ModelResponse.TodayAccostInfo>>>> = Transformations.switchMap(oneTouchChatInitLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.oneTouchChatInit(it))
            }catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    private val messageReceiveLiveEvent = SingleLiveEvent<ModelParams.MessageReceive>()
    val messageReceiveLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(messageReceiveLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.messageReceive(it))
            }catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    /**
     * Captures pageNum at call time, so changing it afterwards does not affect a request already
     * posted.
     */
    fun dynamicNotification(userId: String, anonymous: String, type: String) {
        dynamicNotificationLiveEvent.value = ModelParams.DynamicNotification(userId, anonymous, type, pageNum)
    }

    fun clearDynamicNotification(uid: String, anonymous: String) {
        clearDynamicNotificationLiveEvent.value = ModelParams.RedDot(uid, anonymous)
    }

    fun oneClickGreeting() {
        // Uses the id from the app-wide view model; when StringHelper.isNotEmpty rejects it, no
        // trigger is set and oneClickGreetingLiveData emits nothing.
        val uid = appViewModel.userId.value
        if (StringHelper.isNotEmpty(uid)) {
            oneClickGreetingLiveEvent.value = ModelParams.UidParam(uid!!)
        }
    }

    fun oneTouchChatInit() {
        val uid = appViewModel.userId.value
        // The explicit null check lets uid be passed on without a non-null assertion.
        if (uid != null && StringHelper.isNotEmpty(uid)) {
            oneTouchChatInitLiveEvent.value = ModelParams.UidParam(uid)
        }
    }

    fun messageReceive(targetId: String) {
        // Pairs the current user id with targetId, and posts nothing when StringHelper.isNotEmpty
        // rejects that id.
        val uid = appViewModel.userId.value
        if (StringHelper.isNotEmpty(uid)) {
            messageReceiveLiveEvent.value = ModelParams.MessageReceive(uid!!, targetId)
        }
    }

}
