/*
 * Loads a page of received box-leaving entries and submits a new leaving for the current user,
 * using one pattern for both. A public method builds parameters from the app-wide user id, does
 * nothing when that id is empty, and posts them to a private event. A switchMap on that event
 * starts a liveData block that calls the repository and emits either its response or the caught
 * exception as a failure. Work only runs while the public LiveData has an active observer.
 */
package com.gartenor.febore.ui.model.blind

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class BoxLeavingViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    val list = ArrayList<ModelResponse.BoxLeavingList>()
    /**
     * Sent as the page number; this class only reads it, so callers must advance it between pages.
     */
    var pageBoxLeaving = 1

    fun blindBoxLeavingListReceived() {
        appViewModel.userId.value.takeIf { StringHelper.isNotEmpty(it) }?.let { userId ->
            blindBoxLeavingListReceivedLiveEvent.value = ModelParams.UidPageParams(userId, pageBoxLeaving)
        }
    }

    private val blindBoxLeavingListReceivedLiveEvent = SingleLiveEvent<ModelParams.UidPageParams>()
    /**
     * Must stay below its event field: initializers run top to bottom, so switchMap would
     * otherwise see an unset field.
     */
    val blindBoxLeavingListReceivedLiveData: LiveData<Result<ApiResponse<ModelResponse.BoxLeavingInfo>>> =
        blindBoxLeavingListReceivedLiveEvent.switchMap { params ->
            liveData {
                val result = try {
                    Result.success(repository.blindBoxLeavingListReceived(params!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                this.emit(result)
            }
        }

    fun blindBoxLeaving(dataId: String, content: String, lastId: String, file: String,address:String) {
        appViewModel.userId.value.takeIf { StringHelper.isNotEmpty(it) }?.let { userId ->
            blindBoxLeavingLiveEvent.value = ModelParams.BlindBoxLeaving(dataId,userId,content,lastId,file,address)
        }
    }

    private val blindBoxLeavingLiveEvent = SingleLiveEvent<ModelParams.BlindBoxLeaving>()
    val blindBoxLeavingLiveData: LiveData<Result<ApiResponse<Any>>> = blindBoxLeavingLiveEvent.switchMap { params ->
        liveData {
            val result = try {
                Result.success(repository.blindBoxLeaving(params!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            this.emit(result)
        }
    }

}
