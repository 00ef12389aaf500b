/*
 * Declares the app's HTTP backend as a Retrofit interface: Retrofit builds the implementation at
 * runtime, and each suspend method sends a POST to its path, serializes the @Body argument with
 * the converter set on the Retrofit instance, and decodes the reply into ApiResponse wrapping the
 * declared type. Because the methods are suspend functions, Retrofit returns the decoded body
 * directly, throws HttpException on a non-2xx status and surfaces network failures as IOException,
 * so callers must catch exceptions rather than inspect a Response. Many names are overloaded on
 * the body type, and Kotlin picks the overload at compile time from the argument's static type;
 * that choice fixes the JSON fields sent and, for some names, the path or the class the reply is
 * decoded into. Methods with no @Body parameter, such as getProvinceCity, friendList and
 * groupNumType, send a POST with an empty body. Paths that begin with a slash resolve from the
 * host root and discard any path part of the base URL.
 */
package com.gartenor.febore.data.remote.service

import com.gartenor.febore.data.bean.ApiResponse
import com.gartenor.febore.data.bean.ModelParams
import com.gartenor.febore.data.bean.ModelResponse

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 这里是Api接口
 */
interface AppService {


    //登录 获取验证码
    @POST("/api/login/getCode")
    suspend fun getCode(@Body params: ModelParams.GetCodeParam): ApiResponse<Any>

    //登录 验证验证码
    @POST("/api/login/checkCode_copy")
    suspend fun checkCode(@Body params: ModelParams.LoginCodeParam): ApiResponse<ModelResponse.UserInfo>

    //登录 一键登露 登录
    @POST("/api/login/oneClickLogin_copy")
    suspend fun oneClickLogin(@Body params: ModelParams.OneClickLogin): ApiResponse<ModelResponse.UserInfo>

    //登录 密码登录
    @POST("/api/login/passLogin_copy")
    suspend fun passLogin(@Body params: ModelParams.LoginParam): ApiResponse<ModelResponse.UserInfo>

    //登录 忘记密码 -验证验证码
    @POST("/api/login/passCode")
    suspend fun passCode(@Body params: ModelParams.PassCodeParam): ApiResponse<ModelResponse.PassCode>

    /**
     * Second overload of passCode, on the same path and decoding the same ModelResponse.PassCode
     * as the PassCodeParam version above. Only the argument class differs, so the server tells the
     * two apart solely by the JSON fields each class serializes. Passing a PassCodeParams instance
     * binds here at compile time. Changing which class a screen passes changes the request body
     * without any change to the call site's method name.
     */
    @POST("/api/login/passCode")
    suspend fun passCode(@Body params: ModelParams.PassCodeParams): ApiResponse<ModelResponse.PassCode>

    //登录 注销账号-
    @POST("/api/login/logoutSelect")
    suspend fun logoutSelect(@Body params:  ModelParams.EmptyParam): ApiResponse<ModelResponse.LogoutSelectInfo>

    //登录 注销账号-验证验证码
    @POST("/api/login/checkLogout")
    suspend fun checkLogout(@Body params: ModelParams.LoginCodeParam): ApiResponse<Any>

    //登录 忘记密码
    @POST("/api/login/passRetrieve")
    suspend fun passRetrieve(@Body params: ModelParams.UpdatePwdParam): ApiResponse<Any>

    //登录 退出登录
    @POST("/api/login/logout")
    suspend fun logout(@Body params: ModelParams.LoginCodeParam): ApiResponse<Any>

    //open类 验证appKey
    @POST("/api/login/userTwoObject")
    suspend fun userTwoObject(@Body params: ModelParams.EmptyParam): ApiResponse<ModelResponse.UserInfo>

    //新增用户
    @POST("/api/login/newUser")
    suspend fun newUser(@Body params: ModelParams.NewUserParams): ApiResponse<ModelResponse.NewUser>

    //公开数据 图标数据
    @POST("/api/login/jsonRoot")
    suspend fun jsonRoot(@Body params: ModelParams.EmptyParam): ApiResponse<ModelResponse.AdDataInfo>

    //app 升级
    @POST("/api/help/apkUpdate")
    suspend fun apkUpdate(@Body params: ModelParams.EmptyParam): ApiResponse<ModelResponse.UpgradeInfo>

    //省市县 数据
    @POST("/api/login/getProvinceCity")
    suspend fun getProvinceCity(): ApiResponse<ArrayList<ModelResponse.Province>>

    //新手引导标签选择
    @POST("/api/login/newUserSelect")
    suspend fun newUserSelect(@Body params: ModelParams.NewUserSelect): ApiResponse<ModelResponse.NewUserSelectInfo>

    //账户设置
    @POST("/api/login/newUserSelectList")
    suspend fun newUserSelectList(@Body params: ModelParams.NewUserSelectTime): ApiResponse<ArrayList<ModelResponse.NewUserInfo>>

    //修改用户信息
    @POST("/api/login/updateUserInfo_copy")
    suspend fun updateUserInfo(@Body params: ModelParams.UpdateUserHead): ApiResponse<Any>

    /**
     * Start of a run of updateUserInfo overloads, one per editable profile field, each taking a
     * small params class so that only that field's keys are serialized. This overload and the ones
     * taking UpdateUserHead, UpdateUserSex and UpdateUserPhone post to updateUserInfo_copy. The
     * overloads taking UpdateUserBirth, UpdateUserAddFriend and UpdateUserAddress post to plain
     * updateUserInfo, so the argument class decides which of the two paths is hit.
     */
    @POST("/api/login/updateUserInfo_copy")
    suspend fun updateUserInfo(@Body params: ModelParams.UpdateUserNameAndSign): ApiResponse<Any>

    /**
     * Sends only the fields that UpdateUserSex serializes, to the updateUserInfo_copy path shared
     * with the head, name-and-signature and phone overloads. The reply is decoded as
     * ApiResponse<Any>, so no updated user object comes back, and any local copy of the profile
     * has to be changed or reloaded separately, for example through getUserInfo.
     */
    @POST("/api/login/updateUserInfo_copy")
    suspend fun updateUserInfo(@Body params: ModelParams.UpdateUserSex): ApiResponse<Any>

