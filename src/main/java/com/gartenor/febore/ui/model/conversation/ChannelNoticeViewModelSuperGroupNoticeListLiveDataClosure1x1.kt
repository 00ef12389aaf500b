/*
 * Runs as a LiveData builder block: it asks the view model's repository for the super group notice
 * list and emits the outcome once as a Result.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

internal class ChannelNoticeViewModelSuperGroupNoticeListLiveDataClosure1x1(private val model: ChannelNoticeViewModel,private val list: ModelParams.NoticeList?) :
    suspend (LiveDataScope<Result<ApiResponse<ModelResponse.NoticeInfo>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.NoticeInfo>>>){
        val result =try {
            // A null list makes list!! throw, and the catch turns that into a failure result
            // instead of a crash.
            Result.success(model.repository.superGroupNoticeList(list!!))
        }catch (e:Exception){
            Result.failure(e)
        }
        scope.emit(result)
    }
}
