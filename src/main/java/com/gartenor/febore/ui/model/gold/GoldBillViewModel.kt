/*
 * Fetches a user's bill records one page at a time. myBill posts a parameter object to an event
 * holder, and switchMap maps each posted value to a new coroutine LiveData that calls
 * repository.myBill and emits one Result. Because switchMap drops the previous source, only the
 * latest request's Result reaches observers.
 */
package com.gartenor.febore.ui.model.gold

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class GoldBillViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    private val myBillLiveEvent = SingleLiveEvent<ModelParams.MyBill>()
    val myBillLiveData: LiveData<Result<ApiResponse<ModelResponse.MyBill>>> = Transformations.switchMap(myBillLiveEvent) {
        liveData {
            val result = try {
                // Exceptions become Result.failure, so observers must check the Result rather than
                // crash.
                Result.success(repository.myBill(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }
    /**
     * myBill reads this when it builds its parameters, so the caller advances it between pages.
     */
    var pageNum = 1
    val list = ArrayList<ModelResponse.MyBillInfo>()
    fun myBill(userId: String, type: String) {
        myBillLiveEvent.value = ModelParams.MyBill(userId, type, pageNum)
    }
}
