/*
 * Acts as a LiveData builder block that loads the watch-ad type once and emits it wrapped in a
 * Result.
 */
package com.gartenor.febore.ui.model.point

import androidx.lifecycle.LiveDataScope
import com.gartenor.febore.data.bean.ApiResponse

// Emits the watch-ad type, or the exception thrown while loading it.
internal class PointViewModelGetWatchAdTypeLiveDataClosure1x1(
    private val model: PointViewModel
) : suspend (LiveDataScope<Result<ApiResponse<String>>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Result<ApiResponse<String>>>) {
        val result = try {
            Result.success(model.repository.getWatchAdType())
        } catch (e: Exception) {
            Result.failure(e)
        }
        // Emitting after the try keeps emit failures out of the Result; they propagate instead.
        scope.emit(result)
    }
}
