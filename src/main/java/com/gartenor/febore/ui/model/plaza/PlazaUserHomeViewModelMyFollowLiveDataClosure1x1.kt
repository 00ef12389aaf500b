/*
 * Runs the repository's myFollow request with the same parameter type as myFans and emits one
 * Result into the LiveDataScope.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class PlazaUserHomeViewModelMyFollowLiveDataClosure1x1(
    private val model: PlazaUserHomeViewModel,
    private val list: ModelParams.MyDynamicList?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.MyFollowList>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.MyFollowList>>>) {
        val liveData = try {
            Result.success(model.repository.myFollow(list!!))
        } catch (e: Exception) {
            // Catching keeps a failed request or a null list from escaping the suspend block;
            // observers receive the exception inside the Result instead.
            Result.failure(e)
        }
        scope.emit(liveData)
    }
}
