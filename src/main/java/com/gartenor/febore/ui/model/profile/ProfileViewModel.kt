/*
 * Fetches the user's profile and updates their avatar head value through the remote repository,
 * exposing each outcome as LiveData. Each trigger method sets a parameter object on a single-shot
 * event, and switchMap turns that event into a liveData coroutine that calls the repository and
 * emits a success or failure Result.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.ui.model.BaseAppViewModel

class ProfileViewModel(repository: RemoteRepository) : BaseAppViewModel(repository) {

    var isUpdateErrorCount: Int = 0

    private val userTwoObjectLiveEvent = SingleLiveEvent<ModelParams.EmptyParam>()
    /**
     * switchMap drops the previous inner liveData on each new event, so after a re-trigger only
     * the newest request's result reaches observers.
     */
    val userTwoObjectLiveData: LiveData<Result<ApiResponse<ModelResponse.UserInfo>>> = Transformations.switchMap(userTwoObjectLiveEvent) {
        liveData {
            val result = try {
                // The event's value is never null here, because both trigger methods always set a
                // new object.
                val response = repository.userTwoObject(it!!)
                Result.success(response)
            } catch (e: Exception) {
                Result.failure<ApiResponse<ModelResponse.UserInfo>>(e)
            }
            emit(result)
        }
    }

    private val updateUserHeadLiveEvent = SingleLiveEvent<ModelParams.UpdateUserHead>()
    val updateUserHeadLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(updateUserHeadLiveEvent) {
        liveData {
            val result = try {
                val response = repository.updateUserInfo(it!!)
                Result.success(response)
            } catch (e: Exception) {
                Result.failure<ApiResponse<Any>>(e)
            }
            emit(result)
        }
    }

    fun userTwoObject() {
        // Setting a fresh object fires the event again even when the parameters are unchanged;
        // setValue must be called on the main thread.
        userTwoObjectLiveEvent.value = ModelParams.EmptyParam()
    }

    fun updateUserHead(head: String) {
        updateUserHeadLiveEvent.value = ModelParams.UpdateUserHead(head)
    }
}
