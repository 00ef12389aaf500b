/*
 * Turns one-shot screen requests into repository calls for the new-friend screen and publishes
 * each outcome as LiveData. Each action method writes parameters into a private SingleLiveEvent,
 * and a switchMap on that event starts a liveData coroutine that calls the repository and emits a
 * Result. The public LiveData must be observed for these coroutines to run. Of the mutable fields,
 * only page is read here.
 */
package com.gartenor.febore.ui.model.friend

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class NewFriendViewModel(private val repository: RemoteRepository): BaseViewModel() {
    val list = ArrayList<ModelResponse.NewFriendInfo>()

    private val newFriendListLiveEvent = SingleLiveEvent<ModelParams.Pages>()
    /**
     * switchMap swaps in a new source on each request, so a newer request replaces an older one
     * still in flight.
     */
    val newFriendListLiveData: LiveData<Result<ApiResponse<ModelResponse.NewFriend>>> =
        Transformations.switchMap(newFriendListLiveEvent) { params ->
            liveData {
                val data: Result<ApiResponse<ModelResponse.NewFriend>> = try {
                    // A null params makes !! throw NullPointerException, which the catch turns
                    // into a failure Result.
                    Result.success(repository.newNotice(params!!))
                } catch (e: Exception){
                    Result.failure(e)
                }
                emit(data)
            }
        }

    var page = 1

    var targetIndex = -1

    var targetType = -1

    var currentFriend: ModelResponse.NewFriendInfo? = null

    fun getFriendListInfo() {
        // The page size is fixed at 20, and page is never advanced here, so callers must change it
        // before loading more.
        newFriendListLiveEvent.value = ModelParams.Pages(page, 20)
    }

    private val agreeFriendLiveEvent = SingleLiveEvent<ModelParams.AgreeFriend>()
    /**
     * Follows the same request-to-Result pattern as the friend list, wrapping
     * repository.agreeFriend.
     */
    val agreeFriendLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(agreeFriendLiveEvent) { params ->
            liveData {
                val data: Result<ApiResponse<Any>> = try {
                    Result.success(repository.agreeFriend(params!!))
                } catch (e: Exception){
                    Result.failure(e)
                }
                emit(data)
            }
        }

    fun agreeFriend(friendUid: String, type: String){
        agreeFriendLiveEvent.value = ModelParams.AgreeFriend(friendUid, type)
    }


    private val agreeSubscribeLiveEvent = SingleLiveEvent<ModelParams.AgreeSubscribe>()
    val agreeSubscribeLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(agreeSubscribeLiveEvent) { params ->
            liveData {
                val data: Result<ApiResponse<Any>> = try {
                    Result.success(repository.agreeSubscribe(params!!))
                } catch (e: Exception){
                    Result.failure(e)
                }
                emit(data)
            }
        }

    fun agreeSubscribe(userId: String, groupId: String, state: String, termOfValidityId: String){
        // Sends all four values unchanged to repository.agreeSubscribe through the same
        // request-to-Result pattern.
        agreeSubscribeLiveEvent.value = ModelParams.AgreeSubscribe(userId, groupId, state, termOfValidityId)
    }
}
