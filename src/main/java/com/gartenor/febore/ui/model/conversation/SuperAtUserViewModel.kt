/*
 * Loads the province list on request: getProvinceCity fires a one-shot event, and switchMap turns
 * each firing into a new LiveData that emits the repository call's success or failure.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class SuperAtUserViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    /**
     * getListProvince returns this same mutable instance, so all callers share it.
     */
    private val listProvince = arrayListOf<ModelResponse.Province>()

    fun getListProvince(): ArrayList<ModelResponse.Province> {
        return listProvince
    }

    private val getProvinceCityLiveEvent = SingleLiveEvent<String>()

    val getProvinceCityLiveData: LiveData<Result<ApiResponse<ArrayList<ModelResponse.Province>>>> =
        Transformations.switchMap(getProvinceCityLiveEvent) {
            liveData {
                // Exceptions from the repository become Result.failure, so observers receive a
                // value instead of an error.
                val result = try {
                    Result.success(repository.getProvinceCity())
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    fun getProvinceCity() {
        // The value is ignored; each set only triggers a new request.
        getProvinceCityLiveEvent.value = ""
    }

}
