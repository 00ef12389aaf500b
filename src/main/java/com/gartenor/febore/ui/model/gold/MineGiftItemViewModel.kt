/*
 * Fetches the current user's gifts page by page, 30 items per page. myGifts builds the request
 * from the app-wide user id and posts it to an event holder. switchMap maps it to a coroutine
 * LiveData that calls repository.myGifts and emits a success or failure Result. pageNum and list
 * hold state that the caller keeps between pages.
 */
package com.gartenor.febore.ui.model.gold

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

class MineGiftItemViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    private val myGiftsLiveEvent = SingleLiveEvent<ModelParams.MyGifts>()
    val myGiftsLiveData: LiveData<Result<ApiResponse<ModelResponse.MineGiftListInfo>>> = Transformations.switchMap(myGiftsLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.myGifts(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }
    var pageNum = 1
    val list = ArrayList<ModelResponse.MineGiftInfo>()
    fun myGifts(type: String) {
        val userId = "${appViewModel.userId.value}"
        // An empty id posts nothing, so myGiftsLiveData stays unchanged.
        if (StringHelper.isNotEmpty(userId)) {
            myGiftsLiveEvent.value = ModelParams.MyGifts(userId, type, pageNum, 30)
        }
    }
}
