/*
 * Turns remoteRequest.oneTouchChatInit, called with a UidParam, into a suspend function of
 * CoroutineScope. Each call returns an ApiResponse holding a list of TodayAccostInfo.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * 一触即聊
 */
internal class RemoteRepositoryOneTouchChatInitClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.UidParam
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.TodayAccostInfo>> {

    /**
     * The request runs as a child of the caller's scope.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.TodayAccostInfo>> {
        // The request is awaited at once, so it runs no alongside anything else here; await
        // rethrows any failure it hits.
        return scope.async { repository.remoteRequest.oneTouchChatInit(params) }.await()
    }
}
