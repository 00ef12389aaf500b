/*
 * Turns one-shot requests for blind-box operations into LiveData results. Each public method
 * builds a ModelParams object and sets it on its own private SingleLiveEvent. A
 * Transformations.switchMap on that event starts a liveData coroutine block, which calls the
 * repository and emits one Result, either success or failure. Because switchMap is lazy, no
 * request runs until the matching public LiveData has an active observer.
 */
package com.gartenor.febore.ui.model.blind

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class BlindBoxViewModel(internal val repository: RemoteRepository) : BaseViewModel() {
    /**
     * Assigning the value of this event, or any of the others, goes through LiveData.setValue, so
     * the public methods below must be called on the main thread.
     */
    private val makingBlindBoxLiveEvent = SingleLiveEvent<ModelParams.MakingBlindBox>()
    val makingBlindBoxLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(makingBlindBoxLiveEvent) {
            // The coroutine block is an object built with this view model and the event value, not
            // an inline lambda like the one in blindBoxDetailsLiveData.
            liveData(block = BlindBoxViewModelMakingBlindBoxLiveDataClosure1x1(this, it))
        }

    private val blindBoxDetailsLiveEvent = SingleLiveEvent<ModelParams.BlindBoxDetails>()
    val blindBoxDetailsLiveData: LiveData<Result<ApiResponse<ModelResponse.BlindBoxDetail>>> =
        Transformations.switchMap(blindBoxDetailsLiveEvent) {
            liveData {
                val data = try {
                    // If the event value were null, the NPE from !! is an Exception, so it is
                    // caught and emitted as Result.failure instead of crashing.
                    Result.success(repository.blindBoxDetails(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    private val updateBlindBoxListLiveEvent = SingleLiveEvent<ModelParams.UpdateBlindBox>()
    val updateBlindBoxListLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(updateBlindBoxListLiveEvent) {
            liveData(block = BlindBoxViewModelUpdateBlindBoxListLiveDataClosure1x1(this, it))
        }

    private val blindBoxPumLiveEvent = SingleLiveEvent<ModelParams.UidParam>()
    val blindBoxPumLiveData: LiveData<Result<ApiResponse<ModelResponse.BlindBoxPum>>> =
        Transformations.switchMap(blindBoxPumLiveEvent) {
            liveData(block = BlindBoxViewModelBlindBoxPumLiveDataClosure1x1(this, it))
        }

    private val seesLookLiveEvent = SingleLiveEvent<ModelParams.UidParam>()
    val seesLookLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(seesLookLiveEvent) {
            liveData(block = BlindBoxViewModelSeesLookLiveDataClosure1x1(this, it))
        }

    private val blindBoxLiveEvent = SingleLiveEvent<ModelParams.UidParam>()
    val blindBoxLiveData: LiveData<Result<ApiResponse<ModelResponse.BoxInfo>>> =
        Transformations.switchMap(blindBoxLiveEvent) {
            liveData(block = BlindBoxViewModelBlindBoxLiveDataClosure1x1(this, it))
        }

    private val blindBoxListLiveEvent = SingleLiveEvent<ModelParams.BlindBoxList>()
    /**
     * Read only when blindBoxList builds its params. For example, with pageNum set to 3 before
     * blindBoxList("a", "u"), page 3 is sent, and changing pageNum afterwards does not alter that
     * request.
     */
    var pageNum = 1
    val blindBoxListLiveData: LiveData<Result<ApiResponse<ModelResponse.BlindBoxList>>> =
        Transformations.switchMap(blindBoxListLiveEvent) {
            liveData {
                val data = try {
                    Result.success(repository.blindBoxList(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    private val delBlindBoxListLiveEvent = SingleLiveEvent<ModelParams.BlindBoxDetails>()
    val delBlindBoxListLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(delBlindBoxListLiveEvent) {
            liveData(block = BlindBoxViewModelDelBlindBoxListLiveDataClosure1x1(this, it))
        }

    private val blindBoxRedLiveEvent = SingleLiveEvent<ModelParams.UidParam>()
    val blindBoxRedLiveData: LiveData<Result<ApiResponse<String>>> =
        Transformations.switchMap(blindBoxRedLiveEvent) {
            liveData(block = BlindBoxViewModelBlindBoxRedLiveDataClosure1x1(this, it))
        }

    fun makingBlindBox(file: String, content: String = "", coverFile: String = "", type: String = "") {
        val userId = appViewModel.userId.value
        // When the id is rejected, no event is posted, so observers receive neither a success nor
        // a failure.
        if (StringHelper.isNotEmpty(userId)) {
            makingBlindBoxLiveEvent.value = ModelParams.MakingBlindBox(userId!!, file, content, coverFile, type)
        }
    }

    fun blindBoxDetails(id: String) {
        // Unlike the user-id methods, the id here is passed through without any emptiness check.
        blindBoxDetailsLiveEvent.value = ModelParams.BlindBoxDetails(id)
    }

    fun updateBlindBoxList(id: String, file: String, content: String) {
        updateBlindBoxListLiveEvent.value = ModelParams.UpdateBlindBox(id, file, content)
    }

    fun blindBoxPum() {
        val userId = appViewModel.userId.value
        if (StringHelper.isNotEmpty(userId))
            blindBoxPumLiveEvent.value = ModelParams.UidParam(userId!!)
    }

    fun seesLook() {
        val userId = appViewModel.userId.value
        if (StringHelper.isNotEmpty(userId))
            seesLookLiveEvent.value = ModelParams.UidParam(userId!!)
    }

    fun blindBox() {
        val userId = appViewModel.userId.value
        if (StringHelper.isNotEmpty(userId))
            blindBoxLiveEvent.value = ModelParams.UidParam(userId!!)
    }

    /**
     * userId comes from the caller rather than appViewModel and is not checked.
     */
    fun blindBoxList(type: String, userId: String) {
        blindBoxListLiveEvent.value = ModelParams.BlindBoxList(type, userId, pageNum)
    }

    fun delBlindBoxList(id: String) {
        // Deletion reuses the BlindBoxDetails params type, which carries only the id.
        delBlindBoxListLiveEvent.value = ModelParams.BlindBoxDetails(id)
    }

    /**
     * Follows the same guard as blindBoxPum, seesLook and blindBox: it reads appViewModel.userId
     * and sends a UidParam only when the id is non-empty.
     */
    fun blindBoxRed() {
        val userId = appViewModel.userId.value
        if (StringHelper.isNotEmpty(userId))
            blindBoxRedLiveEvent.value = ModelParams.UidParam(userId!!)
    }
}
