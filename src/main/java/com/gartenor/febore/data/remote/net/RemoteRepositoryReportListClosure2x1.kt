/*
 * Wraps the report-list fetch, whose result is an ArrayList of ModelResponse.ReportList, as a
 * suspend function invoked with a caller's scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RemoteRepositoryReportListClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.EmptyParam
) : suspend (CoroutineScope) -> ApiResponse<ArrayList<ModelResponse.ReportList>> {
    /**
     * invoke returns the ApiResponse as is, leaving any status check and unwrapping to the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ArrayList<ModelResponse.ReportList>> =
        scope.async {
            repository.remoteRequest.reportList(params)
        }.await()
}
