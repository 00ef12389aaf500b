/*
 * Turns gold-coin home actions (initial page, sign-in, sign-in list, ad views, task reward
 * collection, ad tasks) into observable results. Each public method wraps its arguments in a
 * parameter object and posts it to a private SingleLiveEvent. switchMap reacts to that event by
 * starting a fresh liveData coroutine block, which calls the matching suspend repository method
 * and emits one Result holding either the response or the caught exception. The request only runs
 * while the public LiveData has an active observer.
 */
package com.gartenor.febore.ui.model.gold

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class MineGoldHomeViewModel(
    internal val repository: RemoteRepository
) : BaseViewModel() {
    /**
     * A mutable list owned by callers: no method in this class reads or fills it.
     */
    val taskList = arrayListOf<ModelResponse.GoldTaskInfo>()

    private val myGoldInitialPageLiveEvent = SingleLiveEvent<ModelParams.UidParam>()
    /**
     * When a new event arrives, switchMap detaches the previous liveData source, so a reply still
     * pending from an earlier call no longer reaches observers.
     */
    val myGoldInitialPageLiveData: LiveData<Result<ApiResponse<ModelResponse.MineGoldInfo>>> =
        Transformations.switchMap(myGoldInitialPageLiveEvent) {
            liveData {
                val data = try {
                    // The !! never fails for calls made through this class, because every trigger
                    // method stores a freshly built, non-null parameter object.
                    Result.success(repository.myGoldInitialPage(it!!))
                } catch (e: Exception) {
                    // Network or parsing exceptions end up here as a failure value instead of
                    // escaping the coroutine, so observers must check isFailure.
                    Result.failure(e)
                }
                // Each event emits exactly once, so an observer gets one Result per trigger.
                emit(data)
            }
        }
    private val signInLiveEvent = SingleLiveEvent<ModelParams.SignIn>()
    val signInLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(signInLiveEvent) {
            liveData {
                val data = try {
                    Result.success(repository.signIn(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }
    // 签到列表
    val selectSignList = arrayListOf<ModelResponse.SelectSignListInfo>()
    private val selectSignInLiveEvent = SingleLiveEvent<ModelParams.UidParam>()
    val selectSignInLiveData: LiveData<Result<ApiResponse<ModelResponse.SelectSignInfo>>> =
        Transformations.switchMap(selectSignInLiveEvent) {
            liveData {
                val data = try {
                    Result.success(repository.selectSignIn(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }
    private val goldSeesAdLiveEvent = SingleLiveEvent<ModelParams.GoldSees>()
    val goldSeesAdLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(goldSeesAdLiveEvent) {
            liveData {
                val data = try {
                    Result.success(repository.goldSeesAd(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }
    private val receiveLiveEvent = SingleLiveEvent<ModelParams.ReceiveGold>()
    val receiveLiveData: LiveData<Result<ApiResponse<ModelResponse.ReceiveGold>>> =
        Transformations.switchMap(receiveLiveEvent) {
            liveData {
                val data = try {
                    Result.success(repository.receive(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }
    // 广告任务
    private val seesTaskLiveEvent = SingleLiveEvent<ModelParams.GoldSees>()
    /**
     * Takes the same GoldSees parameters as goldSeesAd but calls a different repository method, so
     * the two results arrive on separate streams.
     */
    val seesTaskLiveData: LiveData<Result<ApiResponse<Any>>> =
        Transformations.switchMap(seesTaskLiveEvent) {
            liveData {
                val data = try {
                    Result.success(repository.seesTask(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(data)
            }
        }

    // 金币首页
    fun myGoldInitialPage(uid: String) {
        // Uses setValue, so this must be called on the main thread.
        myGoldInitialPageLiveEvent.value = ModelParams.UidParam(uid)
    }
    // 签到
    fun signIn(uid: String, goldNum: String) {
        signInLiveEvent.value = ModelParams.SignIn(uid, goldNum)
    }
    // 签到列表
    fun selectSignIn(uid: String) {
        selectSignInLiveEvent.value = ModelParams.UidParam(uid)
    }
    // 金币广告接口
    fun goldSeesAd(userId: String, goldNum: String) {
        goldSeesAdLiveEvent.value = ModelParams.GoldSees(userId, goldNum)
    }
    fun receive(taskId: String) {
        receiveLiveEvent.value = ModelParams.ReceiveGold(taskId)
    }

    fun seesTask(userId: String, goldNum: String) {
        seesTaskLiveEvent.value = ModelParams.GoldSees(userId = userId, goldNums = goldNum)
    }
}
