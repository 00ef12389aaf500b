/*
 * Loads and updates a friend's chat settings and profile details through the remote repository.
 * Each public method stores a request object in a single-fire event. A switchMap on that event
 * starts a coroutine that calls the matching repository method and emits the outcome once as a
 * Result. Work runs only while the matching LiveData is observed, and a new request replaces the
 * previous inner LiveData, so an older answer is no longer delivered. Exceptions thrown by the
 * repository reach observers as Result.failure instead of propagating.
 */
package com.gartenor.febore.ui.model.conversation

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

class FriendChatSettingViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    var blacklist = StringObservableField()
    var shield = StringObservableField()
    var disturb = StringObservableField()

    private val getFriendSettingLiveEvent = SingleLiveEvent<ModelParams.ShieldBlockList>()
    val getFriendSettingLiveData: LiveData<Result<ApiResponse<ModelResponse.FriendSettingInfo>>> =
        Transformations.switchMap(getFriendSettingLiveEvent) {
            liveData {
                val result = try {
                    // The non-null assertion sits inside the try, so a null event value would also
                    // surface as a failure Result rather than a thrown exception.
                    Result.success(repository.shieldBlockList(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    private val friendSettingLiveEvent = SingleLiveEvent<ModelParams.ShieldBlock>()
    val friendSettingLiveData: LiveData<Result<ApiResponse<ModelResponse.FriendSetting>>> =
        Transformations.switchMap(friendSettingLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.shieldBlock(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    private val friendDetailLiveEvent = SingleLiveEvent<ModelParams.FriendDetail>()
    val friendDetailLiveData: LiveData<Result<ApiResponse<ModelResponse.FriendsDetails>>> =
        Transformations.switchMap(friendDetailLiveEvent) {
            liveData {
                val result = try {
                    Result.success(repository.friendsDetails(it!!))
                } catch (e: Exception) {
                    Result.failure(e)
                }
                emit(result)
            }
        }

    /**
     * Assigning value directly means this must be called on the main thread.
     */
    fun getFriendSetting(friendUid: String) {
        getFriendSettingLiveEvent.value = ModelParams.ShieldBlockList(
            shieldUserId = friendUid
        )
    }

    fun setShieldBlock(
        friendUid: String,
        blackList: String,
        shield: String,
        disturb: String,
        notFriend: String
    ) {
        // The five strings are forwarded as given, with no checks on their content or format.
        friendSettingLiveEvent.value = ModelParams.ShieldBlock(
            shieldUserId = friendUid,
            shield = shield,
            disturb = disturb,
            blacklist = blackList,
            notFriend = notFriend
        )
    }

    /**
     * 获取好友详情
     * */
    fun getCurrentUserInfo(targetId: String) {
        // The outcome of this request arrives on friendDetailLiveData, separate from the two
        // settings streams.
        friendDetailLiveEvent.value =
            ModelParams.FriendDetail(targetUserId = targetId)
    }
}
