/*
 * phoebeRanking pushes a uid into a SingleLiveEvent, and switchMap turns each new value into a
 * fresh liveData block that calls the repository and emits one Result. phoebeRankingLiveData needs
 * an active observer for a trigger to have effect.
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

class RankingViewModel(private val repository: RemoteRepository)  : BaseViewModel(){
    val list = arrayListOf<ModelResponse.PhoebeRankingListInfo>()
    private val phoebeRankingLiveEvent = SingleLiveEvent<ModelParams.UidParam>()

    val phoebeRankingLiveData: LiveData<Result<ApiResponse<ModelResponse.PhoebeRankingInfo>>> =
        Transformations.switchMap(phoebeRankingLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.phoebeRanking(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    fun phoebeRanking(uid: String) {
        phoebeRankingLiveEvent.value = ModelParams.UidParam(uid)
    }

}
