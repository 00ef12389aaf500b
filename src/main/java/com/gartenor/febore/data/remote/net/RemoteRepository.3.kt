package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Built only through getInstance, so every caller shares one instance and its RemoteRequest.
 */
class RemoteRepository private constructor(private val remoteRequest: RemoteRequest) {

    suspend fun getCode(params: ModelParams.GetCodeParam): ApiResponse<Any> {
        // Runs the request on the IO dispatcher so a caller on the main thread is not blocked; it
        // suspends until the response returns.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                // getCode and both passCode overloads call requestPassCode; the parameter type
                // picks which overload runs.
                remoteRequest.requestPassCode(params)
            }
        }
    }

    suspend fun checkCode(params: ModelParams.LoginCodeParam): ApiResponse<ModelResponse.UserInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.requestPassCodeLogin(params)
            }
        }
    }

    suspend fun oneClickLogin(params: ModelParams.OneClickLogin): ApiResponse<ModelResponse.UserInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.requestOneClickLogin(params)
            }
        }
    }

    suspend fun newUserSelect(params: ModelParams.NewUserSelect): ApiResponse<ModelResponse.NewUserSelectInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.requestNewUserSelect(params)
            }
        }
    }

    suspend fun newUserSelectList(params: ModelParams.NewUserSelectTime): ApiResponse<ArrayList<ModelResponse.NewUserInfo>> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.requestNewUserSelectList(params)
            }
        }
    }

    suspend fun userTwoObject(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.UserInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.requestUserTwoObject(params)
            }
        }
    }

    suspend fun passCode(params: ModelParams.PassCodeParam): ApiResponse<ModelResponse.PassCode> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.requestPassCode(params)
            }
        }
    }

    suspend fun passCode(params: ModelParams.PassCodeParams): ApiResponse<ModelResponse.PassCode> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.requestPassCode(params)
            }
        }
    }

    suspend fun passLogin(params: ModelParams.LoginParam): ApiResponse<ModelResponse.UserInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.requestPassLogin(params)
            }
        }
    }

    suspend fun passRetrieve(params: ModelParams.UpdatePwdParam): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.requestPassRetrieve(params)
            }
        }
    }

    companion object {
        private var repository: RemoteRepository? = null

        /**
         * 获取单例
         */
        fun getInstance(remote: RemoteRequest): RemoteRepository {
            // The outer check skips the lock once the instance exists.
            if (repository == null) {
                synchronized(RemoteRepository::class.java) {
                    // Checked again under the lock so two threads that both passed the first check
                    // build only one instance.
                    if (repository == null) {
                        repository = RemoteRepository(remote)
                    }
                }
            }
            return repository!!
        }
    }
}
