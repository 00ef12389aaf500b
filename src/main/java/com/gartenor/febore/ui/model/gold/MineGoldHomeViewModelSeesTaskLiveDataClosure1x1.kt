/*
 * Runs the repository's seesTask call as a liveData block and emits exactly one Result, holding
 * either the response or the caught Exception.
 */
package com.gartenor.febore.ui.model.gold

import androidx.lifecycle.LiveDataScope

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

internal class MineGoldHomeViewModelSeesTaskLiveDataClosure1x1(
    private val model: MineGoldHomeViewModel,
    private val sees: ModelParams.GoldSees?,
) : suspend (LiveDataScope<Result<ApiResponse<Any>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<Any>>>) {
        val result = try {
            // A null sees throws here and is emitted as a failure.
            Result.success(model.repository.seesTask(sees!!))
        } catch (e: Exception) {
            Result.failure(e)
        }
        scope.emit(result)
    }
}
