/*
 * Holds the repository and parameters for a forbidden-state check, exposing it as a suspend
 * function that takes a coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 描述:在给定作用域中异步请求是否被禁言，并等待结果
 */
internal class RemoteRepositoryIsItForbiddenClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.QuitSuperGroup
) : suspend (CoroutineScope) -> ApiResponse<String> {

    override suspend fun invoke(scope: CoroutineScope): ApiResponse<String> {
        // Starts the check as a child of the scope; await hands back its ApiResponse<String> once
        // it completes.
        return scope.async { repository.remoteRequest.isItForbidden(params) }.await()
    }
}
