/*
 * Wraps each call of RemoteRequest in a suspend function with a fixed ApiResponse type, so callers
 * can await one typed result per server call. Most methods switch to Dispatchers.IO with
 * withContext, open a coroutineScope inside it, and return whatever the matching remoteRequest
 * method returns. newFriends, newGroupList, newNotice and newNoticeRed instead pass a small
 * function class to coroutineScope, and that class runs the request through async in the caller's
 * own context. newUser builds the same async inline. The only state is the injected remoteRequest
 * and the shared instance that getInstance keeps in the companion object.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * remoteRequest is internal rather than private because the function classes, such as
 * RemoteRepositoryNewFriendsClosure2x1, read it through the repository reference they are given.
 * The constructor is public, so getInstance is not the only way to get an instance.
 */
class RemoteRepository(internal val remoteRequest: RemoteRequest) {

    /**
     * There is no withContext here, so nothing in this method moves the work off the caller's
     * dispatcher. coroutineScope invokes the function class with its new scope, and the awaited
     * async result becomes the return value. A failure in the request cancels that scope and is
     * rethrown to the caller.
     */
    suspend fun newFriends(params: ModelParams.Pages): ApiResponse<ModelResponse.NewFriend> =
        coroutineScope(RemoteRepositoryNewFriendsClosure2x1(this, params))

    /**
     * Same shape as newFriends, but it takes PageParams instead of Pages. The function class
     * passes the params object through to remoteRequest.newGroupList unchanged.
     */
    suspend fun newGroupList(params: ModelParams.PageParams): ApiResponse<ModelResponse.NewGroupList> =
        coroutineScope(RemoteRepositoryNewGroupListClosure2x1(this, params))

    /**
     * Takes the same Pages params and returns the same NewFriend type as newFriends, but it
     * reaches remoteRequest.newNotice through its own function class.
     */
    suspend fun newNotice(params: ModelParams.Pages): ApiResponse<ModelResponse.NewFriend> =
        coroutineScope(RemoteRepositoryNewNoticeClosure2x1(this, params))

