/*
 * Gives the app one place to reach its remote backend: a single lazily created instance that holds
 * an AppService built by ServiceCreator and exposes one suspend method per backend operation. Each
 * method is a one-line delegation that passes its argument to the AppService method of the same
 * name and returns the ApiResponse unchanged, with no caching, retry, or error handling added.
 * Callers first obtain the instance through getInstance, which builds it on first use under a
 * lock, and then call the operations from a coroutine. Many operations share a name and differ
 * only by parameter type, so the compile-time type of the argument chooses which AppService
 * overload is called.
 */
package com.gartenor.febore.data.remote.net

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.data.remote.api.ServiceCreator
import com.gartenor.febore.data.remote.service.AppService
import okhttp3.RequestBody

/**
 * Thin facade over AppService, so callers depend on this class instead of the generated service.
 * Every public method here is suspend, so each must be called from a coroutine or another suspend
 * function. Any exception thrown by an mService call reaches the caller unchanged, because no
 * method catches anything. Overloads such as updateUserInfo, updateGroupUser,
 * setDynamicPermissions, bindNum, shieldBlock and passCode are chosen by the static type of the
 * argument. For example, passing a ModelParams.UpdateUserSex value picks the UpdateUserSex
 * overload. setUpGroup also has an Any overload, which is used whenever the argument's static type
 * is none of the more specific setUpGroup parameter types.
 */
class RemoteRequest {

    /**
     * Created once for each RemoteRequest, when the instance is constructed, by handing the
     * AppService class literal to ServiceCreator.create. It is a val and is never reassigned, so
     * every method of one instance calls through the same service object. When the app only uses
     * getInstance, one service object serves the whole app. The constructor is still public,
     * though, so each direct RemoteRequest() call builds another service object.
     */
    private val mService: AppService = ServiceCreator.create(AppService::class.java)

    /**
     * Holds the shared instance and its lazy, thread-aware creation. Nothing in the shown code
     * ever sets remoteNet back to null, so once it is created the instance lives as long as the
     * class stays loaded.
     */
    companion object {
        // Volatile makes the write of remoteNet inside the lock visible to threads that read it
        // without the lock in the outer check. Under the JVM memory model, this rules out a reader
        // seeing a reference to an instance whose mService field has not been set yet. Without it,
        // the unlocked first check in getInstance would not be a sound way to publish the
        // instance.
        @Volatile
        private var remoteNet: RemoteRequest? = null

        // Double-checked lazy initialization. The first call constructs the instance, and every
        // later call returns that same instance. Example: threads A and B both call it while
        // remoteNet is null, and both pass the first check. A takes the lock, still sees null,
        // constructs and assigns the instance. B then takes the lock, sees it is non-null, and
        // skips construction. Both get the same object, and no later call ever takes the lock.
        fun getInstance(): RemoteRequest {
            // Unlocked fast path. Once the instance exists this check fails, so ordinary calls
            // never contend for the monitor.
            if (remoteNet == null) {
                // Locks on the RemoteRequest class object. Any other code that synchronizes on the
                // same class object shares this monitor and can delay the first creation.
                synchronized(RemoteRequest::class.java) {
                    // Re-checked under the lock because another thread may have created and
                    // assigned the instance between this thread's first check and its entry into
                    // the block. Skipping this second check would let two threads each build their
                    // own RemoteRequest, and with it their own AppService.
                    if (remoteNet == null) {
                         // Construction runs the mService initializer, so ServiceCreator.create is
                         // called here, inside the lock. If the constructor throws, remoteNet
                         // stays null and the exception leaves getInstance, so the next call tries
                         // again.
                         remoteNet = RemoteRequest()
                    }
                }
            }
            // remoteNet is a mutable nullable property, so Kotlin cannot smart-cast it after the
            // null checks, and the not-null assertion is required. The only value ever assigned in
            // the shown code is a newly built instance. That means the field is non-null here
            // whenever construction above completed without throwing.
            return remoteNet!!
        }
    }

