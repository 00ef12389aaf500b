/*
 * Drives the wallet init request: walletInit pushes an empty parameter into a single-fire event,
 * and switchMap turns each event into a new liveData block that calls the repository and emits one
 * Result. Observers of walletInitLiveData receive nothing until walletInit is called.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class WalletViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {

    // ==================== 钱包相关 ====================

    /**
     * 钱包初始化事件
     */
    private val walletInitLiveEvent = SingleLiveEvent<ModelParams.EmptyParam>()

    /**
     * 钱包初始化结果
     */
    val walletInitLiveData: LiveData<Result<ApiResponse<ModelResponse.WalletInit>>> =
        Transformations.switchMap(walletInitLiveEvent) { param ->
            liveData {
                // Any exception from the repository call becomes a failure Result rather than
                // escaping the coroutine.
                val data = try {
                    Result.success(repository.walletInit(param!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    /**
     * 钱包初始化
     */
    fun walletInit() {
        // Each call sets a fresh object, so switchMap starts a new request and drops the previous
        // liveData source.
        walletInitLiveEvent.value = ModelParams.EmptyParam()
    }
}
