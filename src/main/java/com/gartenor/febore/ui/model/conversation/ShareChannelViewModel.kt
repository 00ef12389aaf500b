/*
 * Fetches a channel share link and a page of group users from RemoteRepository through
 * trigger-driven LiveData pipelines. superGroupLink or groupUserList sets a SingleLiveEvent, and
 * switchMap then runs a coroutine liveData block that calls the repository and emits a Result. Any
 * exception is wrapped as a failure instead of being thrown, and the repository call runs only
 * while an observer is attached to the exposed LiveData.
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

class ShareChannelViewModel(private val repository: RemoteRepository) : BaseViewModel() {
	// 频道分享链接
	var shareUrl = StringObservableField()

	private val superGroupLinkLiveEvent = SingleLiveEvent<ModelParams.SuperGroupLink>()
	/**
	 * Because of switchMap, a new trigger replaces the previous block's source, so observers
	 * receive only the latest request's result.
	 */
	val superGroupLinkLiveData: LiveData<Result<ApiResponse<String>>> = Transformations.switchMap(superGroupLinkLiveEvent) {
		liveData {
			val result = try {
				Result.success(repository.superGroupLink(it!!))
			} catch (e: Exception) {
				Result.failure<ApiResponse<String>>(e)
			}
			emit(result)
		}
	}

	val list = ArrayList<ModelResponse.ChannelGroupList>()

	private val groupUserListLiveEvent = SingleLiveEvent<ModelParams.GroupUserListParams>()
	val groupUserListLiveData: LiveData<Result<ApiResponse<ModelResponse.ChannelGroupInfo>>> = Transformations.switchMap(groupUserListLiveEvent) {
		liveData {
			val result = try {
				Result.success(repository.groupUserList(it!!))
			} catch (e: Exception) {
				Result.failure<ApiResponse<ModelResponse.ChannelGroupInfo>>(e)
			}
			emit(result)
		}
	}

	fun superGroupLink(channelId: String, groupId: String) {
		superGroupLinkLiveEvent.value = ModelParams.SuperGroupLink(channelId, groupId)
	}

	fun groupUserList(groupId: String, searchName: String, pageNum: Int) {
		// Each request asks for a page size of 200, and the caller chooses the page number.
		groupUserListLiveEvent.value = ModelParams.GroupUserListParams(groupId, searchName, pageNum,200)
	}
}