    /**
     * Returns NewRedPoint. Like the three methods above, it starts on the caller's dispatcher
     * rather than on Dispatchers.IO.
     */
    suspend fun newNoticeRed(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.NewRedPoint> =
        coroutineScope(RemoteRepositoryNewNoticeRedClosure2x1(this, params))

    /**
     * The async is built inline here instead of passing a function class straight to
     * coroutineScope. Because the child is awaited at once, the call still acts as one sequential
     * request. If the request throws, await rethrows and the scope fails with the same exception.
     */
    suspend fun newUser(params: ModelParams.NewUserParams): ApiResponse<ModelResponse.NewUser> =
        coroutineScope {
            // this@RemoteRepository is needed because inside the coroutineScope lambda a plain
            // this refers to the CoroutineScope receiver, not the repository.
            async(block = RemoteRepositoryNewUserClosure2x1x1(this@RemoteRepository, params)).await()
        }



    /**
     * Hands the repository and params to RemoteRepositoryStatusChangeClosure2x1 as the
     * coroutineScope block. With no withContext around it, the block starts on the caller's
     * dispatcher.
     */
    suspend fun statusChange(params: ModelParams.MessageReceive): ApiResponse<Any>{
        return coroutineScope(RemoteRepositoryStatusChangeClosure2x1(this, params))
    }

    /**
     * Same hand-off pattern as statusChange, with StillProblem params. The ApiResponse<Any> result
     * gives callers no typed payload.
     */
    suspend fun stillProblem(params: ModelParams.StillProblem): ApiResponse<Any>{
        return coroutineScope(RemoteRepositoryStillProblemClosure2x1(this, params))
    }

    /**
     * Takes the same GroupIdParams as subscribeIfCharge and disGroup; of these, only this method
     * returns RecommendGroupInfo.
     */
    suspend fun subscribeDetail(params: ModelParams.GroupIdParams): ApiResponse<ModelResponse.RecommendGroupInfo>{
        return coroutineScope(RemoteRepositorySubscribeDetailClosure2x1(this, params))
    }

    /**
     * For the same GroupIdParams as subscribeDetail, this method returns TakeChannelInfo instead.
     */
    suspend fun subscribeIfCharge(params: ModelParams.GroupIdParams): ApiResponse<ModelResponse.TakeChannelInfo>{
        return coroutineScope(RemoteRepositorySubscribeIfChargeClosure2x1(this, params))
    }

    /**
     * The parameter is named detail rather than params, but it is passed to the function class in
     * the same position as in the other hand-off methods.
     */
    suspend fun superGroupDetail(detail: ModelParams.SuperGroupDetail): ApiResponse<ModelResponse.SuperGroupDetail>{
        return coroutineScope(RemoteRepositorySuperGroupDetailClosure2x1(this, detail))
    }


    /**
     * From here on, most methods follow one pattern. withContext(Dispatchers.IO) runs the call on
     * the IO pool and resumes on the caller's dispatcher afterwards. The inner coroutineScope
     * makes the call wait for any child coroutines started inside it before it returns.
     */
    suspend fun getCode(params: ModelParams.GetCodeParam): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                // The last expression becomes the scope's result, and withContext returns it
                // unchanged.
                remoteRequest.getCode(params)
            }
        }
    }

    /**
     * Returns UserInfo, as do oneClickLogin, userTwoObject and passLogin, so these sign-in calls
     * all give the caller one response type.
     */
    suspend fun checkCode(params: ModelParams.LoginCodeParam): ApiResponse<ModelResponse.UserInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.checkCode(params)
            }
        }
    }

    /**
     * Goes to remoteRequest.oneClickLogin with OneClickLogin params; the result is the same
     * UserInfo type that checkCode returns.
     */
    suspend fun oneClickLogin(params: ModelParams.OneClickLogin): ApiResponse<ModelResponse.UserInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.oneClickLogin(params)
            }
        }
    }

    /**
     * Returns a single NewUserSelectInfo, while newUserSelectList below returns a list of
     * NewUserInfo.
     */
    suspend fun newUserSelect(params: ModelParams.NewUserSelect): ApiResponse<ModelResponse.NewUserSelectInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.newUserSelect(params)
            }
        }
    }

    /**
     * The payload is an ArrayList that is passed to the caller exactly as remoteRequest produced
     * it; nothing here copies or filters it.
     */
    suspend fun newUserSelectList(params: ModelParams.NewUserSelectTime): ApiResponse<ArrayList<ModelResponse.NewUserInfo>> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.newUserSelectList(params)
            }
        }
    }

    /**
     * Takes an EmptyParam supplied by the caller and returns UserInfo, the same type as the login
     * calls.
     */
    suspend fun userTwoObject(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.UserInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.userTwoObject(params)
            }
        }
    }

    /**
     * Overloaded with the PassCodeParams version below. Kotlin picks an overload by the argument's
     * static type, and each one forwards to the remoteRequest.passCode overload with the same
     * parameter type.
     */
    suspend fun passCode(params: ModelParams.PassCodeParam): ApiResponse<ModelResponse.PassCode> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.passCode(params)
            }
        }
    }

    /**
     * Picked only when the argument is statically typed ModelParams.PassCodeParams. It returns the
     * same PassCode response as the overload above.
     */
    suspend fun passCode(params: ModelParams.PassCodeParams): ApiResponse<ModelResponse.PassCode> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.passCode(params)
            }
        }
    }

    /**
     * Password sign-in with LoginParam; like the code-based login calls, it returns UserInfo.
     */
    suspend fun passLogin(params: ModelParams.LoginParam): ApiResponse<ModelResponse.UserInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.passLogin(params)
            }
        }
    }

    /**
     * Sends UpdatePwdParam and returns ApiResponse<Any>, so a caller can only inspect the response
     * envelope.
     */
    suspend fun passRetrieve(params: ModelParams.UpdatePwdParam): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.passRetrieve(params)
            }
        }
    }



    /**
     * 设置支付密码
     */
    suspend fun payPassword(params: ModelParams.PayPassParam): ApiResponse<Any> {
        // The one-line form behaves the same as the multi-line wrappers: an IO switch, then a
        // scope, then the request result.
        return withContext(Dispatchers.IO) { coroutineScope { remoteRequest.payPassword(params) } }
    }

    /**
     * 获取用户信息
     */
    suspend fun getUserInfo(params: ModelParams.GetUserInfo): ApiResponse<ModelResponse.UserOrGroup> {
        // Returns UserOrGroup, which differs from the UserInfo returned by the login calls.
        return withContext(Dispatchers.IO) { coroutineScope { remoteRequest.getUserInfo(params) } }
    }

    /**
     * 获取好友信息
     */
    suspend fun search(params: ModelParams.SearchParams): ApiResponse<ModelResponse.SearchInfo> {
        // SearchParams go through unchanged, and SearchInfo comes back.
        return withContext(Dispatchers.IO) { coroutineScope { remoteRequest.search(params) } }
    }

    /**
     * 本地联系人请求添加好友
     */
    suspend fun selectAddFriend(params: ModelParams.SelectAddFriend): ApiResponse<ArrayList<ModelResponse.SelectAddFriend>> {
        // Returns an ArrayList of SelectAddFriend entries, one list per call.
        return withContext(Dispatchers.IO) { coroutineScope { remoteRequest.selectAddFriend(params) } }
    }

    /**
     * 请求添加朋友
     */
    suspend fun addFriend(params: ModelParams.AddFriend): ApiResponse<ModelResponse.AddFriendInfo> {
        // Returns AddFriendInfo rather than Any, so the caller gets a typed result for the add
        // request.
        return withContext(Dispatchers.IO) { coroutineScope { remoteRequest.addFriend(params) } }
    }

    /**
     * 同意好友并放入分组
     */
    suspend fun addGroupBy(params: ModelParams.AddGroupBy): ApiResponse<ArrayList<ModelResponse.FriendGroupInfo>> {
        // Returns the same ArrayList<FriendGroupInfo> type as groupByList, so a caller can treat
        // the result the same way as the full group list.
        return withContext(Dispatchers.IO) { coroutineScope { remoteRequest.addGroupBy(params) } }
    }

    /**
     * 修改好友权限和备注
     */
    suspend fun friendSetRemarks(params: ModelParams.FriendSetRemarks): ApiResponse<Any> {
        // Sends FriendSetRemarks and returns ApiResponse<Any>.
        return withContext(Dispatchers.IO) { coroutineScope { remoteRequest.friendSetRemarks(params) } }
    }

    /**
     * 获取是否已屏蔽
     */
    suspend fun shieldBlock(params: ModelParams.ShieldBlock): ApiResponse<ModelResponse.FriendSetting> {
        // Kotlin chooses this overload for a ShieldBlock argument and the String overload below
        // for a bare id. Both return FriendSetting.
        return withContext(Dispatchers.IO) { coroutineScope { remoteRequest.shieldBlock(params) } }
    }

    /**
     * 获取是否已屏蔽
     */
    suspend fun shieldBlock(friendId: String): ApiResponse<ModelResponse.FriendSetting> {
        // This overload returns the same type as the one above but takes a bare friend id and
        // sends it as a RemoveBlock.
        return withContext(Dispatchers.IO) { coroutineScope { remoteRequest.shieldBlock(ModelParams.RemoveBlock(friendId, "0")) } }
    }

    /**
     * 屏蔽列表
     */
    suspend fun shieldBlockList(params: ModelParams.ShieldBlockList): ApiResponse<ModelResponse.FriendSettingInfo> {
        // Returns FriendSettingInfo for ShieldBlockList params; blackList below returns BlockInfo
        // instead.
        return withContext(Dispatchers.IO) { coroutineScope { remoteRequest.shieldBlockList(params) } }
    }

    /**
     * 更新用户名和个性签名
     */
    suspend fun updateUserInfo(params: ModelParams.UpdateUserNameAndSign): ApiResponse<Any> {
        // This is the first of seven updateUserInfo overloads. Each params class selects the
        // matching remoteRequest.updateUserInfo overload at compile time, so a new kind of update
        // needs both a params class and a matching pair of overloads.
        return withContext(Dispatchers.IO) { coroutineScope { remoteRequest.updateUserInfo(params) } }
    }

    // Suspending calls that update user details, manage groups, and handle
    // friends and the block list. Each call runs on the IO dispatcher inside a
    // coroutine scope.

    // 更新用户图像
    suspend fun updateUserInfo(params: ModelParams.UpdateUserHead): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Selected for UpdateUserHead arguments; the call resolves to the remoteRequest
            // overload of the same type.
            coroutineScope { remoteRequest.updateUserInfo(params) }
        }

    // 更新用户性别
    suspend fun updateUserInfo(params: ModelParams.UpdateUserSex): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Selected for UpdateUserSex. Only the static type of the argument decides which
            // overload runs.
            coroutineScope { remoteRequest.updateUserInfo(params) }
        }

    // 更新用户手机号
    suspend fun updateUserInfo(params: ModelParams.UpdateUserPhone): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Selected for UpdateUserPhone; it returns ApiResponse<Any> like the other update
            // overloads.
            coroutineScope { remoteRequest.updateUserInfo(params) }
        }

    // 更新用户生日
    suspend fun updateUserInfo(params: ModelParams.UpdateUserBirth): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Selected for UpdateUserBirth.
            coroutineScope { remoteRequest.updateUserInfo(params) }
        }

    // 获取群组ID列表
    suspend fun getGroupFenZuId(params: ModelParams.EmptyParam): ApiResponse<java.util.ArrayList<ModelResponse.UserGroupInfo>> =
        withContext(Dispatchers.IO) {
            // java.util.ArrayList here is the same class that kotlin.collections.ArrayList aliases
            // on the JVM, so this type matches the other list results.
            coroutineScope { remoteRequest.getGroupFenZuId(params) }
        }

    // 获取群组用户消息
    suspend fun getGroupUserMess(params: ModelParams.GroupUserMess): ApiResponse<java.util.ArrayList<ModelResponse.GroupUserMess>> =
        withContext(Dispatchers.IO) {
            // Returns a list of GroupUserMess for GroupUserMess params.
            coroutineScope { remoteRequest.getGroupUserMess(params) }
        }

    // 更新用户地址
    suspend fun updateUserInfo(params: ModelParams.UpdateUserAddress): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Selected for UpdateUserAddress.
            coroutineScope { remoteRequest.updateUserInfo(params) }
        }

    // 更新用户添加好友
    suspend fun updateUserInfo(params: ModelParams.UpdateUserAddFriend): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Selected for UpdateUserAddFriend, the last of the seven updateUserInfo overloads.
            coroutineScope { remoteRequest.updateUserInfo(params) }
        }

    // 删除指定好友
    suspend fun delFriend(params: ModelParams.TargetIdParams): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Sends TargetIdParams and returns ApiResponse<Any>.
            coroutineScope { remoteRequest.delFriend(params) }
        }

    // 获取黑名单列表
    suspend fun blackList(params: ModelParams.PageParams): ApiResponse<ModelResponse.BlockInfo> =
        withContext(Dispatchers.IO) {
            // Takes PageParams, the same params type that newGroupList and groupNotice use.
            coroutineScope { remoteRequest.blackList(params) }
        }

    // 获取好友列表
    suspend fun friendList(): ApiResponse<ModelResponse.FriendListInfo> =
        withContext(Dispatchers.IO) {
            // friendList, getProvinceCity, groupNumType and groupByList call remoteRequest with no
            // argument at all.
            coroutineScope { remoteRequest.friendList() }
        }

    /** 获取省市 */
    suspend fun getProvinceCity(): ApiResponse<ArrayList<ModelResponse.Province>> = withContext(Dispatchers.IO) {
        coroutineScope {
            // Returns an ArrayList of Province entries.
            remoteRequest.getProvinceCity()
        }
    }


    /** 上传图片，文件 */
    suspend fun uploadFile(params: ModelParams.UploadFile): ApiResponse<String> = withContext(Dispatchers.IO) {
        // The closure builds the multipart body and waits for the upload.
        coroutineScope(RemoteRepositoryUploadFileClosure2(params, this@RemoteRepository))
    }

    /** 同意朋友申请 */
    suspend fun agreeFriend(params: ModelParams.AgreeFriend): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Forwards AgreeFriend params as they are and returns ApiResponse<Any>.
                remoteRequest.agreeFriend(params)
            }
        }

    /** 删除分组 */
    suspend fun delGroupBy(params: ModelParams.DeleteGroup): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Sends DeleteGroup params.
                remoteRequest.delGroupBy(params)
            }
        }

    /** 修改分组排序 */
    suspend fun groupOrder(params: ArrayList<ModelParams.GroupOrder>): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Passes the caller's ArrayList object itself. The list is not copied, split or sorted
            // here, so an empty list is forwarded too.
            coroutineScope {
                remoteRequest.groupOrder(params)
            }
        }

    /** 修改分组名称 */
    suspend fun updateGroupBy(params: ModelParams.UpdateGroupBy): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Sends UpdateGroupBy params.
                remoteRequest.updateGroupBy(params)
            }
        }

    /** 用户详情 */
    suspend fun friendsDetails(params: ModelParams.FriendDetail): ApiResponse<ModelResponse.FriendsDetails> =
        withContext(Dispatchers.IO) {
            // Returns FriendsDetails, the same type as singleChat below.
            coroutineScope {
                remoteRequest.friendsDetails(params)
            }
        }

    /** 单聊 */
    suspend fun singleChat(params: ModelParams.SingleChat): ApiResponse<ModelResponse.FriendsDetails> =
        withContext(Dispatchers.IO) {
            // Takes SingleChat params but returns the same FriendsDetails type as friendsDetails.
            coroutineScope {
                remoteRequest.singleChat(params)
            }
        }

    /** 创建超级群 */
    suspend fun createSuperGroup(params: ModelParams.SuperGroup): ApiResponse<ModelResponse.SuperGroupInfo> =
        withContext(Dispatchers.IO) {
            // Returns SuperGroupInfo for the SuperGroup params.
            coroutineScope {
                remoteRequest.createSuperGroup(params)
            }
        }

    /** 移动好友分组 */
    suspend fun moveFriendGroup(params: ModelParams.MoveFriendGroup): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Sends MoveFriendGroup params and returns ApiResponse<Any>.
            coroutineScope {
                remoteRequest.moveFriendGroup(params)
            }
        }

    /*
     * Every method here does the same thing: it runs one API call on Dispatchers.IO, so callers may
     * start it from the main thread. It catches nothing, so any exception from the call reaches the
     * caller.
     */

    /**
     * 群公告已读
     */
    suspend fun readSuperGroupNotice(params: ModelParams.ReadNotice): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.unReadSuperGroupNotice(params)
            }
        }

    /**
     * 移除黑名单
     */
    suspend fun removeBan(params: ModelParams.RemoveBanParams): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Sends RemoveBanParams.
            coroutineScope {
                remoteRequest.removeBan(params)
            }
        }

    /**
     * 编辑群公告
     */
    suspend fun updateSuperGroupNotice(params: ModelParams.EditNoticeParams): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Sends EditNoticeParams; pushSuperGroupNotice below takes AddNoticeParams instead.
            coroutineScope {
                remoteRequest.updateSuperGroupNotice(params)
            }
        }

    /**
     * 添加群公告
     */
    suspend fun pushSuperGroupNotice(params: ModelParams.AddNoticeParams): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Sends AddNoticeParams and returns ApiResponse<Any>.
            coroutineScope {
                remoteRequest.pushSuperGroupNotice(params)
            }
        }

    /**
     * 置顶群公告
     */
    suspend fun toppingSuperGroupNotice(params: ModelParams.ToppingNotice): ApiResponse<String> =
        withContext(Dispatchers.IO) {
            // Returns ApiResponse<String> rather than Any.
            coroutineScope {
                remoteRequest.toppingSuperGroupNotice(params)
            }
        }

    /**
     * 删除群公告
     */
    suspend fun delSuperGroupNotice(params: ModelParams.DeleteNotice): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Sends DeleteNotice params.
            coroutineScope {
                remoteRequest.delSuperGroupNotice(params)
            }
        }

    /**
     * 群公告列表
     */
    suspend fun superGroupNoticeList(params: ModelParams.NoticeList): ApiResponse<ModelResponse.NoticeInfo> =
        withContext(Dispatchers.IO) {
            // Returns NoticeInfo for the NoticeList params.
            coroutineScope {
                remoteRequest.superGroupNoticeList(params)
            }
        }

    /**
     * 推荐群聊
     */
    suspend fun recommendGroup(params: ModelParams.RecommendChannelParams): ApiResponse<ModelResponse.RecommendGroup> =
        withContext(Dispatchers.IO) {
            // Sends RecommendChannelParams and returns RecommendGroup.
            coroutineScope {
                remoteRequest.recommendGroup(params)
            }
        }

    /**
     * 群聊列表
     */
    suspend fun superGroupList(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.ChannelInfo> =
        withContext(Dispatchers.IO) {
            // Takes an EmptyParam supplied by the caller and returns ChannelInfo.
            coroutineScope {
                remoteRequest.superGroupList(params)
            }
        }

    /**
     * 设置群聊开关
     */
    suspend fun setGroupSwitch(params: ModelParams.GroupSwitch): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Sends GroupSwitch params and returns ApiResponse<Any>.
            coroutineScope {
                remoteRequest.setGroupSwitch(params)
            }
        }

    // Suspend group-management calls (charge subscription, super group detail and setup,
    // links, disbanding, member listing, and bans). Each call runs its request on the
    // IO dispatcher.

    suspend fun setUpGroup(params: ModelParams.SetUpGroup): ApiResponse<ModelResponse.SuperGroupDetail> =
        withContext(Dispatchers.IO) {
            // This is the first of three setUpGroup overloads, and all three return
            // SuperGroupDetail. A SetUpGroup value reaches this overload only when its static type
            // is SetUpGroup.
            coroutineScope {
                remoteRequest.setUpGroup(params)
            }
        }

    /**
     * Because this overload accepts Any, every argument type compiles. A value whose static type
     * is a wider type lands here, not in a typed overload.
     */
    suspend fun setUpGroup(params: Any): ApiResponse<ModelResponse.SuperGroupDetail> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // This line resolves to a remoteRequest.setUpGroup overload that accepts Any.
                remoteRequest.setUpGroup(params)
            }
        }

    /**
     * Chosen for arguments statically typed SetUpGroupInfo.
     */
    suspend fun setUpGroup(params: ModelParams.SetUpGroupInfo): ApiResponse<ModelResponse.SuperGroupDetail> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.setUpGroup(params)
            }
        }

    /**
     * Returns ApiResponse<String> for SuperGroupLink params.
     */
    suspend fun superGroupLink(params: ModelParams.SuperGroupLink): ApiResponse<String> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.superGroupLink(params)
            }
        }

    /**
     * Reuses GroupIdParams, the same type that subscribeDetail and subscribeIfCharge take.
     */
    suspend fun disGroup(params: ModelParams.GroupIdParams): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.disGroup(params)
            }
        }

    /**
     * Returns GroupUserListInfo.
     */
    suspend fun groupUserAll(params: ModelParams.GroupUserAllParams): ApiResponse<ModelResponse.GroupUserListInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.groupUserAll(params)
            }
        }

    /**
     * This banSuperGroupList overload returns ChannelUserInfo. The BanGroupUserListParams overload
     * further down returns SuperGroupUserList, so the argument type also decides the result type.
     */
    suspend fun banSuperGroupList(params: ModelParams.BanSuperGroupList): ApiResponse<ModelResponse.ChannelUserInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.banSuperGroupList(params)
            }
        }

    /**
     * Sends BanAllGroup params.
     */
    suspend fun banAllGroup(params: ModelParams.BanAllGroup): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.banAllGroup(params)
            }
        }

    /**
     * The type argument is Any?, so callers must allow a null payload.
     */
    suspend fun banSuperGroup(params: ModelParams.BanSuperGroup): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.banSuperGroup(params)
            }
        }

    /**
     * Also returns ApiResponse<Any?>, as do the updateGroupUser and delGroupUser calls below.
     */
    suspend fun createGroupUser(params: ModelParams.CreateGroupUserParams): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.createGroupUser(params)
            }
        }

    /**
     * This is the first of three updateGroupUser overloads: rename, add members and remove
     * members, each picked by its params class.
     */
    suspend fun updateGroupUser(params: ModelParams.UpdateFenzuName): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.updateGroupUser(params)
            }
        }

    /**
     * Selected for UpdateAddFenzuUser.
     */
    suspend fun updateGroupUser(params: ModelParams.UpdateAddFenzuUser): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.updateGroupUser(params)
            }
        }

    /**
     * Selected for UpdateDelFenzuUser.
     */
    suspend fun updateGroupUser(params: ModelParams.UpdateDelFenzuUser): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.updateGroupUser(params)
            }
        }

    /**
     * Sends DelGroupUser params.
     */
    suspend fun delGroupUser(params: ModelParams.DelGroupUser): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.delGroupUser(params)
            }
        }

    /**
     * Returns SuperGroupUserList, the same type as groupMembersList.
     */
    suspend fun banSuperGroupList(params: ModelParams.BanGroupUserListParams): ApiResponse<ModelResponse.SuperGroupUserList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.banSuperGroupList(params)
            }
        }

    /**
     * Returns ChannelGroupInfo.
     */
    suspend fun groupUserList(params: ModelParams.GroupUserListParams): ApiResponse<ModelResponse.ChannelGroupInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.groupUserList(params)
            }
        }

    /**
     * The payload type is ChannelUserInfo?, so callers must handle a null payload.
     */
    suspend fun alreadyBanSuperGroupList(params: ModelParams.AlreadyBanSuperGroupList): ApiResponse<ModelResponse.ChannelUserInfo?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.alreadyBanSuperGroupList(params)
            }
        }

    /**
     * Sends GroupSetAdminParams.
     */
    suspend fun groupSetAdmin(params: ModelParams.GroupSetAdminParams): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.groupSetAdmin(params)
            }
        }

    /**
     * Sends FeedbackParams and returns ApiResponse<Any?>.
     */
    suspend fun feedback(params: ModelParams.FeedbackParams): ApiResponse<Any?> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.feedback(params)
            }
        }


    // Suspend network calls for groups, channels, payments, agreements and reports.
    // Each call runs its request body inside a coroutine scope on the IO dispatcher.
    suspend fun groupMyDetails(params: ModelParams.ChannelUserParams): ApiResponse<ModelResponse.SuperGroupUserInfoDetail> =
        withContext(Dispatchers.IO) {
            // Returns SuperGroupUserInfoDetail for ChannelUserParams.
            coroutineScope {
                remoteRequest.groupMyDetails(params)
            }
        }

    /**
     * Takes an EmptyParam supplied by the caller and returns LogoutSelectInfo.
     */
    suspend fun logoutSelect(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.LogoutSelectInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.logoutSelect(params)
            }
        }

    /**
     * logout and checkLogout both take LoginCodeParam, the same params type that checkCode uses.
     */
    suspend fun logout(params: ModelParams.LoginCodeParam): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.logout(params)
            }
        }

    /**
     * Same params type as logout, but it goes to remoteRequest.checkLogout.
     */
    suspend fun checkLogout(params: ModelParams.LoginCodeParam): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.checkLogout(params)
            }
        }

    /**
     * Returns the same SuperGroupUserList type as one of the banSuperGroupList overloads.
     */
    suspend fun groupMembersList(params: ModelParams.GroupMembersListParams): ApiResponse<ModelResponse.SuperGroupUserList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.groupMembersList(params)
            }
        }

    /**
     * Takes GroupNumsType and returns PayInitData.
     */
    suspend fun payInit(params: ModelParams.GroupNumsType): ApiResponse<ModelResponse.PayInitData> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.payInit(params)
            }
        }

    /**
     * Returns PayChannel, the same type that paySubscribe returns.
     */
    suspend fun groupPay(params: ModelParams.PaySuperGroup): ApiResponse<ModelResponse.PayChannel> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.groupPay(params)
            }
        }

    /**
     * Sends AgreementType and returns Agreement.
     */
    suspend fun agreement(params: ModelParams.AgreementType): ApiResponse<ModelResponse.Agreement> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.agreement(params)
            }
        }

    /**
     * Returns an ArrayList of ReportList entries.
     */
    suspend fun reportList(params: ModelParams.EmptyParam): ApiResponse<ArrayList<ModelResponse.ReportList>> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.reportList(params)
            }
        }

    /**
     * Sends ReportParams.
     */
    suspend fun report(params: ModelParams.ReportParams): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.report(params)
            }
        }

    /**
     * Takes PageParams and returns ChannelNotify.
     */
    suspend fun groupNotice(params: ModelParams.PageParams): ApiResponse<ModelResponse.ChannelNotify> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.groupNotice(params)
            }
        }

    // Suspend requests for group collections, group labels, remarks, subscriptions,
    // red-dot notices and background images. Each request runs its work in
    // coroutineScope on the IO dispatcher.

    /**
     * 群聊消息收藏
     */
    suspend fun groupCollection(params: ModelParams.CollectionParams): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // Sends CollectionParams and returns ApiResponse<Any>.
        coroutineScope {
            remoteRequest.groupCollection(params)
        }
    }

    /**
     * 通知同意订阅
     */
    suspend fun agreeSubscribe(params: ModelParams.AgreeSubscribe): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // Sends AgreeSubscribe params.
        coroutineScope {
            remoteRequest.agreeSubscribe(params)
        }
    }

    /**
     * 消息收藏列表
     */
    suspend fun groupCollectionList(params: ModelParams.CollectionListParams): ApiResponse<ModelResponse.CollectionList> = withContext(Dispatchers.IO) {
        // Returns CollectionList.
        coroutineScope {
            remoteRequest.groupCollectionList(params)
        }
    }

    /**
     * 删除收藏消息
     */
    suspend fun delGroupCollection(params: ModelParams.DeleteCollectionParams): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // Sends DeleteCollectionParams.
        coroutineScope {
            remoteRequest.delGroupCollection(params)
        }
    }

    /**
     * 新增消息收藏标签(修改标签名)
     */
    suspend fun addUpdateLabel(params: ModelParams.CollectionLabel): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // Sends CollectionLabel.
        coroutineScope {
            remoteRequest.addUpdateLabel(params)
        }
    }

    /**
     * 修改群聊备注
     */
    suspend fun groupSetRemarks(params: ModelParams.GroupSetRemarks): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // Sends GroupSetRemarks.
        coroutineScope {
            remoteRequest.groupSetRemarks(params)
        }
    }

    /**
     * 退出超级群
     */
    suspend fun quitSuperGroup(params: ModelParams.QuitSuperGroup): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // Takes QuitSuperGroup params, the same type that isItForbidden uses.
        coroutineScope {
            remoteRequest.quitSuperGroup(params)
        }
    }

    /**
     * 是否被禁言
     */
    suspend fun isItForbidden(params: ModelParams.QuitSuperGroup): ApiResponse<String> = withContext(Dispatchers.IO) {
        // Reuses QuitSuperGroup params but returns ApiResponse<String>.
        coroutineScope {
            remoteRequest.isItForbidden(params)
        }
    }

    /**
     * 获取背景
     */
    suspend fun backgroundImg(): ApiResponse<ArrayList<ModelResponse.BackgroundImg>> = withContext(Dispatchers.IO) {
        coroutineScope {
            // A new EmptyParam is built on every call, so callers pass nothing.
            remoteRequest.backgroundImg(ModelParams.EmptyParam())
        }
    }


    // Suspend wrappers that run remote calls on the IO dispatcher.

    suspend fun setBackgroundImg(params: ModelParams.BackgroundImage): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Sends BackgroundImage params.
                remoteRequest.setBackgroundImg(params)
            }
        }

    suspend fun selectBackGroundImg(params: ModelParams.GetBackgroundImage): ApiResponse<String> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Returns ApiResponse<String> for GetBackgroundImage params.
                remoteRequest.selectBackGroundImg(params)
            }
        }
    /**
     * TODO 支付订阅
     */
    suspend fun paySubscribe(params: ModelParams.PaySubscribe): ApiResponse<ModelResponse.PayChannel> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Returns the same PayChannel type as groupPay.
                remoteRequest.paySubscribe(params)
            }
        }
    /**
     * TODO 获取邀请好友
     */
    suspend fun inviteToGroup(params: ModelParams.InviteToGroup): ApiResponse<String> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Returns ApiResponse<String>.
                remoteRequest.inviteToGroup(params)
            }
        }
    /**
     * TODO 获取邀请好友列表
     */
    suspend fun inviteToGroupList(params: ModelParams.InviteToGroupList): ApiResponse<ModelResponse.InviteFriendList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Returns InviteFriendList.
                remoteRequest.inviteToGroupList(params)
            }
        }
    /**
     * TODO 获取邀请覆盖好友
     */
    suspend fun coverInviteToGroup(params: ModelParams.CoverInviteToGroup): ApiResponse<String> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Returns ApiResponse<String>, like inviteToGroup.
                remoteRequest.coverInviteToGroup(params)
            }
        }

    /**
     * TODO 获取钱包
     */
    suspend fun walletInit(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.WalletInit> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Takes an EmptyParam supplied by the caller and returns WalletInit.
                remoteRequest.walletInit(params)
            }
        }
    /**
     * TODO 获取交易明细
     */
    suspend fun transactionDetails(params: ModelParams.TransactionDetails): ApiResponse<ModelResponse.TransactionDetails> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Returns TransactionDetails.
                remoteRequest.transactionDetails(params)
            }
        }
    /**
     * TODO 绑定支付宝
     */
    suspend fun bindNum(params: ModelParams.BindAlipay): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // bindNum is overloaded on BindAlipay and BindWechat. The params class picks the
            // remoteRequest.bindNum overload, and both return ApiResponse<Any>.
            coroutineScope {
                remoteRequest.bindNum(params)
            }
        }
    /**
     * TODO 绑定微信
     */
    suspend fun bindNum(params: ModelParams.BindWechat): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Selected for BindWechat.
            coroutineScope {
                remoteRequest.bindNum(params)
            }
        }

    // Each request runs on the IO dispatcher inside its own coroutine scope.

    /** wechat_withdrawal */
    suspend fun wechatWithdrawal(params: ModelParams.WechatWithdrawal): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Sends WechatWithdrawal params.
            coroutineScope { remoteRequest.wechatWithdrawal(params) }
        }

    /** withdrawal */
    suspend fun withdrawal(params: ModelParams.Withdrawal): ApiResponse<Any> = withContext(Dispatchers.IO) {
        // Sends Withdrawal params.
        coroutineScope { remoteRequest.withdrawal(params) }
    }

    /** releaseNews */
    suspend fun releaseNews(params: ModelParams.ReleaseNews): ApiResponse<Any> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.releaseNews(params) } }

    /** updateNews */
    suspend fun updateNews(params: ModelParams.EditReleaseNews): ApiResponse<Any> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.updateNews(params) } }

    /** dynamicList */
    suspend fun dynamicList(params: ModelParams.DynamicList): ApiResponse<ModelResponse.GroundList> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.dynamicList(params) } }

    /** dynamicListBao */
    suspend fun dynamicListBao(params: ModelParams.DynamicListBao): ApiResponse<ModelResponse.GroundList> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.dynamicListBao(params) } }

    /** myDynamicList */
    suspend fun myDynamicList(params: ModelParams.MyDynamicList): ApiResponse<ModelResponse.GroundList> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.myDynamicList(params) } }

    /** myFollow */
    suspend fun myFollow(params: ModelParams.MyDynamicList): ApiResponse<ModelResponse.MyFollowList> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.myFollow(params) } }

    /** myFans */
    suspend fun myFans(params: ModelParams.MyDynamicList): ApiResponse<ModelResponse.MyFollowList> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.myFans(params) } }

    /** dynamicThumbs */
    suspend fun dynamicThumbs(params: ModelParams.DynamicThumbs): ApiResponse<ModelResponse.DynamicThumbs> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.dynamicThumbs(params) } }

    /** dynamicComment */
    suspend fun dynamicComment(params: ModelParams.DynamicComment): ApiResponse<ModelResponse.DynamicComment> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.dynamicComment(params) } }



    /**
     * 关注动态
     */
    suspend fun followDynamic(params: ModelParams.DynamicFollow): ApiResponse<ModelResponse.DynamicFollowInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Returns DynamicFollowInfo.
                remoteRequest.followDynamic(params)
            }
        }

    /**
     * 草稿箱
     */
    suspend fun queryDraft(params: ModelParams.QueryDraft): ApiResponse<ModelResponse.DraftInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                // Returns DraftInfo.
                remoteRequest.queryDraft(params)
            }
        }

    /**
     * Returns DynamicCommentList.
     */
    suspend fun commentsDisplay(params: ModelParams.CommentsDisplay): ApiResponse<ModelResponse.DynamicCommentList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.commentsDisplay(params)
            }
        }

    /**
     * Returns DynamicCommentSonList for CommentsChildDisplay params.
     */
    suspend fun commentsDisplaysSon(params: ModelParams.CommentsChildDisplay): ApiResponse<ModelResponse.DynamicCommentSonList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.commentsDisplaysSon(params)
            }
        }

    /**
     * Returns PlazaDetail.
     */
    suspend fun dynamicDetails(params: ModelParams.DynamicDetails): ApiResponse<ModelResponse.PlazaDetail> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.dynamicDetails(params)
            }
        }

    /**
     * Returns CollectionDynamicList.
     */
    suspend fun collectionList(params: ModelParams.CollectionList): ApiResponse<ModelResponse.CollectionDynamicList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.collectionList(params)
            }
        }

    /**
     * Returns LikeList.
     */
    suspend fun likeList(params: ModelParams.LikeList): ApiResponse<ModelResponse.LikeList> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.likeList(params)
            }
        }

    /**
     * Returns CollectionDynamic.
     */
    suspend fun collectionDynamic(params: ModelParams.CollectionDynamic): ApiResponse<ModelResponse.CollectionDynamic> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.collectionDynamic(params)
            }
        }

    /**
     * Returns CommentLike.
     */
    suspend fun commentLike(params: ModelParams.CommentLike): ApiResponse<ModelResponse.CommentLike> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.commentLike(params)
            }
        }

    /**
     * Takes DelNews and returns DynamicPermissions rather than Any.
     */
    suspend fun delNews(params: ModelParams.DelNews): ApiResponse<ModelResponse.DynamicPermissions> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.delNews(params)
            }
        }

    /**
     * This delComment overload takes DelNews. The DeleteTruthParams overload further down goes to
     * a different remoteRequest.delComment overload.
     */
    suspend fun delComment(params: ModelParams.DelNews): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.delComment(params)
            }
        }

    // Suspend wrappers that run their requests on the IO dispatcher inside a coroutine scope.

    suspend fun redDot(
        params: ModelParams.RedDot
    ): ApiResponse<ModelResponse.RedDot> = withContext(Dispatchers.IO) {
        // return@withContext returns from the withContext lambda only; it gives the same result as
        // leaving the call as the last expression.
        return@withContext coroutineScope { remoteRequest.redDot(params) }
    }

    /**
     * Takes the same RedDot params as redDot but returns ApiResponse<Any>.
     */
    suspend fun clearDynamicNotification(
        params: ModelParams.RedDot
    ): ApiResponse<Any> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { remoteRequest.clearDynamicNotification(params) }
    }

    /**
     * Returns PersonState.
     */
    suspend fun personState(
        params: ModelParams.PersonState
    ): ApiResponse<ModelResponse.PersonState> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { remoteRequest.personState(params) }
    }

    /**
     * Takes an EmptyParam supplied by the caller and returns AnonymousUserInfo.
     */
    suspend fun anonymous(
        params: ModelParams.EmptyParam
    ): ApiResponse<ModelResponse.AnonymousUserInfo> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { remoteRequest.anonymous(params) }
    }

    /**
     * Returns UpgradeInfo.
     */
    suspend fun apkUpdate(
        params: ModelParams.EmptyParam
    ): ApiResponse<ModelResponse.UpgradeInfo> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { remoteRequest.apkUpdate(params) }
    }

    /**
     * Sends UpdateAnonymous params.
     */
    suspend fun updateAnonymous(
        params: ModelParams.UpdateAnonymous
    ): ApiResponse<Any> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { remoteRequest.updateAnonymous(params) }
    }

    /**
     * The params type is HubList while the method name is hugList; it returns HubList.
     */
    suspend fun hugList(
        params: ModelParams.HubList
    ): ApiResponse<ModelResponse.HubList> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { remoteRequest.hugList(params) }
    }

    /**
     * Returns ShieldList.
     */
    suspend fun shieldList(
        params: ModelParams.ShieldList
    ): ApiResponse<ModelResponse.ShieldList> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { remoteRequest.shieldList(params) }
    }

    /**
     * Returns SayHelloList.
     */
    suspend fun sayHelloList(
        params: ModelParams.SayHelloList
    ): ApiResponse<ModelResponse.SayHelloList> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { remoteRequest.sayHelloList(params) }
    }

    /**
     * Returns SayHello.
     */
    suspend fun sayHello(
        params: ModelParams.SayHello
    ): ApiResponse<ModelResponse.SayHello> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { remoteRequest.sayHello(params) }
    }

    /**
     * Returns Advertisements.
     */
    suspend fun lookAt(
        params: ModelParams.LookAt
    ): ApiResponse<ModelResponse.Advertisements> = withContext(Dispatchers.IO) {
        return@withContext coroutineScope { remoteRequest.lookAt(params) }
    }

    /*
     * Runs the sign-in, gold, gift, recharge and bill requests on the IO dispatcher.
     */

    suspend fun myGoldInitialPage(
        params: ModelParams.UidParam,
    ): ApiResponse<ModelResponse.MineGoldInfo> = withContext(Dispatchers.IO) {
        // The public method fixes the return type and the dispatcher. The private body only makes
        // the remote call.
        coroutineScope { myGoldInitialPageBody(params) }
    }

    /**
     * The return type is inferred from remoteRequest.myGoldInitialPage. Because the public wrapper
     * declares its type explicitly, a change on the request side shows up as a compile error here
     * rather than in callers.
     */
    private suspend fun myGoldInitialPageBody(
        params: ModelParams.UidParam,
    ) = remoteRequest.myGoldInitialPage(params)

    /**
     * Returns SelectSignInfo for UidParam.
     */
    suspend fun selectSignIn(params: ModelParams.UidParam): ApiResponse<ModelResponse.SelectSignInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope { selectSignInBody(params) }
        }

    private suspend fun selectSignInBody(params: ModelParams.UidParam) =
        remoteRequest.selectSignIn(params)

    /**
     * Returns ApiResponse<Any>.
     */
    suspend fun signIn(params: ModelParams.SignIn): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { signInBody(params) }
        }

    private suspend fun signInBody(params: ModelParams.SignIn) =
        remoteRequest.signIn(params)

    /**
     * Returns PhoebeRankingInfo.
     */
    suspend fun phoebeRanking(params: ModelParams.UidParam): ApiResponse<ModelResponse.PhoebeRankingInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope { phoebeRankingBody(params) }
        }

    private suspend fun phoebeRankingBody(params: ModelParams.UidParam) =
        remoteRequest.phoebeRanking(params)

    /**
     * Returns RechargeInfo.
     */
    suspend fun recharge(params: ModelParams.UidParam): ApiResponse<ModelResponse.RechargeInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope { rechargeBody(params) }
        }

    private suspend fun rechargeBody(params: ModelParams.UidParam) =
        remoteRequest.recharge(params)

    /**
     * Returns GiftInfo.
     */
    suspend fun selectGiftList(params: ModelParams.SelectGiftList): ApiResponse<ModelResponse.GiftInfo> =
        withContext(Dispatchers.IO) {
            coroutineScope { selectGiftListBody(params) }
        }

    private suspend fun selectGiftListBody(params: ModelParams.SelectGiftList) =
        remoteRequest.selectGiftList(params)

    /**
     * Sends GiveGifts params and returns ApiResponse<Any>.
     */
    suspend fun giveGifts(params: ModelParams.GiveGifts): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { giveGiftsBody(params) }
        }

    private suspend fun giveGiftsBody(params: ModelParams.GiveGifts) =
        remoteRequest.giveGifts(params)

    /**
     * Returns PayGold.
     */
    suspend fun goldCoinRecharge(params: ModelParams.GoldCoinRecharge): ApiResponse<ModelResponse.PayGold> =
        withContext(Dispatchers.IO) {
            coroutineScope { goldCoinRechargeBody(params) }
        }

    private suspend fun goldCoinRechargeBody(params: ModelParams.GoldCoinRecharge) =
        remoteRequest.goldCoinRecharge(params)

    /**
     * Returns MyBill.
     */
    suspend fun myBill(params: ModelParams.MyBill): ApiResponse<ModelResponse.MyBill> =
        withContext(Dispatchers.IO) {
            coroutineScope { myBillBody(params) }
        }

    private suspend fun myBillBody(params: ModelParams.MyBill) =
        remoteRequest.myBill(params)

    /**
     * Returns ReceiveGold.
     */
    suspend fun receive(params: ModelParams.ReceiveGold): ApiResponse<ModelResponse.ReceiveGold> =
        withContext(Dispatchers.IO) {
            coroutineScope { receiveBody(params) }
        }

    private suspend fun receiveBody(params: ModelParams.ReceiveGold) =
        remoteRequest.receive(params)

    /**
     * Sends DelSayHelloList params.
     */
    suspend fun delSayHelloList(params: ModelParams.DelSayHelloList): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            coroutineScope { delSayHelloListBody(params) }
        }

    private suspend fun delSayHelloListBody(params: ModelParams.DelSayHelloList) =
        remoteRequest.delSayHelloList(params)

    // Suspend network calls that each hop to the IO dispatcher and then run their
    // request body inside a coroutine scope.

    suspend fun accountNumsList(params: ModelParams.MoreAccountParams): ApiResponse<ModelResponse.MoreAccount> {
        // Returns MoreAccount for MoreAccountParams.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.accountNumsList(params)
            }
        }
    }

    /**
     * Takes MessageReceive params, the same type that statusChange uses.
     */
    suspend fun messageReceive(params: ModelParams.MessageReceive): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.messageReceive(params)
            }
        }
    }

    /**
     * Sends MakingBlindBox params.
     */
    suspend fun makingBlindBox(params: ModelParams.MakingBlindBox): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.makingBlindBox(params)
            }
        }
    }

    /**
     * Returns BlindBoxPum.
     */
    suspend fun blindBoxPum(params: ModelParams.UidParam): ApiResponse<ModelResponse.BlindBoxPum> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.blindBoxPum(params)
            }
        }
    }

    /**
     * Returns ApiResponse<Any>.
     */
    suspend fun seesLook(params: ModelParams.UidParam): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.seesLook(params)
            }
        }
    }

    /**
     * Returns BoxInfo.
     */
    suspend fun blindBox(params: ModelParams.UidParam): ApiResponse<ModelResponse.BoxInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.blindBox(params)
            }
        }
    }

    /**
     * Returns an ArrayList of OneClickSayHello entries.
     */
    suspend fun oneClickGreeting(params: ModelParams.UidParam): ApiResponse<ArrayList<ModelResponse.OneClickSayHello>> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.oneClickGreeting(params)
            }
        }
    }

    /**
     * Returns Matching.
     */
    suspend fun matching(params: ModelParams.UidParam): ApiResponse<ModelResponse.Matching> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.matching(params)
            }
        }
    }

    /**
     * Returns ApiResponse<String>.
     */
    suspend fun blindBoxRed(params: ModelParams.UidParam): ApiResponse<String> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.blindBoxRed(params)
            }
        }
    }

    /**
     * Takes UidPageParams and returns MarkingFriend.
     */
    suspend fun findFriends(params: ModelParams.UidPageParams): ApiResponse<ModelResponse.MarkingFriend> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                remoteRequest.findFriends(params)
            }
        }
    }

    /*
     * Runs blind-box and user requests on the IO dispatcher inside a coroutine scope.
     */

    /**
     * 获取盲盒列表
     */
    suspend fun blindBoxList(params: ModelParams.BlindBoxList): ApiResponse<ModelResponse.BlindBoxList> =
        withContext(Dispatchers.IO) {
            // Returns BlindBoxList.
            coroutineScope { remoteRequest.blindBoxList(params) }
        }

    /**
     * 获取盲盒详情
     */
    suspend fun blindBoxDetails(params: ModelParams.BlindBoxDetails): ApiResponse<ModelResponse.BlindBoxDetail> =
        withContext(Dispatchers.IO) {
            // blindBoxDetails, delBlindBoxList and delMatching all take BlindBoxDetails params.
            coroutineScope { remoteRequest.blindBoxDetails(params) }
        }

    /**
     * 删除盲盒
     */
    suspend fun delBlindBoxList(params: ModelParams.BlindBoxDetails): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Reuses BlindBoxDetails params and returns ApiResponse<Any>.
            coroutineScope { remoteRequest.delBlindBoxList(params) }
        }

    /**
     * 删除匹配结果
     */
    suspend fun delMatching(params: ModelParams.BlindBoxDetails): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Also takes BlindBoxDetails params.
            coroutineScope { remoteRequest.delMatching(params) }
        }

    /**
     * 收到的留言列表
     */
    suspend fun blindBoxLeavingListReceived(params: ModelParams.UidPageParams): ApiResponse<ModelResponse.BoxLeavingInfo> =
        withContext(Dispatchers.IO) {
            // Returns BoxLeavingInfo.
            coroutineScope { remoteRequest.blindBoxLeavingListReceived(params) }
        }

    /**
     * 聊天vip
     */
    suspend fun chatVipOrder(params: ModelParams.UidPageParams): ApiResponse<ModelResponse.ChatVipOrder> =
        withContext(Dispatchers.IO) {
            // Takes UidPageParams and returns ChatVipOrder.
            coroutineScope { remoteRequest.chatVipOrder(params) }
        }

    /**
     * 获取留言列表
     */
    suspend fun blindBoxLeavingList(params: ModelParams.BlindBoxLeavingList): ApiResponse<ModelResponse.BlindLeavingInfo> =
        withContext(Dispatchers.IO) {
            // Returns BlindLeavingInfo.
            coroutineScope { remoteRequest.blindBoxLeavingList(params) }
        }

    /**
     * 盲盒留言
     */
    suspend fun blindBoxLeaving(params: ModelParams.BlindBoxLeaving): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Sends BlindBoxLeaving params.
            coroutineScope { remoteRequest.blindBoxLeaving(params) }
        }

    /**
     * 更新盲盒
     */
    suspend fun updateBlindBoxList(params: ModelParams.UpdateBlindBox): ApiResponse<Any> =
        withContext(Dispatchers.IO) {
            // Sends UpdateBlindBox params.
            coroutineScope { remoteRequest.updateBlindBoxList(params) }
        }


    // Each request runs its work in a coroutine scope on the IO dispatcher.

    suspend fun myGifts(params: ModelParams.MyGifts): ApiResponse<ModelResponse.MineGiftListInfo> = withContext(Dispatchers.IO) {
        // Returns MineGiftListInfo.
        coroutineScope {
            remoteRequest.myGifts(params) // 执行网络请求并返回响应数据
        }
    }

    /**
     * goldSeesAd and seesTask both take GoldSees params but go to different remoteRequest methods.
     */
    suspend fun goldSeesAd(params: ModelParams.GoldSees): ApiResponse<Any> = withContext(Dispatchers.IO) {
        coroutineScope {
            remoteRequest.goldSeesAd(params) // 执行网络请求并返回响应数据
        }
    }
    /**
     * Same GoldSees params type as goldSeesAd.
     */
    suspend fun seesTask(params: ModelParams.GoldSees): ApiResponse<Any> = withContext(Dispatchers.IO) {
        coroutineScope {
            remoteRequest.seesTask(params) // 执行网络请求并返回响应数据
        }
    }

    /**
     * Returns GetDynamicPermissions.
     */
    suspend fun dynamicPermissions(params: ModelParams.GetDynamicPermissions): ApiResponse<ModelResponse.GetDynamicPermissions> = withContext(Dispatchers.IO) {
        coroutineScope {
            remoteRequest.dynamicPermissions(params) // 执行网络请求并返回响应数据
        }
    }

    /**
     * Takes Hug params and returns Hub.
     */
    suspend fun hug(params: ModelParams.Hug): ApiResponse<ModelResponse.Hub> = withContext(Dispatchers.IO) {
        coroutineScope {
            remoteRequest.hug(params) // 执行网络请求并返回响应数据
        }
    }
    /**
     * Returns TruthInfo.
     */
    suspend fun trueWordsInit(params: ModelParams.UidParam): ApiResponse<ModelResponse.TruthInfo> = withContext(Dispatchers.IO) {
        coroutineScope {
            remoteRequest.trueWordsInit(params) // 执行网络请求并返回响应数据
        }
    }

    /**
     * Returns TruthList.
     */
    suspend fun trueWordList(params: ModelParams.UidPageParams): ApiResponse<ModelResponse.TruthList> = withContext(Dispatchers.IO) {
        coroutineScope {
            remoteRequest.trueWordList(params) // 执行网络请求并返回响应数据
        }
    }

    /**
     * Returns an ArrayList of TruthNoticeInfo entries.
     */
    suspend fun trueWordsNotice(params: ModelParams.UidParam): ApiResponse<ArrayList<ModelResponse.TruthNoticeInfo>> = withContext(Dispatchers.IO) {
        coroutineScope {
            remoteRequest.trueWordsNotice(params) // 执行网络请求并返回响应数据
        }
    }

    /**
     * Returns TruthDetailInfo; trueWordsDetailsAll below takes the same params type.
     */
    suspend fun trueWordsDetails(params: ModelParams.TrueWordsDetails): ApiResponse<ModelResponse.TruthDetailInfo> = withContext(Dispatchers.IO) {
        coroutineScope {
            remoteRequest.trueWordsDetails(params) // 执行网络请求并返回响应数据
        }
    }


    /*
     * Suspend network calls, each run on the IO dispatcher.
     */
    //真心话详细回答
    suspend fun trueWordsDetailsAll(params: ModelParams.TrueWordsDetails):
            ApiResponse<ModelResponse.TruthDetailAllInfo> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                // The request goes through the repository's RemoteRequest, the one AppService
                // wrapper every method here shares.
                val api = remoteRequest
                // The service method's return type fixes the ApiResponse type this function
                // declares.
                api.trueWordsDetailsAll(params)
            }
        }
    }

    //提问回答
    suspend fun questionAnswering(params: ModelParams.QuestionAnswering): ApiResponse<Any> {
        return withContext(Dispatchers.IO) {
            coroutineScope {
                // The local api is only another name for remoteRequest; it changes nothing about
                // the call.
                val api = remoteRequest
                api.questionAnswering(params)
            }
        }
    }

    //提问
    suspend fun myQuestion(params: ModelParams.Question): ApiResponse<ModelResponse.QuestionListInfo> {
        // myQuestion and questionsMyAnswered share the Question params type and the
        // QuestionListInfo result.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = remoteRequest
                api.myQuestion(params)
            }
        }
    }

    //回答
    suspend fun questionsMyAnswered(params: ModelParams.Question): ApiResponse<ModelResponse.QuestionListInfo> {
        // Same params and result types as myQuestion, but it goes to
        // remoteRequest.questionsMyAnswered.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = remoteRequest
                api.questionsMyAnswered(params)
            }
        }
    }

    //获取最新的用户信息
    suspend fun newUserList(params: ModelParams.NewUserList): ApiResponse<ModelResponse.AppUserInfo> {
        // Returns AppUserInfo.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = remoteRequest
                api.newUserList(params)
            }
        }
    }

    //删除问题
    suspend fun delProblem(params: ModelParams.DeleteTruthParams): ApiResponse<Any> {
        // Sends DeleteTruthParams, the same type as the delComment overload below.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = remoteRequest
                api.delProblem(params)
            }
        }
    }

    //删除评论
    suspend fun delComment(params: ModelParams.DeleteTruthParams): ApiResponse<Any> {
        // This delComment overload is picked for DeleteTruthParams arguments.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = remoteRequest
                api.delComment(params)
            }
        }
    }

    //聊天vip
    suspend fun chatVipInit(params: ModelParams.UidParam): ApiResponse<ModelResponse.ChatVipInit> {
        // Returns ChatVipInit.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = remoteRequest
                api.chatVipInit(params)
            }
        }
    }

    //提交支付
    suspend fun appPay(params: ModelParams.AppPay): ApiResponse<ModelResponse.AppPay> {
        // Returns AppPay.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = remoteRequest
                api.appPay(params)
            }
        }
    }

    //支付宝签名
    suspend fun alipaySign(params: ModelParams.AlipaySign): ApiResponse<Any> {
        // Returns ApiResponse<Any>.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = remoteRequest
                api.alipaySign(params)
            }
        }
    }

    //聊天vip支付宝支付
    suspend fun chatVipAli(params: ModelParams.ChatVipAli): ApiResponse<Any> {
        // Sends ChatVipAli params.
        return withContext(Dispatchers.IO) {
            coroutineScope {
                val api = remoteRequest
                api.chatVipAli(params)
            }
        }
    }


    // Suspending request methods, each run on the IO dispatcher, and the companion
    // object that keeps the shared instance.

    suspend fun fateExpress(params: ModelParams.UidPageParam): ApiResponse<ModelResponse.FateExpressList> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.fateExpress(params) } }

    /**
     * Returns an ArrayList of TodayAccostInfo entries.
     */
    suspend fun oneTouchChatInit(params: ModelParams.UidParam): ApiResponse<ArrayList<ModelResponse.TodayAccostInfo>> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.oneTouchChatInit(params) } }

    /**
     * Takes an EmptyParam supplied by the caller and returns AdDataInfo.
     */
    suspend fun jsonRoot(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.AdDataInfo> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.jsonRoot(params) } }

    /**
     * Returns an ArrayList of GroupNumType entries.
     */
    suspend fun groupNumType(): ApiResponse<ArrayList<ModelResponse.GroupNumType>> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.groupNumType() } }

    /**
     * Returns the same ArrayList<FriendGroupInfo> type as addGroupBy.
     */
    suspend fun groupByList(): ApiResponse<ArrayList<ModelResponse.FriendGroupInfo>> =
    withContext(Dispatchers.IO) { coroutineScope { remoteRequest.groupByList() } }

        /**
         * Returns DynamicNotificationList.
         */
        suspend fun dynamicNotification(params:ModelParams.DynamicNotification): ApiResponse<ModelResponse.DynamicNotificationList> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.dynamicNotification(params) } }

        /**
         * setDynamicPermissions has three overloads, on DynamicPermissions, DynamicPermissions1
         * and DynamicPermissions2. All three return DynamicPermissions.
         */
        suspend fun setDynamicPermissions(params:ModelParams.DynamicPermissions): ApiResponse<ModelResponse.DynamicPermissions> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.setDynamicPermissions(params) } }

        /**
         * Selected for DynamicPermissions1.
         */
        suspend fun setDynamicPermissions(params:ModelParams.DynamicPermissions1): ApiResponse<ModelResponse.DynamicPermissions> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.setDynamicPermissions(params) } }

        /**
         * Selected for DynamicPermissions2.
         */
        suspend fun setDynamicPermissions(params:ModelParams.DynamicPermissions2): ApiResponse<ModelResponse.DynamicPermissions> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.setDynamicPermissions(params) } }

        /**
         * Returns FateExpressRed.
         */
        suspend fun fateExpressRed(params:ModelParams.UidParam): ApiResponse<ModelResponse.FateExpressRed> =
        withContext(Dispatchers.IO) { coroutineScope { remoteRequest.fateExpressRed(params) } }

    companion object {

        /**
         * Stays null until the first getInstance call and is then reused for the rest of the
         * process.
         */
        private var repository: RemoteRepository? = null

        // Double-checked lazy creation of the shared instance.
        fun getInstance(remote: RemoteRequest): RemoteRepository {
            // The lock is taken only while no instance exists. After that, calls return without
            // synchronizing.
            if (repository == null) {
                synchronized(RemoteRepository::class.java) {
                    // The second check inside the lock stops two threads that both passed the
                    // first check from building two instances.
                    if (repository == null) {
                        repository = RemoteRepository(remote)
                    }
                }
            }
            // The RemoteRequest from the call that created the instance is kept; the argument of
            // every later call is not used.
            return repository!!
        }

    }

}
