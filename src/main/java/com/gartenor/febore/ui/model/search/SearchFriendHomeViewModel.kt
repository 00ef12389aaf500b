/*
 * Loads profile data for a user's home screen from the Tencent IM SDK and sends a remark-name
 * change to the app server. The two lookups store their single match in currentFriendInfo or
 * currentUserInfo and then post a distinct bus event, so screens should read those fields only
 * after that event arrives. The remark update goes from setFriendSetRemarks through a one-shot
 * event into a coroutine that emits a Result on friendSetRemarksLiveData.
 */
package com.gartenor.febore.ui.model.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback

class SearchFriendHomeViewModel(private val repository: RemoteRepository) : BaseViewModel() {
    var currentFriendInfo:V2TIMFriendInfoResult?=null
    var currentUserInfo:V2TIMUserFullInfo?=null
    var friendRemark = StringObservableField()
    fun getFriendUserInfo(uid:String){
        val listUid= arrayListOf<String>()
        listUid.add(uid)
        V2TIMManager.getFriendshipManager().getFriendsInfo(listUid,object:V2TIMValueCallback<MutableList<V2TIMFriendInfoResult>>{
            override fun onSuccess(v2TIMFriendInfoResults: MutableList<V2TIMFriendInfoResult>?) {
                if (v2TIMFriendInfoResults!=null){
                    // Keeps the entry whose friend userID equals the requested uid, or null if
                    // none matches; the event below is posted either way, so readers must
                    // null-check.
                    currentFriendInfo=v2TIMFriendInfoResults.firstOrNull{
                        it!=null&&it.friendInfo.userID==uid
                    }
                    EventBusHelper.postOk("get_friend_info_success")
                }
            }

            override fun onError(code: Int, desc: String) {
            }
        })
    }
    fun getUserInfo(uid:String){
        val listUid= arrayListOf<String>()
        listUid.add(uid)
        V2TIMManager.getInstance().getUsersInfo(listUid,object:V2TIMValueCallback<MutableList<V2TIMUserFullInfo>>{
            override fun onSuccess(v2TIMUserFullInfo: MutableList<V2TIMUserFullInfo>?) {
                if (v2TIMUserFullInfo!=null){
                    // Same match as the friend lookup, on the profile's userID; currentUserInfo
                    // can still be null when the event fires.
                    currentUserInfo=v2TIMUserFullInfo.firstOrNull {
                        it!=null&&it.userID==uid
                    }
                    EventBusHelper.postOk("get_not_friend_info_success")
                }
            }

            override fun onError(code: Int, desc: String) {
            }
        })
    }
    interface GetConversationListener{
        fun onSuccess(conversation:V2TIMConversation)
    }
    fun getConversation(uid:String,listener:GetConversationListener) {

        // The SDK names one-to-one conversations "c2c_" plus the peer's userID, so uid must be a
        // user ID.
        V2TIMManager.getConversationManager().getConversation("c2c_$uid",object:V2TIMValueCallback<V2TIMConversation>{
            override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                if (v2TIMConversation!=null){
                    listener.onSuccess(v2TIMConversation)
                }
            }

            override fun onError(code: Int, desc: String) {
            }
        })
    }
    private val friendSetRemarksLiveEvent = SingleLiveEvent<ModelParams.FriendSetRemarks>()
    /**
     * Each new event replaces the previous source, so an earlier request's result is not
     * delivered; exceptions arrive as Result.failure.
     */
    val friendSetRemarksLiveData: LiveData<Result<ApiResponse<Any>>> = Transformations.switchMap(friendSetRemarksLiveEvent){
        liveData {
            val res=try {
                Result.success(repository.friendSetRemarks(it))
            }catch (e:Exception){
                Result.failure(e)
            }
            emit(res)
        }
    }
    fun setFriendSetRemarks(friendUid:String,name:String){
        // Acts only while friendSetRemarksLiveData has an active observer, since switchMap
        // subscribes to the event source only then.
        friendSetRemarksLiveEvent.value= ModelParams.FriendSetRemarks(targetId = friendUid, remarksName = name)
    }
}
