/*
 * Requests hug entries page by page. hugList posts a HubList carrying the current page, and
 * switchMap runs one repository call per request and emits a Result. This class never advances
 * page or fills list, so callers must do both.
 */
package com.gartenor.febore.ui.model.dynamic.hole

import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class HugViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {

    /**
     * Read only when hugList builds a request, so changing it later does not alter a request
     * already posted.
     */
    var page: Int = 1
    val list = ArrayList<ModelResponse.HubInfo>()

    private val hugListLiveEvent = SingleLiveEvent<ModelParams.HubList>()
    /**
     * Each new request replaces the previous liveData source, so only the latest page's result
     * reaches observers.
     */
    val hugListLiveData = Transformations.switchMap(hugListLiveEvent) {
        liveData {
            emit(
                try {
                    Result.success(repository.hugList(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            )
        }
    }

    fun hugList(id: String, uid: String) {
        hugListLiveEvent.value = ModelParams.HubList(
            id,
            uid,
            page
        )
    }

}
