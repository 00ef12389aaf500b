/*
 * Loads a paged list of friends who can be invited to a group and sends single invitations. Each
 * public method puts a params object into a SingleLiveEvent. A switchMap turns each new value into
 * a liveData block that calls the repository and emits a Result. A request runs only while its
 * LiveData has an active observer.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class InviteFriendToChannelViewModel(private val repository: RemoteRepository): BaseViewModel() {
    val page = 1
    val list = arrayListOf<ModelResponse.InviteFriendInfo>()

    private val inviteToGroupListLiveEvent = SingleLiveEvent<ModelParams.InviteToGroupList>()
    val inviteToGroupListLiveData: LiveData<Result<ApiResponse<ModelResponse.InviteFriendList>>> =
        Transformations.switchMap(inviteToGroupListLiveEvent) {
            liveData {
                // Wrap the request outcome so failures reach the observer instead of crashing
                val data = try {
                    // If the params value is null, it!! throws inside the try, so it surfaces as
                    // Result.failure rather than a crash.
                    Result.success(repository.inviteToGroupList(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    fun inviteToGroupList(search: String, groupId: String, pageNum: Int){
        // Page size is fixed at 50, so pageNum selects which batch of 50 the server returns.
        inviteToGroupListLiveEvent.value = ModelParams.InviteToGroupList(search,groupId,pageNum,50)
    }

    private val inviteToGroupLiveEvent = SingleLiveEvent<ModelParams.InviteToGroup>()
    val inviteToGroupLiveData: LiveData<Result<ApiResponse<String>>> =
        Transformations.switchMap(inviteToGroupLiveEvent) {
            liveData {
                val data = try {
                    // Any exception from the repository, including network errors, becomes
                    // Result.failure.
                    Result.success(repository.inviteToGroup(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    fun inviteToGroup(channelId: String, targetUserId: String){
        // Assigning value uses LiveData.setValue, so this must be called on the main thread.
        inviteToGroupLiveEvent.value = ModelParams.InviteToGroup(channelId,targetUserId)
    }

}
