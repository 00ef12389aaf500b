package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

// Emits the outcome of the name and sign update; exceptions (not other throwables) become a failed Result.
internal class UserHomeViewModelUpdateUserNameAndSignLiveDataClosure1x1(
    private val model: UserHomeViewModel,
    private val sign: ModelParams.UpdateUserNameAndSign?,
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    /**
     * Exactly one value is emitted per run, either success or failure.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) = scope.emit(
        try {
            // A null sign fails with NullPointerException inside the try, so it reaches observers
            // as a failed Result, not an uncaught crash.
            Result.success(model.repository.updateUserInfo(sign!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
    )
}
