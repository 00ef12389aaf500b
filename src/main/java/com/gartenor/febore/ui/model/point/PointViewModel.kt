/*
 * Wraps each point, video-task and withdrawal call of the remote repository in a
 * trigger-and-result pair. A public method checks its input and sets a parameter object on a
 * private SingleLiveEvent. switchMap turns each new value into a liveData block that calls the
 * repository once and emits a single Result. Any exception from the call is caught and emitted as
 * Result.failure, so observers branch on the Result instead of catching. A result LiveData must be
 * observed for switchMap to run its request at all.
 */
package com.gartenor.febore.ui.model.point

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.helper.TimeHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepositoryNew
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.helper.CacheHelper
import com.mengpeng.encrypts.md5.Md5EncryptUtils

class PointViewModel(
    internal val repository: RemoteRepositoryNew
): BaseViewModel(){
    private val getWatchAdTypeLiveEvent = SingleLiveEvent<ModelParams.EmptyParam>()
    /**
     * Each new trigger value replaces the previous source, so an observer sees the result of the
     * latest getWatchAdType call. The EmptyParam carries no data and only starts the request.
     */
    val getWatchAdTypeLiveData: LiveData<Result<ApiResponse<String>>> = getWatchAdTypeLiveEvent.switchMap {
        liveData {
            val data = try {
                Result.success(repository.getWatchAdType())
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }
    fun getWatchAdType() {
        getWatchAdTypeLiveEvent.value = ModelParams.EmptyParam()
    }

    private val doVideoTaskLiveEvent = SingleLiveEvent<ModelParams.DoVideoTask>()
    val doVideoTaskLiveData: LiveData<Result<ApiResponse<ModelResponse.PointVideoTask>>> = doVideoTaskLiveEvent.switchMap { task ->
        liveData {
            val data = try {
                // The !! holds because the trigger is only set from doVideoTask, which always
                // passes a freshly built DoVideoTask.
                Result.success(repository.doVideoTask(task!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }

    fun doVideoTask(type: Int,money: Double) {
        // Returns without a request when no user id is loaded. The check below also drops an empty
        // id, so the sign never goes out without a user id.
        val userId = getAppViewModel().userId.value ?: return
        if(StringHelper.isNotEmpty(userId)){
            val time = TimeHelper.getNowTime()
            // The second timestamp in the sign is time minus 1000, formatted by
            // TimeHelper.formatTime, while the raw time goes into the params. For a time of 5000,
            // the formatted value comes from 4000.
            val _curTime = time - 1000
            // Request signature: MD5 over the task fields, both timestamps, the device OAID and the user id
            val sign = Md5EncryptUtils.md5Encode("#$type#$money#$time#${TimeHelper.formatTime(_curTime)}#${CacheHelper.getOAID()}#Android#$userId#$userId#")
            // The params carry the same time value that went into the sign, so both must come from
            // this one getNowTime call.
            doVideoTaskLiveEvent.value = ModelParams.DoVideoTask(type,money,sign,time)
        }
    }

    private val getUserPointLiveEvent = SingleLiveEvent<ModelParams.EmptyParam>()
    val getUserPointLiveData: LiveData<Result<ApiResponse<Int>>> = getUserPointLiveEvent.switchMap {
        liveData {
            val data = try {
                Result.success(repository.getUserPoint())
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }

    fun getUserPoint() {
        getUserPointLiveEvent.value = ModelParams.EmptyParam()
    }

    private val getWithdrawInfoLiveEvent = SingleLiveEvent<ModelParams.EmptyParam>()
    val getWithdrawInfoLiveData: LiveData<Result<ApiResponse<ModelResponse.WithdrawInfo>>> = getWithdrawInfoLiveEvent.switchMap {
        liveData {
            val data = try {
                Result.success(repository.getWithdrawInfo())
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }

    fun getWithdrawInfo() {
        getWithdrawInfoLiveEvent.value = ModelParams.EmptyParam()
    }

    private val saveAlipayLiveEvent = SingleLiveEvent<ModelParams.SaveAlipay>()
    val saveAlipayLiveData: LiveData<Result<ApiResponse<ModelResponse.AliPayAccount>>> = saveAlipayLiveEvent.switchMap { alipay ->
        liveData {
            val data = try {
                // As with the other triggers, !! relies on saveAlipay being the only place that
                // sets this event.
                Result.success(repository.saveAlipay(alipay!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }

    fun saveAlipay(name: String,phone: String) {
        // A blank name or phone is dropped silently: no request runs and saveAlipayLiveData emits
        // nothing for that call.
        if(StringHelper.isNotEmpty(name) && StringHelper.isNotEmpty(phone)){
            saveAlipayLiveEvent.value = ModelParams.SaveAlipay(name,phone)
        }
    }

    private val getWithdrawOrderLiveEvent = SingleLiveEvent<ModelParams.Pages>()
    val getWithdrawOrderLiveData: LiveData<Result<ApiResponse<ModelResponse.WithdrawOrder>>> = getWithdrawOrderLiveEvent.switchMap { pages ->
        liveData {
            val data = try {
                Result.success(repository.getWithdrawOrder(pages!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }

    fun getWithdrawOrder(page: Int) {
        // The page is passed through unchanged, with a fixed page size of 20.
        getWithdrawOrderLiveEvent.value = ModelParams.Pages(page,20)
    }

    private val withdrawLiveEvent = SingleLiveEvent<ModelParams.Point>()
    val withdrawLiveData: LiveData<Result<ApiResponse<Any>>> = withdrawLiveEvent.switchMap { point ->
        liveData {
            val data = try {
                Result.success(repository.withdrawPoint(point!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }

    fun withdraw(point: Int) {
        // point is not checked here, so a zero or negative value is sent as given.
        withdrawLiveEvent.value = ModelParams.Point(point)
    }

    /**
     * Read only when getPointHistory builds its params, so callers must set it before each call to
     * page. Nothing in this class changes it.
     */
    var pagePointHistory = 1
    private val getPointHistoryLiveEvent = SingleLiveEvent<ModelParams.PointHistory>()
    val getPointHistoryLiveData: LiveData<Result<ApiResponse<ModelResponse.PointHistory>>> = getPointHistoryLiveEvent.switchMap { history ->
        liveData {
            val data = try {
                Result.success(repository.getPointHistory(history!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }

    fun getPointHistory(type: String) {
        val userId = getAppViewModel().userId.value ?: return
        if(StringHelper.isNotEmpty(userId)){
            // Unlike getUserPoint, this request sends the user id in its params, along with the
            // current pagePointHistory and a fixed page size of 20.
            getPointHistoryLiveEvent.value = ModelParams.PointHistory(userId,type,pagePointHistory,20)
        }
    }
}
