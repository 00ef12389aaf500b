/*
 * Loads and arranges contacts data from the IM SDK: friends bucketed by friend group, and channels
 * split into created and joined. getFriendGroup fetches the group names and then chains to
 * getFriendList(nameList), which refills the shared friendList and posts an event. getGroupList_2
 * fills groupList in the same way and posts its own event. Screens start a load, wait for the
 * event, then read the list through the no-argument getter, since both lists are cleared and
 * refilled in place. The other methods forward application, grouping and conversation requests to
 * the SDK.
 */
package com.gartenor.febore.ui.model.contacts

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.JsonHelper
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.event.EventBusHelper
import com.gartenor.febore.getAppViewModel
import com.gartenor.febore.data.bean.ModelResponse.ChatGroupInfo
import com.gartenor.febore.data.bean.ModelResponse.FriendInfo
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.helper.CacheHelper
import com.gartenor.febore.helper.tuikit.TUIContactsHelper
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.helper.tuikit.TUIUserHelper
import com.gartenor.febore.helper.tuikit.listener.FriendListListener
import com.gartenor.febore.helper.tuikit.listener.GroupListListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMGroupApplication
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

/**
 * 通讯录的ViewModel
 * @param repository RemoteRepository
 * @constructor
 */
class ContactsViewModel(
    private val repository: RemoteRepository
) : BaseViewModel(){

    /**
     * 好友列表
     */
    private val friendList = arrayListOf<FriendInfo>()

    /**
     * 群聊列表
     */
    private val groupList = arrayListOf<ChatGroupInfo>()

    /**
     * 获取好友分组
     */
    fun getFriendGroup() {
        // Friend loading waits until the group names arrive, because the bucketing needs the full
        // list of names.
        TUIContactsHelper.getFriendGroup(object :
            TUIContactsHelper.OnGetFriendGroupNameListener {
            override fun onSuccess(nameList: ArrayList<String>) {
                getFriendList(nameList)
            }
        })
    }

    /**
     * 获取会话
     * @param uid String
     * @param listener GetConversationListener
     */
    fun getConversation(uid: String, listener: GetConversationListener){
        // This is the same lookup as in the channel view model: the ID is "group_" plus uid, null
        // results are dropped, and errors never reach the listener.
        V2TIMManager.getConversationManager().getConversation("group_$uid", object :
            V2TIMValueCallback<V2TIMConversation?> {
            override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                if (v2TIMConversation != null){
                    listener.onSuccess(v2TIMConversation)
                }
            }
            override fun onError(code: Int, desc: String) {

            }
        })
    }

    fun getFriendAppList(listener: TUIUserHelper.GetFriendAppListListener){
        TUIUserHelper.getFriendAppList(listener)
    }

    fun getGroupAppList(listener: TUIGroupHelper.GetGroupAddListListener){
        TUIGroupHelper.getGroupAddList(listener)
    }

    /**
     * 将好友添加到某个好友分组中
     * @param listId ArrayList<String>
     * @param name String
     */
    fun addFriendToGroup(listId: ArrayList<String>, name: String) {
        // In this form both outcomes are ignored, so the caller cannot tell whether the move
        // succeeded.
        addFriendToGroup(listId, name,object : OnAddFriendGroupListener {
            override fun onSuccess() {

            }

            override fun onError() {

            }
        })
    }

    /**
     * 将好友添加到某个好友分组中
     * @param listId ArrayList<String>
     * @param name String
     * @param listener OnAddFriendGroupListener
     */
    fun addFriendToGroup(listId: ArrayList<String>, name: String, listener: OnAddFriendGroupListener) {
        // The group name comes first, then the user IDs. onSuccess fires whenever the SDK call
        // succeeds; the per-user results are only logged, not checked.
        V2TIMManager.getFriendshipManager().addFriendsToFriendGroup(name, listId,
            object : V2TIMValueCallback<List<V2TIMFriendOperationResult>> {
                override fun onSuccess(v2TIMFriendOperationResults: List<V2TIMFriendOperationResult>?) {
                    if (v2TIMFriendOperationResults != null) {
                        LoggerHelper.getLogger("TUIChat").json(JsonHelper.beanToJson(v2TIMFriendOperationResults))
                    }
                    listener.onSuccess()
                }

                override fun onError(code: Int, msg: String?) {
                    LoggerHelper.getLogger("TUIChat").d("添加分组失败:code:${code},msg:${msg}")
                    listener.onError()
                }

            })
    }

    /**
     * Returns the same instance that getFriendList(nameList) clears and refills. It is empty
     * before the first load and changes under the caller on later loads.
     */
    fun getFriendList(): ArrayList<FriendInfo> {
        return friendList
    }

    /**
     * 获取好友列表
     */
    fun getFriendList(nameList: ArrayList<String>) {
        TUIContactsHelper.getFriendList(object : FriendListListener {
            override fun onSuccess(v2TIMFriendInfoList: ArrayList<V2TIMFriendInfo>) {
                LoggerHelper.getLogger("TUIChat")
                    .json(JsonHelper.beanToJson(v2TIMFriendInfoList))
                // Collects every friend ID for the cache, and separately the IDs of friends with
                // no friend group, which are moved to the default group below.
                val userIdList = arrayListOf<String>()
                val noGroupList = arrayListOf<String>()
                v2TIMFriendInfoList.forEach {
                    userIdList.add(it.userID)
                    if (it.friendGroups.size == 0) {
                        noGroupList.add(it.userID)
                    }
                }
                //添加好友id到缓存
                CacheHelper.setFriendList(userIdList)
                //添加没有分组的好友至默认分组
                if (noGroupList.size > 0) {
                    // This move is asynchronous and not awaited. The bucketing below already
                    // counts friends with no group as members of "我的好友", so they appear there on
                    // this pass too.
                    addFriendToGroup(noGroupList,"我的好友")
                }

                friendList.clear()
                // If the current user is missing from the SDK list and profile info is loaded, an
                // entry built from that info is put at index 0 so the bucketing can place the
                // user.
                val selfFriendInfo = v2TIMFriendInfoList.find {
                    it.userID == getAppViewModel().userId.value
                }
                if (selfFriendInfo == null) {
                    val v2TIMFriendInfo = V2TIMFriendInfo()
                    val info = getAppViewModel().userInfo.value
                    if (info != null) {
                        v2TIMFriendInfo.userID = info.userId
                        v2TIMFriendInfo.friendRemark = info.userName
                        v2TIMFriendInfo.userProfile.faceUrl = info.head
                        v2TIMFriendInfo.friendAddTime
                        v2TIMFriendInfoList.add(0, v2TIMFriendInfo)//将自己放到首位
                    }
                }
                // Builds one FriendInfo per name, in nameList order. A friend joins every bucket
                // named in its friendGroups, and "我的好友" also takes friends with no group. For
                // example, names [我的好友, A] with x:[], y:[A] and z:[A, 我的好友] give 我的好友 = x, z and A
                // = y, z, so one friend can appear twice.
                nameList.forEach { group ->
                    val groupFriendList = arrayListOf<V2TIMFriendInfo>()
                    groupFriendList.clear()
                    v2TIMFriendInfoList.forEach {
                        if (group == "我的好友") {
                            if (it.friendGroups.contains(group) || it.friendGroups.size == 0) {
                                groupFriendList.add(it)
                            }
                        }
                        else if (it.friendGroups.contains(group)) {
                            groupFriendList.add(it)
                        }
                    }
                    // Ascending friendAddTime puts the earliest-added friends first. The current
                    // user is then moved to the head of any bucket that contains them.
                    if (groupFriendList.size > 1) {
                        groupFriendList.sortBy {
                            it.friendAddTime
                        }
                    }

                    val selfInfo = groupFriendList.find {
                        it.userID == getAppViewModel().userId.value
                    }
                    if (selfInfo != null) {
                        groupFriendList.remove(selfInfo)
                        groupFriendList.add(0, selfInfo)
                    }
                    // A group name with no matching friends still gets an entry, with an empty
                    // list.
                    friendList.add(FriendInfo(0, group, groupFriendList))
                }

                LoggerHelper.getLogger("TUIChat")
                    .json(JsonHelper.beanToJson(friendList))
                EventBusHelper.postOk("get_friend_list_success")
            }

            override fun onError() {
                // Failure posts the same event without touching friendList, so a listener that
                // re-reads it sees the previous contents, or an empty list if no load has
                // succeeded yet.
                EventBusHelper.postOk("get_friend_list_success")
            }

        })
    }

    /**
     * This is the live list that getGroupList_2 fills with two sections, created first, then
     * joined.
     */
    fun getGroupList(): ArrayList<ChatGroupInfo> {
        return groupList
    }

    /**
     * 获取群聊的群列表
     */
    fun getGroupList_2() {
        TUIContactsHelper.getGroupList(object : GroupListListener {
            override fun onSuccess(v2TIMGroupInfoList: ArrayList<V2TIMGroupInfo>) {
                // Clearing first makes repeated loads replace the contents instead of appending.
                // Both sections are added even when they are empty.
                groupList.clear()
                val group1 = arrayListOf<ChatGroupInfo>()
                val group2 = arrayListOf<ChatGroupInfo>()
                val list1 = arrayListOf<V2TIMGroupInfo>()
                val list2 = arrayListOf<V2TIMGroupInfo>()
                group1.add(ChatGroupInfo(0, "我创建的频道", list1))
                group2.add(ChatGroupInfo(0, "我加入的频道", list2))

                // Groups whose owner equals the current user ID go to the created section and all
                // others to joined. With groups owned by u1, u2 and u1 and current user u1,
                // created gets two and joined gets one.
                val id = getAppViewModel().userId.value
                v2TIMGroupInfoList.forEach {
                    if (it.owner == id) {
                        list1.add(it)
                    } else list2.add(it)
                }

                // Each section is ordered by ascending joinTime, so the earliest-joined group
                // comes first.
                if (list1.size > 1) {
                    list1.sortBy {
                        it.joinTime
                    }
                }

                if (list2.size > 1) {
                    list2.sortBy {
                        it.joinTime
                    }
                }

                groupList.addAll(group1)
                groupList.addAll(group2)
                EventBusHelper.postOk("get_group_list_success")
            }

            // Nothing is posted on failure, so a screen waiting for get_group_list_success gets no
            // signal, and groupList keeps its earlier contents.
            override fun onError() {

            }

        })
    }

    /**
     * 拒绝好友申请
     * @param info V2TIMFriendApplication
     * @param callback V2TIMValueCallback<V2TIMFriendOperationResult>
     */
    fun refuseFriend(info: V2TIMFriendApplication, callback: V2TIMValueCallback<V2TIMFriendOperationResult>){
        // This method and the three accept/refuse methods below add no logic of their own; the
        // caller's callback receives the SDK result directly.
        V2TIMManager.getFriendshipManager().refuseFriendApplication(info, callback)
    }

    /**
     * 同意好友申请
     * @param info V2TIMFriendApplication
     * @param callback V2TIMValueCallback<V2TIMFriendOperationResult>
     */
    fun acceptFriend(info: V2TIMFriendApplication, callback: V2TIMValueCallback<V2TIMFriendOperationResult>){
        V2TIMManager.getFriendshipManager().acceptFriendApplication(info, 1, callback)
    }

    /**
     * 拒绝群申请
     * @param info V2TIMGroupApplication
     * @param callback V2TIMCallback
     */
    fun refuseGroup(info: V2TIMGroupApplication, callback: V2TIMCallback){
        V2TIMManager.getGroupManager().refuseGroupApplication(info, "", callback)
    }

    /**
     * 同意群申请
     * @param info V2TIMGroupApplication
     * @param callback V2TIMCallback
     */
    fun acceptGroup(info: V2TIMGroupApplication, callback: V2TIMCallback) {
        V2TIMManager.getGroupManager().acceptGroupApplication(info, "",  callback)
    }

    /**
     * 添加好友分组的回调
     */
    interface OnAddFriendGroupListener{

        /**
         * 添加好友分组成功
         */
        fun onSuccess()

        /**
         * 添加好友分组失败
         */
        fun onError()
    }

    /**
     * 获取会话的回调
     */
    interface GetConversationListener{
        /**
         * 获取会话成功
         * @param conversation V2TIMConversation
         */
        fun onSuccess(conversation: V2TIMConversation)
    }







}
