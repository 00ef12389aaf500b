/*
 * Sends a subscription agreement: agreeSubscribe() bundles its four strings into an AgreeSubscribe
 * param and posts it to an event source, and switchMap calls repository.agreeSubscribe in a
 * liveData coroutine, emitting the response or the caught exception as a Result.
 */
package com.gartenor.febore.ui.model.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class ChannelViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {

    val list = arrayListOf<ModelResponse.ChannelListInfo>()

    private val agreeSubscribeLiveEvent = SingleLiveEvent<ModelParams.AgreeSubscribe>()

    /**
     * Nothing runs until this LiveData has an active observer, and a later call swaps in a new
     * inner LiveData, so only the newest request's result reaches observers.
     */
    val agreeSubscribeLiveData: LiveData<Result<ApiResponse<Any>?>> =
        Transformations.switchMap(agreeSubscribeLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.agreeSubscribe(it!!))
                } catch (e: Exception) {
                    Result.failure<ApiResponse<Any>?>(e)
                }
                emit(result)
            }
        }

    fun agreeSubscribe(
        userId: String,
        groupId: String,
        state: String,
        termOfValidityId: String
    ) {
        agreeSubscribeLiveEvent.value = ModelParams.AgreeSubscribe(
            userId, groupId, state, termOfValidityId
        )
    }
}
