/*
 * Fetches the child-comment list for the stored commentsChildDisplay parameters through
 * repository.commentsDisplaysSon and emits a single Result carrying the response or the exception.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/**展示子评论列表*/
internal class FragmentGroundDetailViewModelCommentsDisplaysSonLiveDataClosure1x1(
    private val fragmentGroundDetailViewModel: FragmentGroundDetailViewModel,
    private val commentsChildDisplay: ModelParams.CommentsChildDisplay?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.DynamicCommentSonList>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.DynamicCommentSonList>>>) {
        val result = try {
            // Because the call is inside try, callers read errors from Result.failure instead of
            // seeing them thrown; a null parameter takes this path too.
            Result.success(fragmentGroundDetailViewModel.repository.commentsDisplaysSon(commentsChildDisplay!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
