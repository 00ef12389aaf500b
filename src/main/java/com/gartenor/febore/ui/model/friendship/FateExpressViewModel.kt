/*
 * Exposes two remote lookups, keyed by the current user id, as observable results. Calling
 * fateExpressRed or fateExpress posts a parameter into a private event source. switchMap then
 * starts a fresh liveData block that calls the repository and emits one Result, holding either the
 * response or the caught exception. Nothing is requested until an id is present and a caller
 * triggers it.
 */
package com.gartenor.febore.ui.model.friendship

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.ui.model.BaseAppViewModel
import kotlin.Result

class FateExpressViewModel(repository: RemoteRepository) :
    BaseAppViewModel(repository) {
    private val fateExpressRedLiveEvent = SingleLiveEvent<ModelParams.UidParam>()
    val fateExpressRedLiveData: LiveData<Result<ApiResponse<ModelResponse.FateExpressRed>>> =
        Transformations.switchMap(fateExpressRedLiveEvent) {
            liveData {
                // Any exception from the call, including a null parameter failing the !! check,
                // becomes Result.failure, so observers receive errors as values rather than
                // crashes.
                val result = try {
                    Result.success(repository.fateExpressRed(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    private val fateExpressLiveEvent = SingleLiveEvent<ModelParams.UidPageParam>()
    val fateExpressLiveData: LiveData<Result<ApiResponse<ModelResponse.FateExpressList>>> =
        Transformations.switchMap(fateExpressLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.fateExpress(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    fun fateExpressRed() {
        val uid: String? = appViewModel.userId.value
        // A null or empty id silently skips the request, so observers receive nothing new.
        if (uid != null && StringHelper.isNotEmpty(uid)) {
            fateExpressRedLiveEvent.value = ModelParams.UidParam(uid)
        }
    }

    fun fateExpress() {
        val uid: String? = appViewModel.userId.value
        if (uid != null && StringHelper.isNotEmpty(uid)) {
            fateExpressLiveEvent.value = ModelParams.UidPageParam(uid, 1, 50)
        }
    }

}
