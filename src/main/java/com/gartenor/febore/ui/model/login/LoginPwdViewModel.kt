/*
 * Backs a password login screen: the phone and password fields feed derived clear-button
 * visibilities and login-button enablement, which are recomputed when either field changes.
 * getLogin puts a parameter object into a single-fire event, and switchMap turns it into a
 * coroutine LiveData that calls the repository and emits one Result.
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

import kotlin.Result

class LoginPwdViewModel(private val repository: RemoteRepository) : BaseViewModel() {

    var isShowPwd: Boolean = false
    var loginCheck: Boolean = false
    var loginPhone: StringObservableField = StringObservableField()
    var password: StringObservableField = StringObservableField()
    /**
     * Listed as a dependency of loginPhone, so bindings are told to re-read it; empty text gives
     * INVISIBLE, while "1" gives VISIBLE.
     */
    var clearPhoneVisible: ObservableInt = object : ObservableInt(loginPhone) {
        override fun get(): Int {
            return when (loginPhone.get().length) {
                0 -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }
    }
    var clearPwdVisible: ObservableInt = object : ObservableInt(password) {
        override fun get(): Int {
            return when (password.get().length) {
                0 -> View.INVISIBLE
                else -> View.VISIBLE
            }
        }
    }
    /**
     * True only when both fields are non-empty.
     */
    var loginBtnClickable: ObservableBoolean = object : ObservableBoolean(loginPhone, password) {
        override fun get(): Boolean = loginPhone.get().isNotEmpty() && password.get().isNotEmpty()
    }

    private val loginLiveEvent = SingleLiveEvent<ModelParams.LoginParam>()
    /**
     * Each new event starts a fresh liveData block; an exception from passLogin is wrapped in a
     * failure Result instead of being thrown.
     */
    val loginLiveData: LiveData<Result<ApiResponse<ModelResponse.UserInfo>>> = Transformations.switchMap(loginLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.passLogin(it!!))
            } catch (e: Exception) {
                Result.failure<ApiResponse<ModelResponse.UserInfo>>(e)
            }
            emit(result)
        }
    }

    /**
     * Every call sets a new LoginParam, so repeated calls repeat the request.
     */
    fun getLogin(phone: String, password: String) {
        loginLiveEvent.value = ModelParams.LoginParam(phone, password)
    }
}
