/*
 * Runs as a LiveData builder block that sends a topping request for a super group notice through
 * the view model's repository and emits one Result.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class ChannelNoticeViewModelToppingSuperGroupNoticeLiveDataClosure1x1(private val model:ChannelNoticeViewModel,
                                           private val notice:ModelParams.ToppingNotice?) :
    suspend (LiveDataScope<Result<ApiResponse<String>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<String>>>){

        val result = try {
            // A null notice throws here and is emitted as a failure, the same as any repository
            // error.
            Result.success(model.repository.toppingSuperGroupNotice(notice!!))
        }catch (e :Exception){
            Result.failure(e)
        }
        scope.emit(result)
    }
}
