/*
 * Turns two query requests into observable results: each request function puts its parameters into
 * a single-fire event, and a switchMap runs the matching repository call inside a liveData block,
 * emitting success or the caught exception as a Result. Observers see only the newest request's
 * result.
 */
package com.gartenor.febore.ui.model.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.ui.model.BaseAppViewModel
import java.util.ArrayList
import kotlin.Result

class ManagerViewModel(repository: RemoteRepository): BaseAppViewModel(repository) {
    /**
     * Read at each newUserSelect call, so callers change it before asking for another page.
     */
    var newUserSelectPage = 1
    private val newUserSelectLiveEvent = SingleLiveEvent<ModelParams.NewUserSelect>()
    val newUserSelectLiveData: LiveData<Result<ApiResponse<ModelResponse.NewUserSelectInfo>>> = Transformations.switchMap(newUserSelectLiveEvent) {
        liveData {
            val data = try {
                // A null event value makes !! throw inside the try, so it also becomes a failure
                // Result.
                Result.success(repository.newUserSelect(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }
    fun newUserSelect(times:String,sex:String){
        // Setting the value triggers the switchMap above.
        newUserSelectLiveEvent.value = ModelParams.NewUserSelect(times,sex,newUserSelectPage,200)
    }

    private val newUserSelectListLiveEvent = SingleLiveEvent<ModelParams.NewUserSelectTime>()
    val newUserSelectListLiveData: LiveData<Result<ApiResponse<ArrayList<ModelResponse.NewUserInfo>>>> = Transformations.switchMap(newUserSelectListLiveEvent) {
        liveData {
            val data = try {
                Result.success(repository.newUserSelectList(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }
    fun newUserSelectList(startTime: String, endTime: String){
        // Same flow as newUserSelect, feeding newUserSelectListLiveData.
        newUserSelectListLiveEvent.value = ModelParams.NewUserSelectTime(startTime,endTime)
    }

}
