/*
 * Fetches the SelectAddFriend list through remoteRequest.selectAddFriend. The call is packaged as
 * a suspend function that takes a coroutine scope, so it can be passed to code that runs scoped
 * blocks.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * On the JVM, Kotlin's ArrayList is an alias for java.util.ArrayList, so the declared result type
 * is a plain Kotlin ArrayList.
 */
internal class RemoteRepositorySelectAddFriendClosure2x1(
    private val remoteRepository: RemoteRepository,
    private val info: ModelParams.SelectAddFriend
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.SelectAddFriend>> {
    /**
     * The info object is captured once, and every call sends it unchanged. The call then waits for
     * the child coroutine's result inside the caller's scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.SelectAddFriend>> =
        scope.async { remoteRepository.remoteRequest.selectAddFriend(info) }.await()
}
