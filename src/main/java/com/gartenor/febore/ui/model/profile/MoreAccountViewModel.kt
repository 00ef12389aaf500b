/*
 * Backs the multi-account screen: each public request method builds a parameter object and posts
 * it to a private single-shot event. A matching public LiveData, built with switchMap, then starts
 * a liveData coroutine that calls RemoteRepository for that event. The inline blocks wrap the
 * reply in a Result, so a thrown exception reaches the observer as a failure instead of crashing.
 * Methods that need the current user read appViewModel.userId and post nothing when it is empty.
 * The page counters are read when a request is built, and nothing in this class advances them.
 */
package com.gartenor.febore.ui.model.profile

import android.view.View
import androidx.databinding.ObservableInt
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.StringHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ModelParams.LoginParam
import com.gartenor.febore.data.bean.ModelParams.MessageReceive
import com.gartenor.febore.data.bean.ModelParams.MoreAccountParams
import com.gartenor.febore.data.bean.ModelParams.NewUserList
import com.gartenor.febore.data.bean.ModelParams.NewUserParams
import com.gartenor.febore.data.bean.ModelParams.SayHello
import com.gartenor.febore.data.bean.ModelResponse.AccountListInfo
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.helper.CacheHelper

class MoreAccountViewModel(internal val repository: RemoteRepository) : BaseViewModel() {
    private val accountNumsListLiveEvent = SingleLiveEvent<MoreAccountParams>()
    /**
     * switchMap drops the previous source whenever a new event arrives, so only the newest
     * request's result is emitted.
     */
    val accountNumsListLiveData = Transformations.switchMap(accountNumsListLiveEvent) {
        liveData {
            // Any Exception from the repository call becomes Result.failure, which keeps the
            // coroutine from failing.
            val liveData = try {
                val info = repository.accountNumsList(it)
                Result.success(info)
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(liveData)
        }
    }
    var page = 1
    /**
     * Holds account entries for the screen; this class never fills or clears it.
     */
    val list = arrayListOf<AccountListInfo>()
    fun accountNumList() {
        // A non-empty cached more-account id wins over the current user id; for example, an empty
        // cache falls back to appViewModel.userId.value.
        val value = if (StringHelper.isNotEmpty(CacheHelper.getMoreAccount())) CacheHelper.getMoreAccount();else{appViewModel.userId.value}
        if (StringHelper.isNotEmpty(value)) {
            // The page size is fixed at 100 and the page comes from the page field; if both ids
            // are empty, no request is sent.
            accountNumsListLiveEvent.value = MoreAccountParams(value!!, pageNum = page, pageSize = 100)
        }
    }
    private val statusChangeLiveEvent = SingleLiveEvent<MessageReceive>()
    val statusChangeLiveData = Transformations.switchMap(statusChangeLiveEvent) {
        // The closure object receives this view model and the posted MessageReceive.
        liveData(block = MoreAccountViewModelStatusChangeLiveDataClosure1x1(this, it))
    }

    //主账号状态改变 传入userID 为被选中账号ID
    fun statusChange(targetId: String) {
        val value = appViewModel.userId.value
        if (StringHelper.isNotEmpty(value)) {
            // The current user becomes userId and the chosen account becomes targetUserId.
            statusChangeLiveEvent.value = MessageReceive(userId = value!!, targetUserId = targetId)
        }
    }

    private val loginLiveEvent = SingleLiveEvent<LoginParam>()
    val loginLiveData = Transformations.switchMap(loginLiveEvent) {
        liveData {
            val data = try {
                val response = repository.passLogin(it)
                Result.success(response)
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(data)
        }
    }

    //账号登陆 传入注册的手机号 密码
    fun getLogin(phone: String, password: String) {
        loginLiveEvent.value = LoginParam(phone = phone, passWord = password)
    }

    private val newUserLiveEvent = SingleLiveEvent<NewUserParams>()
    val newUserLiveData = Transformations.switchMap(newUserLiveEvent) {
        liveData(block = MoreAccountViewModelNewUserLiveDataClosure1x1(this, it))
    }

    //获取新增用户人数显示结果
    fun newUser(page: Int, times: String) {
        // The page size is fixed at 20 here.
        newUserLiveEvent.value = NewUserParams(page, times, 20)
    }

    private val messageReceiveLiveEvent = SingleLiveEvent<MessageReceive>()
    val messageReceiveLiveData = Transformations.switchMap(messageReceiveLiveEvent) {
        liveData(block = MoreAccountViewModelMessageReceiveLiveDataClosure1x1(this, it))
    }

    //收取消息免费打招呼 传入被打招呼的userId
    fun messageReceive(targetId: String) {
        val value = appViewModel.userId.value
        if (StringHelper.isNotEmpty(value)) {
            messageReceiveLiveEvent.value = MessageReceive(userId = value!!, targetUserId = targetId)
        }
    }

    private val sayHelloLiveEvent = SingleLiveEvent<SayHello>()
    val sayHelloLiveData = Transformations.switchMap(sayHelloLiveEvent) {
        liveData(block = MoreAccountViewModelSayHelloLiveDataClosure1x1(this, it))
    }

    //全局打招呼 传入被打招呼的userId type 为0女，1为男
    fun sayHello(targetUserId: String, type: String) {
        val value = appViewModel.userId.value
        if (StringHelper.isNotEmpty(value)) {
            // The third argument is always "0"; type is passed through unchanged.
            sayHelloLiveEvent.value = SayHello(value!!, targetUserId, "0", type)
        }
    }

    private val newUserListLiveEvent = SingleLiveEvent<NewUserList>()
    val newUserListLiveData = Transformations.switchMap(newUserListLiveEvent) {
        liveData(block = MoreAccountViewModelNewUserListLiveDataClosure1x1(this, it))
    }
    var newUserPage = 1
    fun newUserList(content: String){
        // Defaults the query size to 50.
        newUserList(content,50)
    }
    //新用户列表 传入查询内容 size:查询数量
    fun newUserList(content: String,size: Int) {
        if(StringHelper.isNotEmpty(content)){
            // All-digit content fills the second slot and other text fills the first; for example,
            // "12345" gives NewUserList("", "12345", newUserPage, size), while "abc" gives
            // NewUserList("abc", "", newUserPage, size).
            if(StringHelper.isNumeric(content)){
                newUserListLiveEvent.value = NewUserList("",content,newUserPage,size)
            }else{
                newUserListLiveEvent.value = NewUserList(content,"",newUserPage,size)
            }
        }else{
            // Empty content leaves both text slots empty.
            newUserListLiveEvent.value = NewUserList("","",newUserPage,size)
        }
    }
    var searchContent = StringObservableField()
    /**
     * Passing searchContent as a dependency makes this field notify its bindings whenever the
     * search text changes. The overridden get() then derives visibility from the text and ignores
     * any stored int.
     */
    var isShowSearchClearIv = object : ObservableInt(searchContent) {
        override fun get(): Int {
            return if (searchContent.get().isEmpty()) View.INVISIBLE else View.VISIBLE
        }
    }
}
