/*
 * Turns one-shot requests into repository calls and exposes each outcome as LiveData. Each public
 * method builds a ModelParams value and sets it on a private SingleLiveEvent. A switchMap on that
 * event starts a liveData coroutine that calls the repository, wraps the return or the thrown
 * exception in Result, and emits it once. Work runs only while the matching LiveData has an
 * observer. The two release methods share one event and one result stream.
 */
package com.gartenor.febore.ui.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.MyApplication
import com.gartenor.febore.appViewModel
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.orhanobut.logger.Logger

/**
 * The repository is internal so subclasses in this module can add their own request pipelines in
 * the same pattern.
 */
open class BaseAppViewModel(internal val repository: RemoteRepository) : BaseViewModel() {

    private val jsonRootLiveEvent = SingleLiveEvent<ModelParams.EmptyParam>()
    /**
     * switchMap forwards only the inner LiveData of the most recent trigger, so a newer call
     * replaces the source of an older one.
     */
    val jsonRootLiveData: LiveData<Result<ApiResponse<ModelResponse.AdDataInfo>>> =
        Transformations.switchMap(jsonRootLiveEvent) {
            liveData {
                // Catching Exception sends failures to observers as Result.failure instead of
                // letting them escape the coroutine.
                val result = try {
                    Result.success(repository.jsonRoot(it))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }
    fun jsonRoot() {
        // LiveData.setValue must run on the main thread, and a fresh EmptyParam is set on every
        // call.
        jsonRootLiveEvent.value = ModelParams.EmptyParam()
    }

    private val sayHelloInfoLiveEvent = SingleLiveEvent<ModelParams.SayHello>()
    val sayHelloInfoLiveData: LiveData<Result<ApiResponse<ModelResponse.SayHello>>> =
        Transformations.switchMap(sayHelloInfoLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.sayHello(it))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }
    fun sayHello(userId: String, targetUserId: String, anonymous: String) {
        // The fourth SayHello argument is always the fixed "2"; callers supply only the first
        // three.
        sayHelloInfoLiveEvent.value = ModelParams.SayHello(userId,targetUserId,anonymous,"2")
    }


    private val lookAtLiveEvent = SingleLiveEvent<ModelParams.LookAt>()
    val lookAtLiveData: LiveData<Result<ApiResponse<ModelResponse.Advertisements>>> =
        Transformations.switchMap(lookAtLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.lookAt(it))
                } catch (e: Exception) {
                    // Only this pipeline prints the stack trace and logs the message before
                    // wrapping the failure.
                    e.printStackTrace()
                    Logger.d(e.message)
                    Result.failure(e)
                }
                emit(result)
            }
        }
    fun lookAt(userId: String, targetUserId: String, anonymous: String) {
        lookAtLiveEvent.value = ModelParams.LookAt(userId,targetUserId,anonymous)
    }

    //发布新动态
    private val releaseNewsLiveEvents = SingleLiveEvent<ModelParams.ReleaseNews>()
    /**
     * releaseNewUser and releaseNewAvatar both feed this stream, so an observer cannot tell which
     * call produced a result.
     */
    val releaseNewsLiveDatas: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(releaseNewsLiveEvents) {
            liveData {
                val result = try {
                    Result.success(repository.releaseNews(it))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    //有新用户加入平台，发送动态参数
    fun releaseNewUser() {
        // If no user is loaded yet, nothing is set and no request or result follows.
        val userInfo = appViewModel.userInfo.value
        userInfo?.let {
            val param = ModelParams.ReleaseNews().apply {
                this.userId = userInfo.userId
                this.anonymous = "0"
                this.content = "新人报道，多多关照哦~"
                this.file = userInfo.head
                this.forward = "0"
                this.forwardId =""
                this.address = ""
                this.lookAtDynamic = "0"
                this.forwardDynamic = "0"
                this.commentDynamic = "0"
                this.draft = "0"
                // The province is read at call time, so the value depends on whatever the
                // application holds then.
                this.ipAddress = MyApplication.instance.currentProvince
            }
            releaseNewsLiveEvents.value = param
        }
    }

    //发布更换头像动态
    fun releaseNewAvatar(avatar:String) {
        val userInfo = appViewModel.userInfo.value
        userInfo?.let {
            val param = ModelParams.ReleaseNews().apply {
                this.userId = userInfo.userId
                this.anonymous = "0"
                this.content = "我更换了新头像，快来看看吧~"
                // Unlike releaseNewUser, this uses the passed avatar rather than the stored head.
                this.file = avatar
                this.forward = "0"
                this.forwardId =""
                this.address = ""
                this.lookAtDynamic = "0"
                this.forwardDynamic = "0"
                this.commentDynamic = "0"
                this.draft = "0"
                this.ipAddress = MyApplication.instance.currentProvince
            }
            releaseNewsLiveEvents.value = param
        }
    }

}
