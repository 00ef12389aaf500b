package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.coroutineScope

/**
 * Every call runs inside its own coroutineScope, so it returns only after that scope's child
 * coroutines finish. A failure cancels the scope and is rethrown to the caller.
 */
class RemoteRepository(internal val remoteRequest: RemoteRequest) {

    suspend fun statusChange(params: ModelParams.MessageReceive): ApiResponse<Any>{
        return coroutineScope(RemoteRepositoryStatusChangeClosure2x1(this, params))
    }

    suspend fun stillProblem(params: ModelParams.StillProblem): ApiResponse<Any>{
        return coroutineScope(RemoteRepositoryStillProblemClosure2x1(this, params))
    }

    /**
     * subscribeDetail and subscribeIfCharge take the same GroupIdParams but return different
     * response types.
     */
    suspend fun subscribeDetail(params: ModelParams.GroupIdParams): ApiResponse<ModelResponse.RecommendGroupInfo>{
        return coroutineScope(RemoteRepositorySubscribeDetailClosure2x1(this, params))
    }

    suspend fun subscribeIfCharge(params: ModelParams.GroupIdParams): ApiResponse<ModelResponse.TakeChannelInfo>{
        return coroutineScope(RemoteRepositorySubscribeIfChargeClosure2x1(this, params))
    }

    suspend fun superGroupDetail(detail: ModelParams.SuperGroupDetail): ApiResponse<ModelResponse.SuperGroupDetail>{
        return coroutineScope(RemoteRepositorySuperGroupDetailClosure2x1(this, detail))
    }

}
