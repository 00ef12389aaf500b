/*
 * Sends an anonymous-profile update. updateAnonymous builds a request from the shared app view
 * model's user ids plus the given fields, then posts it to a single-shot event. switchMap turns
 * each posted request into a fresh liveData that calls the repository once and emits success or
 * the caught failure.
 */
package com.gartenor.febore.ui.model.dynamic.hole

import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRepository

class EditHoleViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {

    private val updateAnonymousLiveEvent = SingleLiveEvent<ModelParams.UpdateAnonymous>()
    /**
     * switchMap drops the previous request's liveData when a new one is posted, so observers only
     * see the latest result.
     */
    val updateAnonymousLiveData = Transformations.switchMap(updateAnonymousLiveEvent) {
        liveData {
            emit(
                try {
                    Result.success(repository.updateAnonymous(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            )
        }
    }

    fun updateAnonymous(sign: String, sex: String, head: String, name: String) {
        updateAnonymousLiveEvent.value = ModelParams.UpdateAnonymous(
            appViewModel.userId.value.toString(),
            appViewModel.userIdAnonymous.value.toString(),
            sign, sex, head, name
        )
    }


}
