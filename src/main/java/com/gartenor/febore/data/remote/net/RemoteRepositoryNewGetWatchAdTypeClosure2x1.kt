/*
 * Wraps the request for the ad-watching type as an object that can be invoked like a suspending
 * function taking a coroutine scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 获取看广告的类型
 */
internal class RemoteRepositoryNewGetWatchAdTypeClosure2x1(
    private val repository: RemoteRepositoryNew
) : suspend (CoroutineScope) -> ApiResponse<String> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<String> {
        // The given block runs as an async child of the caller's scope, and await suspends until
        // it ends and rethrows any failure from it.
        return scope.async(block = RemoteRepositoryNewGetWatchAdTypeClosure2x1x1(repository)).await()
    }
}
