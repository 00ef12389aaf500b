/*
 * Wraps the myQuestion request as a suspend function of a CoroutineScope, so the call runs as a
 * child of whatever scope the caller passes and returns the question list.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Holds the repository and question parameters; each invoke sends a new request.
 */
internal class RemoteRepositoryMyQuestionClosure2x1 internal constructor(
    private val repository: RemoteRepository,
    private val question: ModelParams.Question
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.QuestionListInfo> {

    /**
     * Because the async block is awaited at once, the caller suspends until myQuestion returns,
     * and any exception it throws is rethrown to the caller by await.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.QuestionListInfo> {
        return scope.async {
            repository.remoteRequest.myQuestion(question)
        }.await()
    }
}