    /**
     * Phone update, posting to updateUserInfo_copy like the three overloads before it. The method
     * name alone does not show which path is used: a caller holding an UpdateUserPhone reaches
     * updateUserInfo_copy, while one holding an UpdateUserBirth reaches updateUserInfo. When
     * moving a field between paths, change the annotation on the specific overload, not every
     * overload of the name.
     */
    @POST("/api/login/updateUserInfo_copy")
    suspend fun updateUserInfo(@Body params: ModelParams.UpdateUserPhone): ApiResponse<Any>

    /**
     * First overload of updateUserInfo that targets /api/login/updateUserInfo without the _copy
     * suffix. It is still the same Kotlin name, so a call such as
     * updateUserInfo(ModelParams.UpdateUserBirth(...)) reaches this path only because of its
     * argument type. Swapping the argument for an UpdateUserSex would silently send the request to
     * updateUserInfo_copy instead.
     */
    @POST("/api/login/updateUserInfo")
    suspend fun updateUserInfo(@Body params: ModelParams.UpdateUserBirth): ApiResponse<Any>

    /**
     * Friend-adding setting update, on the plain updateUserInfo path shared with the birth and
     * address overloads. As with every overload here, the reply is ApiResponse<Any>, so success is
     * read only from the wrapper and no field values are returned.
     */
    @POST("/api/login/updateUserInfo")
    suspend fun updateUserInfo(@Body params: ModelParams.UpdateUserAddFriend): ApiResponse<Any>


    /**
     * Address update, the last of the updateUserInfo overloads and the third on the plain
     * updateUserInfo path. Four overloads use updateUserInfo_copy and three use updateUserInfo.
     */
    @POST("/api/login/updateUserInfo")
    suspend fun updateUserInfo(@Body params: ModelParams.UpdateUserAddress): ApiResponse<Any>

    //获取用户/其他信息
    @POST("/api/login/getUserInfo")
    suspend fun getUserInfo(@Body params: ModelParams.GetUserInfo): ApiResponse<ModelResponse.UserOrGroup>

    //上传文件
    @POST("/api/common/upload")
    suspend fun uploadFile(@Body part: RequestBody): ApiResponse<String>

    //意见反馈
    @POST("/api/help/feedback")
    suspend fun feedback(@Body params: ModelParams.FeedbackParams): ApiResponse<Any>

    //举报
    @POST("/api/report/report")
    suspend fun report(@Body params: ModelParams.ReportParams): ApiResponse<Any>

    //举报类型列表
    @POST("/api/report/reportList")
    suspend fun reportList(@Body params: ModelParams.EmptyParam): ApiResponse<ArrayList<ModelResponse.ReportList>>

    //多账号列表
    @POST("/api/backstage/accountNumsList")
    suspend fun accountNumsList(@Body params: ModelParams.MoreAccountParams): ApiResponse<ModelResponse.MoreAccount>

    /**
     * 好友相关接口
     * */

    //搜索
    @POST("/api/help/search")
    suspend fun search(@Body params: ModelParams.SearchParams): ApiResponse<ModelResponse.SearchInfo>

    //我的=》查找好友
    @POST("/api/help/findFriends")
    suspend fun findFriends(@Body params: ModelParams.UidPageParams): ApiResponse<ModelResponse.MarkingFriend>

    //我的=》新人报到
    @POST("/api/help/newUserList")
    suspend fun newUserList(@Body params: ModelParams.NewUserList): ApiResponse<ModelResponse.AppUserInfo>

    //新朋友消息红点
    @POST("/api/friend/newNoticeRed")
    suspend fun newNoticeRed(@Body params: ModelParams.EmptyParam): ApiResponse<ModelResponse.NewRedPoint>

    //新朋友
    @POST("/api/friend/newFriends")
    suspend fun newFriends(@Body params: ModelParams.Pages): ApiResponse<ModelResponse.NewFriend>

    //新的提醒
    @POST("/api/friend/newNotice")
    suspend fun newNotice(@Body params: ModelParams.Pages): ApiResponse<ModelResponse.NewFriend>

    //同意 请求添加好友
    @POST("/api/friend/agreeFriend")
    suspend fun agreeFriend(@Body params: ModelParams.AgreeFriend): ApiResponse<Any>

    //发送请求添加好友
    @POST("/api/friend/addFriend")
    suspend fun addFriend(@Body params: ModelParams.AddFriend): ApiResponse<ModelResponse.AddFriendInfo>

    //查询添加好友
    @POST("/api/friend/selectAddFriend")
    suspend fun selectAddFriend(@Body params: ModelParams.SelectAddFriend): ApiResponse<ArrayList<ModelResponse.SelectAddFriend>>

    //好友列表
    @POST("/api/friend/friendList_copy")
    suspend fun friendList(): ApiResponse<ModelResponse.FriendListInfo>

    //好友分组
    @POST("/api/friend/groupByList")
    suspend fun groupByList(): ApiResponse<ArrayList<ModelResponse.FriendGroupInfo>>

    //分组排序
    @POST("/api/friend/groupOrder")
    suspend fun groupOrder(@Body params: ArrayList<ModelParams.GroupOrder>): ApiResponse<Any>

    //移动好友分组
    @POST("/api/friend/moveFriendGroup")
    suspend fun moveFriendGroup(@Body params: ModelParams.MoveFriendGroup): ApiResponse<Any>

    //删除好友
    @POST("/api/friend/delFriend")
    suspend fun delFriend(@Body params: ModelParams.TargetIdParams): ApiResponse<Any>

    //屏蔽 黑名单 特别关注移除
    @POST("/api/friend/shieldBlock")
    suspend fun shieldBlock(@Body params: ModelParams.RemoveBlock): ApiResponse<ModelResponse.FriendSetting>

