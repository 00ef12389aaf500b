package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Each request runs its work in a coroutine scope on the IO dispatcher.
class RemoteRepository {

    /**
     * withContext moves the call off the caller's dispatcher, so it can be called from the main
     * thread. The caller suspends until the response is returned.
     */
    suspend fun myGifts(params: ModelParams.MyGifts): ApiResponse<ModelResponse.MineGiftListInfo> = withContext(Dispatchers.IO) {
        // coroutineScope returns only after every child coroutine started inside it has finished.
        // If one fails, the others are cancelled and the exception reaches the caller instead of a
        // response.
        coroutineScope {
            fetchMyGifts(params) // 执行网络请求并返回响应数据
        }
    }

    suspend fun goldSeesAd(params: ModelParams.GoldSees): ApiResponse<Any> = withContext(Dispatchers.IO) {
        coroutineScope {
            fetchGoldSeesAd(params) // 执行网络请求并返回响应数据
        }
    }
    /**
     * This takes the same GoldSees parameter type as goldSeesAd.
     */
    suspend fun seesTask(params: ModelParams.GoldSees): ApiResponse<Any> = withContext(Dispatchers.IO) {
        coroutineScope {
            fetchSeesTask(params) // 执行网络请求并返回响应数据
        }
    }

    suspend fun dynamicPermissions(params: ModelParams.GetDynamicPermissions): ApiResponse<ModelResponse.GetDynamicPermissions> = withContext(Dispatchers.IO) {
        coroutineScope {
            fetchDynamicPermissions(params) // 执行网络请求并返回响应数据
        }
    }

    suspend fun hug(params: ModelParams.Hug): ApiResponse<ModelResponse.Hub> = withContext(Dispatchers.IO) {
        coroutineScope {
            fetchHug(params) // 执行网络请求并返回响应数据
        }
    }
    suspend fun trueWordsInit(params: ModelParams.UidParam): ApiResponse<ModelResponse.TruthInfo> = withContext(Dispatchers.IO) {
        coroutineScope {
            fetchTrueWordsInit(params) // 执行网络请求并返回响应数据
        }
    }

    suspend fun trueWordList(params: ModelParams.UidPageParams): ApiResponse<ModelResponse.TruthList> = withContext(Dispatchers.IO) {
        coroutineScope {
            fetchTrueWordList(params) // 执行网络请求并返回响应数据
        }
    }

    suspend fun trueWordsNotice(params: ModelParams.UidParam): ApiResponse<ArrayList<ModelResponse.TruthNoticeInfo>> = withContext(Dispatchers.IO) {
        coroutineScope {
            fetchTrueWordsNotice(params) // 执行网络请求并返回响应数据
        }
    }

    suspend fun stillProblem(params: ModelParams.StillProblem): ApiResponse<Any> = withContext(Dispatchers.IO) {
        coroutineScope {
            fetchStillProblem(params) // 执行网络请求并返回响应数据
        }
    }

    suspend fun trueWordsDetails(params: ModelParams.TrueWordsDetails): ApiResponse<ModelResponse.TruthDetailInfo> = withContext(Dispatchers.IO) {
        coroutineScope {
            fetchTrueWordsDetails(params) // 执行网络请求并返回响应数据
        }
    }

}
