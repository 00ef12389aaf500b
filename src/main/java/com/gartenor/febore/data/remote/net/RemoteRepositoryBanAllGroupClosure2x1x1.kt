/*
 * Wraps the banAllGroup request as a suspend function of a CoroutineScope, with the BanAllGroup
 * parameters fixed at construction.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope

/**
 * 调用banAllGroup接口
 */
internal class RemoteRepositoryBanAllGroupClosure2x1x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.BanAllGroup
) : suspend (CoroutineScope) -> ApiResponse<Any> {

    /**
     * The scope is not used here, so the call runs directly in the caller's coroutine without an
     * async child.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        repository.remoteRequest.banAllGroup(params)
}
