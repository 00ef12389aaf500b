package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Every method here does the same thing: it runs one API call on Dispatchers.IO, so callers may
 * start it from the main thread. It catches nothing, so any exception from the call or from
 * applySchedulers reaches the caller.
 */
class RemoteRepository {
    /**
     * Every method shares this one service instance and holds no other state.
     */
    private val mRetrofitApi: RetrofitApi = RetrofitClient.apiService

    /**
     * 群公告已读
     */
    suspend fun readSuperGroupNotice(params: ModelParams.ReadNotice): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // coroutineScope returns only after any child coroutines started inside it finish. If
            // one fails, the others are cancelled and the failure is rethrown to the caller. When
            // the caller is cancelled, the call is cancelled too.
            coroutineScope {
                mRetrofitApi.readSuperGroupNotice(params).applySchedulers()
            }
        }

    /**
     * 移除黑名单
     */
    suspend fun removeBan(params: ModelParams.RemoveBanParams): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                mRetrofitApi.removeBan(params).applySchedulers()
            }
        }

    /**
     * 编辑群公告
     */
    suspend fun updateSuperGroupNotice(params: ModelParams.EditNoticeParams): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                mRetrofitApi.editNotice(params).applySchedulers()
            }
        }

    /**
     * 添加群公告
     */
    suspend fun pushSuperGroupNotice(params: ModelParams.AddNoticeParams): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                mRetrofitApi.addNotice(params).applySchedulers()
            }
        }

    /**
     * 置顶群公告
     */
    suspend fun toppingSuperGroupNotice(params: ModelParams.ToppingNotice): ApiResponse<String> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                mRetrofitApi.toppingNotice(params).applySchedulers()
            }
        }

    /**
     * 删除群公告
     */
    suspend fun delSuperGroupNotice(params: ModelParams.DeleteNotice): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                mRetrofitApi.deleteNotice(params).applySchedulers()
            }
        }

    /**
     * 群公告列表
     */
    suspend fun superGroupNoticeList(params: ModelParams.NoticeList): ApiResponse<ModelResponse.NoticeInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                mRetrofitApi.noticeList(params).applySchedulers()
            }
        }

    /**
     * 推荐群聊
     */
    suspend fun recommendGroup(params: ModelParams.RecommendChannelParams): ApiResponse<ModelResponse.RecommendGroup> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                mRetrofitApi.recommendGroup(params).applySchedulers()
            }
        }

    /**
     * 群聊列表
     */
    suspend fun superGroupList(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.ChannelInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                mRetrofitApi.superGroupList(params).applySchedulers()
            }
        }

    /**
     * 设置群聊开关
     */
    suspend fun setGroupSwitch(params: ModelParams.GroupSwitch): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                mRetrofitApi.setGroupSwitch(params).applySchedulers()
            }
        }
}
