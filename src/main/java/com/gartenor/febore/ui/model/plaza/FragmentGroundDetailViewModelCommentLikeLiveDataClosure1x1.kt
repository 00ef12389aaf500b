/*
 * Performs the comment-like request through the view model's repository when invoked, then pushes
 * the outcome, wrapped as a Result, into the LiveDataScope it is given.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/**评论点赞*/
internal class FragmentGroundDetailViewModelCommentLikeLiveDataClosure1x1(
    private val fragmentGroundDetailViewModel: FragmentGroundDetailViewModel,
    private val commentLike: ModelParams.CommentLike?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.CommentLike>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.CommentLike>>>) {
        val result = try {
            // Any Exception, including the NullPointerException from a null commentLike, becomes
            // Result.failure.
            Result.success(fragmentGroundDetailViewModel.repository.commentLike(commentLike!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
