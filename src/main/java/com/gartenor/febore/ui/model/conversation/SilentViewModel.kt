/*
 * Runs four group moderation requests (ban all members, list banned members, ban one member, lift
 * a ban) through the repository and reports each result as LiveData. Each public method only
 * stores its parameters in a private single-shot event. A matching switchMap turns each new event
 * into a coroutine that calls the repository and emits one Result. Success and thrown exceptions
 * both arrive to observers as values, not crashes.
 */
package com.gartenor.febore.ui.model.conversation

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

class SilentViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {
    private val banAllGroupLiveEvent = SingleLiveEvent<ModelParams.BanAllGroup>()
    /**
     * switchMap builds a fresh liveData block for every trigger, so a new request replaces the
     * earlier source and observers see only the latest request's outcome. Any Exception from the
     * repository becomes Result.failure.
     */
    val banAllGroupLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(banAllGroupLiveEvent) {
        liveData {
            val data = try {
                Result.success(repository.banAllGroup(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }
    /**
     * isAllBan is passed through as a string, unchanged.
     */
    fun banAllGroup(groupId:String,isAllBan:String){
        banAllGroupLiveEvent.value = ModelParams.BanAllGroup(groupId,isAllBan)
    }


    /**
     * Paging state for the banned-member list, kept here so callers can read and update it; no
     * method in this class changes page, list or searchName.
     */
    var page = 1
    val list = ArrayList<ModelResponse.SuperGroupUserInfo>()
    // 搜索词
    var searchName = StringObservableField()
    private val alreadyBanSuperGroupListLiveEvent = SingleLiveEvent<ModelParams.AlreadyBanSuperGroupList>()
    val alreadyBanSuperGroupListLiveData: LiveData<Result<ApiResponse<ModelResponse.ChannelUserInfo?>>> = Transformations.switchMap(alreadyBanSuperGroupListLiveEvent) {
        liveData {
            val data = try {
                Result.success(repository.alreadyBanSuperGroupList(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }
    fun alreadyBanSuperGroupList(groupId: String,searchName:String, pageNum:Int) {
        // The page size is fixed at 20 for every request; only groupId, searchName and pageNum
        // come from the caller.
        alreadyBanSuperGroupListLiveEvent.value = ModelParams.AlreadyBanSuperGroupList(groupId,searchName,pageNum, 20)
    }

    private val banSuperGroupLiveEvent = SingleLiveEvent<ModelParams.BanSuperGroup>()
    val banSuperGroupLiveData: LiveData<Result<ApiResponse<Any?>>> = Transformations.switchMap(banSuperGroupLiveEvent) {
        liveData {
            val data = try {
                Result.success(repository.banSuperGroup(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }
    /**
     * The ban duration arrives already formatted as a string and is forwarded as is.
     */
    fun banSuperGroup(groupId:String,parameterForbiddenTime: String,banUserId:String){
        banSuperGroupLiveEvent.value = ModelParams.BanSuperGroup(groupId,parameterForbiddenTime,banUserId)
    }


    private val removeBanLiveEvent = SingleLiveEvent<ModelParams.RemoveBanParams>()
    val removeBanLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(removeBanLiveEvent) {
        liveData {
            val data = try {
                Result.success(repository.removeBan(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }
    /**
     * Unlike the other triggers, the caller builds the parameter object itself.
     */
    fun removeBan(params: ModelParams.RemoveBanParams){
        removeBanLiveEvent.value = params
    }
}
