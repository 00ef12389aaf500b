/*
 * Drives a phone-number verification screen. The bound phone and code fields feed derived UI
 * state. Each trigger method packs the current input into a parameter object and posts it to a
 * private SingleLiveEvent. Each event is switch-mapped into a liveData block that calls the
 * repository and emits one Result. A request runs only while its public result LiveData is
 * observed, because switchMap starts its source only when active.
 */
package com.gartenor.febore.ui.model.login

import android.view.View
import androidx.databinding.ObservableBoolean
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

class ProofPhoneViewModel(
    val repository: RemoteRepository
) : BaseViewModel() {
    // 输入的手机号
    var loginPhone: StringObservableField = StringObservableField()

    // 输入的验证码
    var loginCode: StringObservableField = StringObservableField()

    // 验证码重新获取剩余时间
    var currentDownTime: Int = 60

    // 获取验证码事件
    private val sendCodeLiveEvent: SingleLiveEvent<ModelParams.GetCodeParam> = SingleLiveEvent()

    // 清除按钮可见性
    var clearPhoneVisible: ObservableInt = object :
        ObservableInt(loginPhone) {
        // Empty input gives INVISIBLE, so the clear button keeps its layout space. Passing
        // loginPhone as a dependency makes this value recompute on every phone edit.
        override fun get(): Int {
            return if (loginPhone.get().isEmpty()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    // 登录按钮是否可点击
    var loginBtnClickable: ObservableBoolean = object : ObservableBoolean(
        loginPhone, loginCode
    ) {
        // True only when both fields are non-empty. For example, a filled phone with an empty code
        // gives false. Either field changing re-evaluates it.
        override fun get(): Boolean {
            return loginPhone.get().isNotEmpty() && loginCode.get().isNotEmpty()
        }
    }

    // 获取验证码返回数据
    val sendCodeLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(sendCodeLiveEvent) { param ->
        liveData<Result<ApiResponse<Any>>>(block = ProofPhoneViewModelSendCodeLiveDataClosure1x1(this, param))
    }


    private val proofPhoneLiveEvent: SingleLiveEvent<ModelParams.PassCodeParam> = SingleLiveEvent()
    val proofPhoneLiveData: LiveData<Result<ApiResponse<ModelResponse.PassCode>>> =
        Transformations.switchMap(proofPhoneLiveEvent) { param ->
            liveData {
                // The try/catch turns any Exception into Result.failure, including a
                // NullPointerException from param!!, so the block always emits and does not crash.
                val result = try {
                    Result.success(repository.passCode(param!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    // 登录事件
    private val checkCodeLiveEvent: SingleLiveEvent<ModelParams.LoginCodeParam?> = SingleLiveEvent()

    // 登录返回数据
    val checkCodeLiveData: LiveData<Result<ApiResponse<ModelResponse.UserInfo>>> =
        Transformations.switchMap(checkCodeLiveEvent) { param ->
            liveData {
                val result = try {
                    Result.success(repository.checkCode(param!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }



    private val updateUserInfoLiveEvent: SingleLiveEvent<ModelParams.UpdateUserPhone> =
        SingleLiveEvent()
    /**
     * The posted UpdateUserPhone value is passed to the block with this view model.
     */
    val updateUserInfoLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(updateUserInfoLiveEvent) { phone ->
        liveData<Result<ApiResponse<Any>>>(block = ProofPhoneViewModelUpdateUserInfoLiveDataClosure1x1(this, phone))
    }

    private val passCodeLiveEvent: SingleLiveEvent<ModelParams.PassCodeParams> =
        SingleLiveEvent()
    /**
     * Uses the same repository.passCode call as proofPhoneLiveData, but with a PassCodeParams
     * built from the phone and code only.
     */
    val passCodeLiveData: LiveData<Result<ApiResponse<ModelResponse.PassCode>>> = Transformations.switchMap(passCodeLiveEvent) { params ->
        liveData {
            val result = try {
                Result.success(repository.passCode(params!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    /**
     * 获取验证码事件触发
     */
    fun onSendCode(phone: String) {
        // The phone comes from the argument rather than loginPhone, so the caller picks which
        // number gets the code.
        sendCodeLiveEvent.value = ModelParams.GetCodeParam(phone)
    }

    fun proofPhone(){
        // Sends a fixed "1" as the third argument; passCode() sends no such value.
        proofPhoneLiveEvent.value = ModelParams.PassCodeParam(loginPhone.get(), loginCode.get(), "1")
    }

    /**
     * 验证码登录
     */
    fun checkCode() {
        // Reads both fields at call time and does not check for empty values; only
        // loginBtnClickable guards against them.
        checkCodeLiveEvent.value = ModelParams.LoginCodeParam(
            loginPhone.get(),
            loginCode.get()
        )
    }


    fun updateUserInfo() {
        // Sends only the current phone text, with no code attached.
        updateUserInfoLiveEvent.value = ModelParams.UpdateUserPhone(loginPhone.get())
    }

    fun passCode() {
        passCodeLiveEvent.value = ModelParams.PassCodeParams(loginPhone.get(), loginCode.get())
    }

}
