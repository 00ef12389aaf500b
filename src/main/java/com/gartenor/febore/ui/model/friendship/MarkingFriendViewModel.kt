/*
 * Lets a screen load a page of suggested friends, send a greeting and record a profile view. Each
 * action pushes parameters into a SingleLiveEvent, and a switchMap turns that into a coroutine
 * LiveData that calls the repository and emits a Result. The result LiveData must be observed, or
 * the switchMap never runs the request. It also looks up an instant-messaging conversation through
 * V2TIMManager and hands it to a listener.
 */
package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.orhanobut.logger.Logger
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class MarkingFriendViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    /**
     * Read only when getFindFriends builds its parameters, so callers change it before calling to
     * request another page; the page size is fixed at 5.
     */
    var page = 1
    fun getConversation(uid: String, listener: GetConversationListener) {
        // The conversation ID is the uid with "c2c_" in front; a null conversation and any error
        // are dropped, so the listener is not called in those cases.
        V2TIMManager.getConversationManager().getConversation(
            "c2c_" + uid,
            object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                    if (v2TIMConversation != null) {
                        listener.onSuccess(v2TIMConversation)
                    }
                }

                override fun onError(code: Int, desc: String) {
                }
            })
    }


    private val findFriendsLiveEvent = SingleLiveEvent<ModelParams.UidPageParams>()

    fun getFindFriends() {
        val userId = appViewModel.userId.value
        // With no user id, no event is pushed and findFriendsLiveData emits nothing.
        if (StringHelper.isNotEmpty(userId)) {
            findFriendsLiveEvent.value = ModelParams.UidPageParams(userId!!, page, 5)
        }
    }

    val findFriendsLiveData: LiveData<Result<ApiResponse<ModelResponse.MarkingFriend>>> =
        Transformations.switchMap(findFriendsLiveEvent) {
            liveData<Result<ApiResponse<ModelResponse.MarkingFriend>>> {
                // Repository exceptions become Result.failure, so the observer receives errors as
                // values.
                val data = try {
                    val response = repository.findFriends(it)
                    LoggerHelper.dd(response.data)
                    Result.success(response)
                } catch (e: Exception) {
                    LoggerHelper.dd(e.message)
                    Result.failure(e)
                }
                emit(data)
            }
        }

    private val sayHelloLiveEvent = SingleLiveEvent<ModelParams.SayHello>()

    fun sayHello(userId: String, targetUserId: String, anonymous: String) {
        // The fourth field is always "1" for greetings sent here.
        sayHelloLiveEvent.value = ModelParams.SayHello(userId, targetUserId, anonymous, "1")
    }

    val sayHelloLiveData: LiveData<Result<ApiResponse<ModelResponse.SayHello>>> =
        Transformations.switchMap(sayHelloLiveEvent) {
            liveData<Result<ApiResponse<ModelResponse.SayHello>>> {
                val data = try {
                    Result.success(repository.sayHello(it))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    private val lookAtLiveEvents = SingleLiveEvent<ModelParams.LookAt>()

    fun lookAt(targetUserId: String) {
        val userId = appViewModel.userId.value
        if (StringHelper.isNotEmpty(userId)) {
            // Skips silently when no user id is known; the third field is always "0".
            lookAtLiveEvents.value = ModelParams.LookAt(userId!!, targetUserId, "0")
        }
    }

    val lookAtLiveDatas: LiveData<Result<ApiResponse<ModelResponse.Advertisements>>> =
        Transformations.switchMap(lookAtLiveEvents) {
            liveData<Result<ApiResponse<ModelResponse.Advertisements>>> {
                val data = try {
                    Result.success(repository.lookAt(it))
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.d(e.message)
                    Result.failure(e)
                }
                emit(data)
            }
        }

    var sayHelloInfo: ModelResponse.PlazaInfo? = null

    /**
     * Only success is reported.
     */
    interface GetConversationListener {
        fun onSuccess(conversation: V2TIMConversation)
    }
}
