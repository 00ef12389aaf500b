/*
 * Turns each request into a parameter object set on a SingleLiveEvent, and a switchMap maps each
 * new value to a coroutine liveData block that calls the repository and emits one Result, holding
 * either the response or the caught exception. Because of switchMap, a newer request replaces the
 * source of an older one. The two methods that need the user id read it from appViewModel and send
 * nothing when it is empty. getConversation is separate: it asks the IM SDK for a one-to-one
 * conversation and hands it to a listener.
 */
package com.gartenor.febore.ui.model.blind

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
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class BlindBoxDetailViewModel constructor(private val repository: RemoteRepository) : BaseViewModel() {

    //盲盒详情
    private val blindBoxDetailsLiveEvent = SingleLiveEvent<ModelParams.BlindBoxDetails>()
    /**
     * The repository call starts only while this LiveData has an active observer. Catching
     * Exception means a failed request reaches the observer as Result.failure rather than crashing
     * the coroutine.
     */
    val blindBoxDetailsLiveData: LiveData<Result<ApiResponse<ModelResponse.BlindBoxDetail>>> =
        Transformations.switchMap(blindBoxDetailsLiveEvent) {
            liveData {
                val data = try {
                    Result.success(repository.blindBoxDetails(it))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    fun blindBoxDetails(id: String) {
        blindBoxDetailsLiveEvent.value = ModelParams.BlindBoxDetails(id)
    }

    //页号
    var pageBlindBoxLeaving: Int = 1

    //盲盒邀约列表
    private val blindBoxLeavingListLiveEvent = SingleLiveEvent<ModelParams.BlindBoxLeavingList>()

    /**
     * The conversation id is the uid with a "c2c_" prefix, so uid 42 gives "c2c_42". The listener
     * is called only on success with a non-null conversation. On error nothing is called back.
     */
    fun getConversation(uid: String, listener: GetConversationListener) {
        V2TIMManager.getConversationManager().getConversation("c2c_$uid",
            object : V2TIMValueCallback<V2TIMConversation> {
                override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                    if (v2TIMConversation != null) {
                        listener.onSuccess(v2TIMConversation)
                    }
                }

                override fun onError(code: Int, desc: String) {}
            })
    }

    /*盲盒邀约列表*/
    fun blindBoxLeavingList(id: String) {
        val userId = appViewModel.userId.value
        // The current pageBlindBoxLeaving value is copied into the params at call time, so callers
        // must set the page before calling. With an empty user id nothing is sent and no result is
        // emitted.
        if (StringHelper.isNotEmpty(userId)) blindBoxLeavingListLiveEvent.value =
            ModelParams.BlindBoxLeavingList(id, userId!!, pageBlindBoxLeaving)
    }

    interface GetConversationListener {
        fun onSuccess(conversation: V2TIMConversation)
    }

    //删除我的盲盒根据id匹配到的盲盒
    private val delMatchingLiveEvent = SingleLiveEvent<ModelParams.BlindBoxDetails>()
    /**
     * Deletion reuses the BlindBoxDetails parameter type, which carries only the id.
     */
    val delMatchingLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(delMatchingLiveEvent) {
            liveData {
                val data = try {
                    Result.success(repository.delMatching(it))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    fun delMatching(id: String) {
        delMatchingLiveEvent.value = ModelParams.BlindBoxDetails(id)
    }

    /**
     * Property initializers run in declaration order, and blindBoxLeavingListLiveEvent is declared
     * above, so switchMap receives an initialized source.
     */
    val blindBoxLeavingListLiveData: LiveData<Result<ApiResponse<ModelResponse.BlindLeavingInfo>>> =
        Transformations.switchMap(blindBoxLeavingListLiveEvent) {
            liveData {
                val data = try {
                    Result.success(repository.blindBoxLeavingList(it))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    //盲盒留言（表白）
    private val blindBoxLeavingLiveEvent = SingleLiveEvent<ModelParams.BlindBoxLeaving>()
    val blindBoxLeavingLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(blindBoxLeavingLiveEvent) {
            liveData {
                val data = try {
                    Result.success(repository.blindBoxLeaving(it))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    /**
     * As in blindBoxLeavingList, nothing is sent when the user id is empty. The other arguments
     * pass into the params unchanged.
     */
    fun blindBoxLeaving(id: String, content: String, lastId: String, file: String, address: String) {
        val userId = appViewModel.userId.value
        if (StringHelper.isNotEmpty(userId)) blindBoxLeavingLiveEvent.value =
            ModelParams.BlindBoxLeaving(id, userId!!, content, lastId, file, address)
    }
}
