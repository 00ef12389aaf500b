/*
 * Fetches the list of questions the user has answered for a ModelParams.Question, running the
 * remote call as an async child of the passed scope.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal class RemoteRepositoryQuestionsMyAnsweredClosure2x1(
    private val repository: RemoteRepository,
    private val question: ModelParams.Question
) : suspend (CoroutineScope) -> ApiResponse<ModelResponse.QuestionListInfo> {
    /**
     * Awaiting right after async means the caller suspends until the request ends and gets the
     * QuestionListInfo response.
     */
    override suspend fun invoke(scope: CoroutineScope): ApiResponse<ModelResponse.QuestionListInfo> =
        scope.async {
            repository.remoteRequest.questionsMyAnswered(question)
        }.await()
}