    /**
     * Second shieldBlock overload on the same path, returning the same ModelResponse.FriendSetting
     * as the RemoveBlock version. Per the comment above the pair, the endpoint both applies and
     * removes shield, block and special-follow settings. Which action happens depends on the
     * fields in the body: RemoveBlock or ShieldBlock. Both decode into FriendSetting, so callers
     * can use the same handling for either result.
     */
    @POST("/api/friend/shieldBlock")
    suspend fun shieldBlock(@Body params: ModelParams.ShieldBlock): ApiResponse<ModelResponse.FriendSetting>

    //查询 黑名单 特别关注
    @POST("/api/friend/shieldBlockList")
    suspend fun shieldBlockList(@Body params: ModelParams.ShieldBlockList): ApiResponse<ModelResponse.FriendSettingInfo>

    //添加删除 黑名单分组
    @POST("/api/friend/addGroupBy")
    suspend fun addGroupBy(@Body params: ModelParams.AddGroupBy): ApiResponse<ArrayList<ModelResponse.FriendGroupInfo>>

    /**
     * Deletes a friend group on its own delGroupBy path, under the add and delete comment above.
     * Unlike addGroupBy, which returns the refreshed list of FriendGroupInfo, this call decodes
     * into ApiResponse<Any>, so no group list comes back. A screen showing the groups gets no new
     * list from this call and must obtain one another way, for example through groupByList.
     */
    @POST("/api/friend/delGroupBy")
    suspend fun delGroupBy(@Body params: ModelParams.DeleteGroup): ApiResponse<Any>

    /**
     * Updates an existing friend group through updateGroupBy with an UpdateGroupBy body. Like
     * delGroupBy, and unlike addGroupBy, it yields ApiResponse<Any>, so the client learns only
     * whether the call succeeded, not the resulting group state.
     */
    @POST("/api/friend/updateGroupBy")
    suspend fun updateGroupBy(@Body params: ModelParams.UpdateGroupBy): ApiResponse<Any>

    //好友详情
    @POST("/api/friend/friendsDetails")
    suspend fun friendsDetails(@Body params: ModelParams.FriendDetail): ApiResponse<ModelResponse.FriendsDetails>

    //邀请加群列表
    @POST("/api/group/inviteToGroupList")
    suspend fun inviteToGroupList(@Body params: ModelParams.InviteToGroupList): ApiResponse<ModelResponse.InviteFriendList>

    //邀请 加群
    @POST("/api/group/inviteToGroup")
    suspend fun inviteToGroup(@Body params: ModelParams.InviteToGroup): ApiResponse<String>

    //同意邀请加群
    @POST("/api/group/agreeSubscribe")
    suspend fun agreeSubscribe(@Body params: ModelParams.AgreeSubscribe): ApiResponse<Any>

    //更新分组名称
    @POST("/api/group/updateGroupUser")
    suspend fun updateGroupUser(@Body params: ModelParams.UpdateFenzuName): ApiResponse<Any>

    //添加删除分组人员
    @POST("/api/group/updateGroupUser")
    suspend fun updateGroupUser(@Body params: ModelParams.UpdateAddFenzuUser): ApiResponse<Any>

    /**
     * Third updateGroupUser overload, on the same path as the rename (UpdateFenzuName) and
     * add-member (UpdateAddFenzuUser) versions. All three return ApiResponse<Any>. The server can
     * distinguish rename, add and remove only by the fields each params class serializes, so a
     * class used here must keep the fields that mark its action.
     */
    @POST("/api/group/updateGroupUser")
    suspend fun updateGroupUser(@Body params: ModelParams.UpdateDelFenzuUser): ApiResponse<Any>

    //私聊详情/群组详情
    @POST("/api/group/groupUserAll")
    suspend fun groupUserAll(@Body params: ModelParams.GroupUserAllParams): ApiResponse<ModelResponse.GroupUserListInfo>

    //好友设置
    @POST("/api/friend/setGroupSwitch")
    suspend fun setGroupSwitch(@Body params: ModelParams.GroupSwitch): ApiResponse<Any>

    //好友设置 备注
    @POST("/api/friend/friendSetRemarks")
    suspend fun friendSetRemarks(@Body params: ModelParams.FriendSetRemarks): ApiResponse<Any>

    /**
     * 群组
     * */

    //群组信息
    @POST("api/help/newGroupList")
    suspend fun newGroupList(@Body params: ModelParams.PageParams): ApiResponse<ModelResponse.NewGroupList>

    //获取用户及群组信息
    @POST("/api/group/getUserMess")
    suspend fun getGroupUserMess(@Body params: ModelParams.GroupUserMess): ApiResponse<ArrayList<ModelResponse.GroupUserMess>>

    //现有分组编号
    @POST("/api/help/getGroupFenZuId")
    suspend fun getGroupFenZuId(@Body params: ModelParams.EmptyParam): ApiResponse<ArrayList<ModelResponse.UserGroupInfo>>

    //创建群
    @POST("/api/group/createGroupUser")
    suspend fun createGroupUser(@Body params: ModelParams.CreateGroupUserParams): ApiResponse<Any>

    //群类型
    @POST("/api/group/groupNumType")
    suspend fun groupNumType(): ApiResponse<ArrayList<ModelResponse.GroupNumType>>


    //群展示
    @POST("/api/group/groupUserList")
    suspend fun groupUserList(@Body params: ModelParams.GroupUserListParams): ApiResponse<ModelResponse.ChannelGroupInfo>

    //群设置备注
    @POST("/api/group/groupSetRemarks")
    suspend fun groupSetRemarks(@Body params: ModelParams.GroupSetRemarks): ApiResponse<Any>

    //群设置 管理
    @POST("/api/group/setAdmin")
    suspend fun groupSetAdmin(@Body params: ModelParams.GroupSetAdminParams): ApiResponse<Any>

    //删除群
    @POST("/api/group/delGroupUser")
    suspend fun delGroupUser(@Body params: ModelParams.DelGroupUser): ApiResponse<Any>

    //群通知
    @POST("/api/group/groupNotice")
    suspend fun groupNotice(@Body params: ModelParams.PageParams): ApiResponse<ModelResponse.ChannelNotify>

    /**
     * 动态
     * **/

