package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

// Suspend wrappers that run remote calls on the IO dispatcher.
open class RemoteRepository {

    /**
     * Each wrapper runs its body on Dispatchers.IO rather than on the caller's dispatcher. If the
     * caller is cancelled, withContext throws CancellationException on return even when the body
     * has finished, so the result is dropped.
     */
    suspend fun setBackgroundImg(params: ModelParams.BackgroundImage): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // coroutineScope returns only after every child started inside it completes. A failing
            // child cancels the rest, and its exception reaches the caller.
            coroutineScope {
                setBackgroundImgBody(params)
            }
        }

    suspend fun selectBackGroundImg(params: ModelParams.GetBackgroundImage): ApiResponse<String> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                selectBackGroundImgBody(params)
            }
        }
    /**
     * TODO 支付订阅
     */
    suspend fun paySubscribe(params: ModelParams.PaySubscribe): ApiResponse<ModelResponse.PayChannel> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                paySubscribeBody(params)
            }
        }
    /**
     * TODO 获取邀请好友
     */
    suspend fun inviteToGroup(params: ModelParams.InviteToGroup): ApiResponse<String> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                inviteToGroupBody(params)
            }
        }
    /**
     * TODO 获取邀请好友列表
     */
    suspend fun inviteToGroupList(params: ModelParams.InviteToGroupList): ApiResponse<ModelResponse.InviteFriendList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                inviteToGroupListBody(params)
            }
        }
    /**
     * TODO 获取邀请覆盖好友
     */
    suspend fun coverInviteToGroup(params: ModelParams.CoverInviteToGroup): ApiResponse<String> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                coverInviteToGroupBody(params)
            }
        }

    suspend fun subscribeDetail(params: ModelParams.GroupIdParams): ApiResponse<ModelResponse.RecommendGroupInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                subscribeDetailBody(params)
            }
        }
    /**
     * TODO 获取钱包
     */
    suspend fun walletInit(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.WalletInit> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                walletInitBody(params)
            }
        }
    /**
     * TODO 获取交易明细
     */
    suspend fun transactionDetails(params: ModelParams.TransactionDetails): ApiResponse<ModelResponse.TransactionDetails> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                transactionDetailsBody(params)
            }
        }
    /**
     * TODO 绑定支付宝
     */
    suspend fun bindNum(params: ModelParams.BindAlipay): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // The two bindNum overloads are picked at compile time by parameter type. BindAlipay
            // comes here, and BindWechat goes to bindWechatBody.
            coroutineScope {
                bindAlipayBody(params)
            }
        }
    /**
     * TODO 绑定微信
     */
    suspend fun bindNum(params: ModelParams.BindWechat): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                bindWechatBody(params)
            }
        }
}
