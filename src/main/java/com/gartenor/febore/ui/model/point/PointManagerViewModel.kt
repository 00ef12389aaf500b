/*
 * Exposes four remote operations to the UI: auditing withdrawals, listing withdrawal orders, new
 * users and tasks. Each follows the same pattern. A public method writes a parameter object into a
 * private SingleLiveEvent, and a switchMap turns each new value into a liveData block that calls
 * the repository once and emits a single Result. Nothing runs until the matching LiveData is
 * observed.
 */
package com.gartenor.febore.ui.model.point

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepositoryNew

class PointManagerViewModel(private val repository: RemoteRepositoryNew) : BaseViewModel() {
    //审核提现
    private val auditWithdrawLiveEvent = SingleLiveEvent<ModelParams.AuditWithdraw>()


    /**
     * Repository failures are caught and emitted as Result.failure rather than thrown, so
     * observers must check isSuccess or isFailure before reading the response.
     */
    val auditWithdrawLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(auditWithdrawLiveEvent) {
        liveData {
            val result = try {
                // The non-null assertion sits inside the try, so a null event becomes a failed
                // Result instead of a crash.
                Result.success(repository.auditWithdraw(it!!))
            } catch (ex: Exception) {
                Result.failure(ex)
            }
            emit(result)
        }
    }

    fun auditWithdraw(orderNum: String, targetUid: String, status: Int) {
        // Assigning value is only allowed on the main thread, so call this from UI code.
        auditWithdrawLiveEvent.value = ModelParams.AuditWithdraw(orderNum, targetUid, status)
    }

    //获取所有提现订单
    private val getAllWithdrawOrderLiveEvent = SingleLiveEvent<ModelParams.WithdrawType>()
    val getAllWithdrawOrderLiveData: LiveData<Result<ApiResponse<ModelResponse.WithdrawOrder>>> = Transformations.switchMap(getAllWithdrawOrderLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.getAllWithdrawOrder(it!!))
            } catch (ex: Exception) {
                Result.failure(ex)
            }
            emit(result)
        }
    }



    fun getAllWithdrawOrder(type: Int, page: Int) {
        // Page size is fixed at 20 here and in the other list requests.
        getAllWithdrawOrderLiveEvent.value = ModelParams.WithdrawType(type, page, 20)
    }


    //获取新手用户数据
    private val getNewUserListLiveEvent = SingleLiveEvent<ModelParams.Pages>()
    val getNewUserListLiveData: LiveData<Result<ApiResponse<ModelResponse.TaskUser>>> = Transformations.switchMap(getNewUserListLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.getNewUserList(it!!))
            } catch (ex: Exception) {
                Result.failure(ex)
            }
            emit(result)
        }
    }


    fun getNewUserList(page: Int) {
        getNewUserListLiveEvent.value = ModelParams.Pages(page, 20)
    }


    //获取任务数据
    private val getTaskListLiveEvent = SingleLiveEvent<ModelParams.Pages>()
    val getTaskListLiveData: LiveData<Result<ApiResponse<ModelResponse.ManagerTask>>> = Transformations.switchMap(getTaskListLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.getTaskList(it!!))
            } catch (ex: Exception) {
                Result.failure(ex)
            }
            emit(result)
        }
    }

    fun getTaskList(page: Int) {
        // Calling again with the same page still starts a new request, because each assignment is
        // a fresh event and switchMap builds a new liveData block for it.
        getTaskListLiveEvent.value = ModelParams.Pages(page, 20)
    }
}
