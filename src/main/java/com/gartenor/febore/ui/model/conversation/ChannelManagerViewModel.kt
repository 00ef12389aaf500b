/*
 * Runs two group operations on the remote repository as request/result pairs: a setter pushes
 * parameters into a SingleLiveEvent, and switchMap turns each value into a coroutine liveData that
 * calls the repository and emits a Result, with any caught Exception emitted as a failure.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRepository

class ChannelManagerViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {

    private val disGroupLiveEvent = SingleLiveEvent<ModelParams.GroupIdParams>()
    /**
     * switchMap detaches the previous inner liveData when a new request arrives, so observers see
     * only the latest request's result.
     */
    val disGroupLiveData = Transformations.switchMap(disGroupLiveEvent) {
        liveData {
            emit(
                try {
                    // A null event value fails the !! check, and that exception is caught and
                    // emitted as a failure.
                    Result.success(repository.disGroup(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            )
        }
    }
    /**
     * Assigning value must happen on the main thread.
     */
    fun disGroup(groupId:String) {
        disGroupLiveEvent.value = ModelParams.GroupIdParams(groupId)
    }

    private val setUpGroupLiveEvent = SingleLiveEvent<Any>()
    val setUpGroupLiveData = Transformations.switchMap(setUpGroupLiveEvent) {
        liveData {
            emit(
                try {
                    Result.success(repository.setUpGroup(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            )
        }
    }

    fun setUpGroup(params: Any) {
        setUpGroupLiveEvent.value = params
    }


}
