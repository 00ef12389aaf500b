/*
 * Fetches the chat background image list and saves a chosen background through the remote
 * repository. Each trigger method posts a parameter to a SingleLiveEvent. switchMap turns each
 * posted value into a new liveData coroutine that calls the repository once and emits a success or
 * failure Result. Calls run only while the result LiveData is observed.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class ChatBackgroundListViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    val list: ArrayList<ModelResponse.BackgroundImg> = ArrayList()

    private val backGroundImgLiveEvent = SingleLiveEvent<ModelParams.EmptyParam>()
    /**
     * Exceptions from the repository are caught and wrapped, so observers receive errors as Result
     * values.
     */
    val backGroundImgLiveData: LiveData<Result<ApiResponse<ArrayList<ModelResponse.BackgroundImg>>>> =
        Transformations.switchMap(backGroundImgLiveEvent) {
            liveData {
                val response = try {
                    Result.success(repository.backgroundImg())
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(response)
            }
        }

    private val setBackgroundImgLiveEvent = SingleLiveEvent<ModelParams.BackgroundImage>()
    val setBackgroundImgLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(setBackgroundImgLiveEvent) {
            liveData {
                val response = try {
                    // The non-null assertion relies on setBackgroundImg never posting null.
                    Result.success(repository.setBackgroundImg(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(response)
            }
        }

    fun backGroundImg() {
        backGroundImgLiveEvent.value = ModelParams.EmptyParam()
    }

    /**
     * Assigning value must happen on the main thread.
     */
    fun setBackgroundImg(userId: String, channelId: String, url: String) {
        setBackgroundImgLiveEvent.value = ModelParams.BackgroundImage(userId, channelId, url)
    }
}
