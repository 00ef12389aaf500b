/*
 * Wraps a question-answering request as a suspend function of a CoroutineScope: it runs the
 * request in an async child of that scope and returns its untyped ApiResponse.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryQuestionAnsweringClosure2x1(
    private val repository: RemoteRepository,
    private val params: ModelParams.QuestionAnswering
) : suspend (CoroutineScope) -> ApiResponse<Any> {
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<Any> =
        scope.async {
            repository.remoteRequest.questionAnswering(params)
        }.await()
}
