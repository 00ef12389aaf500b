/*
 * Posts a comment on a dynamic item: dynamicComment builds the request parameters, and switchMap
 * runs the repository call and emits one Result per request. The commenter's id is read from the
 * shared appViewModel and chosen by the anonymous flag.
 */
package com.gartenor.febore.ui.model.dialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class PlazaCommentViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    private val dynamicCommentLiveEvent = SingleLiveEvent<ModelParams.DynamicComment>()
    val dynamicCommentLiveData: LiveData<Result<ApiResponse<ModelResponse.DynamicComment>>> =
        Transformations.switchMap(dynamicCommentLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.dynamicComment(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    fun dynamicComment(
        anonymous: String,
        typeId: String,
        commentType: String,
        commentText: String,
        commentFile: String,
        address: String,
        commentLastId: String,
        expansionId: String,
        dynamicId: String
    ) {
        // Only the exact string "1" selects the anonymous id; "0", "true" or an empty string
        // select userId. A null LiveData value becomes the text "null".
        val userId =
            if (anonymous == "1") appViewModel.userIdAnonymous.value.toString() else appViewModel.userId.value.toString()

        // Arguments are positional, and userId goes third, so their order must match the
        // ModelParams.DynamicComment constructor.
        this.dynamicCommentLiveEvent.value = ModelParams.DynamicComment(
            anonymous,
            typeId,
            userId,
            commentType,
            commentText,
            commentFile,
            address,
            commentLastId,
            expansionId,
            dynamicId
        )
    }
}
