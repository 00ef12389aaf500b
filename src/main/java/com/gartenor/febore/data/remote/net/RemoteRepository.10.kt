package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Suspend network calls for groups, channels, payments, agreements and reports.
// Each call runs its request body inside a coroutine scope on the IO dispatcher.
open class RemoteRepository {
    /**
     * Dispatchers.IO keeps blocking work off the calling thread, so these can be called from the
     * main thread.
     */
    suspend fun groupMyDetails(params: ModelParams.ChannelUserParams): ApiResponse<ModelResponse.SuperGroupUserInfoDetail> =
        withContext(Dispatchers.IO) {
            // Returns only after every coroutine started in this scope finishes; if one fails, the
            // rest are cancelled and the exception reaches the caller.
            coroutineScope {
                // Inside coroutineScope a plain this is the CoroutineScope, so the label is needed
                // to pass the repository itself to the body function.
                groupMyDetailsBody(this@RemoteRepository, params)
            }
        }

    /**
     * Each method repeats the same IO dispatcher and scope wrapping; a new call should keep both
     * to behave the same on failure and cancellation.
     */
    suspend fun logoutSelect(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.LogoutSelectInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                logoutSelectBody(this@RemoteRepository, params)
            }
        }

    suspend fun logout(params: ModelParams.LoginCodeParam): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                logoutBody(this@RemoteRepository, params)
            }
        }

    suspend fun checkLogout(params: ModelParams.LoginCodeParam): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                checkLogoutBody(this@RemoteRepository, params)
            }
        }

    suspend fun groupMembersList(params: ModelParams.GroupMembersListParams): ApiResponse<ModelResponse.SuperGroupUserList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                groupMembersListBody(this@RemoteRepository, params)
            }
        }

    suspend fun payInit(params: ModelParams.GroupNumsType): ApiResponse<ModelResponse.PayInitData> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                payInitBody(this@RemoteRepository, params)
            }
        }

    suspend fun groupPay(params: ModelParams.PaySuperGroup): ApiResponse<ModelResponse.PayChannel> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                groupPayBody(this@RemoteRepository, params)
            }
        }

    suspend fun agreement(params: ModelParams.AgreementType): ApiResponse<ModelResponse.Agreement> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                agreementBody(this@RemoteRepository, params)
            }
        }

    suspend fun reportList(params: ModelParams.EmptyParam): ApiResponse<ArrayList<ModelResponse.ReportList>> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                reportListBody(this@RemoteRepository, params)
            }
        }

    suspend fun report(params: ModelParams.ReportParams): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                reportBody(this@RemoteRepository, params)
            }
        }

    suspend fun groupNotice(params: ModelParams.PageParams): ApiResponse<ModelResponse.ChannelNotify> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                groupNoticeBody(this@RemoteRepository, params)
            }
        }
}
