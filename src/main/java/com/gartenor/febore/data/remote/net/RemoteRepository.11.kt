package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Suspend requests for group collections, group labels, remarks, subscriptions,
// red-dot notices and background images. Each request runs its work in
// coroutineScope on the IO dispatcher.
class RemoteRepository {

    /**
     * Resolved on first access rather than when the repository is built, so creating a
     * RemoteRepository does not touch ServerNetwork.
     */
    private val mServerApi by lazy {
        ServerNetwork.serverApi
    }

    /**
     * 新群聊列表
     */
    suspend fun newGroupList(params: ModelParams.PageParams): ApiResponse<ModelResponse.NewGroupList> = withContext(Dispatchers.IO) {
        // withContext(Dispatchers.IO) moves the request off the caller's thread, so these
        // functions can be called from the main thread. coroutineScope returns only after every
        // child coroutine started inside it finishes. If one child fails, the others are cancelled
        // and the exception reaches the caller. The other requests below follow the same pattern.
        coroutineScope {
            requestNewGroupList(params)
        }
    }

    /**
     * 群聊消息收藏
     */
    suspend fun groupCollection(params: ModelParams.CollectionParams): ApiResponse<Any> = withContext(Dispatchers.IO) {
        coroutineScope {
            requestGroupCollection(params)
        }
    }

    /**
     * 通知同意订阅
     */
    suspend fun agreeSubscribe(params: ModelParams.AgreeSubscribe): ApiResponse<Any> = withContext(Dispatchers.IO) {
        coroutineScope {
            requestAgreeSubscribe(params)
        }
    }

    /**
     * 新通知红点
     */
    suspend fun newNoticeRed(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.NewRedPoint> = withContext(Dispatchers.IO) {
        coroutineScope {
            requestNewNoticeRed(params)
        }
    }

    /**
     * 消息收藏列表
     */
    suspend fun groupCollectionList(params: ModelParams.CollectionListParams): ApiResponse<ModelResponse.CollectionList> = withContext(Dispatchers.IO) {
        coroutineScope {
            requestGroupCollectionList(params)
        }
    }

    /**
     * 删除收藏消息
     */
    suspend fun delGroupCollection(params: ModelParams.DeleteCollectionParams): ApiResponse<Any> = withContext(Dispatchers.IO) {
        coroutineScope {
            requestDelGroupCollection(params)
        }
    }

    /**
     * 新增消息收藏标签(修改标签名)
     */
    suspend fun addUpdateLabel(params: ModelParams.CollectionLabel): ApiResponse<Any> = withContext(Dispatchers.IO) {
        coroutineScope {
            requestAddUpdateLabel(params)
        }
    }

    /**
     * 修改群聊备注
     */
    suspend fun groupSetRemarks(params: ModelParams.GroupSetRemarks): ApiResponse<Any> = withContext(Dispatchers.IO) {
        coroutineScope {
            requestGroupSetRemarks(params)
        }
    }

    /**
     * 退出超级群
     */
    suspend fun quitSuperGroup(params: ModelParams.QuitSuperGroup): ApiResponse<Any> = withContext(Dispatchers.IO) {
        coroutineScope {
            requestQuitSuperGroup(params)
        }
    }

    /**
     * 是否被禁言
     */
    suspend fun isItForbidden(params: ModelParams.QuitSuperGroup): ApiResponse<String> = withContext(Dispatchers.IO) {
        // This check takes the same parameter type as quitSuperGroup, and its answer comes back as
        // a String.
        coroutineScope {
            requestIsItForbidden(params)
        }
    }

    /**
     * 获取背景
     */
    suspend fun backgroundImg(): ApiResponse<ArrayList<ModelResponse.BackgroundImg>> = withContext(Dispatchers.IO) {
        coroutineScope {
            requestBackgroundImg()
        }
    }

}
