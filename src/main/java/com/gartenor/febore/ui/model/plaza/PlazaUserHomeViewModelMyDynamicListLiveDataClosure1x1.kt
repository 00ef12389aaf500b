/*
 * Sends list to the repository's myDynamicList request and emits exactly one Result into the
 * LiveDataScope, whether the call returns or throws.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class PlazaUserHomeViewModelMyDynamicListLiveDataClosure1x1(
    private val model: PlazaUserHomeViewModel,
    private val list: ModelParams.MyDynamicList?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.GroundList>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.GroundList>>>) {
        val liveData = try {
            Result.success(model.repository.myDynamicList(list!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        // The emit runs after the try, so observers get a value for both outcomes.
        scope.emit(liveData)
    }
}
