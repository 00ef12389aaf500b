/*
 * Same shape for report: the captured params go to remoteRequest.report when the function is
 * invoked.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class RemoteRepositoryReportClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.ReportParams
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    /**
     * Awaiting straight away makes invoke suspend until the report call returns.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> = scope.async {
        repository.remoteRequest.report(params)
    }.await()
}
