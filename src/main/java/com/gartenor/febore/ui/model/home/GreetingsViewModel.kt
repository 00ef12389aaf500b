/*
 * Loads and deletes greeting entries through the remote repository. Each public method puts its
 * parameters into a single-shot event. A switchMap reacts to that event by starting a
 * coroutine-backed liveData block, which calls the repository and emits the outcome as a Result.
 * The repository call runs only while the exposed LiveData has an active observer, so observe it
 * before triggering requests.
 */
package com.gartenor.febore.ui.model.home

import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class GreetingsViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    private val sayHelloListLiveEvent = SingleLiveEvent<ModelParams.SayHelloList>()

    /**
     * Each new event replaces the previous inner source, so a result from an older request that is
     * still running is no longer delivered.
     */
    val sayHelloListLiveData = Transformations.switchMap(sayHelloListLiveEvent) {
        liveData {
            val result = try {
                // Any exception, including one from the non-null assertion, becomes a failure
                // Result instead of propagating.
                Result.success(repository.sayHelloList(it!!))
            } catch (e: Exception) {
                Result.failure<ApiResponse<ModelResponse.SayHelloList>>(e)
            }

            emit(result)
        }
    }
    private val delSayHelloListLiveEvent = SingleLiveEvent<ModelParams.DelSayHelloList>()

    val delSayHelloListLiveData = Transformations.switchMap(delSayHelloListLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.delSayHelloList(it!!))
            } catch (e: Exception) {
                Result.failure<ApiResponse<Any>>(e)
            }

            emit(result)
        }
    }

    /**
     * The methods here never change these fields, and pageNum is only read when building the list
     * request.
     */
    val list = arrayListOf<ModelResponse.SayHelloInfo>()
    var pageNum = 1

    fun sayHelloList() {
        sayHelloListLiveEvent.value =
            ModelParams.SayHelloList(appViewModel.userId.value.toString(), pageNum, 50)
    }

    fun delSayHelloList(targetUserId: String, anonymous: String) {
        delSayHelloListLiveEvent.value =
            ModelParams.DelSayHelloList(targetUserId, anonymous)
    }
}