    //广场发现列表
    @POST("/api/dynamic/dynamicList")
    suspend fun dynamicList(@Body params: ModelParams.DynamicList): ApiResponse<ModelResponse.GroundList>

    //我的动态
    @POST("/api/dynamic/myDynamicList")
    suspend fun myDynamicList(@Body params: ModelParams.MyDynamicList): ApiResponse<ModelResponse.GroundList>

    //我关注的
    @POST("/api/dynamic/myFollow")
    suspend fun myFollow(@Body params: ModelParams.MyDynamicList): ApiResponse<ModelResponse.MyFollowList>

    //关注我的
    @POST("/api/dynamic/myFans")
    suspend fun myFans(@Body params: ModelParams.MyDynamicList): ApiResponse<ModelResponse.MyFollowList>

    //草稿
    @POST("/api/dynamic/queryDraft")
    suspend fun queryDraft(@Body params: ModelParams.ReleaseNews): ApiResponse<Any>

    //查询草稿
    @POST("/api/dynamic/queryDraft")
    suspend fun queryDraft(@Body params: ModelParams.QueryDraft): ApiResponse<ModelResponse.DraftInfo>

    //广场-探探-动态详情
    @POST("/api/dynamic/dynamicDetails")
    suspend fun dynamicDetails(@Body params: ModelParams.DynamicDetails): ApiResponse<ModelResponse.PlazaDetail>

    //评论列表展示
    @POST("/api/dynamic/commentsDisplays")
    suspend fun commentsDisplay(@Body params: ModelParams.CommentsDisplay): ApiResponse<ModelResponse.DynamicCommentList>

    //匿名人员填充 头像名称
    @POST("/api/dynamic/anonymous")
    suspend fun anonymous(@Body params: ModelParams.EmptyParam): ApiResponse<ModelResponse.AnonymousUserInfo>

    //发起评论
    @POST("/api/dynamic/dynamicComment")
    suspend fun dynamicComment(@Body params: ModelParams.DynamicComment): ApiResponse<ModelResponse.DynamicComment>

    //删除动态评论
    @POST("/api/dynamic/delComment")
    suspend fun delComment(@Body params: ModelParams.DelNews): ApiResponse<Any>

    //评论点赞
    @POST("/api/dynamic/commentLike")
    suspend fun commentLike(@Body params: ModelParams.CommentLike): ApiResponse<ModelResponse.CommentLike>

    //二级评论展示
    @POST("/api/dynamic/commentsDisplaysSon")
    suspend fun commentsDisplaysSon(@Body params: ModelParams.CommentsChildDisplay): ApiResponse<ModelResponse.DynamicCommentSonList>

    //广场-探探-发布动态
    @POST("/api/dynamic/releaseNews")
    suspend fun releaseNews(@Body params: ModelParams.ReleaseNews): ApiResponse<Any>

    //编辑动态
    @POST("/api/dynamic/updateNews")
    suspend fun updateNews(@Body params: ModelParams.EditReleaseNews): ApiResponse<Any>

    //删除动态
    @POST("/api/dynamic/delNews")
    suspend fun delNews(@Body params: ModelParams.DelNews): ApiResponse<ModelResponse.DynamicPermissions>

    //广场-探探-动态通知
    @POST("/api/dynamic/dynamicNotification")
    suspend fun dynamicNotification(@Body params: ModelParams.DynamicNotification): ApiResponse<ModelResponse.DynamicNotificationList>

    //广场-探探-清楚通知
    @POST("/api/dynamic/clearnDynamicNotification")
    suspend fun clearDynamicNotification(@Body params: ModelParams.RedDot): ApiResponse<Any>

    //动态红点
    @POST("/api/dynamic/redDot")
    suspend fun redDot(@Body params: ModelParams.RedDot): ApiResponse<ModelResponse.RedDot>

    //关注
    @POST("/api/dynamic/follow")
    suspend fun followDynamic(@Body params: ModelParams.DynamicFollow): ApiResponse<ModelResponse.DynamicFollowInfo>

    //点够
    @POST("/api/dynamic/hug")
    suspend fun hug(@Body params: ModelParams.Hug): ApiResponse<ModelResponse.Hub>

    //抱抱列表
    @POST("/api/dynamic/hugList")
    suspend fun hugList(@Body params: ModelParams.HubList): ApiResponse<ModelResponse.HubList>

    //点赞
    @POST("/api/dynamic/dynamicThumbs")
    suspend fun dynamicThumbs(@Body params: ModelParams.DynamicThumbs): ApiResponse<ModelResponse.DynamicThumbs>

    //打招呼 列表
    @POST("/api/dynamic/sayHelloList")
    suspend fun sayHelloList(@Body params: ModelParams.SayHelloList): ApiResponse<ModelResponse.SayHelloList>

    //打招呼 删除
    @POST("/api/dynamic/delSayHelloList")
    suspend fun delSayHelloList(@Body params: ModelParams.DelSayHelloList): ApiResponse<Any>

    //打招呼 已读
    @POST("/api/dynamic/sayHello")
    suspend fun sayHello(@Body params: ModelParams.SayHello): ApiResponse<ModelResponse.SayHello>

    //广场=》屏蔽列表
    @POST("/api/dynamic/shieldList")
    suspend fun shieldList(@Body params: ModelParams.ShieldList): ApiResponse<ModelResponse.ShieldList>

    //收藏 列表
    @POST("/api/dynamic/collectionList")
    suspend fun collectionList(@Body params: ModelParams.CollectionList): ApiResponse<ModelResponse.CollectionDynamicList>

    //收藏
    @POST("/api/dynamic/collection")
    suspend fun collectionDynamic(@Body params: ModelParams.CollectionDynamic): ApiResponse<ModelResponse.CollectionDynamic>

    //点赞列表  评论集合
    @POST("/api/dynamic/likeList")
    suspend fun likeList(@Body params: ModelParams.LikeList): ApiResponse<ModelResponse.LikeList>

    //浏览广告
    @POST("/api/dynamic/lookAt")
    suspend fun lookAt(@Body params: ModelParams.LookAt): ApiResponse<ModelResponse.Advertisements>

