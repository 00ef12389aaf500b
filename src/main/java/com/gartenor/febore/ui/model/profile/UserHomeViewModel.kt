/*
 * Holds the editable fields of a user profile screen and sends each kind of profile change to the
 * remote repository, with each outcome exposed as LiveData. Each public update method builds a
 * request from the current field values and posts it to a private event. switchMap turns each
 * posted request into a new liveData block, which calls the repository and emits one Result. Set
 * the fields before calling the matching method, because the request copies their values at the
 * moment of the call.
 */
package com.gartenor.febore.ui.model.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData

import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.ui.model.BaseAppViewModel

import java.util.ArrayList

class UserHomeViewModel(repository: RemoteRepository) : BaseAppViewModel(repository) {

    var userName = StringObservableField()  //用户名称
    var sign = StringObservableField()  //用户签名
    var head = StringObservableField()  //用户头像
    var sex = StringObservableField()  //用户性别
    var birth = StringObservableField()  //用户生日
    var age = StringObservableField()  //用户年龄
    /**
     * The IDs are what updateUserAddress sends; the name fields are not read anywhere in this
     * class.
     */
    var provinceId = StringObservableField()  //省ID
    var cityId = StringObservableField()  //市ID
    var provinceName = StringObservableField()  //省名
    var cityName = StringObservableField()  //市名

    private val updateUserBirthLiveEvent =
        SingleLiveEvent<ModelParams.UpdateUserBirth>()
    /**
     * A view must observe this LiveData for the request to run, because the liveData block starts
     * only while its result has an observer. If a new request is posted, switchMap drops the
     * previous block's output.
     */
    val updateUserBirthLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(updateUserBirthLiveEvent) { birth ->
            liveData {
                val result = try {
                    // A null request throws here and is caught below, so the observer gets a
                    // failure Result instead of a crash.
                    val response = repository.updateUserInfo(birth!!)
                    Result.success(response)
                } catch (e: Exception) {
                    Result.failure<ApiResponse<Any>>(e)
                }
                emit(result)
            }
        }

    private val updateUserAddressLiveEvent =
        SingleLiveEvent<ModelParams.UpdateUserAddress>()
    val updateUserAddressLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(updateUserAddressLiveEvent) { address ->
            liveData {
                val result = try {
                    val response = repository.updateUserInfo(address!!)
                    Result.success(response)
                } catch (e: Exception) {
                    Result.failure<ApiResponse<Any>>(e)
                }
                emit(result)
            }
        }

    private val updateUserSexLiveEvent =
        SingleLiveEvent<ModelParams.UpdateUserSex>()
    /**
     * Unlike birth and address, this request is handled by a block class that is passed in, so how
     * the sex update is processed is not shown here.
     */
    val updateUserSexLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(updateUserSexLiveEvent) { sex ->
            liveData(block = UserHomeViewModelUpdateUserSexLiveDataClosure1x1(this, sex))
        }

    private val updateUserNameAndSignLiveEvent =
        SingleLiveEvent<ModelParams.UpdateUserNameAndSign>()
    val updateUserNameAndSignLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(updateUserNameAndSignLiveEvent) { sign ->
            liveData(block = UserHomeViewModelUpdateUserNameAndSignLiveDataClosure1x1(this, sign))
        }

    private val updateUserHeadLiveEvent =
        SingleLiveEvent<ModelParams.UpdateUserHead>()
    val updateUserHeadLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(updateUserHeadLiveEvent) { head ->
            liveData(block = UserHomeViewModelUpdateUserHeadLiveDataClosure1x1(this, head))
        }

    private val getProvinceCityLiveEvent =
        SingleLiveEvent<String>()
    val getProvinceCityLiveData: LiveData<Result<ApiResponse<ArrayList<ModelResponse.Province>>>> =
        Transformations.switchMap(getProvinceCityLiveEvent) {
            liveData {
                val result = try {
                    val response = repository.getProvinceCity()
                    Result.success(response)
                } catch (e: Exception) {
                    Result.failure<ApiResponse<ArrayList<ModelResponse.Province>>>(e)
                }
                emit(result)
            }
        }

    /**
     * Example: if birth holds a date string, that string is wrapped in UpdateUserBirth and posted,
     * and updateUserBirthLiveData then emits the result.
     */
    fun updateUserBirth() {
        updateUserBirthLiveEvent.value = ModelParams.UpdateUserBirth(birth.get())
    }

    fun updateUserAddress() {
        updateUserAddressLiveEvent.value =
            ModelParams.UpdateUserAddress(provinceId.get(), cityId.get())
    }

    fun updateUserSex() {
        updateUserSexLiveEvent.value =
            ModelParams.UpdateUserSex(sex.get())
    }

    fun updateUserNameAndSign() {
        updateUserNameAndSignLiveEvent.value =
            ModelParams.UpdateUserNameAndSign(userName.get(), sign.get())
    }

    fun updateUserHead() {
        updateUserHeadLiveEvent.value =
            ModelParams.UpdateUserHead(head.get())
    }

    fun getProvinceCity() {
        // The empty string only triggers a fresh load of the province list.
        getProvinceCityLiveEvent.value = ""
    }

}
