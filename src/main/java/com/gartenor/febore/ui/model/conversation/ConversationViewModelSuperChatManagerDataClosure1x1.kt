/*
 * Wraps the super group detail request as a suspend function over a LiveDataScope: each invocation
 * calls the view model's repository once and emits a single Result, success with the response or
 * failure with the caught exception.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/**
 * Loads the super group detail and emits the outcome, wrapping any exception as a failure.
 */
internal class ConversationViewModelSuperChatManagerDataClosure1x1(
    private val viewModel: ConversationViewModel,
    private val superGroupDetail: ModelParams.SuperGroupDetail?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.SuperGroupDetail>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.SuperGroupDetail>>>) {
        scope.emit(
            try {
                // A null detail throws at !! inside the try, so it is emitted as a failure instead
                // of escaping.
                Result.success(viewModel.repository.superGroupDetail(superGroupDetail!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
        )
    }
}