    //更新匿名
    @POST("/api/dynamic/updateAnonymous")
    suspend fun updateAnonymous(@Body params: ModelParams.UpdateAnonymous): ApiResponse<Any>

    //设置动态权限
    @POST("/api/dynamic/setDynamicPermissions")
    suspend fun setDynamicPermissions(@Body params: ModelParams.DynamicPermissions1): ApiResponse<ModelResponse.DynamicPermissions>

    /**
     * Second of three setDynamicPermissions overloads, all posting to setDynamicPermissions and
     * decoding ModelResponse.DynamicPermissions. DynamicPermissions1, DynamicPermissions2 and
     * DynamicPermissions are separate body shapes for one endpoint, and the class passed decides
     * which keys reach the server. The same response class is also returned by delNews.
     */
    @POST("/api/dynamic/setDynamicPermissions")
    suspend fun setDynamicPermissions(@Body params: ModelParams.DynamicPermissions2): ApiResponse<ModelResponse.DynamicPermissions>

    /**
     * Third setDynamicPermissions overload, taking the DynamicPermissions params class, whose name
     * matches the response class ModelResponse.DynamicPermissions. They are separate types in
     * ModelParams and ModelResponse, and only the ModelParams one is accepted here.
     */
    @POST("/api/dynamic/setDynamicPermissions")
    suspend fun setDynamicPermissions(@Body params: ModelParams.DynamicPermissions): ApiResponse<ModelResponse.DynamicPermissions>

    //获取动态权限
    @POST("/api/dynamic/dynamicPermissions")
    suspend fun dynamicPermissions(@Body params: ModelParams.GetDynamicPermissions): ApiResponse<ModelResponse.GetDynamicPermissions>

    //动态背景图片展示
    @POST("/api/help/backGroundImg")
    suspend fun backgroundImg(@Body params: ModelParams.EmptyParam): ApiResponse<ArrayList<ModelResponse.BackgroundImg>>

    //动态背景图片选择
    @POST("/api/help/selectBackGroundImg")
    suspend fun selectBackGroundImg(@Body params: ModelParams.GetBackgroundImage): ApiResponse<String>

    //动态背景图片设置
    @POST("/api/help/setBackGroundImg")
    suspend fun setBackgroundImg(@Body params: ModelParams.BackgroundImage): ApiResponse<Any>


    //动态列表
    @POST("/api/dynamic/dynamicListBao")
    suspend fun dynamicListBao(@Body params: ModelParams.DynamicListBao): ApiResponse<ModelResponse.GroundList>

    /**
     * 广场
     * **/
    //探探 获取个人状态
    @POST("/api/dynamic/personState")
    suspend fun personState(@Body params: ModelParams.PersonState): ApiResponse<ModelResponse.PersonState>

    //我的溯源
    @POST("/api/help/fateExpress")
    suspend fun fateExpress(@Body params: ModelParams.UidPageParam): ApiResponse<ModelResponse.FateExpressList>

    //已读溯源列表
    @POST("/api/help/fateExpressRed")
    suspend fun fateExpressRed(@Body params: ModelParams.UidParam): ApiResponse<ModelResponse.FateExpressRed>

    //黑名单
    @POST("/api/help/blackList")
    suspend fun blackList(@Body params: ModelParams.PageParams): ApiResponse<ModelResponse.BlockInfo>

    /**
     * 真心话
     * **/
    //初始化题目
    @POST("/api/trueWords/trueWordsInit")
    suspend fun trueWordsInit(@Body params: ModelParams.UidParam): ApiResponse<ModelResponse.TruthInfo>

    //真心话初始化消息通知
    @POST("/api/trueWords/notice")
    suspend fun trueWordsNotice(@Body params: ModelParams.UidParam): ApiResponse<ArrayList<ModelResponse.TruthNoticeInfo>>

    //我的真心话列表
    @POST("/api/trueWords/trueWordList")
    suspend fun trueWordList(@Body params: ModelParams.UidPageParams): ApiResponse<ModelResponse.TruthList>

    //提出问题
    @POST("/api/trueWords/myQuestion")
    suspend fun myQuestion(@Body params: ModelParams.Question): ApiResponse<ModelResponse.QuestionListInfo>

    //回答问题 列表
    @POST("/api/trueWords/questionsMyAnswered")
    suspend fun questionsMyAnswered(@Body params: ModelParams.Question): ApiResponse<ModelResponse.QuestionListInfo>

    //问题详情
    @POST("/api/trueWords/details")
    suspend fun trueWordsDetails(@Body params: ModelParams.TrueWordsDetails): ApiResponse<ModelResponse.TruthDetailInfo>

    //问题详情
    @POST("/api/trueWords/detailsAll")
    suspend fun trueWordsDetailsAll(@Body params: ModelParams.TrueWordsDetails): ApiResponse<ModelResponse.TruthDetailAllInfo>


    //状态变更
    @POST("/api/backstage/statusChange")
    suspend fun statusChange(@Body params: ModelParams.MessageReceive): ApiResponse<Any>

    //收到消息
    @POST("/api/backstage/messageReceive")
    suspend fun messageReceive(@Body params: ModelParams.MessageReceive): ApiResponse<Any>

    //删除问题
    @POST("/api/trueWords/delProblem")
    suspend fun delProblem(@Body params: ModelParams.DeleteTruthParams): ApiResponse<Any>

    //回答问题
    @POST("/api/trueWords/questionAnswering")
    suspend fun questionAnswering(@Body params: ModelParams.QuestionAnswering): ApiResponse<Any>

    //继续回答问题
    @POST("/api/trueWords/stillProblem")
    suspend fun stillProblem(@Body params: ModelParams.StillProblem): ApiResponse<Any>

    //删除评论
    @POST("/api/trueWords/delComment")
    suspend fun delComment(@Body params: ModelParams.DeleteTruthParams): ApiResponse<Any>

