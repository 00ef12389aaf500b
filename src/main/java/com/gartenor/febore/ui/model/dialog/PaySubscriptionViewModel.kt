/*
 * Sends a subscription payment request through the repository each time new payment parameters are
 * posted, and exposes the outcome as LiveData. Calling paySubscribe sets the event, switchMap
 * starts a coroutine block for that value, and the block emits one success or failure Result.
 */
package com.gartenor.febore.ui.model.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class PaySubscriptionViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    private val paySubscribeLiveEvent = SingleLiveEvent<ModelParams.PaySubscribe>()
    val paySubscribeLiveData: LiveData<Result<ApiResponse<ModelResponse.PayChannel>>> =
        Transformations.switchMap(paySubscribeLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.paySubscribe(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    fun paySubscribe(payType: String, payPrice: String, groupId: String) {
        paySubscribeLiveEvent.value = ModelParams.PaySubscribe(payType, payPrice, groupId)
    }
}
