/*
 * Holds a password form's fields and turns submit requests into network calls whose outcomes are
 * published as LiveData. Each request is set on a SingleLiveEvent, and switchMap answers it with a
 * liveData coroutine that calls the repository and emits a Result holding the response or the
 * caught exception. The result LiveData must be observed for the call to run, because switchMap
 * only listens to its source while it is active.
 */
package com.gartenor.febore.ui.model.login

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRepository

class UpdatePwdViewModel(private val repository: RemoteRepository) : BaseViewModel() {


    var isShowPwd1 = false
    var isShowPwd2 = false
    var password1 = StringObservableField()
    var password2 = StringObservableField()


    private val updatePwdLiveEvent = SingleLiveEvent<ModelParams.UpdatePwdParam>()
    /**
     * When a new request arrives, switchMap drops the earlier inner liveData, so observers see
     * only the latest call's result.
     */
    val updatePwdLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(updatePwdLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.passRetrieve(it!!))
            } catch (e: Exception) {
                // Any Exception becomes a failure value, so observers receive errors rather than
                // the coroutine failing.
                Result.failure<ApiResponse<Any>>(e)
            }
            emit(result)
        }
    }

    // Enabled only while both password fields are non-empty
    var loginBtnClickable: ObservableBoolean = object : ObservableBoolean(password1, password2) {
        // The value is recomputed on every read. Passing both fields to the constructor makes a
        // change in either one notify bound views.
        override fun get(): Boolean {
            return password1.get().isNotEmpty() && password2.get().isNotEmpty()
        }
    }


    fun onUpdatePwd(phone: String, password: String, type: String) {
        updatePwdLiveEvent.value = ModelParams.UpdatePwdParam(phone, password, type)
    }


    private val payPasswordLiveEvent = SingleLiveEvent<ModelParams.PayPassParam>()
    val payPasswordLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(payPasswordLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.payPassword(it!!))
            } catch (e: Exception) {
                Result.failure<ApiResponse<Any>>(e)
            }
            emit(result)
        }
    }


    fun payPassword() {
        // Only the first field is sent; the second field takes no part in this request.
        payPasswordLiveEvent.value = ModelParams.PayPassParam(password1.get())
    }


}
