/*
 * Drives a phone login screen. Sending a verification code, code login and one-click login all
 * follow one path: a public method posts a parameter object to a private SingleLiveEvent, and
 * Transformations.switchMap turns it into a LiveData that calls RemoteRepository and emits one
 * Result. Requests run only while their result LiveData is observed. The phone and code fields
 * also drive two derived observables for the clear button and the login button.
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

class LoginViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    var loginCheck = false

    // 电话号码输入
    var loginPhone = StringObservableField()

    // 验证码输入
    var loginCode = StringObservableField()

    // 验证码相关：获取验证码
    var currentDownTime = 60

    //触发获取验证码动作
    private val sendCodeLiveEvent = SingleLiveEvent<ModelParams.GetCodeParam>()

    fun onSendCode(phone: String) {
        sendCodeLiveEvent.value = ModelParams.GetCodeParam(phone)
    }

    //获取验证码动作的返回结果
    val sendCodeLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(sendCodeLiveEvent) {
            // Each new event starts a fresh builder block, and any Exception from the repository
            // call is wrapped as Result.failure, so the observer gets errors as values instead of
            // a crash.
            liveData {
                val result = try {
                    Result.success(repository.getCode(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    // 清除输入框按钮可见性
    var clearPhoneVisible = object : ObservableInt(loginPhone) {
        // Recomputed on every read. Passing loginPhone to the constructor makes bound views
        // re-read it whenever the phone text changes; empty text gives INVISIBLE.
        override fun get(): Int {
            return if (loginPhone.get().isEmpty()) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    // 登录按钮可点击性
    var loginBtnClickable = object : ObservableBoolean(loginPhone, loginCode) {
        // Enabled only when both phone and code are non-empty. It depends on both fields, so a
        // change to either one re-evaluates it.
        override fun get(): Boolean {
            return loginPhone.get().isNotEmpty() && loginCode.get().isNotEmpty()
        }
    }

    //触发登录动作
    private val loginLiveEvent = SingleLiveEvent<ModelParams.LoginCodeParam>()

    /**
     * Copies the current field values, so later edits do not alter a request already sent.
     */
    fun getLogin() {
        loginLiveEvent.value = ModelParams.LoginCodeParam(loginPhone.get(), loginCode.get())
    }

    //登录动作的返回结果
    val loginLiveData: LiveData<Result<ApiResponse<ModelResponse.UserInfo>>> =
        Transformations.switchMap(loginLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.checkCode(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    //一键登录
    private val oneClickLoginLiveEvent = SingleLiveEvent<ModelParams.OneClickLogin>()

    val oneClickLoginLiveData: LiveData<Result<ApiResponse<ModelResponse.UserInfo>>> =
        Transformations.switchMap(oneClickLoginLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.oneClickLogin(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    /**
     * Same path as getLogin, but the parameters come from the caller rather than from the bound
     * fields.
     */
    fun oneClickLogin(token: String, opToken: String, operator: String) {
        oneClickLoginLiveEvent.value =
            ModelParams.OneClickLogin(token, opToken, operator)
    }
}