    /**
     * 每日内容
     * **/
    //每日搭话
    @POST("/api/help/oneTouchChatInits")
    suspend fun oneTouchChatInit(@Body params: ModelParams.UidParam): ApiResponse<ArrayList<ModelResponse.TodayAccostInfo>>

    /**
     * 金币
     * **/
    //签到
    @POST("/api/gold/signIn")
    suspend fun signIn(@Body params: ModelParams.SignIn): ApiResponse<Any>

    //签到详情
    @POST("/api/gold/selectSignIn")
    suspend fun selectSignIn(@Body params: ModelParams.UidParam): ApiResponse<ModelResponse.SelectSignInfo>

    //金币充值
    @POST("/api/gold/goldCoinRecharge")
    suspend fun goldCoinRecharge(@Body params: ModelParams.GoldCoinRecharge): ApiResponse<ModelResponse.PayGold>

    //金币数量查询
    @POST("/api/gold/myGoldInitialPage")
    suspend fun myGoldInitialPage(@Body params: ModelParams.UidParam): ApiResponse<ModelResponse.MineGoldInfo>

    //观看视频
    @POST("/api/gold/sees")
    suspend fun goldSeesAd(@Body params: ModelParams.GoldSees): ApiResponse<Any>

    //视频任务
    @POST("/api/gold/seesTask")
    suspend fun seesTask(@Body params: ModelParams.GoldSees): ApiResponse<Any>

    //礼物列表
    @POST("/api/gold/selectGiftList")
    suspend fun selectGiftList(@Body params: ModelParams.SelectGiftList): ApiResponse<ModelResponse.GiftInfo>

    //赠送礼物
    @POST("/api/gold/giveGifts")
    suspend fun giveGifts(@Body params: ModelParams.GiveGifts): ApiResponse<Any>

    //我的礼物
    @POST("/api/gold/myGifts")
    suspend fun myGifts(@Body params: ModelParams.MyGifts): ApiResponse<ModelResponse.MineGiftListInfo>

    //账单记录
    @POST("/api/gold/myBill")
    suspend fun myBill(@Body params: ModelParams.MyBill): ApiResponse<ModelResponse.MyBill>

    //凤币排行榜
    @POST("/api/gold/phoebeRanking")
    suspend fun phoebeRanking(@Body params: ModelParams.UidParam): ApiResponse<ModelResponse.PhoebeRankingInfo>

    //金币花费
    @POST("/api/gold/receive")
    suspend fun receive(@Body params: ModelParams.ReceiveGold): ApiResponse<ModelResponse.ReceiveGold>

    //金币获取
    @POST("/api/gold/recharge")
    suspend fun recharge(@Body params: ModelParams.UidParam): ApiResponse<ModelResponse.RechargeInfo>



    /**
     * 盲盒
     * **/
    @POST("/api/blindBox/blindBoxRed")
    suspend fun blindBoxRed(@Body params: ModelParams.UidParam): ApiResponse<String>

    /**
     * Posts only a UidParam to the blind-box seesLook path and decodes into ApiResponse<Any>, so
     * the caller gets just the wrapper's success or failure. It shares UidParam with blindBoxRed,
     * blindBox, matching and blindBoxPum. Those calls differ only in path and response type, not
     * in what the client sends.
     */
    @POST("/api/blindBox/seesLook")
    suspend fun seesLook(@Body params: ModelParams.UidParam): ApiResponse<Any>
    //开启盲盒
    @POST("/api/blindBox/blindBox")
    suspend fun blindBox(@Body params: ModelParams.UidParam): ApiResponse<ModelResponse.BoxInfo>

    //一键搭讪
    @POST("/api/blindBox/oneClickGreeting")
    suspend fun oneClickGreeting(@Body params: ModelParams.UidParam): ApiResponse<ArrayList<ModelResponse.OneClickSayHello>>

    //盲盒表白
    @POST("/api/blindBox/blindBoxLeaving")
    suspend fun blindBoxLeaving(@Body params: ModelParams.BlindBoxLeaving): ApiResponse<Any>
    //送出的表白
    @POST("/api/blindBox/blindBoxLeavingList")
    suspend fun blindBoxLeavingList(@Body params: ModelParams.BlindBoxLeavingList): ApiResponse<ModelResponse.BlindLeavingInfo>
    //收到的表白
    @POST("/api/blindBox/blindBoxLeavingListReceived")
    suspend fun blindBoxLeavingListReceived(@Body params: ModelParams.UidPageParams): ApiResponse<ModelResponse.BoxLeavingInfo>


    //一键搭讪列表
    @POST("/api/blindBox/matching")
    suspend fun matching(@Body params: ModelParams.UidParam): ApiResponse<ModelResponse.Matching>

    //一键搭讪 投票
    @POST("/api/blindBox/blindBoxPum")
    suspend fun blindBoxPum(@Body params: ModelParams.UidParam): ApiResponse<ModelResponse.BlindBoxPum>

    //盲盒列表
    @POST("/api/blindBox/blindBoxList")
    suspend fun blindBoxList(@Body params: ModelParams.BlindBoxList): ApiResponse<ModelResponse.BlindBoxList>

    //修改盲盒列表
    @POST("/api/blindBox/updateBlindBoxList")
    suspend fun updateBlindBoxList(@Body params: ModelParams.UpdateBlindBox): ApiResponse<Any>

    //刪除匹配记录
    @POST("/api/blindBox/delMatching")
    suspend fun delMatching(@Body params: ModelParams.BlindBoxDetails): ApiResponse<Any>

    //匹对明细
    @POST("/api/blindBox/blindBoxDetails")
    suspend fun blindBoxDetails(@Body params: ModelParams.BlindBoxDetails): ApiResponse<ModelResponse.BlindBoxDetail>

    //匹对留言
    @POST("/api/blindBox/makingBlindBox")
    suspend fun makingBlindBox(@Body params: ModelParams.MakingBlindBox): ApiResponse<Any>


    //刪除清除列表
    @POST("/api/blindBox/delBlindBoxList")
    suspend fun delBlindBoxList(@Body params: ModelParams.BlindBoxDetails): ApiResponse<Any>

