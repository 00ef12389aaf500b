package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Each request runs on the IO dispatcher inside its own coroutine scope.
class RemoteRepository {

    /** wechat_withdrawal */
    suspend fun wechatWithdrawal(params: ModelParams.WechatWithdrawal): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // The caller stays suspended, not blocked, until doWechatWechatWithdrawal returns. Its
            // result or exception is delivered back on the caller's own dispatcher, and cancelling
            // the caller also cancels this request.
            coroutineScope { doWechatWechatWithdrawal(params) }
        }

    /** withdrawal */
    suspend fun withdrawal(params: ModelParams.Withdrawal): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // coroutineScope returns only after every child coroutine started in this block has
        // finished. If one child fails, the others are cancelled and the exception is rethrown to
        // the caller. The same holds for each method below.
        coroutineScope { doWithdrawal(params) }
    }

    /** releaseNews */
    suspend fun releaseNews(params: ModelParams.ReleaseNews): ApiResponse<Any> =
        withContext(Dispatchers.IO) { coroutineScope { doReleaseNews(params) } }

    /** updateNews */
    suspend fun updateNews(params: ModelParams.EditReleaseNews): ApiResponse<Any> =
        withContext(Dispatchers.IO) { coroutineScope { doUpdateNews(params) } }

    /** dynamicList */
    suspend fun dynamicList(params: ModelParams.DynamicList): ApiResponse<ModelResponse.GroundList> =
        withContext(Dispatchers.IO) { coroutineScope { doDynamicList(params) } }

    /** dynamicListBao */
    suspend fun dynamicListBao(params: ModelParams.DynamicListBao): ApiResponse<ModelResponse.GroundList> =
        withContext(Dispatchers.IO) { coroutineScope { doDynamicListBao(params) } }

    /** myDynamicList */
    suspend fun myDynamicList(params: ModelParams.MyDynamicList): ApiResponse<ModelResponse.GroundList> =
        withContext(Dispatchers.IO) { coroutineScope { doMyDynamicList(params) } }

    /** myFollow */
    suspend fun myFollow(params: ModelParams.MyDynamicList): ApiResponse<ModelResponse.MyFollowList> =
        withContext(Dispatchers.IO) { coroutineScope { doMyFollow(params) } }

    /** myFans */
    suspend fun myFans(params: ModelParams.MyDynamicList): ApiResponse<ModelResponse.MyFollowList> =
        withContext(Dispatchers.IO) { coroutineScope { doMyFans(params) } }

    /** dynamicThumbs */
    suspend fun dynamicThumbs(params: ModelParams.DynamicThumbs): ApiResponse<ModelResponse.DynamicThumbs> =
        withContext(Dispatchers.IO) { coroutineScope { doDynamicThumbs(params) } }

    /** dynamicComment */
    suspend fun dynamicComment(params: ModelParams.DynamicComment): ApiResponse<ModelResponse.DynamicComment> =
        withContext(Dispatchers.IO) { coroutineScope { doDynamicComment(params) } }

}
