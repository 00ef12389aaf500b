/*
 * Runs the repository's signIn call with the held SignIn parameter as a liveData block and emits a
 * single Result with the response or the caught Exception.
 */
package com.gartenor.febore.ui.model.gold

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class MineGoldHomeViewModelSignInLiveDataClosure1x1(
    private val model: MineGoldHomeViewModel,
    private val signIn: ModelParams.SignIn?,
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            Result.success(model.repository.signIn(signIn!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Emit sits outside the try, so only the repository call is wrapped.
        scope.emit(result)
    }
}
