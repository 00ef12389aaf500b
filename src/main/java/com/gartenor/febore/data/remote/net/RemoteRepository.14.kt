package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Every method switches to Dispatchers.IO and suspends until the request returns, so callers may
 * invoke them from the main thread. The class is open so it can be subclassed.
 */
open class RemoteRepository {

    /**
     * 关注动态
     */
    suspend fun followDynamic(params: ModelParams.DynamicFollow): ApiResponse<ModelResponse.DynamicFollowInfo> =
        withContext(Dispatchers.IO) {
            // coroutineScope returns only after every coroutine started inside the request has
            // finished. If one of them fails, the others are cancelled and the error is rethrown
            // to the caller. The same applies to each method below.
            coroutineScope {
                followDynamicRequest(params)
            }
        }

    /**
     * 草稿箱
     */
    suspend fun queryDraft(params: ModelParams.QueryDraft): ApiResponse<ModelResponse.DraftInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                queryDraftRequest(params)
            }
        }

    suspend fun commentsDisplay(params: ModelParams.CommentsDisplay): ApiResponse<ModelResponse.DynamicCommentList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                commentsDisplayRequest(params)
            }
        }

    suspend fun commentsDisplaysSon(params: ModelParams.CommentsChildDisplay): ApiResponse<ModelResponse.DynamicCommentSonList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                commentsDisplaySonRequest(params)
            }
        }

    suspend fun dynamicDetails(params: ModelParams.DynamicDetails): ApiResponse<ModelResponse.PlazaDetail> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                dynamicDetailsRequest(params)
            }
        }

    suspend fun collectionList(params: ModelParams.CollectionList): ApiResponse<ModelResponse.CollectionDynamicList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                collectionListRequest(params)
            }
        }

    suspend fun likeList(params: ModelParams.LikeList): ApiResponse<ModelResponse.LikeList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                likeListRequest(params)
            }
        }

    suspend fun collectionDynamic(params: ModelParams.CollectionDynamic): ApiResponse<ModelResponse.CollectionDynamic> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                collectionDynamicRequest(params)
            }
        }

    suspend fun commentLike(params: ModelParams.CommentLike): ApiResponse<ModelResponse.CommentLike> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                commentLikeRequest(params)
            }
        }

    suspend fun delNews(params: ModelParams.DelNews): ApiResponse<ModelResponse.DynamicPermissions> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                delNewsRequest(params)
            }
        }

    /**
     * The result is ApiResponse<Any>, so callers get no typed payload and must cast anything they
     * read from it.
     */
    suspend fun delComment(params: ModelParams.DelNews): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                delCommentRequest(params)
            }
        }
}