    /**
     * 聊天
     */
    //发送聊天消息
    @POST("/api/send/singleChat")
    suspend fun singleChat(@Body params: ModelParams.SingleChat): ApiResponse<ModelResponse.FriendsDetails>

    //设置微信
    @POST("/api/wallet/bindNum")
    suspend fun bindNum(@Body params: ModelParams.BindWechat): ApiResponse<Any>

    /**
     * Second bindNum overload on the same wallet path as the BindWechat version above. The kind of
     * account being bound is carried only by which params class is serialized. Both return
     * ApiResponse<Any>, so the bound value is not echoed back, and a caller that needs to show it
     * must keep its own copy or reload through walletInit.
     */
    @POST("/api/wallet/bindNum")
    suspend fun bindNum(@Body params: ModelParams.BindAlipay): ApiResponse<Any>

    //微信钱包首页
    @POST("/api/wallet/walletInit")
    suspend fun walletInit(@Body params: ModelParams.EmptyParam): ApiResponse<ModelResponse.WalletInit>

    //交易明细
    @POST("/api/wallet/transactionDetails")
    suspend fun transactionDetails(@Body params: ModelParams.TransactionDetails): ApiResponse<ModelResponse.TransactionDetails>

    //提现
    @POST("/api/wallet/withdrawal")
    suspend fun withdrawal(@Body params: ModelParams.Withdrawal): ApiResponse<Any>

    //微信提现
    @POST("/api/wallet/wechatWithdrawal")
    suspend fun wechatWithdrawal(@Body params: ModelParams.WechatWithdrawal): ApiResponse<Any>

    //设置支付密码
    @POST("/api/wallet/payPassword")
    suspend fun payPassword(@Body params: ModelParams.PayPassParam): ApiResponse<Any>

    //查询协议
    @POST("/api/help/agreement")
    suspend fun agreement(@Body params: ModelParams.AgreementType): ApiResponse<ModelResponse.Agreement>

    //vip 初始化
    @POST("/api/chatVip/chatVipInit")
    suspend fun chatVipInit(@Body params: ModelParams.UidParam): ApiResponse<ModelResponse.ChatVipInit>

    /**
     * Fetches VIP order data with UidPageParams, the uid-plus-page body also used by findFriends,
     * trueWordList and blindBoxLeavingListReceived. Paging therefore follows whatever page fields
     * that shared class carries, and changing those fields affects all four calls at once.
     */
    @POST("/api/chatVip/chatVipOrder")
    suspend fun chatVipOrder(@Body params: ModelParams.UidPageParams): ApiResponse<ModelResponse.ChatVipOrder>

    //支付宝签约
    @POST("/api/chatVip/alipayUserAgreementPageSign")
    suspend fun alipaySign(@Body params: ModelParams.AlipaySign): ApiResponse<Any>

    //vip 每次购买
    @POST("/api/chatVip/appPay")
    suspend fun appPay(@Body params: ModelParams.AppPay): ApiResponse<ModelResponse.AppPay>

    //vip 自动扣费
    @POST("/api/chatVip/chatVipAli")
    suspend fun chatVipAli(@Body params: ModelParams.ChatVipAli): ApiResponse<Any>

    /**
     * 群组/频道/超级群
     */
    //事先初始化
    @POST("/api/group/payInit")
    suspend fun payInit(@Body params: ModelParams.GroupNumsType): ApiResponse<ModelResponse.PayInitData>

    //创建超级群
    @POST("/api/group/createSuperGroup_copy")
    suspend fun createSuperGroup(@Body params: ModelParams.SuperGroup): ApiResponse<ModelResponse.SuperGroupInfo>

    //生成邀请链接
    @POST("/api/group/superGroupLink")
    suspend fun superGroupLink(@Body params: ModelParams.SuperGroupLink): ApiResponse<String>

    //判断是否被禁
    @POST("/api/group/isItForbidden")
    suspend fun isItForbidden(@Body params: ModelParams.QuitSuperGroup): ApiResponse<String>

    //超级群组列表
    @POST("/api/group/superGroupList")
    suspend fun superGroupList(@Body params: ModelParams.EmptyParam): ApiResponse<ModelResponse.ChannelInfo>

    //超级群支付
    @POST("/api/group/groupPay")
    suspend fun groupPay(@Body params: ModelParams.PaySuperGroup): ApiResponse<ModelResponse.PayChannel>

    //超级群支付 加入
    @POST("/api/group/paySubscribe")
    suspend fun paySubscribe(@Body params: ModelParams.PaySubscribe): ApiResponse<ModelResponse.PayChannel>

    //超级群 我的详情
    @POST("/api/group/groupMyDetails")
    suspend fun groupMyDetails(@Body params: ModelParams.ChannelUserParams): ApiResponse<ModelResponse.SuperGroupUserInfoDetail>

    //超级群 更新
    @POST("/api/group/setUpGroup_copy")
    suspend fun setUpGroup(@Body params: Any): ApiResponse<ModelResponse.SuperGroupDetail>

    /**
     * Second setUpGroup overload. The first takes Any, so any object is serialized as the body.
     * Kotlin overload resolution prefers the most specific parameter type. A value whose static
     * type is ModelParams.SetUpGroup binds here, but the same value held in a variable typed Any
     * binds to the Any overload. All three overloads share the path and
     * ModelResponse.SuperGroupDetail, so the request differs only in what the serializer sees.
     */
    @POST("/api/group/setUpGroup_copy")
    suspend fun setUpGroup(@Body params: ModelParams.SetUpGroup): ApiResponse<ModelResponse.SuperGroupDetail>

    /**
     * Third setUpGroup overload, for SetUpGroupInfo bodies. As with the SetUpGroup version,
     * passing a SetUpGroupInfo picks this overload over the Any one at compile time. The returned
     * SuperGroupDetail has the same type as superGroupDetail returns, so a caller can replace its
     * cached detail with either result.
     */
    @POST("/api/group/setUpGroup_copy")
    suspend fun setUpGroup(@Body params: ModelParams.SetUpGroupInfo): ApiResponse<ModelResponse.SuperGroupDetail>

