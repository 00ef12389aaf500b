/*
 * Collects a feedback form and submits it through the repository. Callers fill content, type and
 * listImage, then call addFeedback, which packs them into params and fires addFeedbackLiveEvent;
 * switchMap turns each event into a coroutine call whose outcome arrives on addFeedbackLiveData.
 */
package com.gartenor.febore.ui.model.profile

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRepositoryNew

class FeedbackViewModel(private val repository: RemoteRepositoryNew) : BaseViewModel() {

    var content = StringObservableField()
    var type = StringObservableField()
    var listImage = arrayListOf<String>()
    var listFilePath = arrayListOf<String>()
    /**
     * Built with content as a dependency, so bindings re-read get() whenever content changes;
     * twelve typed characters show "12/800".
     */
    var contentSize: ObservableField<String> = object : ObservableField<String>(content as Observable) {
        override fun get(): String {
            return content.get().length.toString() + "/" + "800"
        }
    }

    private val addFeedbackLiveEvent = SingleLiveEvent<ModelParams.FeedbackParams>()
    val addFeedbackLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(addFeedbackLiveEvent) {
        liveData {
            val result = try {
                // A null event value makes it!! throw, and catch turns that into a failure rather
                // than a crash.
                Result.success(repository.addFeedback(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    fun addFeedback() {
        //遍历list
        var imgStr = ""
        if(listImage.isNotEmpty()) {
            // Two images "a" and "b" give "a,b,", and the trailing comma is trimmed below to
            // "a,b"; an empty list stays "".
            for (s in listImage) {
                imgStr += "$s,"
            }
        }
        imgStr = if (StringHelper.isNotEmpty(imgStr)) {
            imgStr.substring(0, imgStr.length - 1)
        } else ""
        addFeedbackLiveEvent.value =
            ModelParams.FeedbackParams(type.get(), content.get(), imgStr)
    }
}
