/*
 * Runs the repository's comment deletion inside a LiveDataScope and emits one Result, holding
 * either the response or the caught exception.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

class FragmentGroundDetailViewModelDelCommentLiveDataClosure1x1(
    private val model: FragmentGroundDetailViewModel,
    private val news: ModelParams.DelNews?
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    override suspend operator fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val res = try {
            // A null news throws NullPointerException here, inside the try, so it reaches
            // observers as a failure Result rather than escaping.
            Result.success(model.repository.delComment(news!!))
        } catch (ex: Exception) {
            Result.failure(ex)
        }
        scope.emit(res)
    }
}
