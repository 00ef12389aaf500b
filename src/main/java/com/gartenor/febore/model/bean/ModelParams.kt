/*
 * Declares the request-parameter holders the app builds before calling its services. ModelParams
 * has defaults for every property, so it can be built with no arguments; its fields cover member
 * lookups, member lists, role changes and notice lists. The nested data classes are plain static
 * holders that need no ModelParams instance. Each gets equals, hashCode, copy and toString from
 * its constructor properties. Yes/no flags and most ids are Strings, with codes such as "0" and
 * "1" given in the field comments.
 */
package com.gartenor.febore.model.bean

import java.io.File

/**
 * userIds is the only val; every other property is a var, so one instance can be changed between
 * requests. Paging starts at pageNum 0 with pageSize 20, role starts as "0" and sortType starts as
 * FIND_FRIEND_BY_MOST_NEW.
 */
data class ModelParams(

    //请求群主/群成员组数
    //请求根据id数组获取部分用户信息 (限于获取数组内用户)
    val userIds: List<String?>? = null,

    //获取群成员列表
    //群组页面 获取群成员列表
    //群管理 活跃成员/管理员/成员列表
    var key: String = "", //搜索关键词
    var sortType: Int = FIND_FRIEND_BY_MOST_NEW, //排序方式
    var user: String? = null,

    //设置普通成员/管理员权限
    var memberId: String = "",
    var role: String = "0",

    //公告列表
    var pageNum: Int = 0,
    var pageSize: Int = 20,
    var userRole: String = "",  //0 全员可见 1 管理员可见
) {
    /**
     * Has no default, so a group id must always be supplied.
     */
    data class GroupIdParams(
        var groupId: String
    )

    /**
     * No property has a default, so a notice cannot be built without file, topping and whoCanSee.
     * The last two carry "0" or "1" as Strings.
     */
    data class AddNoticeParams(
        var groupId: String,
        var content: String,
        var file: String,        //必传 文件或图片不能为空 ""
        var topping: String,     //0不置顶 1置顶
        var whoCanSee: String    //0全员可见 1管理员可见
    )

    /**
     * type decides what id means. With "0", id names a user. With "1", id names a group notice.
     * banUserId is passed either way.
     */
    data class RemoveBanParams(
        var groupId: String,
        var type: String,  //0 解禁用户 1解禁公告
        var id: String, //群公告id | 用户id
        var banUserId: String //禁言人员id
    )

    /**
     * Has the same fields as AddNoticeParams, plus id to pick the notice being changed.
     */
    data class EditNoticeParams(
        var id: String,  //公告id
        var groupId: String,
        var content: String,
        var file: String,        //必传 文件或图片不能为空 ""
        var topping: String,     //0不置顶 1置顶
        var whoCanSee: String    //0全员可见 1管理员可见
    )

    /**
     * pageNum has no default and must be given, unlike ModelParams where it starts at 0. pageSize
     * falls back to 20.
     */
    data class NoticeList(
        var groupId: String,
        var userRole: String,
        var pageNum: Int,
        var pageSize: Int = 20,
    )

    /**
     * Ties a notice id to its group, since both are required.
     */
    data class ReadNotice(
        var noticeId: String,
        var groupId: String
    )

    /**
     * Deletes by notice id, scoped to groupId.
     */
    data class DeleteNotice(
        var id: String,      /*公告id*/
        var groupId: String
    )

    /**
     * topping is a String code, as in AddNoticeParams, not a Boolean.
     */
    data class ToppingNotice(
        var id: String,
        var topping: String,
        var groupId: String
    )


    /*
     * Request parameter holders for login, verification codes, password updates, user lookup,
     * search and adding friends.
     */
    class EmptyParam

    /**
     * Both phone and passWord are required. Being a data class, toString prints both.
     */
    data class LoginParam(
        var phone: String,
        var passWord: String
    )

    data class GetCodeParam(
        var phone: String
    )

    /**
     * Sends the code together with loginType, unlike LoginCodeParam, which has only phone and
     * code.
     */
    data class PassCodeParam(
        var phone: String,
        var code: String,
        var loginType: String
    )

    data class LoginCodeParam(
        var phone: String,
        var code: String
    )

    /**
     * types is a free-form String supplied with the phone and new password.
     */
    data class UpdatePwdParam(
        var phone: String,
        var passWord: String,
        var types: String
    )

    /**
     * Both ids default to "", so a caller can set only the one it has.
     */
    data class GetUserInfo(
        var messageUserId: String = "",
        var groupId: String = ""
    )

    data class SearchParams(
        var searchName: String = "",
        var searchType: String = ""
    )

    /**
     * Every field defaults to "", so a friend request can be built with only the fields a given
     * addType needs.
     */
    data class AddFriend(
        var addType: String = "",
        var codeId: String = "",
        var addRemark: String = "",
        var addNote: String = "",
        var addFenzuId: String = ""
    )

    /**
     * Holds the same first two fields as AddFriend, with the same "" defaults.
     */
    data class SelectAddFriend(
        var addType: String = "",
        var codeId: String = ""
    )

    /**
     * Needs both groupId and userId, with no defaults.
     */
    data class GroupUserMess(
        var groupId: String,
        var userId: String
    )

    /*
     * 本地model内部bean类,用于请求参数等
     */


    data class AddGroupBy(
            var name: String = "",
            var orderGroup: String = ""
    )

    /**
     * Pairs targetId with the new remark name, both defaulting to "".
     */
    data class FriendSetRemarks(
            var targetId: String = "",
            var remarksName: String = ""
    )

    /**
     * shieldUserId names the user concerned. The four flags are separate Strings defaulting to "",
     * so each can be sent on its own.
     */
    data class ShieldBlock(
            var shieldUserId: String = "",  //被屏蔽或者拉黑的用户id
            var blacklist: String = "",  //是否拉黑
            var shield: String = "",    //是否屏蔽
            var disturb: String = "",  //是否免打扰
            var notFriend: String = ""   //是否不是好友
    )

    /**
     * Holds only the user id and the blacklist flag from ShieldBlock.
     */
    data class RemoveBlock(
            var shieldUserId: String = "",  //被屏蔽或者拉黑的用户id
            var blacklist: String = ""
    )

    data class ShieldBlockList(
            var shieldUserId: String = ""  //被屏蔽或者拉黑的用户id
    )

    data class UpdateUserNameAndSign(
            var userName: String = "",
            var sign: String = ""
    )

    data class UpdateUserHead(
            var head: String = ""
    )

    data class UpdateUserSex(
            var sex: String = ""
    )

    data class UpdateUserPhone(
            var phone: String = ""
    )

    data class UpdateUserBirth(
            var birth: String = ""
    )

    /**
     * Province and city ids are sent together; either defaults to "".
     */
    data class UpdateUserAddress(
            var provinceId: String = "",
            var cityId: String = ""
    )




    /**
     * 分页参数
     */
    data class Pages(var pageNum: Int, var pageSize: Int = 20)



    /**
     * 上传文件
     */
    data class UploadFile(var file: File)

    /**
     * 好友详情
     */
    data class FriendDetail(val targetUserId:String)

    /**
     * 同意好友请求
     */
    data class AgreeFriend(var targetId: String, var targetType: String)

    /**
     * 分组排序
     */
    data class GroupOrder(var id: String, var orderGroup: String)

    /**
     * 聊天
     */
    data class SingleChat(var targetIds: String, var type: String, var content: String)

    /**
     * 创建超级群组
     */
    data class SuperGroup(
        var groupName: String,
        var groupIntroduce: String,
        var groupHead: String,
        var groupSubscribe: String,
        var groupSubscriptionMode: String,
        var groupNumsType: String,
        var groupNumsPrice: String,
        var typs: String,
        var name: String,
        var endTime: String,
        var price: String
    )


    /**
     * 修改分组
     */
    data class UpdateGroupBy(var id: String, var orderGroup: String, var name: String)

    /**
     * 删除分组
     */
    data class DeleteGroup(val id: String)


    /**
     * 超级群权益付费
     */
    data class PaySuperGroup(
            var groupNumsType: String,
            var price: String,//首次支付价格
            var payType: String, //支付方式
            var groupName: String,//群名称
            var groupIntroduce: String,//群介绍
            var groupHead: String,//群头像
            var groupSubscribe: String,//订阅年数
            var groupSubscribePrice: String,//订阅价格
            var groupSubscriptionMode: String,//订阅方式
            var groupNumsPrice: String,//群人数价格
            var typs: String,//类型
            var name: String,//搜索名字
            var endTime: String//订阅结束时间
    )


    /**
     * 条款协议类型
     */
    data class AgreementType(
            var type: String //条款类型
    )

    /**
     * 举报参数
     */
    data class ReportParams(
            var businessId: String,// 被举报id
            var type: String,// 举报类型
            var reportTypeId: String,// 举报分类id
            var reportReasonId: String,// 举报原因id
            var explain: String,// 描述
            var file: String // 证据文件
    )

    /**
     * 移动好友分组参数
     */
    data class MoveFriendGroup(
            var fenzuId: String, //  好友分组id
            var targetUserId: String,  // 目标用户id
    )

    /**
     * 禁用启用群
     */
    data class GroupSwitch(
            var id: String,
            var groupSwitch: String,
    )

    /**
     * 获取推荐频道参数
     */
    data class RecommendChannelParams(
            var pageNum: String,
            var pageSize: String,
            var searchName: String,
    )



    /**
     * recentContacts defaults to "", while groupId and fenzuId are required.
     */
    data class SuperGroupLink(
        var groupId: String,
        var fenzuId: String,
        var recentContacts: String = "",
    )

    /**
     * Wraps a single required targetId.
     */
    data class TargetIdParams(var targetId: String)

    /**
     * Both id and labelName default to "".
     */
    data class CollectionLabel(
        var id: String = "",
        var labelName: String = ""
    )

    /**
     * Has the same shape as Pages: pageNum is required and pageSize defaults to 20.
     */
    data class PageParams(var pageNum: Int, var pageSize: Int = 20)

    /**
     * Only type and fromUserId lack defaults. Fields an item does not have keep "", 0.0 for lat
     * and lng, or 0 for duration.
     */
    data class CollectionParams(
        var type: String,
        var url: String = "",
        var name: String = "",
        var address: String = "",
        var fromUserId: String,
        var content: String = "",
        var channelId: String = "",
        var channelName: String = "",
        var lat: Double = 0.0,
        var lng: Double = 0.0,
        var duration: Int = 0,
        var fileName: String = "",
    )

    /**
     * All four ids and the state code are required Strings.
     */
    data class AgreeSubscribe(
        var targetId: String,
        var groupId: String,
        var state: String,
        var termOfValidityId: String
    )

    /**
     * type and search are required even when empty. pageSize defaults to 20.
     */
    data class CollectionListParams(var type: String, var search: String, var pageNum: Int, var pageSize: Int = 20)

    /**
     * Identifies the collection entry to delete by id alone.
     */
    data class DeleteCollectionParams(var id: String)

    /**
     * Targets one member's nickname inside one group.
     */
    data class GroupSetRemarks(
        var groupId: String,//群id
        var targetId: String,//用户id
        var nameRemarks: String//群昵称
    )

    //退出超级群
    data class QuitSuperGroup(
        var groupId: String,//超级群id
        var userId: String//用户id
    )

    //超级群详情
    data class SuperGroupDetail(
        var groupId: String
    )

    //禁言群成员列表
    data class BanSuperGroupList(var groupId: String, var searchName: String, var pageNum: Int, var userRole: String = "1", var pageSize: Int = 20)

    //禁言群成员列表
    data class AlreadyBanSuperGroupList(var groupId: String, var searchName: String, var pageNum: Int,  var pageSize: Int = 20)

    //禁言所有成员
    data class BanAllGroup(var groupId: String, var allBan: String)

    //禁言超级群成员
    data class BanSuperGroup(var groupId: String, var parameterForbiddenTime: String, var banUserId: String)

    //群成员接口需要的参数
    data class GroupUserAllParams(var groupId: String, var pageNum: Int, var pageSize: Int = 100)

    //到创建群用户用的
    data class CreateGroupUserParams(var groupId: String, var fenzuName: String, var strUserId: String)






    /**
     * Unlike GroupUserListParams, pageSize has no default here, so every caller chooses the page
     * size.
     */
    data class GroupMembersListParams(
        var groupId: String,
        var fenzuId: String,
        var userRole: String,
        var searchName: String,
        var pageNum: Int,
        var pageSize: Int
    )

    /**
     * pageSize defaults to 20, while pageNum is required.
     */
    data class GroupUserListParams(
        var groupId: String,
        var searchName: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    /**
     * userRole is required here, and pageSize has no default.
     */
    data class BanGroupUserListParams(
        var groupId: String,
        var searchName: String,
        var userRole: String,
        var pageNum: Int,
        var pageSize: Int
    )

    /**
     * Names a group and one of its fenzu.
     */
    data class DelGroupUser(
        var groupId: String,
        var fenzuId: String
    )

    /**
     * id picks the fenzu inside groupId, and delFenzuUserId is the user removed from it.
     */
    data class UpdateDelFenzuUser(
        var id: String,
        var groupId: String,
        var delFenzuUserId: String
    )

    /**
     * Mirrors UpdateDelFenzuUser, with addFenzuUserId as the user added.
     */
    data class UpdateAddFenzuUser(
        var id: String,
        var groupId: String,
        var addFenzuUserId: String
    )

    /**
     * id picks the fenzu inside groupId, and fenzuName is its new name.
     */
    data class UpdateFenzuName(
        var id: String,
        var groupId: String,
        var fenzuName: String
    )


    /**
     * userRole is a String code applied to friendId within groupId.
     */
    data class GroupSetAdminParams(
        var groupId:String,
        var friendId:String,
        var userRole:String
    )

    /**
     * Has the same shape as GroupSetAdminParams, but names the member targetId.
     */
    data class ChannelUserParams(
        var groupId:String,
        var targetId:String,
        var userRole:String
    )

    /**
     * files is a single String rather than a list.
     */
    data class FeedbackParams(
        var type:String,
        var content:String,
        var files:String
    )

    /**
     * All nine fields are required, so a settings update must resend every value, not only the
     * changed ones.
     */
    data class SetUpGroup(
        var groupId:String,
        var groupMessageFree:String,
        var groupTop:String,
        var conRemark:String,
        var conUserRemark:String,
        var groupName:String,
        var groupIntroduce:String,
        var groupHead:String,
        var groupAddFriend:String
    )

    /**
     * Every field defaults to "", so a caller can fill only the subscription values it changes.
     */
    data class SetUpGroupSetting(
        var groupId:String = "",
        var groupSubscribe:String = "",
        var typs:String = "",
        var endTime:String = "",
        var name:String = "",
        var price:String = ""
    )

    /**
     * Both fields default to "".
     */
    data class SetUpGroupSetSubscriptionMode(
        var groupId:String = "",
        var groupSubscriptionMode:String = ""
    )



    // Nested data holder classes for group setup, background images, subscription payments
    // and group invitations.

    data class SetUpGroupInfo(
        var groupId: String,
        var groupName: String,
        var groupIntroduce: String,
        var groupHead: String,
    )

    /**
     * Wraps a single groupNumsType String.
     */
    data class GroupNumsType(
        var groupNumsType: String,
    )

    /**
     * Both targetUserId and targetGroupId must be passed, so callers give a value for each.
     */
    data class BackgroundImage(
        var targetUserId: String,
        var targetGroupId: String,
        var url: String,
    )

    /**
     * Takes the same two target ids as BackgroundImage, without url.
     */
    data class GetBackgroundImage(
        var targetUserId: String,
        var targetGroupId: String,
    )

    /**
     * payPrice is a String, like price in PaySuperGroup.
     */
    data class PaySubscribe(
        var payType: String,
        var payPrice: String,
        var groupId: String,
    )

    /**
     * pageSize has no default, so each caller sets it.
     */
    data class InviteToGroupList(
        var search: String,
        var groupId: String,
        var pageNum: Int,
        var pageSize: Int,
    )

    /**
     * Names one user to invite into one group.
     */
    data class InviteToGroup(
        var groupId: String,
        var targetUserId: String,
    )


    /**
     * type is a String code sent with the inviting user's id and the group.
     */
    data class CoverInviteToGroup(
        var type: String,
        var inviteUserId: String,
        var groupId: String
    )


}
