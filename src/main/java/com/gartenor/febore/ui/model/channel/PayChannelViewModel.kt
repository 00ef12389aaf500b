/*
 * Drives two payment steps through the remote repository: fetching the price table for a
 * member-count type, then paying for a group. Each step pairs a private single-fire event with a
 * public LiveData built by switchMap. Setting the event starts a coroutine whose outcome, success
 * or caught exception, is emitted as a Result. The two flows share no state, and payType and list
 * are plain state that callers read and write.
 */
package com.gartenor.febore.ui.model.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class PayChannelViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {

    var payType = 0

    val list = ArrayList<ModelResponse.PriceListVo>()

    //// 获取价格表
    private val payInitLiveEvent = SingleLiveEvent<ModelParams.GroupNumsType>()
    /**
     * Only runs while observed; an exception from payInit is wrapped as Result.failure rather than
     * thrown.
     */
    val payInitLiveData: LiveData<Result<ApiResponse<ModelResponse.PayInitData>>> =
        Transformations.switchMap(payInitLiveEvent) {
            liveData {
                val response = try {
                    Result.success(repository.payInit(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(response)
            }
        }

    private val groupPayLiveEvent = SingleLiveEvent<ModelParams.PaySuperGroup>()
    val groupPayLiveData: LiveData<Result<ApiResponse<ModelResponse.PayChannel>>> =
        Transformations.switchMap(groupPayLiveEvent) {
            liveData {
                val response = try {
                    Result.success(repository.groupPay(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(response)
            }
        }

    /**
     * The id is sent as groupNumsType, and the price table arrives on payInitLiveData.
     */
    fun getPayInit(numberId: String) {
        payInitLiveEvent.value = ModelParams.GroupNumsType(
            groupNumsType = numberId
        )
    }

    /**
     * Params pass through unchanged; a second call before the first emits replaces it, and the
     * earlier result is not forwarded.
     */
    fun groupPay(params: ModelParams.PaySuperGroup) {
        groupPayLiveEvent.value = params
    }
}
