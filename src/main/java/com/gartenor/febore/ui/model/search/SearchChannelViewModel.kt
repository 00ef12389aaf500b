/*
 * Loads recommended groups page by page for a search screen. getNewGroupList posts the text and
 * current page to a single-shot event, and switchMap runs repository.newGroupList in a coroutine,
 * emitting success or the caught exception as a Result.
 */
package com.gartenor.febore.ui.model.search

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class SearchChannelViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    var searchContent = StringObservableField()
    var listChannel = arrayListOf<ModelResponse.RecommendGroupInfo>()

    //清除按钮的visible
    var isShowSearchClearIv = object : ObservableInt(searchContent) {
        override fun get(): Int {
            return if (searchContent.get().isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }

    /**
     * Starts at 1 and is not changed in this class, so callers must advance or reset it before
     * calling getNewGroupList to fetch another page.
     */
    var newGroupPage = 1
    //推荐群组列表
    private val getNewGroupListLiveEvent = SingleLiveEvent<ModelParams.PageParams>()
    val getNewGroupListLiveData = Transformations.switchMap(getNewGroupListLiveEvent) {
        liveData {
            val result = try {
                // Each new event replaces the prior source, so only the latest request's result
                // reaches observers.
                Result.success(repository.newGroupList(it!!))
            } catch (e: Exception) {
                Result.failure<ApiResponse<ModelResponse.NewGroupList>>(e)
            }
            emit(result)
        }
    }

    fun getNewGroupList(content:String) {
        getNewGroupListLiveEvent.value = ModelParams.PageParams(content,newGroupPage)
    }

}
