/*
 * Acts as a LiveData builder block that sends the captured Alipay parameters to the repository and
 * emits one Result.
 */
package com.gartenor.febore.ui.model.point

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

// Emits the saved Alipay account, or the exception thrown while saving it.
internal class PointViewModelSaveAlipayLiveDataClosure1x1(
    private val model: PointViewModel,
    private val alipay: ModelParams.SaveAlipay?
) : suspend (LiveDataScope<Result<ApiResponse<ModelResponse.AliPayAccount>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<ModelResponse.AliPayAccount>>>) {
        val result = try {
            // A null alipay fails at the !! inside the try, so it surfaces as a failure Result.
            Result.success(model.repository.saveAlipay(alipay!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
