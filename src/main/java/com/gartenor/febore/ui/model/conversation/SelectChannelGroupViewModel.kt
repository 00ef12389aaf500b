/*
 * Fetches a channel group's user list and super-group member lists from the remote repository.
 * Each public method writes a parameter object into its own SingleLiveEvent, and the matching
 * switchMap starts a liveData coroutine that calls the repository and emits a Result, so
 * exceptions reach observers as failures instead of being thrown. Requests only run while the
 * exposed LiveData has an active observer. The search field and page counters are state shared by
 * the request methods.
 */
package com.gartenor.febore.ui.model.conversation

import androidx.lifecycle.liveData
import androidx.lifecycle.switchMap

import com.selsavel.tools.base.BaseViewModel
import com.selsavel.tools.observable.StringObservableField
import com.selsavel.tools.utils.view.SingleLiveEvent
import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.net.RemoteRepository

class SelectChannelGroupViewModel(
    private val repository: RemoteRepository
) : BaseViewModel() {

    /**
     * Read when a request is built by groupMembersList and by the two-argument getSuperGroupList;
     * the three-argument overload ignores it.
     */
    var searchName = StringObservableField()
    /**
     * Page sent by both getSuperGroupList overloads; nothing in this class advances it, so callers
     * must change it to page.
     */
    var page = 1
    val list = ArrayList<ModelResponse.ChannelGroupList>()

    /**
     * Page sent by groupMembersList, kept apart from page so the two lists can page independently.
     */
    var pageNum: Int = 1

    val listUserInfo = ArrayList<ModelResponse.SuperGroupUserInfo>()

    /**
     * 频道分组列表
     */
    private val groupUserListLiveEvent = SingleLiveEvent<ModelParams.GroupUserListParams>()
    /**
     * A new parameter value swaps in a fresh inner liveData, so observers stop receiving the
     * result of any earlier request.
     */
    val groupUserListLiveData = groupUserListLiveEvent.switchMap {
        liveData<Result<ApiResponse<ModelResponse.ChannelGroupInfo>>> {
            val result = try {
                Result.success(repository.groupUserList(it))
            } catch (e: Exception) {
                // Network or parsing errors become a failed Result, keeping the coroutine from
                // crashing.
                Result.failure(e)
            }
            emit(result)
        }
    }

    /**
     * 频道分组成员列表
     */
    private val groupMembersListLiveEvent = SingleLiveEvent<ModelParams.GroupMembersListParams>()
    val groupMembersListLiveData = groupMembersListLiveEvent.switchMap {
        liveData<Result<ApiResponse<ModelResponse.SuperGroupUserList>>> {
            val result = try {
                Result.success(repository.groupMembersList(it))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    //按角色获取超级群成员列表
    private val banSuperGroupListLiveEvent = SingleLiveEvent<ModelParams.BanGroupUserListParams>()
    val banSuperGroupListLiveData = banSuperGroupListLiveEvent.switchMap {
        liveData<Result<ApiResponse<ModelResponse.SuperGroupUserList>>> {
            val result = try {
                Result.success(repository.banSuperGroupList(it))
            } catch (e: Exception) {
                Result.failure(e)
            }
            emit(result)
        }
    }

    /**
     * 频道分组列表
     * groupId   分组Id
     * searchName   字符串查询
     * pageNum   页码
     *
     */
    fun groupUserList(groupId: String, searchName: String, pageNum: Int) {

        groupUserListLiveEvent.value =
            ModelParams.GroupUserListParams(groupId, searchName, pageNum)
    }

    /**
     * 频道分组成员
     */
    fun groupMembersList(
        groupId: String,
        userRole: String,
        fenzuId: String
    ) {

        // fenzuId goes before userRole here, the reverse of the method's parameter order; the page
        // size is fixed at 50.
        groupMembersListLiveEvent.value =
            ModelParams.GroupMembersListParams(
                groupId,
                fenzuId,
                userRole,
                searchName.get(),
                pageNum,
                50
            )
    }

    /**
     * 按角色获取超级群成员列表，使用当前的搜索内容
     */
    fun getSuperGroupList(
        groupId: String,
        userRole: String
    ) {

        banSuperGroupListLiveEvent.value =
            ModelParams.BanGroupUserListParams(
                groupId,
                searchName.get(),
                userRole,
                page,
                50
            )
    }

    /**
     * 按角色获取超级群成员列表，使用传入的搜索内容
     */
    fun getSuperGroupList(
        groupId: String,
        searchName: String,
        userRole: String
    ) {

        // This searchName parameter shadows the field, so the typed search text is not used.
        banSuperGroupListLiveEvent.value =
            ModelParams.BanGroupUserListParams(
                groupId,
                searchName,
                userRole,
                page,
                50
            )
    }
}
