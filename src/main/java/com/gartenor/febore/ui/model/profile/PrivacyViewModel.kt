/*
 * Turns screen requests into remote calls. Setting a SingleLiveEvent makes switchMap start a
 * coroutine liveData block, which calls the repository and emits one Result holding either the
 * response or the caught exception. The call runs only while the exposed LiveData has an active
 * observer, so the screen must observe the getter. The class also keeps an error counter for the
 * screen.
 */
package com.gartenor.febore.ui.model.profile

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

import kotlin.Result

class PrivacyViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    var addNeedCheck = StringObservableField()
    var addMyPhone = StringObservableField()
    var addMyCodeId = StringObservableField()


    private val updateUserInfoLiveEvent =
        SingleLiveEvent<ModelParams.UpdateUserAddFriend>()
    private val updateUserInfoLiveData =
        Transformations.switchMap(updateUserInfoLiveEvent) { friend ->
            liveData<Result<ApiResponse<Any>>> {
                emit(
                    try {
                        // The event is set only through updateUserInfo, so the value is non-null
                        // here. Catching turns network errors into Result.failure rather than a
                        // crash.
                        Result.success(repository.updateUserInfo(friend!!))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                )
            }
        }

    fun updateUserInfo(addNeedCheck: String, addMyPhone: String, addMyCodeId: String) {
        // This uses setValue, so it must be called on the main thread. A new call replaces the
        // earlier source, and switchMap drops a result still in flight.
        updateUserInfoLiveEvent.value =
            ModelParams.UpdateUserAddFriend(addNeedCheck, addMyPhone, addMyCodeId)
    }

    fun getUpdateUserInfoLiveData(): LiveData<Result<ApiResponse<Any>>> = updateUserInfoLiveData


    /**
     * Nothing in this class changes the counter; only setUpdateErrorCount does.
     */
    private var isUpdateErrorCount = 0

    fun isUpdateErrorCount(): Int = isUpdateErrorCount
    fun setUpdateErrorCount(count: Int) {
        isUpdateErrorCount = count
    }

    private val userTwoObjectLiveEvent =
        SingleLiveEvent<ModelParams.EmptyParam>()
    private val userTwoObjectLiveData =
        Transformations.switchMap(userTwoObjectLiveEvent) { param ->
            liveData<Result<ApiResponse<ModelResponse.UserInfo>>> {
                emit(
                    try {
                        Result.success(repository.userTwoObject(param!!))
                    } catch (e: Exception) {
                        Result.failure(e)
                    }
                )
            }
        }

    /**
     * This follows the update pattern, using an empty parameter object.
     */
    fun userTwoObject() {
        userTwoObjectLiveEvent.value =
            ModelParams.EmptyParam()
    }

    fun getUserTwoObjectLiveData(): LiveData<Result<ApiResponse<ModelResponse.UserInfo>>> =
        userTwoObjectLiveData
}
