/*
 * Sends friend-removal and dynamic-permission requests to the remote repository and publishes each
 * outcome as a Result. Each action pairs a private SingleLiveEvent of request parameters with a
 * public LiveData. A trigger function sets the event, switchMap starts a coroutine that calls the
 * repository, and the block emits one Result. Screens must observe the public LiveData, because
 * switchMap only reacts to events while it has an active observer.
 */
package com.gartenor.febore.ui.model.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class FriendSettingViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    //删除好友
    private val delFriendLiveEvent = SingleLiveEvent<ModelParams.TargetIdParams>()
    /**
     * Each new event swaps in a fresh liveData block, so if delFriend is called twice quickly,
     * only the second request's outcome reaches observers.
     */
    val delFriendLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(delFriendLiveEvent) {
        liveData<Result<ApiResponse<Any>>> {
            val result = try {
                // The non-null assertion is inside the try, so a null event value becomes
                // Result.failure, just as any exception from the repository does.
                Result.success(repository.delFriend(it!!))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }
    fun delFriend(friendId: String) {
        delFriendLiveEvent.value = ModelParams.TargetIdParams(friendId)
    }

    //查看对方动态权限
    private val dynamicPermissionsLiveEvent = SingleLiveEvent<ModelParams.GetDynamicPermissions>()
    val dynamicPermissionsLiveData: LiveData<Result<ApiResponse<ModelResponse.GetDynamicPermissions>>> =
        Transformations.switchMap(dynamicPermissionsLiveEvent) {
            liveData<Result<ApiResponse<ModelResponse.GetDynamicPermissions>>> {
                val result = try {
                    Result.success(repository.dynamicPermissions(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }
    fun dynamicPermissions(userId: String, targetUserId: String) {
        // The third argument is always the literal "0" here, and callers cannot change it.
        dynamicPermissionsLiveEvent.value = ModelParams.GetDynamicPermissions(userId, targetUserId, "0")
    }

    //设置权限1
    private val setDynamicPermissionsLiveEvent1 = SingleLiveEvent<ModelParams.DynamicPermissions1>()
    val setDynamicPermissionsLiveData1: LiveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> =
        Transformations.switchMap(setDynamicPermissionsLiveEvent1) {
            liveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> {
                val result = try {
                    // Both setter flows call setDynamicPermissions with different parameter types
                    // but publish to separate LiveData.
                    Result.success(repository.setDynamicPermissions(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }
    /**
     * The flag string is forwarded unchanged, alongside the same fixed "0".
     */
    fun setDynamicPermissions1(userId: String, targetUserId: String, dontHisMe: String) {
        setDynamicPermissionsLiveEvent1.value =
            ModelParams.DynamicPermissions1(userId, targetUserId, "0", dontHisMe)
    }

    //设置权限2
    private val setDynamicPermissionsLiveEvent2 = SingleLiveEvent<ModelParams.DynamicPermissions2>()
    val setDynamicPermissionsLiveData2: LiveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> =
        Transformations.switchMap(setDynamicPermissionsLiveEvent2) {
            liveData<Result<ApiResponse<ModelResponse.DynamicPermissions>>> {
                val result = try {
                    Result.success(repository.setDynamicPermissions(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }
    fun setDynamicPermissions2(userId: String, targetUserId: String, dontHisMy: String) {
        setDynamicPermissionsLiveEvent2.value =
            ModelParams.DynamicPermissions2(userId, targetUserId, "0", dontHisMy)
    }
}
