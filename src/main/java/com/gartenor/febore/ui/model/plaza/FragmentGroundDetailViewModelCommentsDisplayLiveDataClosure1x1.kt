/*
 * Fetches the comment list for the stored commentsDisplay parameters via
 * repository.commentsDisplay and emits the outcome as one Result into the supplied LiveDataScope.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/**展示评论列表*/
internal class FragmentGroundDetailViewModelCommentsDisplayLiveDataClosure1x1(
    private val fragmentGroundDetailViewModel: FragmentGroundDetailViewModel,
    private val commentsDisplay: ModelParams.CommentsDisplay?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicCommentList>>>) -> Unit {

    /**
     * The scope is supplied per call while the parameters are fixed at construction, so repeated
     * invocations repeat the same request.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicCommentList>>>) {
        val result = try {
            Result.success(fragmentGroundDetailViewModel.repository.commentsDisplay(commentsDisplay!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
