/*
 * Defines the request-parameter shapes used across the app as types nested inside ModelParams, one
 * shape per kind of call. Each nested type only holds constructor properties and has no logic,
 * validation or shared state. A caller fills one instance and passes it on, so any rule on the
 * values rests with whoever builds or reads it. Most are data classes, which gives value equality,
 * copy() and a readable toString(); the ones declared as plain classes compare by identity. Many
 * paging shapes default pageSize to 20, and a type whose every parameter has a default can be
 * built with no arguments.
 */
package com.gartenor.febore.data.bean

import androidx.annotation.Keep
import java.io.File

/**
 * ModelParams has no members of its own. The types inside it are nested classes, not inner ones,
 * so they are built as ModelParams.Name(...) with no ModelParams instance and hold no reference to
 * one.
 */
class ModelParams {
    //空参数占位符
    class EmptyParam
    //用户ID参数
    class UidParam(
        var userId: String,
    )
    //用户ID和分页参数
    class UidPageParam(
        var userId: String,
        var pageNum: Int,
        var pageSize: Int = 20,
    )
    //提现查询参数 type: 提现类型, page: 页码, pageSize: 每页数量，默认20
    data class WithdrawType(
        var type: Int,
        var page: Int,
        var pageSize: Int = 20,
    )
    //新用户筛选参数
    data class NewUserSelect(
        var times: String,
        var sex: String,
        var pageNum: Int,
        var pageSize: Int
    )
    //审核提现参数
    data class AuditWithdraw(
        var orderNum: String,
        var targetUid: String,
        var status: Int
    )
    //积分历史查询参数 userId: 用户ID, type: 类型，page: 页码，pageSize: 每页数量，默认20
    data class PointHistory(
        var userId: String,
        var type: String,
        var page: Int,
        var pageSize: Int = 20,
    )
    //新用户筛选时间范围
    data class NewUserSelectTime(
        var startTime: String,
        var endTime: String
    )

    //应用支付参数
    class AppPay(
        var userId: String,
        var priceId: String,
        var type: String
    )
    //聊天会员支付宝支付参数
    class ChatVipAli(
        var userId: String,
        var priceId: String,
        var type: String
    )
    //支付宝签约参数
    class AlipaySign(
        var userId: String,
        var externalAgreementNo: String,
        var periodType: String,
        var period: String,
        var executeTime: String,
        var singleAmount: String
    )
    //遇到问题
    class StillProblem(
        var userId: String,
        var problem: String
    )
    //真言详情
    class TrueWordsDetails(
        var userId: String,
        var id: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )
    //删除真言
    class DeleteTruthParams(
        var userId: String,
        var id: String
    )
    //回复真言参数
    class QuestionAnswering(
        var userId: String,
        var commentId: String,
        var commentType: String,
        var dataId: String,
        var dataContent: String,
        var address: String
    )


    // Nested parameter holder types that carry request values for the data layer.

    @Keep
    data class LoginCodeParam(
        var phone: String,  //手机号
        var code: String,   //验证码
    )

    @Keep
    data class GroupUserMess(
        var groupId: String,  //平台id
        var userId: String,   //用户id
    )

    /**
     * Both values are required and unchecked. An empty account string is stored as given.
     */
    @Keep
    data class BindAlipay(
        var alipayNum: String,   //支付宝账号
        var alipayName: String,  //支付宝姓名
    )

    /**
     * Has the same two-String shape as BindAlipay, but the two are separate types, so one cannot
     * be passed where the other is expected.
     */
    @Keep
    data class BindWechat(
        var wechatNum: String,   //微信账号
        var wechatName: String,  //微信昵称
    )

    /**
     * The amount is a String, so its formatting, such as decimal places, is set by whoever builds
     * it.
     */
    @Keep
    data class WechatWithdrawal(
        var openId: String,    //openId
        var money: String,     //金额
    )

    /**
     * All three fields are required Strings with no defaults. transAmount is text, so any number
     * formatting has already been done by the caller.
     */
    @Keep
    data class Withdrawal(
        var transAmount: String,    //金额  结算单价
        var name: String,           //姓名
        var identity: String        //身份证号
    )

    /**
     * phone carries the Alipay account, as the field comment notes, not necessarily a phone
     * number.
     */
    @Keep
    data class SaveAlipay(
        var name: String,       //姓名
        var phone: String,      //支付宝号
    )

