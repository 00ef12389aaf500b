package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Suspend network calls, each run on the IO dispatcher.
 */
open class RemoteRepository {
    //真心话详细回答
    suspend fun trueWordsDetailsAll(params: ModelParams.TrueWordsDetails):
            ApiResponse<ModelResponse.TruthDetailAllInfo> {
        // Switching to Dispatchers.IO lets callers start this from the main thread, and cancelling
        // the caller's coroutine also cancels this block.
        return withContext(Dispatchers.IO) {
            // coroutineScope returns only after every child coroutine started inside it finishes,
            // and it rethrows the first failure to the caller.
            coroutineScope {
                // The service is read from RetrofitClient on each call instead of being kept in a
                // field, so every request uses whatever instance RetrofitClient holds at that
                // moment.
                val api = RetrofitClient.service
                // The method reference is bound to this service instance, and its return type
                // fixes the ApiResponse type this function declares.
                reqHandler(api::trueWordsDetailsAll, params)
            }
        }
    }

    //提问回答
    suspend fun questionAnswering(params: ModelParams.QuestionAnswering): ApiResponse<Any> {
        // Every method below repeats this pattern; only the service method, the parameter type and
        // the response type change.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = RetrofitClient.service
                reqHandler(api::questionAnswering, params)
            }
        }
    }

    //提问
    suspend fun myQuestion(params: ModelParams.Question): ApiResponse<ModelResponse.QuestionListInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = RetrofitClient.service
                reqHandler(api::myQuestion, params)
            }
        }
    }

    //回答
    suspend fun questionsMyAnswered(params: ModelParams.Question): ApiResponse<ModelResponse.QuestionListInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = RetrofitClient.service
                reqHandler(api::questionsMyAnswered, params)
            }
        }
    }

    //获取最新的用户信息
    suspend fun newUserList(params: ModelParams.NewUserList): ApiResponse<ModelResponse.AppUserInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = RetrofitClient.service
                reqHandler(api::newUserList, params)
            }
        }
    }

    //删除问题
    suspend fun delProblem(params: ModelParams.DeleteTruthParams): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = RetrofitClient.service
                reqHandler(api::delProblem, params)
            }
        }
    }

    //删除评论
    suspend fun delComment(params: ModelParams.DeleteTruthParams): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = RetrofitClient.service
                reqHandler(api::delComment, params)
            }
        }
    }

    //聊天vip
    suspend fun chatVipInit(params: ModelParams.UidParam): ApiResponse<ModelResponse.ChatVipInit> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = RetrofitClient.service
                reqHandler(api::chatVipInit, params)
            }
        }
    }

    //提交支付
    suspend fun appPay(params: ModelParams.AppPay): ApiResponse<ModelResponse.AppPay> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = RetrofitClient.service
                reqHandler(api::appPay, params)
            }
        }
    }

    //支付宝签名
    suspend fun alipaySign(params: ModelParams.AlipaySign): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = RetrofitClient.service
                reqHandler(api::alipaySign, params)
            }
        }
    }

    //聊天vip支付宝支付
    suspend fun chatVipAli(params: ModelParams.ChatVipAli): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = RetrofitClient.service
                reqHandler(api::chatVipAli, params)
            }
        }
    }

}
