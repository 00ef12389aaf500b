/*
 * Runs three server calls (publishing news, loading a draft and updating news) through one shared
 * pattern. A public method writes params into a private SingleLiveEvent, switchMap starts a
 * liveData coroutine that calls the matching repository suspend function, and the outcome is
 * emitted as a Result. Nothing runs until the exposed LiveData has an active observer, and each
 * new trigger makes switchMap switch away from the previous request's source.
 */
package com.gartenor.febore.ui.model.plaza

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.getAppViewModel

class CreateGroundViewModel(private val repository: RemoteRepository) :BaseViewModel(){

    private val releaseNewsLiveEvent: SingleLiveEvent<ModelParams.ReleaseNews> = SingleLiveEvent()
    /**
     * Any Exception from repository.releaseNews becomes Result.failure, so observers receive
     * errors as values rather than a crash; one Result is emitted per trigger.
     */
    val releaseNewsLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(releaseNewsLiveEvent) { params ->
            liveData {
                val result =
                    try {
                        Result.success(repository.releaseNews(params))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                emit(result)
            }
        }
    fun releaseNews(
        params:ModelParams.ReleaseNews
    ){
        // The value assignment goes through the LiveData setter, which must be called on the main
        // thread.
        releaseNewsLiveEvent.value  = params
    }


    private val queryDraftLiveEvent: SingleLiveEvent<ModelParams.QueryDraft> = SingleLiveEvent()
    val queryDraftLiveData: LiveData<Result<ApiResponse<ModelResponse.DraftInfo>>> =
        Transformations.switchMap(queryDraftLiveEvent) { params ->
            liveData {
                val result =
                    try {
                        Result.success(repository.queryDraft(params))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                emit(result)
            }
        }
    fun queryDraft(
        uid:String,
        anonymous:String
    ){
        // The request is sent only when the app-wide userId is non-empty; otherwise nothing is
        // triggered and queryDraftLiveData emits nothing for this call. The uid argument is sent
        // as given and is not replaced with that userId.
        if (StringHelper.isNotEmpty(getAppViewModel().userId.value)) {
            queryDraftLiveEvent.value  = ModelParams.QueryDraft(uid, anonymous)
        }
    }


    private val updateNewsLiveEvent: SingleLiveEvent<ModelParams.EditReleaseNews> = SingleLiveEvent()
    val updateNewsLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(updateNewsLiveEvent) { params ->
            liveData {
                val result =
                    try {
                        Result.success(repository.updateNews(params))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                emit(result)
            }
        }
    fun updateNews(
        params:ModelParams.EditReleaseNews
    ){
        // Unlike queryDraft, there is no userId check here, so the edit is sent whenever this is
        // called.
        updateNewsLiveEvent.value  = params
    }
}
