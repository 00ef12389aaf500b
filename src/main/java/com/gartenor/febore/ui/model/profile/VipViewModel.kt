/*
 * Sends VIP, payment, Alipay signing and order-list requests for the signed-in user, and gives
 * each result to the UI as LiveData. Each public call reads the user id from appViewModel and
 * posts a parameter object to its own SingleLiveEvent. A switchMap on that event runs the matching
 * repository call in a liveData block and emits one Result. The five request paths share no state
 * except page, which only the order list reads.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class VipViewModel(internal val repository: RemoteRepository) : BaseViewModel() {

    /**
     * The request pipeline only runs while something observes chatVipInitLiveData, because
     * switchMap takes its sources from an observed mediator; posting the event with no observer
     * starts no request.
     */
    private val chatVipInitLiveEvent = SingleLiveEvent<ModelParams.UidParam>()
    val chatVipInitLiveData: LiveData<Result<ApiResponse<ModelResponse.ChatVipInit>>> =
        Transformations.switchMap(chatVipInitLiveEvent) { params ->
            liveData {
                // Any Exception from the repository becomes Result.failure, so observers see both
                // success and error through the same stream instead of a crash. A new event
                // switches to a fresh source, so the previous call's later emission no longer
                // reaches observers.
                val data = try {
                    // The event is only ever set to a newly built parameter object, so params is
                    // not null here.
                    Result.success(repository.chatVipInit(params!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    private val appPayLiveEvent = SingleLiveEvent<ModelParams.AppPay>()
    val appPayLiveData: LiveData<Result<ApiResponse<ModelResponse.AppPay>>> =
        Transformations.switchMap(appPayLiveEvent) { params ->
            liveData {
                val data = try {
                    Result.success(repository.appPay(params!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    private val alipaySignLiveEvent = SingleLiveEvent<ModelParams.AlipaySign>()
    val alipaySignLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(alipaySignLiveEvent) { params ->
            liveData {
                val data = try {
                    Result.success(repository.alipaySign(params!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    private val chatVipAliLiveEvent = SingleLiveEvent<ModelParams.ChatVipAli>()
    val chatVipAliLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(chatVipAliLiveEvent) { params ->
            liveData {
                val data = try {
                    Result.success(repository.chatVipAli(params!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    /**
     * This is the page number sent with chatVipOrder. Nothing in this class advances or resets it,
     * so the caller must change it before requesting another page.
     */
    var page = 1

    private val chatVipOrderLiveEvent = SingleLiveEvent<ModelParams.UidPageParams>()
    val chatVipOrderLiveData: LiveData<Result<ApiResponse<ModelResponse.ChatVipOrder>>> =
        Transformations.switchMap(chatVipOrderLiveEvent) { params ->
            liveData {
                val data = try {
                    Result.success(repository.chatVipOrder(params!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    fun chatVipInit() {
        val userId = appViewModel.userId.value
        // When the user id is null or empty, no event is posted and observers receive nothing, not
        // even a failure.
        if (null != userId && StringHelper.isNotEmpty(userId)) {
            chatVipInitLiveEvent.value = ModelParams.UidParam(userId)
        }
    }

    fun appPay(priceId: String, type: String) {
        val userId = appViewModel.userId.value
        if (null != userId && StringHelper.isNotEmpty(userId)) {
            appPayLiveEvent.value = ModelParams.AppPay(userId, priceId, type)
        }
    }

    /**
     * The arguments go into ModelParams.AlipaySign in the order shown, after the user id.
     */
    fun alipaySign(
        externalAgreementNo: String,
        periodType: String,
        period: String,
        executeTime: String,
        singleAmount: String
    ) {
        val userId = appViewModel.userId.value
        if (null != userId && StringHelper.isNotEmpty(userId)) {
            alipaySignLiveEvent.value = ModelParams.AlipaySign(
                userId,
                externalAgreementNo,
                periodType,
                period,
                executeTime,
                singleAmount
            )
        }
    }

    fun chatVipAli(
        priceId: String, type: String
    ) {
        val userId = appViewModel.userId.value
        if (null != userId && StringHelper.isNotEmpty(userId)) {
            chatVipAliLiveEvent.value = ModelParams.ChatVipAli(userId, priceId, type)
        }
    }

    fun chatVipOrder() {
        val userId = appViewModel.userId.value
        if (null != userId && StringHelper.isNotEmpty(userId)) {
            // Each request asks for 20 items. With page set to 2, for example, the request sends
            // UidPageParams(userId, 2, 20).
            chatVipOrderLiveEvent.value =
                ModelParams.UidPageParams(userId, page, 20)
        }
    }
}
