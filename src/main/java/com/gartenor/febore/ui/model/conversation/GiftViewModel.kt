/*
 * Holds three request flows: loading a gift list, loading the current user's own gifts page by
 * page, and giving a gift. Each public function wraps its arguments in a params object and sets it
 * on a SingleLiveEvent. The matching switchMap turns each new value into a liveData coroutine.
 * That coroutine calls the repository and emits one Result, either the response or the caught
 * exception.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

/**
 * 礼物
 */
class GiftViewModel constructor(private val repository: RemoteRepository) : BaseViewModel() {

    //选择礼物
    private val selectGiftListLiveEvent = SingleLiveEvent<ModelParams.SelectGiftList>()
    /**
     * switchMap detaches the previous inner liveData when a new event arrives, so observers get
     * results only from the newest request.
     */
    val selectGiftListLiveData: LiveData<Result<ApiResponse<ModelResponse.GiftInfo>>> = Transformations.switchMap(selectGiftListLiveEvent) {
        liveData<Result<ApiResponse<ModelResponse.GiftInfo>>> {
            val result = try {
                // A null event value makes !! throw, and the catch below turns that into a failed
                // Result instead of a crash.
                Result.success(repository.selectGiftList(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    /**
     * A holding list for callers; nothing in this class fills or reads it.
     */
    val list = arrayListOf<ModelResponse.PayGiftInfo>()

    /**
     * 选择礼物
     */
    fun selectGiftList(type: String) {
        // LiveData.setValue, so this must be called on the main thread.
        selectGiftListLiveEvent.value = (
            ModelParams.SelectGiftList(type)
        )
    }


    //我的礼物
    private val myGiftsLiveEvent = SingleLiveEvent<ModelParams.MyGifts>()
    val myGiftsLiveData: LiveData<Result<ApiResponse<ModelResponse.MineGiftListInfo>>> = Transformations.switchMap(myGiftsLiveEvent) {
        liveData<Result<ApiResponse<ModelResponse.MineGiftListInfo>>> {
            val result = try {
                Result.success(repository.myGifts(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    val listMineGift = arrayListOf<ModelResponse.MineGiftInfo>()

    /**
     * Sent as the page number with a fixed page size of 30; this class never changes it.
     */
    var pageNum = 1

    /**
     * 我的礼物
     */
    fun myGifts(type: String) {
        val userId: String = appViewModel.userId.value.toString()
        // When the id string is empty, nothing is posted and myGiftsLiveData emits nothing.
        if (StringHelper.isNotEmpty(userId))
            myGiftsLiveEvent.value = (
                ModelParams.MyGifts(
                    userId,
                    type,
                    pageNum,
                    30
                )
                )
    }


    //赠送礼物
    private val giveGiftsLiveEvent = SingleLiveEvent<ModelParams.GiveGifts>()
    /**
     * Success carries an ApiResponse<Any>, so the response body is untyped.
     */
    val giveGiftsLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(giveGiftsLiveEvent) {
        liveData<Result<ApiResponse<Any>>> {
            val result = try {
                Result.success(repository.giveGifts(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    /**
     * 赠送礼物
     */
    fun giveGifts(userId: String, giftId: String, targetUserId: String, type: String) {
        giveGiftsLiveEvent.value = (
            ModelParams.GiveGifts(
                userId,
                giftId,
                targetUserId,
                type
            )
            )
    }
}
