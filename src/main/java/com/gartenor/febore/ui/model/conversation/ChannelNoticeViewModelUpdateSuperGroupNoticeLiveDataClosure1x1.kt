/*
 * Suspend block for a LiveData builder that sends edited notice params to the view model's
 * repository and emits one Result holding either the response or the caught exception.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

/**更新群公告的block*/
internal class ChannelNoticeViewModelUpdateSuperGroupNoticeLiveDataClosure1x1(private val model :ChannelNoticeViewModel,
                                          private val params: ModelParams.EditNoticeParams?) :
    suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>){
        val result =try {
            Result.success(model.repository.updateSuperGroupNotice(params!!))
        }catch (e:Exception){
            Result.failure(e)
        }
        // Emit sits outside the try, so only the null check and the repository call are turned
        // into failures.
        scope.emit(result)
    }
}