    /**
     * money is a Double and nowTime a Long, unlike the String amounts elsewhere. taskSign is the
     * task id. The caller supplies the completion time, and nothing here reads a clock.
     */
    @Keep
    data class DoVideoTask(
        var type: Int,          //类型
        var money: Double,      //发放金额
        var taskSign: String,   //任务id
        var nowTime: Long       //任务完成时间
    )

    /**
     * The only field is the phone number, with no default, so every instance needs one.
     */
    @Keep
    data class GetCodeParam(
        var phone: String,  //用户手机号
    )

    /**
     * This is a plain class, not a data class, so two instances with the same values are not
     * equal. pageSize falls back to 20, so NewUserList(name, codeId, 1) asks for page 1 of 20.
     */
    @Keep
    class NewUserList(
        var name: String,  //用户姓名
        var codeId: String,  //邀请码id
        var pageNum: Int,  //页码
        var pageSize: Int = 20  //每页数量
    )

    /**
     * A plain class with identity equality. Question(uid, 2) gives pageNum 2 and pageSize 20.
     */
    @Keep
    class Question(
        var userId: String,  //用户Id
        var pageNum: Int,  //页码
        var pageSize: Int = 20  //每页数量
    )

    /**
     * All three tokens are required Strings with no defaults. They are stored exactly as passed.
     */
    data class OneClickLogin(var token: String, var opToken: String, var operator: String)
    /**
     * Differs from PassCodeParams only by the extra loginType. Pick by the fields the call needs,
     * since the names differ by one letter.
     */
    data class PassCodeParam(var phone: String, var code: String, var loginType: String)
    data class TransactionDetails(var type: String, var times: String)
    /**
     * Two-field variant of PassCodeParam, without loginType.
     */
    data class PassCodeParams(var phone: String, var code: String)
    /**
     * passWord is held as a plain String in a data class, so toString() prints it along with
     * phone.
     */
    data class LoginParam(var phone: String, var passWord: String)
    /**
     * Same fields as LoginParam plus types. Its String values are not interpreted here.
     */
    data class UpdatePwdParam(var phone: String, var passWord: String, var types: String)
    //支付密码
    data class PayPassParam(var payPass: String)

    // 个人信息
    data class GetUserInfo(var messageUserId: String = "", var groupId: String = "")
    /**
     * Both parameters default to an empty string. Because of that, Kotlin also emits a no-argument
     * constructor on the JVM, and SearchParams() yields two empty fields.
     */
    data class SearchParams(var searchName: String = "", var searchType: String = "")
    /**
     * Its two fields match the first two of AddFriend. A lookup built here can be copied field by
     * field into an AddFriend.
     */
    data class SelectAddFriend(var addType: String = "", var codeId: String = "")


    // Nested data holders for friend addition, grouping, remarks, and block or shield settings.

    /* 添加好友 */
    data class AddFriend(
        var addType: String = "",
        var codeId: String = "",
        var addRemark: String = "",
        var addNote: String = "",
        var addFenzuId: String = ""
    )

    /* 给用户设置分组 */
    data class AddGroupBy(
        var name: String = "",
        var orderGroup: String = "",
    )

    /* 金币查看 */
    data class GoldSees(
        var userId: String = "",
        var goldNums: String = ""
    )

    /* 给用户设置备注 */
    data class FriendSetRemarks(
        var targetId: String = "",
        var remarksName: String = ""
    )

    /* 权限设置—— */
    data class ShieldBlock(
        var shieldUserId: String = "",
        var blacklist: String = "",
        var shield: String = "",
        var disturb: String = "",
        var notFriend: String = ""
    )

    /* 黑名单的设置和取消 */
    data class RemoveBlock(
        var shieldUserId: String = "",
        var blacklist: String = "",
    )

    /* 查询不想看用户的权限 */
    data class ShieldBlockList(
        var shieldUserId: String = "",
    )



