package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

/**
 * Runs the sign-in, gold, gift, recharge and bill requests on the IO dispatcher.
 */
class RemoteRepository {

    /**
     * Every public method here follows the same pattern. The request runs on the IO dispatcher so
     * a caller on the main thread is not blocked, and the caller resumes on its own dispatcher
     * once the result is back. Exceptions thrown by the call are not caught here and reach the
     * caller.
     */
    suspend fun myGoldInitialPage(
        params: ModelParams.UidParam,
    ): ApiResponse<ModelResponse.MineGoldInfo> = withContext(Dispatchers.IO) {
        // coroutineScope waits for any coroutine the body starts before it returns, and cancels
        // the others if one fails. The body's ApiResponse is passed back unchanged.
        coroutineScope { myGoldInitialPageBody(params) }
    }

    /**
     * A new call object is built for every request, so no state from one request carries into the
     * next.
     */
    private suspend fun myGoldInitialPageBody(
        params: ModelParams.UidParam,
    ) = MyGoldInitialPageCall(params).call()

    suspend fun selectSignIn(params: ModelParams.UidParam): ApiResponse<ModelResponse.SelectSignInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope { selectSignInBody(params) }
        }

    private suspend fun selectSignInBody(params: ModelParams.UidParam) =
        SelectSignInCall(params).call()

    suspend fun signIn(params: ModelParams.SignIn): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { signInBody(params) }
        }

    private suspend fun signInBody(params: ModelParams.SignIn) =
        SignInCall(params).call()

    suspend fun phoebeRanking(params: ModelParams.UidParam): ApiResponse<ModelResponse.PhoebeRankingInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope { phoebeRankingBody(params) }
        }

    private suspend fun phoebeRankingBody(params: ModelParams.UidParam) =
        PhoebeRankingCall(params).call()

    suspend fun recharge(params: ModelParams.UidParam): ApiResponse<ModelResponse.RechargeInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope { rechargeBody(params) }
        }

    private suspend fun rechargeBody(params: ModelParams.UidParam) =
        RechargeCall(params).call()

    suspend fun selectGiftList(params: ModelParams.SelectGiftList): ApiResponse<ModelResponse.GiftInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope { selectGiftListBody(params) }
        }

    private suspend fun selectGiftListBody(params: ModelParams.SelectGiftList) =
        SelectGiftListCall(params).call()

    suspend fun giveGifts(params: ModelParams.GiveGifts): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { giveGiftsBody(params) }
        }

    private suspend fun giveGiftsBody(params: ModelParams.GiveGifts) =
        GiveGiftsCall(params).call()

    suspend fun goldCoinRecharge(params: ModelParams.GoldCoinRecharge): ApiResponse<ModelResponse.PayGold> =
        withContext(Dispatchers.IO) {
            coroutineScope { goldCoinRechargeBody(params) }
        }

    private suspend fun goldCoinRechargeBody(params: ModelParams.GoldCoinRecharge) =
        GoldCoinRechargeCall(params).call()

    suspend fun myBill(params: ModelParams.MyBill): ApiResponse<ModelResponse.MyBill> =
        withContext(Dispatchers.IO) {
            coroutineScope { myBillBody(params) }
        }

    private suspend fun myBillBody(params: ModelParams.MyBill) =
        MyBillCall(params).call()

    suspend fun receive(params: ModelParams.ReceiveGold): ApiResponse<ModelResponse.ReceiveGold> =
        withContext(Dispatchers.IO) {
            coroutineScope { receiveBody(params) }
        }

    private suspend fun receiveBody(params: ModelParams.ReceiveGold) =
        ReceiveCall(params).call()

    suspend fun delSayHelloList(params: ModelParams.DelSayHelloList): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { delSayHelloListBody(params) }
        }

    private suspend fun delSayHelloListBody(params: ModelParams.DelSayHelloList) =
        DelSayHelloListCall(params).call()
}
