/*
 * Turns two user actions, loading recharge info and buying gold coins, into remote repository
 * calls whose outcomes reach observers as LiveData. Each public method builds parameters from the
 * current user id and fires a single-shot event, and a switchMap runs the suspend call in a
 * coroutine-backed block that emits a success or failure Result.
 */
package com.gartenor.febore.ui.model.conversation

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

class PayGoldViewModel(private val repository: RemoteRepository):BaseViewModel() {
    private val rechargeLiveEvent=SingleLiveEvent<ModelParams.UidParam>()
    val list= ArrayList<ModelResponse.RechargeGoldInfo>()
    /**
     * Each new event value replaces the previous inner liveData, so observers see only the latest
     * request's outcome, and exceptions become Result.failure instead of escaping.
     */
    val rechargeLiveData: LiveData<Result<ApiResponse<ModelResponse.RechargeInfo>>> =Transformations.switchMap(rechargeLiveEvent) { params ->
        liveData {
            val result = try {
                Result.success(repository.recharge(params!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }
    fun recharge(){
        val uid=appViewModel.userId.value.toString()
        // When the id string is empty no event is set, so no request runs and observers receive
        // nothing.
        if (StringHelper.isNotEmpty(uid))
        rechargeLiveEvent.value=ModelParams.UidParam(uid)
    }

    //购买金币
    private val goldCoinRechargeLiveEvent=SingleLiveEvent<ModelParams.GoldCoinRecharge>()
    val goldCoinRechargeLiveData: LiveData<Result<ApiResponse<ModelResponse.PayGold>>> =Transformations.switchMap(goldCoinRechargeLiveEvent) {params->
        liveData {
            val result = try {
                Result.success(repository.goldCoinRecharge(params!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    /**
     * Works like recharge, but the parameters also carry payType and id unchanged.
     */
    fun goldCoinRecharge(payType:String,id:String){
        val uid=appViewModel.userId.value.toString()
        if (StringHelper.isNotEmpty(uid))
            goldCoinRechargeLiveEvent.value=ModelParams.GoldCoinRecharge(uid,payType,id)
    }

}