    //-----------------注册与登录----------------
    //发送验证码
    suspend fun getCode(params: ModelParams.GetCodeParam): ApiResponse<Any> = mService.getCode(params)
    //验证码登录注册
    suspend fun checkCode(params: ModelParams.LoginCodeParam): ApiResponse<ModelResponse.UserInfo> = mService.checkCode(params)
    //一键登录
    suspend fun oneClickLogin(params: ModelParams.OneClickLogin): ApiResponse<ModelResponse.UserInfo> = mService.oneClickLogin(params)
    //新用户账户选择
    suspend fun newUserSelect(params: ModelParams.NewUserSelect): ApiResponse<ModelResponse.NewUserSelectInfo> = mService.newUserSelect(params)
    //新用户选择列表
    suspend fun newUserSelectList(params: ModelParams.NewUserSelectTime): ApiResponse<ArrayList<ModelResponse.NewUserInfo>> = mService.newUserSelectList(params)
    //新用户选择状态
    suspend fun userTwoObject(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.UserInfo> = mService.userTwoObject(params)
    //密码登录
    suspend fun passCode(params: ModelParams.PassCodeParam): ApiResponse<ModelResponse.PassCode> = mService.passCode(params)
    //找回密码发送短信
    suspend fun passCode(params: ModelParams.PassCodeParams): ApiResponse<ModelResponse.PassCode> = mService.passCode(params)
    //密码登录
    suspend fun passLogin(params: ModelParams.LoginParam): ApiResponse<ModelResponse.UserInfo> = mService.passLogin(params)
    //忘记密码
    suspend fun passRetrieve(params: ModelParams.UpdatePwdParam): ApiResponse<Any> = mService.passRetrieve(params)
    //设置支付密码
    suspend fun payPassword(params: ModelParams.PayPassParam): ApiResponse<Any> = mService.payPassword(params)
    //获取用户信息
    suspend fun getUserInfo(params: ModelParams.GetUserInfo): ApiResponse<ModelResponse.UserOrGroup> = mService.getUserInfo(params)
    //搜索
    suspend fun search(params: ModelParams.SearchParams): ApiResponse<ModelResponse.SearchInfo> = mService.search(params)
    //选择要添加的分组
    suspend fun selectAddFriend(params: ModelParams.SelectAddFriend): ApiResponse<ArrayList<ModelResponse.SelectAddFriend>> = mService.selectAddFriend(params)
    //添加好友
    suspend fun addFriend(params: ModelParams.AddFriend): ApiResponse<ModelResponse.AddFriendInfo> = mService.addFriend(params)
    //查询该分组下的分组
    suspend fun addGroupBy(params: ModelParams.AddGroupBy): ApiResponse<ArrayList<ModelResponse.FriendGroupInfo>> = mService.addGroupBy(params)
    //好友备注信息
    suspend fun friendSetRemarks(params: ModelParams.FriendSetRemarks): ApiResponse<Any> = mService.friendSetRemarks(params)
    //聊天置顶 黑名单 消息免打扰
    suspend fun shieldBlock(params: ModelParams.ShieldBlock): ApiResponse<ModelResponse.FriendSetting> = mService.shieldBlock(params)
    //移除黑名单
    suspend fun shieldBlock(params: ModelParams.RemoveBlock): ApiResponse<ModelResponse.FriendSetting> = mService.shieldBlock(params)
    //黑白名单个数
    suspend fun shieldBlockList(params: ModelParams.ShieldBlockList): ApiResponse<ModelResponse.FriendSettingInfo> = mService.shieldBlockList(params)
    //修改昵称和签名
    suspend fun updateUserInfo(params: ModelParams.UpdateUserNameAndSign): ApiResponse<Any> = mService.updateUserInfo(params)
    //修改头像
    suspend fun updateUserInfo(params: ModelParams.UpdateUserHead): ApiResponse<Any> = mService.updateUserInfo(params)
    //修改性别
    suspend fun updateUserInfo(params: ModelParams.UpdateUserSex): ApiResponse<Any> = mService.updateUserInfo(params)
    //修改手机号
    suspend fun updateUserInfo(params: ModelParams.UpdateUserPhone): ApiResponse<Any> = mService.updateUserInfo(params)
    //修改生日
    suspend fun updateUserInfo(params: ModelParams.UpdateUserBirth): ApiResponse<Any> = mService.updateUserInfo(params)
    //修改所在地
    suspend fun updateUserInfo(params: ModelParams.UpdateUserAddress): ApiResponse<Any> = mService.updateUserInfo(params)
    //修改允许陌生人添加好友
    suspend fun updateUserInfo(params: ModelParams.UpdateUserAddFriend): ApiResponse<Any> = mService.updateUserInfo(params)
    //查询我拥有的分组id
    suspend fun getGroupFenZuId(params: ModelParams.EmptyParam): ApiResponse<ArrayList<ModelResponse.UserGroupInfo>> = mService.getGroupFenZuId(params)
    //获取分组下的用户
    suspend fun getGroupUserMess(params: ModelParams.GroupUserMess): ApiResponse<ArrayList<ModelResponse.GroupUserMess>> = mService.getGroupUserMess(params)
    //获取好友列表（没有分组）
    suspend fun friendList(): ApiResponse<ModelResponse.FriendListInfo> = mService.friendList()
    //获取省市地区
    suspend fun getProvinceCity(): ApiResponse<ArrayList<ModelResponse.Province>> = mService.getProvinceCity()
    //删除好友
    suspend fun delFriend(params: ModelParams.TargetIdParams): ApiResponse<Any> = mService.delFriend(params)
    //我的拉黑列表
    suspend fun blackList(params: ModelParams.PageParams): ApiResponse<ModelResponse.BlockInfo> = mService.blackList(params)
    //新朋友列表
    suspend fun newFriends(params: ModelParams.Pages): ApiResponse<ModelResponse.NewFriend> = mService.newFriends(params)
    //通知列表
    suspend fun newNotice(params: ModelParams.Pages): ApiResponse<ModelResponse.NewFriend> = mService.newNotice(params)
    //同意好友请求
    suspend fun agreeFriend(params: ModelParams.AgreeFriend): ApiResponse<Any> = mService.agreeFriend(params)
    //删除分组
    suspend fun delGroupBy(params: ModelParams.DeleteGroup): ApiResponse<Any> = mService.delGroupBy(params)
    //分组排序
    suspend fun groupOrder(params: ArrayList<ModelParams.GroupOrder>): ApiResponse<Any> = mService.groupOrder(params)
    //修改分组名
    suspend fun updateGroupBy(params: ModelParams.UpdateGroupBy): ApiResponse<Any> = mService.updateGroupBy(params)
    //好友详情
    suspend fun friendsDetails(params: ModelParams.FriendDetail): ApiResponse<ModelResponse.FriendsDetails> = mService.friendsDetails(params)
    //进入聊天
    suspend fun singleChat(params: ModelParams.SingleChat): ApiResponse<ModelResponse.FriendsDetails> = mService.singleChat(params)
    //创建超级群
    suspend fun createSuperGroup(params: ModelParams.SuperGroup): ApiResponse<ModelResponse.SuperGroupInfo> = mService.createSuperGroup(params)
    //移动好友分组
    suspend fun moveFriendGroup(params: ModelParams.MoveFriendGroup): ApiResponse<Any> = mService.moveFriendGroup(params)
    //消息撤回状态
    suspend fun setGroupSwitch(params: ModelParams.GroupSwitch): ApiResponse<Any> = mService.setGroupSwitch(params)
    //群频道
    suspend fun superGroupList(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.ChannelInfo> = mService.superGroupList(params)
    //推荐群频道
    suspend fun recommendGroup(params: ModelParams.RecommendChannelParams): ApiResponse<ModelResponse.RecommendGroup> = mService.recommendGroup(params)
    //获取群公告列表
    suspend fun superGroupNoticeList(params: ModelParams.NoticeList): ApiResponse<ModelResponse.NoticeInfo> = mService.superGroupNoticeList(params)
    //删除群公告
    suspend fun delSuperGroupNotice(params: ModelParams.DeleteNotice): ApiResponse<Any> = mService.delSuperGroupNotice(params)
    //群公告置顶
    suspend fun toppingSuperGroupNotice(params: ModelParams.ToppingNotice): ApiResponse<String> = mService.toppingSuperGroupNotice(params)
    //添加群公告置顶
    suspend fun pushSuperGroupNotice(params: ModelParams.AddNoticeParams): ApiResponse<Any> = mService.pushSuperGroupNotice(params)
    //修改群公告内容
    suspend fun updateSuperGroupNotice(params: ModelParams.EditNoticeParams): ApiResponse<Any> = mService.updateSuperGroupNotice(params)
    //频道解除通知 会话解除
    suspend fun removeBan(params: ModelParams.RemoveBanParams): ApiResponse<Any> = mService.removeBan(params)
    //标记通知已读
    suspend fun unReadSuperGroupNotice(params: ModelParams.ReadNotice): ApiResponse<Any> = mService.unReadSuperGroupNotice(params)
    //查询用户入群权限
    suspend fun subscribeIfCharge(params: ModelParams.GroupIdParams): ApiResponse<ModelResponse.TakeChannelInfo> = mService.subscribeIfCharge(params)
    //查看群组详情
    suspend fun superGroupDetail(params: ModelParams.SuperGroupDetail): ApiResponse<ModelResponse.SuperGroupDetail> = mService.superGroupDetail(params)
    //改变群名
    suspend fun setUpGroup(params: ModelParams.SetUpGroup): ApiResponse<ModelResponse.SuperGroupDetail> = mService.setUpGroup(params)
    //修改群公告
    suspend fun setUpGroup(params: Any): ApiResponse<ModelResponse.SuperGroupDetail> = mService.setUpGroup(params)
    //修改是否显示群成员
    suspend fun setUpGroup(params: ModelParams.SetUpGroupInfo): ApiResponse<ModelResponse.SuperGroupDetail> = mService.setUpGroup(params)
    //获取群组二维码链接
    suspend fun superGroupLink(params: ModelParams.SuperGroupLink): ApiResponse<String> = mService.superGroupLink(params)
    //全体解散群组 /退群
    suspend fun disGroup(params: ModelParams.GroupIdParams): ApiResponse<Any> = mService.disGroup(params)
    //已加入超级群里面所有群成员
    suspend fun groupUserAll(params: ModelParams.GroupUserAllParams): ApiResponse<ModelResponse.GroupUserListInfo> = mService.groupUserAll(params)
    //禁言群管理员列表
    suspend fun banSuperGroupList(params: ModelParams.BanSuperGroupList): ApiResponse<ModelResponse.ChannelUserInfo> = mService.banSuperGroupList(params)
    //全体禁言该群所有用户
    suspend fun banAllGroup(params: ModelParams.BanAllGroup): ApiResponse<Any> = mService.banAllGroup(params)
    //禁言该超级群用户
    suspend fun banSuperGroup(params: ModelParams.BanSuperGroup): ApiResponse<Any> = mService.banSuperGroup(params)
    //添加用户群分组
    suspend fun createGroupUser(params: ModelParams.CreateGroupUserParams): ApiResponse<Any> = mService.createGroupUser(params)
    //修改分组名字
    suspend fun updateGroupUser(params: ModelParams.UpdateFenzuName): ApiResponse<Any> = mService.updateGroupUser(params)
    //添加用户到群分组
    suspend fun updateGroupUser(params: ModelParams.UpdateAddFenzuUser): ApiResponse<Any> = mService.updateGroupUser(params)
    //用户到群组移动到另一个分组
    suspend fun updateGroupUser(params: ModelParams.UpdateDelFenzuUser): ApiResponse<Any> = mService.updateGroupUser(params)
    //把用户移除群组
    suspend fun delGroupUser(params: ModelParams.DelGroupUser): ApiResponse<Any> = mService.delGroupUser(params)
    //权限功能禁言群成员列表
    suspend fun banSuperGroupList(params: ModelParams.BanGroupUserListParams): ApiResponse<ModelResponse.SuperGroupUserList> = mService.banSuperGroupList(params)
    //超级群用户列表
    suspend fun groupUserList(params: ModelParams.GroupUserListParams): ApiResponse<ModelResponse.ChannelGroupInfo> = mService.groupUserList(params)
    //已被超级群管理员禁言的用户查询
    suspend fun alreadyBanSuperGroupList(params: ModelParams.AlreadyBanSuperGroupList): ApiResponse<ModelResponse.ChannelUserInfo> = mService.alreadyBanSuperGroupList(params)
    //超级群管理员管理
    suspend fun groupSetAdmin(params: ModelParams.GroupSetAdminParams): ApiResponse<Any> = mService.groupSetAdmin(params)
    //反馈
    suspend fun feedback(params: ModelParams.FeedbackParams): ApiResponse<Any> = mService.feedback(params)
    //群组我的详情
    suspend fun groupMyDetails(params: ModelParams.ChannelUserParams): ApiResponse<ModelResponse.SuperGroupUserInfoDetail> = mService.groupMyDetails(params)
    //查询注销内容
    suspend fun logoutSelect(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.LogoutSelectInfo> = mService.logoutSelect(params)
    //注销账号
    suspend fun logout(params: ModelParams.LoginCodeParam): ApiResponse<Any> = mService.logout(params)
    //检查是否可以注销账号
    suspend fun checkLogout(params: ModelParams.LoginCodeParam): ApiResponse<Any> = mService.checkLogout(params)
    //超级群普通的群成群查找
    suspend fun groupMembersList(params: ModelParams.GroupMembersListParams): ApiResponse<ModelResponse.SuperGroupUserList> = mService.groupMembersList(params)
    //判断超级群是否可以收费
    suspend fun payInit(params: ModelParams.GroupNumsType): ApiResponse<ModelResponse.PayInitData> = mService.payInit(params)
    //超级群订阅收费
    suspend fun groupPay(params: ModelParams.PaySuperGroup): ApiResponse<ModelResponse.PayChannel> = mService.groupPay(params)
    //协议
    suspend fun agreement(params: ModelParams.AgreementType): ApiResponse<ModelResponse.Agreement> = mService.agreement(params)
    //举报列表
    suspend fun reportList(params: ModelParams.EmptyParam): ApiResponse<ArrayList<ModelResponse.ReportList>> = mService.reportList(params)
    //举报
    suspend fun report(params: ModelParams.ReportParams): ApiResponse<Any> = mService.report(params)
    //群通知列表
    suspend fun groupNotice(params: ModelParams.PageParams): ApiResponse<ModelResponse.ChannelNotify> = mService.groupNotice(params)
    //新群组列表
    suspend fun newGroupList(params: ModelParams.PageParams): ApiResponse<ModelResponse.NewGroupList> = mService.newGroupList(params)
    //群组收藏
    suspend fun groupCollection(params: ModelParams.CollectionParams): ApiResponse<Any> = mService.groupCollection(params)
    //同意入群订阅
    suspend fun agreeSubscribe(params: ModelParams.AgreeSubscribe): ApiResponse<Any> = mService.agreeSubscribe(params)
    //未读的卡片通知列表查询
    suspend fun newNoticeRed(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.NewRedPoint> = mService.newNoticeRed(params)
    //超级群收藏列表
    suspend fun groupCollectionList(params: ModelParams.CollectionListParams): ApiResponse<ModelResponse.CollectionList> = mService.groupCollectionList(params)
    //超级群删除收藏
    suspend fun delGroupCollection(params: ModelParams.DeleteCollectionParams): ApiResponse<Any> = mService.delGroupCollection(params)
    //添加/更新群收藏的标签
    suspend fun addUpdateLabel(params: ModelParams.CollectionLabel): ApiResponse<Any> = mService.addUpdateLabel(params)
    //超级群修改用户备注名称
    suspend fun groupSetRemarks(params: ModelParams.GroupSetRemarks): ApiResponse<Any> = mService.groupSetRemarks(params)
    //退出圈子
    suspend fun quitSuperGroup(params: ModelParams.QuitSuperGroup): ApiResponse<Any> = mService.quitSuperGroup(params)
    //查询是否被禁言
    suspend fun isItForbidden(params: ModelParams.QuitSuperGroup): ApiResponse<String> = mService.isItForbidden(params)
    //获取背景图化列表
    suspend fun backgroundImg(params: ModelParams.EmptyParam): ApiResponse<ArrayList<ModelResponse.BackgroundImg>> = mService.backgroundImg(params)
    //设置背景图化
    suspend fun setBackgroundImg(params: ModelParams.BackgroundImage): ApiResponse<Any> = mService.setBackgroundImg(params)
    //获取聊天的背景图化
    suspend fun selectBackGroundImg(params: ModelParams.GetBackgroundImage): ApiResponse<String> = mService.selectBackGroundImg(params)
    //订阅圈子
    suspend fun paySubscribe(params: ModelParams.PaySubscribe): ApiResponse<ModelResponse.PayChannel> = mService.paySubscribe(params)
    //普通用户邀请入群
    suspend fun inviteToGroup(params: ModelParams.InviteToGroup): ApiResponse<String> = mService.inviteToGroup(params)
    //查询邀请人列表
    suspend fun inviteToGroupList(params: ModelParams.InviteToGroupList): ApiResponse<ModelResponse.InviteFriendList> = mService.inviteToGroupList(params)
    //邀请人禁止入群/允许入群
    suspend fun coverInviteToGroup(params: ModelParams.CoverInviteToGroup): ApiResponse<String> = mService.coverInviteToGroup(params)
    //轮询 查看订阅结果
    suspend fun subscribeDetail(params: ModelParams.GroupIdParams): ApiResponse<ModelResponse.RecommendGroupInfo> = mService.subscribeDetail(params)
    //钱包
    suspend fun walletInit(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.WalletInit> = mService.walletInit(params)
    //收益明细
    suspend fun transactionDetails(params: ModelParams.TransactionDetails): ApiResponse<ModelResponse.TransactionDetails> = mService.transactionDetails(params)
    //绑定/修改支付宝
    suspend fun bindNum(params: ModelParams.BindAlipay): ApiResponse<Any> = mService.bindNum(params)
    //绑定微信
    suspend fun bindNum(params: ModelParams.BindWechat): ApiResponse<Any> = mService.bindNum(params)
    //微信提现
    suspend fun wechatWithdrawal(params: ModelParams.WechatWithdrawal): ApiResponse<Any> = mService.wechatWithdrawal(params)
    //提现接口
    suspend fun withdrawal(params: ModelParams.Withdrawal): ApiResponse<Any> = mService.withdrawal(params)
    //发布动态
    suspend fun releaseNews(params: ModelParams.ReleaseNews): ApiResponse<Any> = mService.releaseNews(params)
    //编辑发布动态
    suspend fun updateNews(params: ModelParams.EditReleaseNews): ApiResponse<Any> = mService.updateNews(params)
    //获取动态列表
    suspend fun dynamicList(params: ModelParams.DynamicList): ApiResponse<ModelResponse.GroundList> = mService.dynamicList(params)
    //轮询获取动态列表
    suspend fun dynamicListBao(params: ModelParams.DynamicListBao): ApiResponse<ModelResponse.GroundList> = mService.dynamicListBao(params)
    //获取我的动态列表
    suspend fun myDynamicList(params: ModelParams.MyDynamicList): ApiResponse<ModelResponse.GroundList> = mService.myDynamicList(params)
    //需要查看的用户 我的关注列表  1互相关注  2我关注的 3不是互相关注
    suspend fun myFollow(params: ModelParams.MyDynamicList): ApiResponse<ModelResponse.MyFollowList> = mService.myFollow(params)
    //代查看用户的粉丝列表
    suspend fun myFans(params: ModelParams.MyDynamicList): ApiResponse<ModelResponse.MyFollowList> = mService.myFans(params)
    //点赞或取消点赞
    suspend fun dynamicThumbs(params: ModelParams.DynamicThumbs): ApiResponse<ModelResponse.DynamicThumbs> = mService.dynamicThumbs(params)
    //发布评论
    suspend fun dynamicComment(params: ModelParams.DynamicComment): ApiResponse<ModelResponse.DynamicComment> = mService.dynamicComment(params)
    //关注动态集合
    suspend fun followDynamic(params: ModelParams.DynamicFollow): ApiResponse<ModelResponse.DynamicFollowInfo> = mService.followDynamic(params)
    //查看广场草稿
    suspend fun queryDraft(params: ModelParams.QueryDraft): ApiResponse<ModelResponse.DraftInfo> = mService.queryDraft(params)
    //列表展示 广场评论
    suspend fun commentsDisplay(params: ModelParams.CommentsDisplay): ApiResponse<ModelResponse.DynamicCommentList> = mService.commentsDisplay(params)
    //列表展示 子评论
    suspend fun commentsDisplaysSon(params: ModelParams.CommentsChildDisplay): ApiResponse<ModelResponse.DynamicCommentSonList> = mService.commentsDisplaysSon(params)
    //广场详情
    suspend fun dynamicDetails(params: ModelParams.DynamicDetails): ApiResponse<ModelResponse.PlazaDetail> = mService.dynamicDetails(params)
    //获取收藏的广场列表
    suspend fun collectionList(params: ModelParams.CollectionList): ApiResponse<ModelResponse.CollectionDynamicList> = mService.collectionList(params)
    //动态点赞列表
    suspend fun likeList(params: ModelParams.LikeList): ApiResponse<ModelResponse.LikeList> = mService.likeList(params)
    //收藏广场
    suspend fun collectionDynamic(params: ModelParams.CollectionDynamic): ApiResponse<ModelResponse.CollectionDynamic> = mService.collectionDynamic(params)
    //评论点赞
    suspend fun commentLike(params: ModelParams.CommentLike): ApiResponse<ModelResponse.CommentLike> = mService.commentLike(params)
    //删除广场
    suspend fun delNews(params: ModelParams.DelNews): ApiResponse<ModelResponse.DynamicPermissions> = mService.delNews(params)
    //删除评论
    suspend fun delComment(params: ModelParams.DelNews): ApiResponse<Any> = mService.delComment(params)
    //动态点赞和评论红点
    suspend fun redDot(params: ModelParams.RedDot): ApiResponse<ModelResponse.RedDot> = mService.redDot(params)
    //清除动态点赞和评论红点
    suspend fun clearDynamicNotification(params: ModelParams.RedDot): ApiResponse<Any> = mService.clearDynamicNotification(params)
    //查询我的用户状态  在线或者离线
    suspend fun personState(params: ModelParams.PersonState): ApiResponse<ModelResponse.PersonState> = mService.personState(params)
    //获取默认图标
    suspend fun anonymous(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.AnonymousUserInfo> = mService.anonymous(params)
    //APK 更新版本
    suspend fun apkUpdate(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.UpgradeInfo> = mService.apkUpdate(params)
    //修改匿名信息
    suspend fun updateAnonymous(params: ModelParams.UpdateAnonymous): ApiResponse<Any> = mService.updateAnonymous(params)
    //我的拥抱列表
    suspend fun hugList(params: ModelParams.HubList): ApiResponse<ModelResponse.HubList> = mService.hugList(params)
    //我的屏蔽列表
    suspend fun shieldList(params: ModelParams.ShieldList): ApiResponse<ModelResponse.ShieldList> = mService.shieldList(params)
    //打招呼列表
    suspend fun sayHelloList(params: ModelParams.SayHelloList): ApiResponse<ModelResponse.SayHelloList> = mService.sayHelloList(params)
    //打招呼
    suspend fun sayHello(params: ModelParams.SayHello): ApiResponse<ModelResponse.SayHello> = mService.sayHello(params)
    //看了目标
    suspend fun lookAt(params: ModelParams.LookAt): ApiResponse<ModelResponse.Advertisements> = mService.lookAt(params)
    //删除从好友中删除打招呼列表
    suspend fun delSayHelloList(params: ModelParams.DelSayHelloList): ApiResponse<Any> = mService.delSayHelloList(params)
    //我的金币初始化页面
    suspend fun myGoldInitialPage(params: ModelParams.UidParam): ApiResponse<ModelResponse.MineGoldInfo> = mService.myGoldInitialPage(params)
    //签到查询
    suspend fun selectSignIn(params: ModelParams.UidParam): ApiResponse<ModelResponse.SelectSignInfo> = mService.selectSignIn(params)
    //签到 领取金币
    suspend fun signIn(params: ModelParams.SignIn): ApiResponse<Any> = mService.signIn(params)
    //看广告领取金币
    suspend fun goldSeesAd(params: ModelParams.GoldSees): ApiResponse<Any> = mService.goldSeesAd(params)
    //看新手任务广告
    suspend fun seesTask(params: ModelParams.GoldSees): ApiResponse<Any> = mService.seesTask(params)
    //金币排行榜
    suspend fun phoebeRanking(params: ModelParams.UidParam): ApiResponse<ModelResponse.PhoebeRankingInfo> = mService.phoebeRanking(params)
    //充值
    suspend fun recharge(params: ModelParams.UidParam): ApiResponse<ModelResponse.RechargeInfo> = mService.recharge(params)
    //礼物列表
    suspend fun selectGiftList(params: ModelParams.SelectGiftList): ApiResponse<ModelResponse.GiftInfo> = mService.selectGiftList(params)
    //赠送礼物
    suspend fun giveGifts(params: ModelParams.GiveGifts): ApiResponse<Any> = mService.giveGifts(params)
    //金币充值
    suspend fun goldCoinRecharge(params: ModelParams.GoldCoinRecharge): ApiResponse<ModelResponse.PayGold> = mService.goldCoinRecharge(params)
    //我的账单
    suspend fun myBill(params: ModelParams.MyBill): ApiResponse<ModelResponse.MyBill> = mService.myBill(params)
    //领取金币
    suspend fun receive(params: ModelParams.ReceiveGold): ApiResponse<ModelResponse.ReceiveGold> = mService.receive(params)
    //多账号列表
    suspend fun accountNumsList(params: ModelParams.MoreAccountParams): ApiResponse<ModelResponse.MoreAccount> = mService.accountNumsList(params)
    //接受消息提醒
    suspend fun messageReceive(params: ModelParams.MessageReceive): ApiResponse<Any> = mService.messageReceive(params)
    //查看该用户是开启匿名还是关闭的
    suspend fun statusChange(params: ModelParams.MessageReceive): ApiResponse<Any> = mService.statusChange(params)
    //当前标签改变缘盲绑类型
    suspend fun makingBlindBox(params: ModelParams.MakingBlindBox): ApiResponse<Any> = mService.makingBlindBox(params)
    //缘宝盲盒标签数量
    suspend fun blindBoxPum(params: ModelParams.UidParam): ApiResponse<ModelResponse.BlindBoxPum> = mService.blindBoxPum(params)
    //查看打招呼的用户
    suspend fun seesLook(params: ModelParams.UidParam): ApiResponse<Any> = mService.seesLook(params)
    //匹配缘盲
    suspend fun blindBox(params: ModelParams.UidParam): ApiResponse<ModelResponse.BoxInfo> = mService.blindBox(params)
    //一键打招呼选择标签
    suspend fun oneClickGreeting(params: ModelParams.UidParam): ApiResponse<ArrayList<ModelResponse.OneClickSayHello>> = mService.oneClickGreeting(params)
    //点击匹配缘盲
    suspend fun matching(params: ModelParams.UidParam): ApiResponse<ModelResponse.Matching> = mService.matching(params)
    //如果该用户使用了这个标签  不展示点击标签的小红点
    suspend fun blindBoxRed(params: ModelParams.UidParam): ApiResponse<String> = mService.blindBoxRed(params)
    //展示缘元列表
    suspend fun findFriends(params: ModelParams.UidPageParams): ApiResponse<ModelResponse.MarkingFriend> = mService.findFriends(params)
    //删除匹配
    suspend fun delMatching(params: ModelParams.BlindBoxDetails): ApiResponse<Any> = mService.delMatching(params)
    //展示批量添加好友列表
    suspend fun newUser(params: ModelParams.NewUserParams): ApiResponse<ModelResponse.NewUser> = mService.newUser(params)
    //展示盲盒类型
    suspend fun blindBoxList(params: ModelParams.BlindBoxList): ApiResponse<ModelResponse.BlindBoxList> = mService.blindBoxList(params)
    //盲盒详情
    suspend fun blindBoxDetails(params: ModelParams.BlindBoxDetails): ApiResponse<ModelResponse.BlindBoxDetail> = mService.blindBoxDetails(params)
    //删除盲盒类型
    suspend fun delBlindBoxList(params: ModelParams.BlindBoxDetails): ApiResponse<Any> = mService.delBlindBoxList(params)
    //看见收到的留言列表
    suspend fun blindBoxLeavingListReceived(params: ModelParams.UidPageParams): ApiResponse<ModelResponse.BoxLeavingInfo> = mService.blindBoxLeavingListReceived(params)
    //订单列表
    suspend fun chatVipOrder(params: ModelParams.UidPageParams): ApiResponse<ModelResponse.ChatVipOrder> = mService.chatVipOrder(params)
    //自己发出的留言和查看某个留言的媒体类型
    suspend fun blindBoxLeavingList(params: ModelParams.BlindBoxLeavingList): ApiResponse<ModelResponse.BlindLeavingInfo> = mService.blindBoxLeavingList(params)
    //给某个留言评论
    suspend fun blindBoxLeaving(params: ModelParams.BlindBoxLeaving): ApiResponse<Any> = mService.blindBoxLeaving(params)
    //更新盲盒类型
    suspend fun updateBlindBoxList(params: ModelParams.UpdateBlindBox): ApiResponse<Any> = mService.updateBlindBoxList(params)
    //我的礼物
    suspend fun myGifts(params: ModelParams.MyGifts): ApiResponse<ModelResponse.MineGiftListInfo> = mService.myGifts(params)
    //查询权限动态查询
    suspend fun dynamicPermissions(params: ModelParams.GetDynamicPermissions): ApiResponse<ModelResponse.GetDynamicPermissions> = mService.dynamicPermissions(params)
    //拥抱
    suspend fun hug(params: ModelParams.Hug): ApiResponse<ModelResponse.Hub> = mService.hug(params)
    //真话初始化
    suspend fun trueWordsInit(params: ModelParams.UidParam): ApiResponse<ModelResponse.TruthInfo> = mService.trueWordsInit(params)
    //真话表白列表
    suspend fun trueWordList(params: ModelParams.UidPageParams): ApiResponse<ModelResponse.TruthList> = mService.trueWordList(params)
    //真话提问
    suspend fun stillProblem(params: ModelParams.StillProblem): ApiResponse<Any> = mService.stillProblem(params)
    //查询真话表白详情
    suspend fun trueWordsDetails(params: ModelParams.TrueWordsDetails): ApiResponse<ModelResponse.TruthDetailInfo> = mService.trueWordsDetails(params)
    //查询真话表白详情未做特殊处理
    suspend fun trueWordsDetailsAll(params: ModelParams.TrueWordsDetails): ApiResponse<ModelResponse.TruthDetailAllInfo> = mService.trueWordsDetailsAll(params)
    //问题的跟帖回答
    suspend fun questionAnswering(params: ModelParams.QuestionAnswering): ApiResponse<Any> = mService.questionAnswering(params)
    //我的跟帖提问列表
    suspend fun myQuestion(params: ModelParams.Question): ApiResponse<ModelResponse.QuestionListInfo> = mService.myQuestion(params)
    //真话表白通知列表
    suspend fun trueWordsNotice(params: ModelParams.UidParam): ApiResponse<ArrayList<ModelResponse.TruthNoticeInfo>> = mService.trueWordsNotice(params)
    //我的跟帖回答列表
    suspend fun questionsMyAnswered(params: ModelParams.Question): ApiResponse<ModelResponse.QuestionListInfo> = mService.questionsMyAnswered(params)
    //展示新用户的列表
    suspend fun newUserList(params: ModelParams.NewUserList): ApiResponse<ModelResponse.AppUserInfo> = mService.newUserList(params)
    //删除跟帖
    suspend fun delProblem(params: ModelParams.DeleteTruthParams): ApiResponse<Any> = mService.delProblem(params)
    //删除跟帖回答
    suspend fun delComment(params: ModelParams.DeleteTruthParams): ApiResponse<Any> = mService.delComment(params)
    //开通vip
    suspend fun chatVipInit(params: ModelParams.UidParam): ApiResponse<ModelResponse.ChatVipInit> = mService.chatVipInit(params)
    //App支付
    suspend fun appPay(params: ModelParams.AppPay): ApiResponse<ModelResponse.AppPay> = mService.appPay(params)

    //支付宝签约
    suspend fun alipaySign(params: ModelParams.AlipaySign): ApiResponse<Any> = mService.alipaySign(params)

    //支付宝开通vip
    suspend fun chatVipAli(params: ModelParams.ChatVipAli): ApiResponse<Any> = mService.chatVipAli(params)

    //需要查看的用户 1获取  2更新
    suspend fun dynamicNotification(params: ModelParams.DynamicNotification): ApiResponse<ModelResponse.DynamicNotificationList> = mService.dynamicNotification(params)
    //动态权限
    suspend fun setDynamicPermissions(params: ModelParams.DynamicPermissions): ApiResponse<ModelResponse.DynamicPermissions> = mService.setDynamicPermissions(params)
    //动态权限
    suspend fun setDynamicPermissions(params: ModelParams.DynamicPermissions1): ApiResponse<ModelResponse.DynamicPermissions> = mService.setDynamicPermissions(params)
    //动态权限
    suspend fun setDynamicPermissions(params: ModelParams.DynamicPermissions2): ApiResponse<ModelResponse.DynamicPermissions> = mService.setDynamicPermissions(params)

    //缘信相关页面
    suspend fun fateExpress(params: ModelParams.UidPageParam): ApiResponse<ModelResponse.FateExpressList> = mService.fateExpress(params)

    //一键搭讪
    suspend fun oneTouchChatInit(params: ModelParams.UidParam): ApiResponse<ArrayList<ModelResponse.TodayAccostInfo>> = mService.oneTouchChatInit(params)

    //新消息的小红点
    suspend fun fateExpressRed(params: ModelParams.UidParam): ApiResponse<ModelResponse.FateExpressRed> = mService.fateExpressRed(params)

    //获取程序启动页面jsonRoot图片链接
    suspend fun jsonRoot(params: ModelParams.EmptyParam): ApiResponse<ModelResponse.AdDataInfo> = mService.jsonRoot(params)
    //分类类型
    suspend fun groupNumType(): ApiResponse<ArrayList<ModelResponse.GroupNumType>> = mService.groupNumType()

    //文件上传(图片,语音)
    suspend fun uploadFile(params: RequestBody): ApiResponse<String> = mService.uploadFile(params)

    //好友分组列表
    suspend fun groupByList(): ApiResponse<ArrayList<ModelResponse.FriendGroupInfo>> = mService.groupByList()


}
