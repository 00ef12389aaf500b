/*
 * Turns each request into a one-shot event, which is switch-mapped to a coroutine liveData that
 * calls the repository and emits a Result holding either the response or the caught exception.
 * Callers trigger a request through shieldList or setDynamicPermissions, then observe the matching
 * LiveData. pageNum and list are public state; shieldList reads pageNum, but nothing here changes
 * either of them.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import kotlin.Result

class WatchDynamicViewModel(private val repository: RemoteRepository) : BaseViewModel(){
    private val shieldListLiveEvent = SingleLiveEvent<ModelParams.ShieldList>()
    /**
     * With switchMap, setting a new event swaps observers onto a fresh liveData, so observers get
     * the newest request's result.
     */
    val shieldListLiveData: LiveData<Result<ApiResponse<ModelResponse.ShieldList>>> = Transformations.switchMap(shieldListLiveEvent) {
        liveData {
            val result = try {
                // The null assertion sits inside the try, so a null event value becomes a failure
                // Result instead of crashing.
                Result.success(repository.shieldList(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }
    private val setDynamicPermissionsLiveEvent = SingleLiveEvent<ModelParams.DynamicPermissions2>()
    val setDynamicPermissionsLiveData: LiveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> = Transformations.switchMap(setDynamicPermissionsLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.setDynamicPermissions(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }
    var pageNum = 1
    val list = ArrayList<ModelResponse.ShieldInfo>()
    fun shieldList(anonymous: String) {
        shieldListLiveEvent.value = ModelParams.ShieldList(
            if (anonymous == "1") {
                appViewModel.userIdAnonymous.value.toString()
            } else {
                appViewModel.userId.value.toString()
            }, anonymous ,
            pageNum
        )
    }
    fun setDynamicPermissions(userId: String, targetUserId: String, anonymous: String, dontHisMy: String) {
        // Unlike shieldList, the ids passed in are forwarded unchanged, with no lookup in
        // appViewModel.
        setDynamicPermissionsLiveEvent.value = ModelParams.DynamicPermissions2(userId, targetUserId, anonymous, dontHisMy)
    }
}
