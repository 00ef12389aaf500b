/*
 * Runs a friend search for data binding. getSearchFriend posts parameters to a single-shot event,
 * switchMap turns each post into a coroutine calling repository.selectAddFriend, and the outcome
 * is emitted as a Result.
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

class SearchAddFriendViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    var searchContent = StringObservableField()
    val list = arrayListOf<ModelResponse.SelectAddFriend>()
    /**
     * Passing searchContent as a dependency makes binding re-read this when the text changes;
     * empty text gives INVISIBLE, which keeps the button's space in the layout.
     */
    var clearSearchVisible = object : ObservableInt(searchContent) {
        override fun get(): Int {
            return if (searchContent.get().isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }
    //搜索要添加的好友
    private val searchFriendLiveEvent = SingleLiveEvent<ModelParams.SelectAddFriend>()
    val searchFriendLiveData = Transformations.switchMap(searchFriendLiveEvent) {
        liveData {
            val result = try {
                // The event value is forced non-null, and any exception is wrapped in
                // Result.failure instead of thrown, so observers handle both outcomes.
                Result.success(repository.selectAddFriend(it!!))
            } catch (e: Exception) {
                Result.failure<ApiResponse<ArrayList<ModelResponse.SelectAddFriend>>>(e)
            }
            emit(result)
        }
    }

    fun getSearchFriend(content: String) {
        // The first field is always "0"; only the search text varies between requests.
        searchFriendLiveEvent.value = ModelParams.SelectAddFriend("0", content)
    }
}
