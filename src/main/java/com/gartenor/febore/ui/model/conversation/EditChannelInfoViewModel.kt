/*
 * Holds editable channel id, name, avatar and sign fields and sends them either to the group
 * helper one field at a time or to the remote repository as one setup request. setUpGroup posts
 * the four values to setUpGroupLiveEvent, and switchMap turns each posted value into a fresh
 * liveData block that emits one Result to setUpGroupLiveData observers.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.helper.tuikit.TUIGroupHelper

class EditChannelInfoViewModel(
    private val repository: RemoteRepository,
) : BaseViewModel() {

    var channelId = StringObservableField()
    var channelName = StringObservableField()
    var channelAvatar = StringObservableField()
    var channelSign = StringObservableField()

    private val setUpGroupLiveEvent = SingleLiveEvent<ModelParams.SetUpGroupInfo>()
    val setUpGroupLiveData: LiveData<Result<ApiResponse<ModelResponse.SuperGroupDetail>>> =
        Transformations.switchMap(setUpGroupLiveEvent) {
            liveData {
                emit(
                    try {
                        Result.success(repository.setUpGroup(it!!))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                )
            }
        }

    fun updateGroupFace() {
        TUIGroupHelper.updateGroupFace(this.channelId.get(), channelAvatar.get())
    }

    fun updateGroupName() {
        TUIGroupHelper.updateGroupName(this.channelId.get(), channelName.get())
    }

    fun updateGroupSign() {
        TUIGroupHelper.updateGroupSign(this.channelId.get(), channelSign.get())
    }

    fun setUpGroup() {
        // The fields are read when this runs, so later edits do not change a request already
        // posted.
        setUpGroupLiveEvent.value = ModelParams.SetUpGroupInfo(
            this.channelId.get(),
            channelName.get(),
            channelSign.get(),
            channelAvatar.get()
        )
    }
}
