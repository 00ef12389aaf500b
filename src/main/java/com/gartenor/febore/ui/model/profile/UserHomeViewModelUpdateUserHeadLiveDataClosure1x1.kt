package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

// Emits the outcome of the head update; exceptions (not other throwables) become a failed Result.
internal class UserHomeViewModelUpdateUserHeadLiveDataClosure1x1(
    private val model: UserHomeViewModel,
    private val head: ModelParams.UpdateUserHead?,
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    /**
     * Exactly one value is emitted per run, either success or failure.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) = scope.emit(
        try {
            // A null head throws NullPointerException inside the try, so it is emitted as a failed
            // Result rather than crashing the coroutine.
            Result.success(model.repository.updateUserInfo(head!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
    )
}
