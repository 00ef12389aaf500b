/*
 * Fetches plaza details for the given request through the view model's repository and emits the
 * outcome as one Result into the LiveDataScope.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

class FragmentGroundDetailViewModelDynamicDetailsLiveDataClosure1x1(
    private val model: FragmentGroundDetailViewModel,
    private val details: ModelParams.DynamicDetails?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.PlazaDetail>>>) -> Unit {

    override suspend operator fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.PlazaDetail>>>) {
        val res = try {
            // On success the ApiResponse is passed on unchanged. A null details argument or any
            // Exception from the repository becomes Result.failure instead.
            Result.success(model.repository.dynamicDetails(details!!))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
        scope.emit(res)
    }
}
