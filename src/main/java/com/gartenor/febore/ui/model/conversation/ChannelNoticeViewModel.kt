/*
 * Turns notice requests into observable results for a group's notices. Each public request method
 * stores its parameters in one of six private single-shot events. A switchMap over that event
 * starts a new coroutine liveData block for every new value, and that block emits one Result. The
 * liveData blocks run only while their LiveData has an active observer, so the UI must observe the
 * matching LiveData for a request to take effect. The two updateGroupNotice overloads skip this
 * path and call TUIGroupHelper directly with a listener.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.helper.tuikit.TUIGroupHelper

class ChannelNoticeViewModel(internal val repository: RemoteRepository) : BaseViewModel() {

    /**
     * Each event holds only the latest parameters. Posting a new value makes the matching
     * switchMap drop the previous block's source and start a fresh one.
     */
    private val superGroupNoticeListLiveEvent = SingleLiveEvent<ModelParams.NoticeList>()
    private val readSuperGroupNoticeLiveEvent = SingleLiveEvent<ModelParams.ReadNotice>()
    private val pushSuperGroupNoticeLiveEvent = SingleLiveEvent<ModelParams.AddNoticeParams>()
    private val delSuperGroupNoticeLiveEvent = SingleLiveEvent<ModelParams.DeleteNotice>()
    private val toppingSuperGroupNoticeLiveEvent = SingleLiveEvent<ModelParams.ToppingNotice>()
    private val updateSuperGroupNoticeLiveEvent = SingleLiveEvent<ModelParams.EditNoticeParams>()

    /**
     * Nothing in this class reads or changes it after initialisation.
     */
    var currentDeletePosition = -1

    val superGroupNoticeListLiveData: LiveData<Result<ApiResponse<ModelResponse.NoticeInfo>>> =
        Transformations.switchMap(superGroupNoticeListLiveEvent) {
            // The block comes from a separate class, built with this view model and the posted
            // NoticeList, so its work is not shown here.
            liveData(block = ChannelNoticeViewModelSuperGroupNoticeListLiveDataClosure1x1(this@ChannelNoticeViewModel, it))
        }

    val readSuperGroupNoticeLiveData = Transformations.switchMap(readSuperGroupNoticeLiveEvent) {
        liveData {
            // Any Exception from the repository call becomes Result.failure, so the observer gets
            // exactly one value per request. That includes the NullPointerException from it!! if a
            // null was posted.
            val result = try {
                val success = repository.readSuperGroupNotice(it!!)
                Result.success<ApiResponse<Any?>>(success)
            } catch (e: Exception) {
                Result.failure<ApiResponse<Any?>>(e)
            }
            emit(result)
        }
    }

    val pushSuperGroupNoticeLiveData = Transformations.switchMap(pushSuperGroupNoticeLiveEvent) {
        liveData {
            val result = try {
                val success = repository.pushSuperGroupNotice(it!!)
                // The success type is inferred from the repository's return type, while the
                // failure branch fixes ApiResponse<Any?> explicitly.
                Result.success(success)
            } catch (e: Exception) {
                Result.failure<ApiResponse<Any?>>(e)
            }
            emit(result)
        }
    }

    val delSuperGroupNoticeLiveData = Transformations.switchMap(delSuperGroupNoticeLiveEvent) {
        liveData {
            val result = try {
                val success = repository.delSuperGroupNotice(it!!)
                Result.success(success)
            } catch (e: Exception) {
                Result.failure<ApiResponse<Any?>>(e)
            }
            emit(result)
        }
    }

    val toppingSuperGroupNoticeLiveData: LiveData<Result<ApiResponse<String>>> =
        Transformations.switchMap(toppingSuperGroupNoticeLiveEvent) {
            // This works like the list above: a separately defined block receives this view model
            // and the ToppingNotice parameters.
            liveData(block = ChannelNoticeViewModelToppingSuperGroupNoticeLiveDataClosure1x1(this@ChannelNoticeViewModel, it))
        }

    val updateSuperGroupNoticeLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(updateSuperGroupNoticeLiveEvent) {
            liveData(block = ChannelNoticeViewModelUpdateSuperGroupNoticeLiveDataClosure1x1(this@ChannelNoticeViewModel, it))
        }

    fun updateGroupNotice(groupId : String, content : String) {
        // The listener is created here, so the caller gets no callback. Use the overload below to
        // receive the outcome.
        TUIGroupHelper.updateGroupNotice(groupId, content, ChannelNoticeViewModelUpdateGroupNoticeClosure())
    }

    fun updateGroupNotice(groupId : String, content : String, listener: TUIGroupHelper.OnUpdateGroupInfoListener) {
        TUIGroupHelper.updateGroupNotice(groupId, content, listener)
    }

    fun superGroupNoticeList(groupId: String, userRole: String, pageNum: Int) {
        // The page size is always 20 and pageNum is passed through unchanged. For example,
        // superGroupNoticeList("g", "r", 2) posts NoticeList("g", "r", 2, 20).
        superGroupNoticeListLiveEvent.value = ModelParams.NoticeList(groupId, userRole, pageNum, 20)
    }

    fun readSuperGroupNotice(noticeId: String, channelId: String) {
        readSuperGroupNoticeLiveEvent.value = ModelParams.ReadNotice(noticeId, channelId)
    }

    fun pushSuperGroupNotice(groupId: String, content: String, file: String, topping: String, whoCanSee: String) {
        pushSuperGroupNoticeLiveEvent.value = ModelParams.AddNoticeParams(groupId, content, file, topping, whoCanSee)
    }

    fun delSuperGroupNotice(id: String, groupId: String) {
        delSuperGroupNoticeLiveEvent.value = ModelParams.DeleteNotice(id, groupId)
    }

    fun toppingSuperGroupNotice(id: String, topping: String, groupId: String) {
        // The topping flag is forwarded as a String with no checking.
        toppingSuperGroupNoticeLiveEvent.value = ModelParams.ToppingNotice(id, topping, groupId)
    }

    fun updateSuperGroupNotice(id: String, groupId: String, content: String, file: String, topping: String, whoCanSee: String) {
        // All six fields go into EditNoticeParams in this order, so changing the constructor order
        // would swap values silently.
        updateSuperGroupNoticeLiveEvent.value = ModelParams.EditNoticeParams(id, groupId, content, file, topping, whoCanSee)
    }
}
