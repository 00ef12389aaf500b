package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs blind-box and user requests on the IO dispatcher inside a coroutine scope.
 */
open class RemoteRepository {

    /**
     * 新用户
     */
    suspend fun newUser(params: ModelParams.NewUserParams): ApiResponse<ModelResponse.NewUser> =
        withContext(Dispatchers.IO) {
            // coroutineScope returns only after every child coroutine started inside the request
            // has finished. If one child fails, the others are cancelled and the exception is
            // rethrown to the caller.
            coroutineScope { newUserRequest(params) }
        }

    /**
     * 获取盲盒列表
     */
    suspend fun blindBoxList(params: ModelParams.BlindBoxList): ApiResponse<ModelResponse.BlindBoxList> =
        withContext(Dispatchers.IO) {
            // Because the request runs on Dispatchers.IO, callers may invoke this from the main
            // thread. Cancelling the caller's coroutine also cancels the request.
            coroutineScope { blindBoxListRequest(params) }
        }

    /**
     * 获取盲盒详情
     */
    suspend fun blindBoxDetails(params: ModelParams.BlindBoxDetails): ApiResponse<ModelResponse.BlindBoxDetail> =
        withContext(Dispatchers.IO) {
            coroutineScope { blindBoxDetailsRequest(params) }
        }

    /**
     * 删除盲盒
     */
    suspend fun delBlindBoxList(params: ModelParams.BlindBoxDetails): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // The payload type is Any, so this declares no shape for the returned data.
            coroutineScope { delBlindBoxListRequest(params) }
        }

    /**
     * 删除匹配结果
     */
    suspend fun delMatching(params: ModelParams.BlindBoxDetails): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { delMatchingRequest(params) }
        }

    /**
     * 收到的留言列表
     */
    suspend fun blindBoxLeavingListReceived(params: ModelParams.UidPageParams): ApiResponse<ModelResponse.BoxLeavingInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope { blindBoxLeavingListReceivedRequest(params) }
        }

    /**
     * 聊天vip
     */
    suspend fun chatVipOrder(params: ModelParams.UidPageParams): ApiResponse<ModelResponse.ChatVipOrder> =
        withContext(Dispatchers.IO) {
            coroutineScope { chatVipOrderRequest(params) }
        }

    /**
     * 获取留言列表
     */
    suspend fun blindBoxLeavingList(params: ModelParams.BlindBoxLeavingList): ApiResponse<ModelResponse.BlindLeavingInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope { blindBoxLeavingListRequest(params) }
        }

    /**
     * 盲盒留言
     */
    suspend fun blindBoxLeaving(params: ModelParams.BlindBoxLeaving): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { blindBoxLeavingRequest(params) }
        }

    /**
     * 更新盲盒
     */
    suspend fun updateBlindBoxList(params: ModelParams.UpdateBlindBox): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { updateBlindBoxListRequest(params) }
        }

}