    //超级群 删除
    @POST("/api/group/disGroup")
    suspend fun disGroup(@Body params: ModelParams.GroupIdParams): ApiResponse<Any>
    //超级群退出
    @POST("/api/group/quitSuperGroup_copy")
    suspend fun quitSuperGroup(@Body params: ModelParams.QuitSuperGroup): ApiResponse<Any>
    //超级群封禁
    @POST("/api/group/banAllGroup")
    suspend fun banAllGroup(@Body params: ModelParams.BanAllGroup): ApiResponse<Any>
    /**
     * Bans within one super group using a BanSuperGroup body. It differs from banAllGroup above,
     * which has its own path and BanAllGroup body. Both return ApiResponse<Any>, so the ban state
     * is not echoed back, and member lists such as alreadyBanSuperGroupList must be reloaded to
     * show it.
     */
    @POST("/api/group/banSuperGroup")
    suspend fun banSuperGroup(@Body params: ModelParams.BanSuperGroup): ApiResponse<Any>
    /**
     * Lifts a ban using RemoveBanParams and returns ApiResponse<Any>. It has its own path and
     * params class, separate from the ban calls above, so undoing a ban is a separate request, not
     * a flag in BanSuperGroup.
     */
    @POST("/api/group/removeBan")
    suspend fun removeBan(@Body params: ModelParams.RemoveBanParams): ApiResponse<Any>
    /**
     * First of two banSuperGroupList overloads on one path, with different response types: this
     * one decodes the reply as ModelResponse.SuperGroupUserList, the type groupMembersList also
     * returns, while the BanSuperGroupList overload below decodes the same endpoint as
     * ModelResponse.ChannelUserInfo. Passing a BanGroupUserListParams therefore fixes both the
     * body sent and the class the JSON is read into, and that class must match the reply for this
     * body.
     */
    @POST("/api/group/banSuperGroupList")
    suspend fun banSuperGroupList(@Body params: ModelParams.BanGroupUserListParams): ApiResponse<ModelResponse.SuperGroupUserList>
    //超级群禁言
    @POST("/api/group/banSuperGroupList")
    suspend fun banSuperGroupList(@Body params: ModelParams.BanSuperGroupList): ApiResponse<ModelResponse.ChannelUserInfo>
    /**
     * Lists users already banned from a super group and decodes into
     * ModelResponse.ChannelUserInfo, the same class as the BanSuperGroupList overload above. A
     * screen can show banned and bannable users with one adapter type, while the
     * SuperGroupUserList overload needs different handling.
     */
    @POST("/api/group/alreadyBanSuperGroupList")
    suspend fun alreadyBanSuperGroupList(@Body params: ModelParams.AlreadyBanSuperGroupList): ApiResponse<ModelResponse.ChannelUserInfo>
    //获取超级群详情
    @POST("/api/group/groupDetail")
    suspend fun superGroupDetail(@Body params: ModelParams.SuperGroupDetail): ApiResponse<ModelResponse.SuperGroupDetail>

    //推荐频道列表
    @POST("/api/group/recommendGroup_copy")
    suspend fun recommendGroup(@Body params: ModelParams.RecommendChannelParams): ApiResponse<ModelResponse.RecommendGroup>

    //判断收费
    @POST("/api/group/subscribeIfCharge_copy")
    suspend fun subscribeIfCharge(@Body params: ModelParams.GroupIdParams): ApiResponse<ModelResponse.TakeChannelInfo>

    //加入群详情
    @POST("/api/help/subscribeDetail")
    suspend fun subscribeDetail(@Body params: ModelParams.GroupIdParams): ApiResponse<ModelResponse.RecommendGroupInfo>

    //普通群关闭邀请
    @POST("/api/group/coverInviteToGroup")
    suspend fun coverInviteToGroup(@Body params: ModelParams.CoverInviteToGroup): ApiResponse<String>

    //发布群公告
    @POST("/api/group/pushSuperGroupNotice")
    suspend fun pushSuperGroupNotice(@Body params: ModelParams.AddNoticeParams): ApiResponse<Any>

    //更新群公告
    @POST("/api/group/updateSuperGroupNotice")
    suspend fun updateSuperGroupNotice(@Body params: ModelParams.EditNoticeParams): ApiResponse<Any>

    //删除群公告
    @POST("/api/group/delSuperGroupNotice")
    suspend fun delSuperGroupNotice(@Body params: ModelParams.DeleteNotice): ApiResponse<Any>

    //群公告列表
    @POST("/api/group/superGroupNoticeList")
    suspend fun superGroupNoticeList(@Body params: ModelParams.NoticeList): ApiResponse<ModelResponse.NoticeInfo>

    //置顶 设置
    @POST("/api/group/toppingSuperGroupNotice")
    suspend fun toppingSuperGroupNotice(@Body params: ModelParams.ToppingNotice): ApiResponse<String>

    //以读
    @POST("/api/group/unReadSuperGroupNotice")
    suspend fun unReadSuperGroupNotice(@Body params: ModelParams.ReadNotice): ApiResponse<Any>

    //群 分类
    @POST("/api/group/groupCollection")
    suspend fun groupCollection(@Body params: ModelParams.CollectionParams): ApiResponse<Any>

    //添加修改标签
    @POST("/api/group/addUpdateLabel")
    suspend fun addUpdateLabel(@Body params: ModelParams.CollectionLabel): ApiResponse<Any>

    //分类列表
    @POST("/api/group/groupCollectionList")
    suspend fun groupCollectionList(@Body params: ModelParams.CollectionListParams): ApiResponse<ModelResponse.CollectionList>

    //删除分类
    @POST("/api/group/delGroupCollection")
    suspend fun delGroupCollection(@Body params: ModelParams.DeleteCollectionParams): ApiResponse<Any>


    /**
     *  成员
     */
    //群组成员列表
    @POST("/api/group/groupMembersList")
    suspend fun groupMembersList(@Body params: ModelParams.GroupMembersListParams): ApiResponse<ModelResponse.SuperGroupUserList>

}
