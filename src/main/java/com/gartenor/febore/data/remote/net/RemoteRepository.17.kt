package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Suspend network calls that each hop to the IO dispatcher and then run their
// request body inside a coroutine scope.
class RemoteRepository {

    /**
     * Every method below follows this same shape, so any exception from the request reaches the
     * caller unchanged.
     */
    suspend fun accountNumsList(params: ModelParams.MoreAccountParams): ApiResponse<ModelResponse.MoreAccount> {
        // Runs the request on the IO dispatcher so the caller's thread is not blocked; withContext
        // returns the result to the caller's own context.
        return withContext(Dispatchers.IO) {
            // Returns only when the call and any children it starts have finished; a failure
            // inside is rethrown to the caller, since nothing here catches it.
            coroutineScope {
                NetworkManager.apiService.accountNumsList(params)
            }
        }
    }

    suspend fun messageReceive(params: ModelParams.MessageReceive): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                NetworkManager.apiService.messageReceive(params)
            }
        }
    }

    /**
     * Takes the same parameter type as messageReceive.
     */
    suspend fun statusChange(params: ModelParams.MessageReceive): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                NetworkManager.apiService.statusChange(params)
            }
        }
    }

    suspend fun makingBlindBox(params: ModelParams.MakingBlindBox): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                NetworkManager.apiService.makingBlindBox(params)
            }
        }
    }

    suspend fun blindBoxPum(params: ModelParams.UidParam): ApiResponse<ModelResponse.BlindBoxPum> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                NetworkManager.apiService.blindBoxPum(params)
            }
        }
    }

    suspend fun seesLook(params: ModelParams.UidParam): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                NetworkManager.apiService.seesLook(params)
            }
        }
    }

    suspend fun blindBox(params: ModelParams.UidParam): ApiResponse<ModelResponse.BoxInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                NetworkManager.apiService.blindBox(params)
            }
        }
    }

    suspend fun oneClickGreeting(params: ModelParams.UidParam): ApiResponse<ArrayList<ModelResponse.OneClickSayHello>> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                NetworkManager.apiService.oneClickGreeting(params)
            }
        }
    }

    suspend fun matching(params: ModelParams.UidParam): ApiResponse<ModelResponse.Matching> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                NetworkManager.apiService.matching(params)
            }
        }
    }

    suspend fun blindBoxRed(params: ModelParams.UidParam): ApiResponse<String> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                NetworkManager.apiService.blindBoxRed(params)
            }
        }
    }

    /**
     * Any paging values travel inside params unchanged; this method adds none.
     */
    suspend fun findFriends(params: ModelParams.UidPageParams): ApiResponse<ModelResponse.MarkingFriend> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                NetworkManager.apiService.findFriends(params)
            }
        }
    }
}
