/*
 * Wraps the repository's news deletion as a suspend block over a LiveDataScope. It awaits the
 * call, packs the DynamicPermissions response or any Exception into a Result, and emits that
 * single value.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

class FragmentGroundDetailViewModelDelNewsLiveDataClosure1x1(
    private val model: FragmentGroundDetailViewModel,
    private val news: ModelParams.DelNews?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) -> Unit {

    override suspend operator fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicPermissions>>>) {
        val res = try {
            Result.success(model.repository.delNews(news!!))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
        // The emit sits outside the try, so an exception thrown while emitting is not turned into
        // a failure Result.
        scope.emit(res)
    }
}
