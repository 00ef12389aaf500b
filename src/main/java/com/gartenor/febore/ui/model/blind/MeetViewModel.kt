/*
 * Fetches a match for the current user: matching() turns the app-wide user id into a UidParam and
 * pushes it into an event source, and switchMap then runs repository.matching in a liveData
 * coroutine, exposing the response or any caught exception as a Result.
 */
package com.gartenor.febore.ui.model.blind

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.ui.model.BaseAppViewModel

class MeetViewModel(
    repository: RemoteRepository
) : BaseAppViewModel(repository) {

    private val matchingLiveEvent = SingleLiveEvent<ModelParams.UidParam>()

    /**
     * Each new param replaces the previous inner LiveData, so observers only see the latest call's
     * result.
     */
    val matchingLiveData: LiveData<Result<ApiResponse<ModelResponse.Matching>?>> =
        Transformations.switchMap(matchingLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.matching(it!!))
                } catch (e: Exception) {
                    Result.failure<ApiResponse<ModelResponse.Matching>?>(e)
                }
                emit(result)
            }
        }

    fun matching() {
        val uid = getAppViewModel().userId.value
        // No request is made when StringHelper reports the id as empty, and the !! below relies on
        // this check.
        if (StringHelper.isNotEmpty(uid)) {
            matchingLiveEvent.value = ModelParams.UidParam(uid!!)
        }
    }
}
