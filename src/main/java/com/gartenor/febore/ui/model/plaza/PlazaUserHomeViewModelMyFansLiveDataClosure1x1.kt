/*
 * Passes list to the repository's myFans request and emits the outcome once as a Result, so the
 * LiveData carries errors rather than throwing them.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class PlazaUserHomeViewModelMyFansLiveDataClosure1x1(
    private val model: PlazaUserHomeViewModel,
    private val list: ModelParams.MyDynamicList?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.MyFollowList>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.MyFollowList>>>) {
        val liveData = try {
            // Any Exception, including the one from a null list, is turned into a failure.
            Result.success(model.repository.myFans(list!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(liveData)
    }
}
