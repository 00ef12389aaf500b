/*
 * Holds the state for a channel's member screen and its sub-group actions. One part builds
 * groupList by chaining three TUIGroupHelper member queries: owners, then admins, then a page of
 * members. Each query starts from the previous one's success callback, and the chain ends with a
 * get_channel_user_list event on EventBusHelper, after which readers use groupList directly. The
 * other part pairs each server action with a private SingleLiveEvent of parameters and a public
 * LiveData. Through switchMap, that LiveData runs the matching RemoteRepository call and emits its
 * outcome once as a Result.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.liveData
import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.utils.event.EventBusHelper
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository
import com.gartenor.febore.helper.tuikit.TUIGroupHelper
import com.gartenor.febore.helper.tuikit.listener.GetGroupInfoListener
import com.gartenor.febore.helper.tuikit.listener.GetGroupUserListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfoResult

class ChannelUserViewModel(internal val repository: RemoteRepository): BaseViewModel() {

    /**
     * 分组功能
     */

    var nextReq: Long = 0
    /**
     * Written only by the three loader callbacks below. Row order follows the order of the calls,
     * so owner rows come first, then admin rows, then member pages.
     */
    val groupList = ArrayList<ModelResponse.GroupInfo>()
    var channelManagerId: String = ""

    //获取群信息
    fun getGroupInfo(groupId: String, listener: GetGroupInfoListener){
        // Forwards to TUIGroupHelper. The result reaches only the given listener and is not stored
        // in this view model.
        TUIGroupHelper.getGroupInfo(groupId, listener)
    }

    //获取群主
    fun getGroupAllUser(groupId: String, userRole: String){
        // Owner list for role filter 1. groupList is cleared first, so this call restarts the
        // whole list, while the later loads only append to it. A failed request stops the chain
        // and posts the list event as an error.
        TUIGroupHelper.getGroupUserList(groupId, 1, object: GetGroupUserListener{
            override fun onSuccess(result: V2TIMGroupMemberInfoResult) {
                groupList.clear()
                val owner = result.memberInfoList
                // The type 4 row goes in before any owner row, even when the owner list is null or
                // empty, so after a restart the list always begins with it.
                groupList.add(ModelResponse.GroupInfo(4, null))
                owner?.let {
                    if(it.size > 0) {
                        for (model in owner) {
                            groupList.add(ModelResponse.GroupInfo(1, model))
                        }
                    }
                }
                // The admin load starts only once the owner rows are in place, which keeps every
                // admin row after them.
                getGroundManagerUser(groupId, userRole)
            }
            override fun onError(code: Int, desc: String) = EventBusHelper.postError("get_channel_user_list")
        })
    }

    //获取管理员
    fun getGroundManagerUser(groupId: String, userRole: String){
        TUIGroupHelper.getGroupUserList(groupId, 2, object: GetGroupUserListener{
            override fun onSuccess(result: V2TIMGroupMemberInfoResult) {
                // Types 7 and 8 are removed first so a repeated call does not duplicate them. The
                // type 5 row is added only when it is missing, for the same reason.
                groupList.removeAll { it.type == 7 || it.type == 8 }
                val manager = groupList.find { it.type == 5 }
                if(manager == null) {
                    groupList.add(ModelResponse.GroupInfo(5, null))
                }

                val adminList = result.memberInfoList
                // Example: with userRole "1" and two admins, this appends 5, 2, 2, 7, 8. With no
                // admins it appends 5, 7. Any other role gets no 7 or 8 row.
                if (adminList != null && adminList.size > 0) {
                    for (model in adminList) {
                        groupList.add(ModelResponse.GroupInfo(2, model))
                    }
                    if (userRole == "1") {
                        groupList.add(ModelResponse.GroupInfo(7, null))
                        groupList.add(ModelResponse.GroupInfo(8, null))
                    }
                }else{
                    if (userRole == "1") {
                        groupList.add(ModelResponse.GroupInfo(7, null))
                    }
                }
                // Members are loaded last, so their rows follow the admin rows.
                getGroundUser(groupId, userRole)
            }
            override fun onError(code: Int, desc: String) = EventBusHelper.postError("get_channel_user_list")
        })
    }

    //获取群成员
    fun getGroundUser(groupId: String, userRole: String){
        // Unlike the two earlier queries, this one pages. nextReq is sent and then replaced by the
        // server's nextSeq, so calling getGroundUser again on its own appends the following page.
        TUIGroupHelper.getGroupUserList(groupId, 4, nextReq, object: GetGroupUserListener{
            override fun onSuccess(result: V2TIMGroupMemberInfoResult) {
                // Types 9 and 10 are dropped before the new page is added and then added back, so
                // they stay after the last member row. The type 6 row is added only once.
                groupList.removeAll { it.type == 9 || it.type == 10 }
                nextReq = result.nextSeq
                val userList = result.memberInfoList

                val user = groupList.find { it.type == 6 }
                if(user == null) {
                    groupList.add(ModelResponse.GroupInfo(6, null))
                }

                if (userList != null && userList.size > 0) {
                    for (model in userList) {
                        groupList.add(ModelResponse.GroupInfo(3, model))
                    }
                    // Example: userRole "2" with three members on the page appends 3, 3, 3, 9, 10.
                    // Any role other than "1" or "2" ends with 9 alone. An empty page adds just 9.
                    if (userRole == "1" || userRole == "2") {
                        groupList.add(ModelResponse.GroupInfo(9, null))
                        groupList.add(ModelResponse.GroupInfo(10, null))
                    } else {
                        groupList.add(ModelResponse.GroupInfo(9, null))
                    }
                }else{
                    groupList.add(ModelResponse.GroupInfo(9, null))
                }

                // This event is sent only after the member step, so listeners get it once the
                // whole chain for this call has finished. A failure at any step sends the error
                // event instead, and the later steps do not run.
                EventBusHelper.postOk("get_channel_user_list")
            }
            override fun onError(code: Int, desc: String) = EventBusHelper.postError("get_channel_user_list")
        })
    }


    /**
     * 分组用户功能
     */
    val list = ArrayList<ModelResponse.SimpleGroupUserInfo>()
    /**
     * getGroupUserAll reads this as the page number. Nothing shown here changes it, so callers set
     * it before each request.
     */
    var page = 1

    private val groupUserAllLiveEvent = SingleLiveEvent<ModelParams.GroupUserAllParams>()
    /**
     * switchMap starts a fresh liveData block for each params value and stops forwarding the
     * previous one, so only the latest request's result reaches observers. The block runs while
     * there is an active observer. Exceptions from the repository become Result.failure instead of
     * propagating.
     */
    val groupUserAllLiveData: LiveData<Result<ApiResponse<ModelResponse.GroupUserListInfo>>> = Transformations.switchMap(groupUserAllLiveEvent) {
        liveData<Result<ApiResponse<ModelResponse.GroupUserListInfo>>> {
            val data = try {
                val response = repository.groupUserAll(it)
                Result.success(response)
            } catch (e: Exception) {
                Result.failure<ApiResponse<ModelResponse.GroupUserListInfo>>(e)
            }
            emit(data)
        }
    }
    fun getGroupUserAll(groupId: String) {
        // The page size is fixed at 100. Setting the value is what triggers the request through
        // groupUserAllLiveData.
        groupUserAllLiveEvent.value =
            ModelParams.GroupUserAllParams(
                groupId, page, 100
            )
    }


    /**
     * 更新，添加，删除分组名称
     */
    var currentChannelId: String = ""
    var currentGroupId: String = ""


    private val updateGroupUserLiveEvent = SingleLiveEvent<ModelParams.UpdateFenzuName>()
    /**
     * Follows the same pattern as groupUserAllLiveData: one emitted Result for each params value
     * set by updateGroupUser.
     */
    val updateGroupUserLiveData: LiveData<Result<ApiResponse<Any?>>> = Transformations.switchMap(updateGroupUserLiveEvent) {
        liveData<Result<ApiResponse<Any?>>> {
            val data = try {
                val response = repository.updateGroupUser(it)
                Result.success(response)
            } catch (e: Exception) {
                Result.failure<ApiResponse<Any?>>(e)
            }
            emit(data)
        }
    }
    fun updateGroupUser(
        id: String,
        groupId: String,
        fenzuName: String
    ) {
        updateGroupUserLiveEvent.value =
            ModelParams.UpdateFenzuName(
                id,
                groupId,
                fenzuName
            )
    }

    private val addGroupUserLiveEvent = SingleLiveEvent<ModelParams.UpdateAddFenzuUser>()
    val addGroupUserLiveData: LiveData<Result<ApiResponse<Any?>>> = Transformations.switchMap(addGroupUserLiveEvent) {
        liveData<Result<ApiResponse<Any?>>> {
            val data = try {
                // Calls the same repository method name as the rename and remove requests, but
                // passes UpdateAddFenzuUser params.
                val response = repository.updateGroupUser(it!!)
                Result.success(response)
            } catch (e: Exception) {
                Result.failure<ApiResponse<Any?>>(e)
            }
            emit(data)
        }
    }
    fun addGroupUser(
        id: String,
        groupId: String,
        userIds: String
    ) {
        addGroupUserLiveEvent.value =
            ModelParams.UpdateAddFenzuUser(
                id,
                groupId,
                userIds
            )
    }


    private val delGroupUserLiveEvent = SingleLiveEvent<ModelParams.UpdateDelFenzuUser>()
    val delGroupUserLiveData: LiveData<Result<ApiResponse<Any?>>> = Transformations.switchMap(delGroupUserLiveEvent) {
        liveData<Result<ApiResponse<Any?>>> {
            val data = try {
                // Passes UpdateDelFenzuUser params to repository.updateGroupUser. The result is
                // observed separately from the add and rename results.
                val response = repository.updateGroupUser(it)
                Result.success(response)
            } catch (e: Exception) {
                Result.failure<ApiResponse<Any?>>(e)
            }
            emit(data)
        }
    }
    fun delGroupUser(
        id: String,
        groupId: String,
        userIds: String
    ) {
        delGroupUserLiveEvent.value =
            ModelParams.UpdateDelFenzuUser(
                id,
                groupId,
                userIds
            )
    }


    /**
     * 删除分组
     */
    private val delGroupLiveEvent = SingleLiveEvent<ModelParams.DelGroupUser>()
    val delGroupLiveData: LiveData<Result<ApiResponse<Any?>>> = Transformations.switchMap(delGroupLiveEvent) {
        liveData<Result<ApiResponse<Any?>>> {
            val data = try {
                // Uses repository.delGroupUser rather than updateGroupUser. It is keyed by the
                // group id and the fenzu id.
                val response = repository.delGroupUser(it)
                Result.success(response)
            } catch (e: Exception) {
                Result.failure<ApiResponse<Any?>>(e)
            }
            emit(data)
        }
    }
    fun delGroup(
        groupId: String,
        fenzuId: String
    ) {
        delGroupLiveEvent.value =
            ModelParams.DelGroupUser(
                groupId,
                fenzuId
            )
    }


    /**
     * 设置管理员
     */
    private val groupSetAdminLiveEvent = SingleLiveEvent<ModelParams.GroupSetAdminParams>()
    val groupSetAdminLiveData: LiveData<Result<ApiResponse<Any?>>> = Transformations.switchMap(groupSetAdminLiveEvent) {
        liveData<Result<ApiResponse<Any?>>> {
            val data = try {
                val response = repository.groupSetAdmin(it)
                Result.success(response)
            } catch (e: Exception) {
                Result.failure<ApiResponse<Any?>>(e)
            }
            emit(data)
        }
    }
    /**
     * Despite the get prefix, this only sets the params. The admin change is sent once
     * groupSetAdminLiveData is observed, and its Result is read from there.
     */
    fun getGroupSetAdmin(
        groupId: String,
        friendId: String,
        userRole: String
    ) {
        groupSetAdminLiveEvent.value =
            ModelParams.GroupSetAdminParams(
                groupId,
                friendId,
                userRole
            )
    }

}
