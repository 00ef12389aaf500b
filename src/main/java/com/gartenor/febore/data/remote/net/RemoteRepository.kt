package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * Every endpoint delegates to remoteRequest, which stays internal so the closure classes in this
 * package can reach it.
 */
class RemoteRepository(internal val remoteRequest: RemoteRequest) {

    suspend fun newFriends(params: ModelParams.Pages): ApiResponse<ModelResponse.NewFriend> =
        coroutineScope(RemoteRepositoryNewFriendsClosure2x1(this, params))

    suspend fun newGroupList(params: ModelParams.PageParams): ApiResponse<ModelResponse.NewGroupList> =
        coroutineScope(RemoteRepositoryNewGroupListClosure2x1(this, params))

    suspend fun newNotice(params: ModelParams.Pages): ApiResponse<ModelResponse.NewFriend> =
        coroutineScope(RemoteRepositoryNewNoticeClosure2x1(this, params))

    suspend fun newNoticeRed(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.NewRedPoint> =
        coroutineScope(RemoteRepositoryNewNoticeRedClosure2x1(this, params))

    suspend fun newUser(params: ModelParams.NewUserParams): ApiResponse<ModelResponse.NewUser> =
        coroutineScope {
            // The closure runs inside an async child of this scope, so its failure cancels the
            // scope and is rethrown from await.
            async(block = RemoteRepositoryNewUserClosure2x1x1(this@RemoteRepository, params)).await()
        }

}
