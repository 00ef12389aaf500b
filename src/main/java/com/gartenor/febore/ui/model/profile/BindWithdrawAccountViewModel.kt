/*
 * Holds the input fields and request streams for binding a withdrawal account, withdrawing money
 * and loading wallet data. Each action method builds a parameter object and posts it to its own
 * private SingleLiveEvent. A switchMap turns each posted value into a new liveData block that
 * calls the repository once and emits a Result holding either the response or the caught
 * exception. Requests run only while the LiveData from the matching getter has an active observer.
 */
package com.gartenor.febore.ui.model.profile

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import kotlin.Result

class BindWithdrawAccountViewModel(internal val repository: RemoteRepository) : BaseViewModel() {

    /**
     * 支付宝账户账号
     */
    var alipayUserNumber = StringObservableField()

    /**
     * 支付宝真实姓名
     */
    var alipayUserRealName = StringObservableField()

    /**
     * 清除支付宝账号按钮的可见性
     */
    var clearUserNumberVisible: ObservableInt = object : ObservableInt(alipayUserNumber) {
        // The value is recomputed on every read. Passing alipayUserNumber to the constructor as a
        // dependency means a change to the number also notifies bindings of this field. INVISIBLE
        // keeps the clear button's layout space when the text is empty.
        override fun get(): Int {
            return if (StringHelper.isEmpty(alipayUserNumber.get())) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }

    /**
     * 清除姓名按钮的可见性
     */
    var clearNameVisible: ObservableInt = object : ObservableInt(alipayUserRealName) {
        // This follows the same dependency pattern as clearUserNumberVisible, but it is driven by
        // the real-name field.
        override fun get(): Int {
            return if (StringHelper.isEmpty(alipayUserRealName.get())) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        }
    }


    private val bindAlipayLiveEvent = SingleLiveEvent<ModelParams.BindAlipay>()
    /**
     * With switchMap, a newer event replaces the previous inner liveData, so the result of an
     * earlier request still in flight is no longer delivered. Because it!! sits inside the try, a
     * null event becomes a Result.failure rather than a crash. Only Exception is caught, so Errors
     * still propagate.
     */
    private val bindAlipayLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(bindAlipayLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.bindNum(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    /**
     * 绑定支付宝
     */
    fun bindAlipay() {
        // Both fields are read at call time and sent without validation, so empty or null values
        // reach the repository unchanged.
        bindAlipayLiveEvent.value = ModelParams.BindAlipay(alipayUserNumber.get(), alipayUserRealName.get())
    }


    fun getBindAlipayLiveData() = bindAlipayLiveData

    /**
     * 绑定微信的openId
     */
    var wechatOpenId = StringObservableField()

    /**
     * 绑定微信的姓名
     */
    var wechatName = StringObservableField()

    private val bindWechatLiveEvent = SingleLiveEvent<ModelParams.BindWechat>()
    /**
     * This uses the same repository.bindNum call as the Alipay stream, but with a BindWechat
     * parameter, and gives the same failure handling.
     */
    private val bindWechatLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(bindWechatLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.bindNum(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    fun bindWechat() {
        bindWechatLiveEvent.value =
            ModelParams.BindWechat(wechatOpenId.get(), wechatName.get())
    }

    fun getBindWechatLiveData() = bindWechatLiveData


    private val wechatWithdrawalLiveEvent = SingleLiveEvent<ModelParams.WechatWithdrawal>()
    private val wechatWithdrawalLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(wechatWithdrawalLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.wechatWithdrawal(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    /**
     * 微信提现
     * @param openId 微信openId
     * @param money 提现金额
     */
    fun wechatWithdrawal(openId: String, money: String) {
        // The amount is passed as a String, so parsing and range checks are left to the repository
        // or the server.
        wechatWithdrawalLiveEvent.value = ModelParams.WechatWithdrawal(openId, money)
    }

    fun getWechatWithdrawalLiveData() = wechatWithdrawalLiveData

    private val withdrawalLiveEvent = SingleLiveEvent<ModelParams.Withdrawal>()
    private val withdrawalLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(withdrawalLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.withdrawal(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    /**
     * 提现
     */
    fun withdrawal(transAmount: String, name: String, identity: String) {
        // Each call posts a new event, and through switchMap any earlier withdrawal result that
        // has not yet arrived is dropped.
        withdrawalLiveEvent.value = ModelParams.Withdrawal(transAmount, name, identity)
    }

    fun getWithdrawalLiveData() = withdrawalLiveData

    private val walletInitLiveEvent = SingleLiveEvent<ModelParams.EmptyParam>()
    private val walletInitLiveData: LiveData<Result<ApiResponse<ModelResponse.WalletInit>>> = Transformations.switchMap(walletInitLiveEvent) {
        liveData {
            val result = try {
                Result.success(repository.walletInit(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    fun walletInit() {
        // A fresh EmptyParam is created on every call, so each call counts as a new event and
        // triggers a new walletInit request.
        walletInitLiveEvent.value = ModelParams.EmptyParam()
    }

    fun getWalletInitLiveData() = walletInitLiveData
}
