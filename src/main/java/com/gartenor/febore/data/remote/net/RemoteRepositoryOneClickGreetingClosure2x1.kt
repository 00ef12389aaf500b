/*
 * Holds a repository and a UidParam as a suspend function of CoroutineScope. Each call starts
 * RemoteRepositoryOneClickGreetingClosure2x1x1 as an async block in the given scope and returns
 * its list of OneClickSayHello.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Both fields go unchanged into a new block on every invoke, so one instance can be called more
 * than once.
 */
internal class RemoteRepositoryOneClickGreetingClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.OneClickSayHello>> {

    // Runs the request in a child coroutine and waits for its result
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.OneClickSayHello>> {
        // If the block fails, await rethrows the error to the caller.
        return scope.async(block = RemoteRepositoryOneClickGreetingClosure2x1x1(repository, params)).await()
    }
}
