package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

// Emits the outcome of the sex update; exceptions (not other throwables) become a failed Result.
internal class UserHomeViewModelUpdateUserSexLiveDataClosure1x1(
    private val model: UserHomeViewModel,
    private val sex: ModelParams.UpdateUserSex?,
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    /**
     * Exactly one value is emitted per run, either success or failure.
     */
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) = scope.emit(
        try {
            // A null sex throws NullPointerException within the try, so observers receive a failed
            // Result instead of an uncaught crash.
            Result.success(model.repository.updateUserInfo(sex!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
    )
}
