/*
 * Loads the list of group number types: getChannelNum() pushes a value into an event source, and
 * switchMap runs repository.groupNumType() in a liveData coroutine, wrapping the response or any
 * thrown Exception in a Result.
 */
package com.gartenor.febore.ui.model.channel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import java.util.ArrayList

class ChannelNumTypeViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {

    val list = arrayListOf<ModelResponse.GroupNumType>()

    private val channelNumLiveEvent = SingleLiveEvent<String>()

    val channelNumLiveData: LiveData<Result<ApiResponse<ArrayList<ModelResponse.GroupNumType>?>>> =
        Transformations.switchMap(channelNumLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.groupNumType())
                } catch (e: Exception) {
                    Result.failure<ApiResponse<ArrayList<ModelResponse.GroupNumType>?>>(e)
                }
                emit(result)
            }
        }

    fun getChannelNum() {
        // The empty string carries no data and the request ignores it; assigning it only triggers
        // a fresh fetch, on the main thread as LiveData setValue requires.
        channelNumLiveEvent.value = ""
    }
}
