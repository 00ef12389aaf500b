/*
 * Holds the create-channel form in bindable observable fields and turns it into one create call to
 * the remote repository. Calling createFreeChannel copies the fields into a ModelParams.SuperGroup
 * and pushes it into a single-fire event. The switchMap below reacts to that event by starting a
 * coroutine that calls createSuperGroup and emits a Result on addChannelLiveData. switchMap only
 * runs while addChannelLiveData has an active observer, so the screen must observe it for a
 * request to reach the repository.
 */
package com.gartenor.febore.ui.model.channel

import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.BooleanObservableField
import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class CreateChannelViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {

    var channelName = StringObservableField()
    var channelAvatar = StringObservableField()
    var channelSign = StringObservableField()

    var channelTakeType = StringObservableField()

    /** 加群验证方式 */
    var channelCheckType = StringObservableField()

    /** 群人数上限 */
    var channelNumTypeId = StringObservableField()
    var channelNum = ObservableInt()

    /** 群维护周期 */
    var channelPriceTypeId = StringObservableField()
    var channelDateTypeId = StringObservableField()
    var channelDateTime = StringObservableField()
    var channelDateEndTime = StringObservableField()

    /** 群价格 */
    var channelPrice = StringObservableField()

    /** 协议 */
    var isSelectAgreement = BooleanObservableField()

    /**
     * Each new event replaces the previous inner source, so a result still pending from an earlier
     * request is no longer forwarded.
     */
    private val addChannelLiveEvent = SingleLiveEvent<ModelParams.SuperGroup>()
    val addChannelLiveData: LiveData<Result<ApiResponse<ModelResponse.SuperGroupInfo>>> =
        Transformations.switchMap(addChannelLiveEvent) {
            liveData {
                // Any exception from the repository call becomes Result.failure, so observers get
                // exactly one value per request instead of a crash.
                val response = try {
                    Result.success(repository.createSuperGroup(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(response)
            }
        }

    fun createFreeChannel() {
        // Fields are read at call time, so later edits don't change a request already queued; the
        // date type, date time and end time go to typs, name and endTime as they are.
        addChannelLiveEvent.value = ModelParams.SuperGroup(
            groupName = channelName.get(),
            groupIntroduce = channelSign.get(),
            groupHead = channelAvatar.get(),
            groupSubscribe = channelTakeType.get(),
            groupSubscriptionMode = channelCheckType.get(),
            groupNumsType = channelNumTypeId.get(),
            groupNumsPrice = channelPriceTypeId.get(),
            typs = channelDateTypeId.get(),
            name = channelDateTime.get(),
            endTime = channelDateEndTime.get(),
            price = channelPrice.get()
        )
    }
}
