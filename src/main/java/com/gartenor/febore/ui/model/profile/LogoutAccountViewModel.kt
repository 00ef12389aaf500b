/*
 * Backs an account-deactivation screen that runs four server requests: loading deactivation info,
 * sending a code, checking the code and deactivating. Each trigger method puts a parameter into
 * its own SingleLiveEvent. switchMap turns that into a coroutine liveData that calls the
 * repository once and emits a single Result. The bound phone and code fields supply the parameters
 * for checking and deactivating.
 */
package com.gartenor.febore.ui.model.profile

import androidx.databinding.ObservableBoolean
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

class LogoutAccountViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    var logoutPhone = StringObservableField()   //注销手机号
    var logoutCode = StringObservableField()    //注销验证码
    var currentDownTime: Int = 60



    //验证码非空时按钮可点击
    var isBtnClickable = object :ObservableBoolean(logoutCode) {
        override fun get(): Boolean {
            return logoutCode.get().isNotEmpty()
        }
    }

    //查询注销信息
    private val logoutSelectLiveEvent = SingleLiveEvent<ModelParams.EmptyParam>()

    /**
     * switchMap moves to the block built for the newest event, so a result from an earlier request
     * still in flight is no longer delivered. Exceptions become Result.failure, so the observer
     * sees the error and the app does not crash. The !! relies on the trigger method always
     * setting a non-null parameter.
     */
    val logoutSelectLiveData: LiveData<Result<ApiResponse<ModelResponse.LogoutSelectInfo>>> = Transformations.switchMap(logoutSelectLiveEvent) {
        liveData {
            emit(
                try {
                    Result.success(repository.logoutSelect(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            )
        }
    }

    //注销
    private val logoutLiveEvent = SingleLiveEvent<ModelParams.LoginCodeParam>()

    val logoutLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(logoutLiveEvent) {
        liveData {
            emit(
                try {
                    Result.success(repository.logout(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            )
        }
    }

    //注销发送验证码
    private val sendCodeLiveEvent = SingleLiveEvent<ModelParams.GetCodeParam>()

    val sendCodeLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(sendCodeLiveEvent) {
        liveData {
            emit(
                try {
                    Result.success(repository.getCode(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            )
        }
    }

    //注销校验
    private val checkLogoutLiveEvent = SingleLiveEvent<ModelParams.LoginCodeParam>()

    val checkLogoutLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(checkLogoutLiveEvent) {
        liveData {
            emit(
                try {
                    Result.success(repository.checkLogout(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
            )
        }
    }
    fun logoutSelect() {
        logoutSelectLiveEvent.value = ModelParams.EmptyParam()
    }
    fun logout() {
        // Phone and code are read when this is called, and empty fields are sent as empty strings.
        logoutLiveEvent.value = ModelParams.LoginCodeParam(logoutPhone.get(), logoutCode.get())
    }


    /**
     * The phone number comes from the caller, not from logoutPhone.
     */
    fun onSendCode(phone: String) {
        sendCodeLiveEvent.value = ModelParams.GetCodeParam(phone)
    }

    /**
     * Builds the same parameter as logout(), but sends it to the check request.
     */
    fun checkLogout() {
        checkLogoutLiveEvent.value = ModelParams.LoginCodeParam(logoutPhone.get(), logoutCode.get())
    }
}
