/*
 * Sends one say-hello request through the view model's repository and emits one Result to the
 * LiveData scope, holding the SayHello response or the caught exception.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

/**
 * 搭讪
 */
internal class PlazaViewModelSayHelloLiveDataClosure1x1(
    private val viewModel: PlazaViewModel,
    private val sayHello: ModelParams.SayHello?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.SayHello>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.SayHello>>>) {
        val result = try {
            val response = viewModel.repository.sayHello(sayHello!!)
            Result.success(response)
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Emit runs after the try, so only repository and null-check errors are turned into
        // failures.
        scope.emit(result)
    }
}