    //请求打招呼列表参数
    data class SayHelloList(
        var userId: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    //分页请求参数
    data class UidPageParams(
        var userId: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    //打招呼请求参数
    data class SayHello(
        var userId: String,
        var targetUserId: String,
        var anonymous: String,
        var type: String
    )

    //查看状态请求参数
    data class LookAt(
        var userId: String,
        var targetUserId: String,
        var anonymous: String
    )

    //删除打招呼列表id
    data class DelSayHelloList(
        var targetUserId: String,
        var anonymous: String
    )

    //黑名单列表请求参数
    data class ShieldList(
        var userId: String,
        var anonymous: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    //个人信息更新请求参数
    data class UpdateUserNameAndSign(var userName: String = "", var sign: String = "")
    /**
     * Single-field holder with an empty default. UpdateUserHead() carries head = "".
     */
    data class UpdateUserHead(var head: String = "")
    /**
     * Same single-field pattern. sex is a String, so no set of allowed values is enforced.
     */
    data class UpdateUserSex(var sex: String = "")
    /**
     * The phone is not checked for format. An empty default is allowed.
     */
    data class UpdateUserPhone(var phone: String = "")


    // Nested request-parameter holders for updating user details, friend actions, paging,
    // uploads, group ordering and chat messages.
    data class UpdateUserBirth(
        var birth:String = "",
    )

    /**
     * Both ids default to an empty string. Setting only one, for example
     * UpdateUserAddress(provinceId = p), leaves cityId empty.
     */
    data class UpdateUserAddress(
        var provinceId:String = "",
        var cityId:String = "",
    )

    /**
     * Unlike the other update holders, these default to "0" rather than "". A no-argument instance
     * therefore carries "0" in all three flags.
     */
    data class UpdateUserAddFriend(
        var addNeedCheck:String = "0",
        var addMyPhone:String = "0",
        var addMyCodeId:String = "0",
    )

    /**
     * Only pageNum is required. Pages(3) means page 3 with pageSize 20. The page size comes from
     * the default unless it is given.
     */
    data class Pages(
        var pageNum:Int,
        var pageSize:Int=20,
    )

    /**
     * point is an Int, so it carries whole numbers only.
     */
    data class Point(
        var point:Int,
    )

    /**
     * 文件上传
     */
    data class UploadFile(
        var file: File
    )

    /**
     * 同意好友
     */
    data class AgreeFriend(
        var targetId:String,
        var targetType:String,
    )

    /**
     * id is a val, so it cannot be changed after construction, unlike most holders here, which use
     * var.
     */
    data class DeleteGroup(
        val id:String
    )

    /**
     * targetUserId is read-only once built.
     */
    data class FriendDetail(
        val targetUserId:String
    )

    /**
     * 分组排序
     */
    data class GroupOrder(
        var id:String,
        var orderGroup:String
    )

    /**
     * Same first two fields as GroupOrder, plus name. Positional order is id, orderGroup, name.
     */
    data class UpdateGroupBy(
        var id:String,
        var orderGroup:String,
        var name:String
    )

    /**
     * 单聊
     */
    data class SingleChat(
        var targetIds: String,
        var type: String,
        var content:String
    )


    //创建付费群
    data class SuperGroup(
        var groupName: String,//群名称
        var groupIntroduce: String,//群简介
        var groupHead: String,//群头像
        var groupSubscribe:String,//是否开启订阅
        var groupSubscriptionMode: String,//订阅模式
        var groupNumsType:String,//订阅人数类型
        var groupNumsPrice:String,//订阅人数
        var typs:String,//订阅币种
        var name:String,
        var endTime:String,//订阅时间
        var price:String//订阅金额
    )

    //付费群订阅
    data class PaySuperGroup(
        var groupNumsType:String,//订阅人数类型
        var price:String,//订阅金额
        var payType:String,//支付方式
        var groupName: String,//群名称
        var groupIntroduce: String,//群简介
        var groupHead: String,//群头像
        var groupSubscribe:String,//是否开启订阅
        var groupSubscribePrice:String,//订阅金额
        var groupSubscriptionMode: String,//订阅模式
        var groupNumsPrice:String,//订阅人数
        var typs:String,//订阅币种
        var name:String,
        var endTime:String//订阅时间
    )

    /**
     * Holds just the type String, with no default.
     */
    data class AgreementType(
        var type:String
    )


    // 站内举报参数
    data class ReportParams(
            var businessId: String,
            var type: String,
            var reportTypeId: String,
            var reportReasonId: String,
            var explain: String,
            var file: String
    )

    // 移动好友分组
    data class MoveFriendGroup(
            var fenzuId: String,  //	新分组Id
            var targetUserId: String, // 好友id
    )

    // 开启关闭分组
    data class GroupSwitch(
            var id: String,  //	分组Id
            var groupSwitch: String, // 状态
    )

    // 推荐频道
    data class RecommendChannelParams(
            var pageNum: String,
            var pageSize: String,
            var searchName: String
    )

    //置顶、取消置顶群通知
    data class ToppingNotice(
            var id: String,// 群通知id
            var topping: String,
            var groupId: String,//群Id
    )

    // 群通知删除
    data class DeleteNotice(
            var id: String,// 群通知id
            var groupId: String,//群Id
    )

    // 群公告标记已读
    data class ReadNotice(
            var noticeId: String,// 公告id
            var groupId: String,//群Id
    )

    //查询群公告
    data class NoticeList(
            var groupId: String,//群Id
            var userRole: String,
            var pageNum: Int,
            var pageSize: Int = 20,
    )

    // Nested request-parameter holders for notice editing, ban removal, group links,
    // target lookups and paging.
    data class SuperGroupLink(
        var groupId: String,
        var fenzuId: String,
        var recentContacts: String = "",
    )

    /**
     * searchName has no default, so a caller wanting no filter must pass it explicitly, for
     * example as an empty string.
     */
    data class PageParams(
        var searchName: String,
        var pageNum: Int,
        var pageSize: Int = 20,
    )

    /**
     * pageNum comes first and times sits between it and pageSize. To change only the size, use a
     * named argument: NewUserParams(2, pageSize = 50) keeps times at "".
     */
    data class NewUserParams(
        var pageNum: Int,
        var times: String = "",
        var pageSize: Int = 20,
    )

    /**
     * Four required Strings in the order groupId, type, id, banUserId. Any two can be swapped by
     * mistake and still compile.
     */
    data class RemoveBanParams(
        var groupId: String,
        var type: String,
        var id: String,
        var banUserId: String,
    )

    /**
     * Wraps a single group id where a call takes an object rather than a bare String.
     */
    data class GroupIdParams(
        var groupId: String,
    )

    /**
     * Every field is required, including file and topping. Both are Strings, so what they contain
     * is left to the caller.
     */
    data class AddNoticeParams(
        var groupId: String,
        var content: String,
        var file: String,
        var topping: String,
        var whoCanSee: String,
    )

    /**
     * Matches AddNoticeParams with id placed first. Copying an add payload into an edit one means
     * supplying id and then the same five values in the same order.
     */
    data class EditNoticeParams(
        var id: String,
        var groupId: String,
        var content: String,
        var file: String,
        var topping: String,
        var whoCanSee: String,
    )

    /**
     * A single required target id with no default.
     */
    data class TargetIdParams(
        var targetId: String,
    )




    /**
     * 收藏-列表查询
     * @param type 收藏类型
     * @param search 关键字
     * @param pageNum 分页查询
     * @param pageSize 分页查询 默认：20
     */
    data class CollectionListParams(
        var type:String,
        var search:String,
        var pageNum:Int,
        var pageSize:Int = 20
    )

    /**
     * All three Strings are required. nameRemarks is stored as given, including an empty string.
     */
    data class GroupSetRemarks(
        var groupId: String,
        var targetId: String,
        var nameRemarks: String
    )

    /**
     * state and termOfValidityId are required Strings with no defaults. Their values are not
     * interpreted here.
     */
    data class AgreeSubscribe(
        var targetId:String,
        var groupId:String,
        var state:String,
        var termOfValidityId:String
    )

    /**
     * 收藏
     */
    data class CollectionParams(
        var type:String,
        var url:String = "",
        var name:String = "",
        var address:String = "",
        var fromUserId:String,
        var content:String = "",
        var channelId:String = "",
        var channelName:String = "",
        var lat:Double = 0.0,
        var lng:Double = 0.0,
        var duration: Int = 0,
        var fileName:String = ""
    )

    /**
     * Wraps one collection id, with no default.
     */
    data class DeleteCollectionParams(
        var id: String
    )

    /**
     * 标签实体类
     */
    data class CollectionLabel(
        var id: String = "",
        var labelName: String = ""
    )

    /**
     * 退出超级群
     */
    data class QuitSuperGroup(
        var groupId: String,
        var userId: String
    )

    /**
     * 超级群详情
     */
    data class SuperGroupDetail(
        var groupId: String
    )

    /**
     * 禁言超群群(分页)
         */
    data class BanSuperGroupList(
        var groupId: String,
        var searchName: String,
        var pageNum: Int,
        var userRole: String="1",
        var pageSize: Int = 20
    )

    /**
     * 已经禁言用户
     */
    data class AlreadyBanSuperGroupList(
        var groupId: String,
        var searchName: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    /**
     * 全员禁言
     */
    data class BanAllGroup(
        var groupId: String,
        var allBan: String
    )

    /**
     * 修改禁言状态(单人)
     */
    data class BanSuperGroup(
        var groupId: String,
        var parameterForbiddenTime: String,
        var banUserId: String
    )

    /**
     * 分组人员
     */
    data class GroupUserAllParams(
        var groupId: String,
        var pageNum: Int,
        var pageSize: Int = 100
    )

    /**
     * 创建分组人员
     */
    data class CreateGroupUserParams(
        var groupId: String,
        var fenzuName: String,
        var strUserId: String
    )

    /**
     * 删除好友参数
     * @property cId String
     * @property userId String
     * @constructor
     */
    data class DelFriendUserParams(
        var cId: String,
        var userId: String
    )

    /**
     * 好友备注参数
     * @property userId String     //平台用户id
     * @property beizhuName String //备注名称
     * @constructor
     */
    data class BeizhuFriendUserParams(
        var userId: String,
        var beizhuName: String
    )
    
    /**
     * 分组更新名称
     * @property id String 分组id
     * @property groupId String 群id
     * @property fenzuName String 更新后的名字
     * @constructor
     */
    data class UpdateFenzuName(
        var id: String,
        var groupId: String,
        var fenzuName: String,
    )

    /**
     * 分组添加成员
     * @property id String 分组id
     * @property groupId String 群id
     * @property addFenzuUserId String 新添加进分组的用户id
     * @constructor
     */
    data class UpdateAddFenzuUser(
        var id: String,
        var groupId: String,
        var addFenzuUserId: String,
    )

    /**
     * 分组删除成员
     * @property id String 分组id
     * @property groupId String 群id
     * @property delFenzuUserId String 删除的用户id
     * @constructor
     */
    data class UpdateDelFenzuUser(
        var id: String,
        var groupId: String,
        var delFenzuUserId: String,
    )

    /**
     * 删除群成员id
     * @property groupId String
     * @property fenzuId String
     * @constructor
     */
    data class DelGroupUser(
        var groupId: String,
        var fenzuId: String
    )


    /**
     * 禁言名单参数
     * @property groupId String
     * @property searchName String
     * @property userRole String
     * @property pageNum Int
     * @property pageSize Int
     * @constructor
     */
    data class BanGroupUserListParams(
        var groupId: String,
        var searchName: String,
        var userRole: String,
        var pageNum: Int,
        var pageSize: Int
    )

    /**
     * 群成员参数
     * @property groupId String
     * @property searchName String
     * @property pageNum Int
     * @property pageSize Int
     * @constructor
     */
    data class GroupUserListParams(
        var groupId: String,
        var searchName: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    /**
     * 分组列表参数
     * @property groupId String
     * @property fenzuId String
     * @property userRole String
     * @property searchName String
     * @property pageNum Int
     * @property pageSize Int
     * @constructor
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
     * Every field defaults to an empty string, so SetUpGroupSetting() is valid. Callers set only
     * the values they need through named arguments.
     */
    data class SetUpGroupSetting(
        var groupId: String = "",
        var groupSubscribe: String = "",
        var typs: String = "",
        var endTime: String = "",
        var name: String = "",
        var price: String = ""
    )

    /**
     * Nine required Strings with no defaults. Positional calls must follow this exact order, so
     * named arguments are the safer choice.
     */
    data class SetUpGroup(
        var groupId: String,
        var groupMessageFree: String,
        var groupTop: String,
        var conRemark: String,
        var conUserRemark: String,
        var groupName: String,
        var groupIntroduce: String,
        var groupHead: String,
        var groupAddFriend: String
    )

    /**
     * files is a single String rather than a list, so how several files are packed into it is up
     * to the caller.
     */
    data class FeedbackParams(
        var type: String,
        var content: String,
        var files: String,
    )

    /**
     * Same shape as GroupSetAdminParams except the second field is targetId instead of friendId.
     */
    data class ChannelUserParams(
        var groupId: String,
        var targetId: String,
        var userRole: String
    )

    /**
     * userRole is a String, so no role values are enforced here.
     */
    data class GroupSetAdminParams(
        var groupId: String,
        var friendId: String,
        var userRole: String,
    )


    // Nested data holders for group setup, subscription mode, background images,
    // payments and group invitations.

    data class SetUpGroupInfo(
        var groupId: String,
        var groupName: String,
        var groupIntroduce: String,
        var groupHead: String
    )

    /**
     * Both fields default to an empty string, so a no-argument instance is allowed.
     */
    data class SetUpGroupSetSubscriptionMode(
        var groupId:String = "",
        var groupSubscriptionMode:String = ""
    )

    /**
     * Holds one String with a trailing comma and no default.
     */
    data class GroupNumsType(
        var groupNumsType:String,
    )

    /**
     * Adds url to the two targets that GetBackgroundImage carries. Both targets are required, even
     * when only one applies.
     */
    data class BackgroundImage(
        var targetUserId: String,
        var targetGroupId: String,
        var url: String
    )

    /**
     * Same two targets as BackgroundImage, without the url.
     */
    data class GetBackgroundImage(
        var targetUserId: String,
        var targetGroupId: String,
    )

    /**
     * Unlike most paged holders, pageSize has no default here and must always be given.
     */
    data class InviteToGroupList(
        var search: String,
        var groupId: String,
        var pageNum: Int,
        var pageSize: Int
    )

    /**
     * payPrice is text, not a number type, so its formatting belongs to the caller.
     */
    data class PaySubscribe(
        var payType: String,
        var payPrice: String,
        var groupId: String,
    )

    /**
     * Two required ids, with the group first.
     */
    data class InviteToGroup(
        var groupId: String,
        var targetUserId: String
    )


    /**
     * Three required Strings in the order type, inviteUserId, groupId.
     */
    data class CoverInviteToGroup (
        var type: String,
        var inviteUserId: String,
        var groupId: String
    )
	
	/**
	 * Every field has a default and draft starts at "0", so ReleaseNews() is a non-draft with
	 * empty content. ipAddress exists here but not in EditReleaseNews.
	 */
	data class ReleaseNews (  //权限：是否允许浏览动态，是否允许评论动态，是否允许转发动态
        var userId: String = "",
        var anonymous: String = "",
        var content: String = "",
        var file: String = "",
        var forward: String = "",
        var forwardId: String = "",
        var address: String = "",
        var lookAtDynamic: String = "",
        var commentDynamic: String = "",
        var forwardDynamic: String = "",
		var draft:String = "0" ,
		var ipAddress:String = ""
    )


    /*
     修改
     */
    data class EditReleaseNews(
        var id: String = "",
        var userId: String = "",
        var anonymous: String = "",
        var content: String = "",
        var file: String = "",
        var forward: String = "",
        var forwardId: String = "",
        var address: String = "",
        var lookAtDynamic: String = "",
        var commentDynamic: String = "",
        var forwardDynamic: String = "",
        var draft:String = "0",  //是否草稿(0:否, 1:是)
    )

    /*
      动态列表
     */
    data class DynamicList(
        var userId: String,
        var anonymous: String = "",//只查询匿名（0：不查询，1：查询）
        var times: String = "",//时间（0今天，1最近三天，2最近一月）
        var type: String = "",//动态类型(0官方, 1社交, 2学习, 3提醒, 4视频)
        var sex: String = "",//性别(0帅哥, 1美女, 2男生, 3女生)
        var ipAddress: String = "",//IP地址
        var pageNum: Int,
        //每页显示记录数
        var pageSize: Int = 20,
    )

    /*
     分述接口参数
     */
    data class DynamicListBao(
        var userId: String,
        var type: String = "",//动态类型
        var pageNum: Int,
        var pageSize: Int = 5,
        var nums: String = "",
        var id: String = ""
    )



    /**
     * id, userId and anonymous are required. Only pageSize defaults, to 20.
     */
    data class CommentsDisplay(
        var id: String,
        var userId: String,
        var anonymous: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    /**
     * anonymous and userId are var, while the rest are val and fixed after construction.
     * commentLastId defaults to "" but is followed by required parameters, so leaving it out means
     * naming expansionId and dynamicId.
     */
    data class DynamicComment(
        var anonymous: String = "",
        val typeId: String,
        var userId: String,
        val commentType: String,
        val commentText: String,
        val commentFile: String,
        val address: String,
        val commentLastId: String = "",
        val expansionId: String,
        val dynamicId: String
    )

    /**
     * userId defaults to "" but sits between required fields. A positional call must still supply
     * it; otherwise the later arguments are passed by name.
     */
    data class DynamicFollow(
        var targetUserId: String,
        var userId: String = "",
        var followState: String,
        var anonymous: String,
    )

    /**
     * Both values are required, with no paging.
     */
    data class QueryDraft(
        var userId: String,
        var anonymous: String,
    )

    /**
     * The three ids default to an empty string while pageNum is required. MyDynamicList(pageNum =
     * 1) gives page 1 of 20 with all ids empty.
     */
    data class MyDynamicList(
        var anonymous: String = "",
        var userId: String = "",
        var targetUserId: String = "",
        var pageNum: Int,
        var pageSize: Int = 20
    )

    /**
     * expansionId is placed before the paging fields, so a positional call passes four Strings and
     * then pageNum.
     */
    data class CommentsChildDisplay(
        var id: String,//评论id
        var userId: String,//当前用户id
        var anonymous: String,//当前用户匿名信息,
        var expansionId: String,//父级评论id
        var pageNum: Int,//当前页
        var pageSize: Int = 20//每页条数
    )


    /**
     * Same paging defaults as the other lists: CollectionList(id, uid, anon, 1) is page 1 of 20.
     */
    data class CollectionList(
        var id: String,//被收藏动态id
        var userId: String,//当前用户id
        var anonymous: String,//当前用户匿名信息,
        var pageNum: Int,//当前页
        var pageSize: Int = 20//每页条数
    )

    /**
     * Three required Strings with no defaults.
     */
    data class DynamicDetails(
        var userId: String,//当前用户id
        var id: String,//动态id
        var anonymous: String,//当前用户匿名信息,
    )

    /**
     * thumbs is a String, not a Boolean, so the on and off values are whatever text the caller
     * supplies.
     */
    data class DynamicThumbs(
        var id: String,//动态id
        var userId: String,//动态作者id
        var type: String,//点赞类型
        var anonymous: String,//点赞人员匿名信息
        var thumbs: String,//是否点赞
    )

    /**
     * Same as DynamicThumbs without userId. Choosing one or the other decides whether the author
     * id is sent.
     */
    data class DynamicThumbs1(
        var id: String,//动态id
        var type: String,//点赞类型
        var anonymous: String,
        var thumbs: String,//是否点赞
    )




    /**
     * Seven required Strings, all without defaults.
     */
    data class CollectionDynamic (
        var id : String,
        var typeState: String,
        var content: String,
        var file: String,
        var address: String,
        var anonymous: String,// 是否匿名
        var userId: String// 用户id
    )

    /**
     * Paged with pageSize 20 by default.
     */
    data class LikeList(
        var id : String,
        var userId: String,// 用户id
        var anonymous: String,// 是否匿名
        var pageNum: Int,
        var pageSize: Int = 20
    )

    /**
     * All six Strings are required. The anonymous identity is replaced as a whole rather than one
     * field at a time.
     */
    data class UpdateAnonymous(
        var userId: String,
        var anonymousUserId: String,
        var anonymousUserSign: String,
        var anonymousUserSex: String,
        var anonymousUserHead: String,
        var anonymousUserName: String,
    )

    /**
     * Paged like LikeList but without the anonymous field.
     */
    data class HubList(
        var id : String,
        var userId: String,// 用户id
        var pageNum: Int,
        var pageSize: Int = 20
    )

    /**
     * hugsType is a String. Every field is required.
     */
    data class Hug(
        var id : String,
        var userId: String,// 用户id
        var anonymous: String,// 是否匿名
        var hugsType: String
    )



    // 点赞评论
    data class CommentLike(
        var id: String,
        var userId: String,
        var anonymous: String,
        var type: String,
        var thumbs: String
    )

    // 删除动态
    data class DelNews(var id: String, var userId: String, var anonymous: String)

    // 是否展示红点
    data class RedDot(var userId: String, var anonymous: String)

    // 个人动态状态
    data class PersonState(
        var userId: String,
        val targetUserId: String,
        var anonymous: String
    )

    // 消息通知
    data class DynamicNotification(
        var userId: String,
        var anonymous: String,
        var type: String,
        var pageNum: Int,
        var pageSize: Int = 20
    )

    // 动态权限
    data class DynamicPermissions(
        var userId: String = "",
        var targetUserId: String = "",
        var anonymous: String = "",
        var dontHisMe: String,
        var dontHisMy: String
    )


    // Nested request parameter holders for dynamic permissions, gifts, bills, gold rewards and message receiving.

    data class GetDynamicPermissions(
        var userId: String = "",
        var targetUserId: String = "",
        var anonymous: String = ""
    )

    /**
     * Carries only dontHisMe, the required one. The three ids default, so
     * DynamicPermissions1(dontHisMe = v) is valid.
     */
    data class DynamicPermissions1(
        var userId: String = "",
        var targetUserId: String = "",
        var anonymous: String = "",
        var dontHisMe: String
    )

    /**
     * Mirrors DynamicPermissions1 but carries dontHisMy. Between the two, each setting can be sent
     * on its own.
     */
    data class DynamicPermissions2(
        var userId: String = "",
        var targetUserId: String = "",
        var anonymous: String = "",
        var dontHisMy: String

    )

    /**
     * A plain class with an empty body, so it has identity equality and no copy(). pageSize has no
     * default.
     */
    class MyGifts(
        var userId: String,//	用户ID
        var type: String,//	类型
        var pageNum: Int,//	页码
        var pageSize: Int //	条数
    ) {
    }

    /**
     * Four required Strings, passed in the order userId, giftId, targetUserId, type.
     */
    class GiveGifts(
        var userId: String,//	赠送人id
        var giftId: String,//	礼物id
        var targetUserId: String,//	赠送对象id
        var type: String//	礼物类型
    ) {
    }

    /**
     * A plain class. id is a required String with no default.
     */
    class GoldCoinRecharge(
        var userId: String,
        var payType: String,//	支付类型
        var id: String
    ) {
    }

    /**
     * Only pageSize defaults, to 20. MyBill(uid, t, 1) asks for the first page of 20.
     */
    class MyBill(
        var userId: String,
        var type: String,
        var pageNum: Int, //	页码
        var pageSize: Int = 20 //	条数
    ) {
    }

    /**
     * A plain class holding one required type String.
     */
    class SelectGiftList(var type: String) {}

    /**
     * goldNums is a String, so the amount arrives as text.
     */
    class SignIn(
        var userId: String,//	用户Id
        var goldNums: String//	签到金币数量
    ) {
    }


    /**
     * A plain class with one required taskId.
     */
    class ReceiveGold(
        var taskId: String
    )

    /**
     * Identity-equal paging holder with pageSize 20 by default.
     */
    class MoreAccountParams(
        var userId: String,//	用户Id
        var pageNum: Int,//	页码
        var pageSize: Int = 20//	条数
    ) {
    }

    /**
     * Both ids default to an empty string, so MessageReceive() builds with neither set.
     */
    data class MessageReceive(
        var userId: String = "",
        var targetUserId: String = ""
    )


    // Nested holder classes for blind box requests, covering the making, updating, listing,
    // details and leaving data.
    data class MakingBlindBox(
        var userId: String = "",
        var file : String = "",
        var content : String = "",
        var coverFile : String = "",
        var type : String = "") {
    }

    /**
     * Keyed by id instead of userId and has no type field. Every field defaults to an empty
     * string, so unnamed fields stay empty.
     */
    data class UpdateBlindBox(
        var id: String = "",
        var file : String = "",
        var content : String = "",
        var coverFile : String = "",)

    /**
     * type comes first. Only pageSize defaults, to 20.
     */
    data class BlindBoxList(var type: String,
                      var userId : String,
                      var pageNum : Int,
                      var pageSize : Int = 20
                      ) {
    }

    /**
     * Holds a single required id.
     */
    data class BlindBoxDetails(var id: String) {
    }

    /**
     * Paged like BlindBoxList, with pageSize 20 by default.
     */
    data class BlindBoxLeavingList(var id: String,
                            var userId : String,
                            var pageNum : Int,
                            var pageSize : Int = 20) {
    }

    /**
     * All six Strings are required. lastId has no default, so a caller with no earlier id must
     * still pass one, for example an empty string.
     */
    data class BlindBoxLeaving(var dataId: String,
                               var userId: String,
                               var content: String,
                               var lastId: String,
                               var file: String,
                               var address: String) {

    }
}
