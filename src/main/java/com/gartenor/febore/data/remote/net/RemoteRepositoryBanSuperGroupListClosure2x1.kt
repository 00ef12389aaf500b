/*
 * Packages a super-group ban-list query as a suspend function of a coroutine scope that yields
 * channel user info.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryBanSuperGroupListClosure2x1 internal constructor(
    private val repository: RemoteRepository,
    private val params: ModelParams.BanSuperGroupList
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.ChannelUserInfo> {

    /**
     * The same remote method name takes BanGroupUserListParams in the 4x1 wrapper; here the
     * BanSuperGroupList argument type selects the overload typed to return ChannelUserInfo.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.ChannelUserInfo> =
        scope.async { repository.remoteRequest.banSuperGroupList(params) }.await()
}
