/*
 * Holds search screen state: the typed query, two icon visibilities derived from it, result lists
 * and an on-demand server search. getSearch turns the query into a one-shot event that switchMap
 * runs against the repository, emitting a Result on searchLiveData.
 */
package com.gartenor.febore.ui.model.search

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

class SearchViewModel(private val repository:RemoteRepository) : BaseViewModel() {
    public var searchContent=StringObservableField()
    /**
     * Nothing in this class fills these lists.
     */
    var listChannel= arrayListOf<ModelResponse.ChannelRes>()
    var listFriend= arrayListOf<ModelResponse.FriendsRes>()
    var listRecord= arrayListOf<ModelResponse.RecordRes>()
    // Visibility values: 4 = INVISIBLE, 0 = VISIBLE
    var isShowSearchClearIv = object:ObservableInt(searchContent) {
        // Passing searchContent as a dependency makes data binding re-read this value when the
        // query changes; get() recomputes it on every read.
        override fun get(): Int {
            return if (searchContent.get().isEmpty()) {
                4
            } else {
                0
            }
        }
    }
    /**
     * The inverse of the clear icon, so only one of the two icons shows at a time.
     */
    var isShowSearchTypeIv = object :ObservableInt(searchContent){
        override fun get(): Int {
            return if (searchContent.get().isNotEmpty()) {
                4
            } else {
                0
            }
        }
    }
    fun getSearch(){
        // Sends the query as typed, even when empty, with a fixed second argument "0".
        searchLiveEvent.value=ModelParams.SearchParams(searchContent.get(),"0")
    }
    interface GetConversationListener{
        fun onSuccess(conversation: V2TIMConversation)
    }
    fun getConversation(uid:String, listener: GetConversationListener) {
        // Group conversations use the "group_" prefix, so uid must be a group ID.
        V2TIMManager.getConversationManager().getConversation("group_$uid",object: V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                if (v2TIMConversation!=null){
                    listener.onSuccess(v2TIMConversation)
                }
            }

            override fun onError(code: Int, desc: String) {
            }
        })
    }
    private val searchLiveEvent = SingleLiveEvent<ModelParams.SearchParams>()
    /**
     * A newer search replaces the older source, so only the latest query's result is delivered.
     */
    val searchLiveData: LiveData<Result<ApiResponse<ModelResponse.SearchInfo>>> = Transformations.switchMap(searchLiveEvent){
        liveData {
            val res=try {
                Result.success(repository.search(it))
            }catch (e:Exception){
                Result.failure(e)
            }
            emit(res)
        }
    }
}
