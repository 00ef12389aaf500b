/*
 * Holds report-screen state and runs two repository calls: fetching report types and submitting a
 * report. Each public trigger sets an event holder, and switchMap turns each new value into a
 * liveData block that calls the repository and emits one Result. Results reach observers of
 * reportListLiveData or reportLiveData, which must be observed for the calls to run.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class ReportViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    /**
     * No code shown here fills these lists or the fields below.
     */
    val listType = ArrayList<ModelResponse.ReportList>()
    val listReason = ArrayList<ModelResponse.ReportReason>()

    var listFilePath = ArrayList<String>()
    var listImage = ArrayList<String>()
    var reportTypeId = ""
    var reportReasonId = ""

    private val reportListLiveEvent = SingleLiveEvent<ModelParams.EmptyParam>()
    val reportListLiveData: LiveData<Result<ApiResponse<ArrayList<ModelResponse.ReportList>>>> =
        Transformations.switchMap(reportListLiveEvent) {
            liveData {
                val data = try {
                    Result.success(repository.reportList(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    fun getReportList() {
        reportListLiveEvent.value = ModelParams.EmptyParam()
    }
    private val reportLiveEvent = SingleLiveEvent<ModelParams.ReportParams>()
    val reportLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(reportLiveEvent) {
            liveData {
                val data = try {
                    Result.success(repository.report(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    fun report(params: ModelParams.ReportParams) {
        reportLiveEvent.value = params
    }

}
