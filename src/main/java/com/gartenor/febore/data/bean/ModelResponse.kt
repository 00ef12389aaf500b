/*
 * Declares the data shapes for server responses, plus a few wrappers around Tencent IM SDK
 * objects, all nested inside ModelResponse, which itself carries only a msg and code pair. The
 * types are plain mutable holders. The only logic is in NewUserInfo's flag accessors. Paged lists
 * mostly share a pages, pageNum, total and lists layout, and comment trees nest the same type in
 * nextNodes or lists. Most fields default to an empty string or zero, so most types can be built
 * with no arguments; a type with a parameter that has no default must be given that value. Yes/no
 * flags such as blacklist or shield are held as strings.
 */
package com.gartenor.febore.data.bean

import java.util.ArrayList
import androidx.annotation.Keep
import java.io.Serializable
import com.tencent.imsdk.v2.V2TIMFriendApplication
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMGroupApplication
import com.tencent.imsdk.v2.V2TIMGroupInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo

/**
 * code starts at -1 when no value is given, unlike MsgBack, whose code defaults to 200.
 */
class ModelResponse(var msg: String = "", var code: Int = -1) {

    /**
     * Every field has a default, so UserInfo() is valid. chatVip starts at "0" rather than "",
     * authenState is an Int among strings, and provinceCitys is the only nullable field.
     */
    data class UserInfo(
        var userId: String = "",
        var userName: String = "",
        var sign: String = "",
        var head: String = "",
        var sex: String = "",
        var birth: String = "",
        var address: String = "",
        var myQcUrl: String = "",
        var codeId: String = "",
        var phone: String = "",
        var authenState: Int = 0,
        var apiToken: String = "",
        var vipState: String = "",
        var token: String = "",
        var pushSwiths: String = "",
        var addNeedCheck: String = "",
        var addMyCodeId: String = "",
        var addMyPhone: String = "",
        var age: String = "",
        var provinceId: String = "",
        var cityId: String = "",
        var provinceCitys: ProvinceCity? = null,
        var passWord: String = "",
        var newUser: Boolean = false,
        var chatVip: String = "0",
        var userState: String = "",
        var goldNums: String = "",
        var rankings: String = "",
        var payPassWord: String = "",
        var txCloudUserSig: String = "",
        var prohibitDynamics: String = "",
        var prohibitComment: String = "",
        var prohibitTreeHole: String = "",
        var prohibitBlindBox: String = "",
        var prohibitTrueWords: String = "",
        var openAd: Boolean = false

    )

    /**
     * lat and lon have no defaults, so every caller must pass both coordinates; the text fields
     * and status may be left out.
     */
    data class PoiSearchItem(
        var lat : Double,
        var lon : Double,
        var title : String = "",
        var address : String = "",
        var status : Int = 0
    )


    // Response models for group users, user groups, fenzu ids, provinces, cities and pass codes.

    data class GroupUserMess(
        var groupId: String = "",
        var userId: String = "",
        var userHead: String = "",
        var userName: String = "",
        var ownName: String = "",
        var friendName: String = "",
        var fenzuId :String = "",
        var operationUserId:String = ""
    )

    /**
     * list has no default, so a UserGroupInfo cannot be made without a list of FenzuId items,
     * although groupId and userRole may be omitted.
     */
    data class  UserGroupInfo(
        var groupId:String = "",
        var userRole:String = "",
        var list:ArrayList<FenzuId>
    )

    /**
     * Its single field has no default, so this type has no no-argument constructor.
     */
    data class FenzuId(
        var fenzuId: String
    )

    /**
     * Pairs province and city ids with their names. UserInfo.provinceCitys and
     * SelectAddFriend.provinceCity hold it as a nullable value.
     */
    data class ProvinceCity(
        var provinceId :String = "",
        var provinceName :String = "",
        var cityId :String = "",
        var cityName :String = ""
    )

    /**
     * cityVoList is required and holds this province's cities as CityVoList items; status is an
     * Int, while the other fields are strings.
     */
    data class Province(
        var regionId: String = "",
        var pid: String = "",
        var status: Int = 0,
        var regionCode: String = "",
        var name: String = "",
        var level: String = "",
        var cityVoList : ArrayList<CityVoList>
    )

    /**
     * Carries the same two fields as AddressCity, in the opposite order; the two types cannot be
     * used in place of each other.
     */
    data class CityVoList(
        var cityName: String = "",
        var cityRegionCode: String = ""
    )

    /**
     * types defaults to "", so PassCode() is valid.
     */
    data class PassCode(
        var types: String = ""
    )

/**
 * Being sealed, it lets a when expression over a result cover only GroupSearchResponse and
 * UserSearchResponse without an else branch. type is a string tag that each subclass overrides.
 */
sealed class SearchGroupUserRes {
    abstract var type: String
}
data class GroupSearchResponse(
    var id: String = "",
    var faceUrl: String = "",
    var name: String = "",
    var description: String = "",
    var users: String = "0"
) : SearchGroupUserRes() {
    /**
     * type is declared in the class body, not the constructor, so data-class equals, hashCode,
     * copy and toString ignore it; it starts as "group" but, being a var, can be changed.
     */
    override var type: String = "group"
}

data class UserSearchResponse(
    var id: String = "",
    var name: String = "",
    var faceUrl: String = ""
) : SearchGroupUserRes() {
    /**
     * As with GroupSearchResponse, this body property starts as "user" and takes no part in equals
     * or copy.
     */
    override var type: String = "user"
}

/**
 * Both fields are nullable but have no defaults, so callers must pass both, with null allowed for
 * either.
 */
data class UserOrGroup(
    var userInfo: SimpleUserInfo?,
    var groupInfo: SimpleGroupInfo?
)

/**
 * One nullable list per kind of search hit. A null list and an empty list are different values to
 * any code that reads this type.
 */
data class SearchInfo(
    var channelRes: ArrayList<ChannelRes>?,
    var friendsRes: ArrayList<FriendsRes>?,
    var recordRes: ArrayList<RecordRes>?
)

/**
 * Adds userRole and joinState to the group fields that RecordRes also carries.
 */
data class ChannelRes(
    var id: String = "",
    var groupId: String = "",
    var groupHead: String = "",
    var groupName: String = "",
    var groupIntroduce: String = "",
    var userRole: String = "",
    var joinState: String = ""
)

/**
 * friendRemark sits beside userName, so a display name can use either field.
 */
data class FriendsRes(
    var id: String = "",
    var userId: String = "",
    var userHead: String = "",
    var userName: String = "",
    var friendRemark: String = ""
)

/**
 * The same group fields as ChannelRes, without userRole and joinState.
 */
data class RecordRes(
    var id: String = "",
    var groupId: String = "",
    var groupHead: String = "",
    var groupName: String = "",
    var groupIntroduce: String = ""
)

/**
 * userSex defaults to "0" rather than "", so a fresh instance already carries that value.
 */
data class EditUserInfoRes(
    var userName: String = "",
    var userSex: String = "0",
    var userAutograph: String = "",
    var userAddress: String = "",
    var birthday: String = "",
    var userTag: String = ""
)

/**
 * Unlike most types here, its fields are val: they cannot change after construction, so use copy
 * for a changed instance. needUpdate defaults to false.
 */
data class AppUpdateResponse(
    val updateContent: String = "",
    val version: String = "",
    val versionCode: String = "",
    val needUpdate: Boolean = false
)

/**
 * code defaults to 200, whereas ModelResponse's code starts at -1.
 */
data class MsgBack(
    var code: Int = 200,
    var msg: String = ""
)


    /**
     * Filled into UserOrGroup.userInfo; each field defaults to "".
     */
    data class SimpleUserInfo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var userRemarks: String = ""
    )

    /**
     * Filled into UserOrGroup.groupInfo, and mirrors SimpleUserInfo with group fields.
     */
    data class SimpleGroupInfo(
        var groupId:String="",
        var groupName:String="",
        var groupHead:String="",
        var groupRemarks:String=""
    )

    /**
     * groupList has no default and must be passed. provinceCity defaults to null, so readers must
     * handle a missing province.
     */
    data class SelectAddFriend(
        var id: String = "",
        var userId: String = "",
        var userName:String="",
        var userHead:String="",
        var sign:String="",
        var age:String="",
        var address:String="",
        var codeId:String="",
        var sex:String="",
        var addState:String="",
        var blacklist:String="",
        var shield: String = "",
        var disturb: String = "",
        var remarks: String = "",
        var provinceCity: ProvinceCity? = null,
        var groupList:ArrayList<GroupListInfo>
    )

    /**
     * Element type of both SelectAddFriend.groupList and ChannelUserDetail.groupListList.
     */
    data class GroupListInfo(
        var id:String="",
        var groupId:String="",
        var groupHead:String="",
        var groupName:String="",
        var groupIntroduce:String=""
    )



    //    获取分组
    data class FriendGroupInfo(
        var id: String = "",
        var name: String = "",
        var orderGroup: String = "",
        var userId: String = "",
    )

    //    好友请求设置
//    userId=用户id
//    shieldUserId=好有id
//    blacklist=拉黑
//    shield=屏蔽
//    disturb=免打扰
//    是否拉黑。0:否,1:是
    data class FriendSetting(
        var userId: String = "",
        var shieldUserId: String = "",
        var blacklist: String = "",
        var shield: String = "",
        var disturb: String = "",
        var notFriend: String = "",
    )

    //    blacklist=拉黑
//    shield=屏蔽
//    disturb=免打扰
//    是否拉黑。0:否,1:是
    data class FriendSettingInfo(
        var blacklist: String = "",
        var disturb: String = "",
        var shield: String = "",
    )

    /**
     * Both flags are strings that default to "".
     */
    data class AddFriendInfo(
        var needCheck: String = "",
        var blacklist: String = "",
    )

    /**
     * friendListRes has no default, so an instance always needs a list; redSpot is an Int that
     * starts at 0.
     */
    data class FriendListInfo(
//        是否有需要处理的添加好友请求
        var redSpot: Int = 0,
        var friendListRes: ArrayList<FriendGroup>,
    )

    /**
     * groupSwitch starts at "0". friendListUserVoList is required and holds the FriendGroupUser
     * items of this group.
     */
    data class FriendGroup(
        var id: String = "",
        var name: String = "",
        var orderGroup: String = "",
        var moren: String = "",
        var countFriends: String = "",
        var groupSwitch: String = "0",
        var friendListUserVoList: ArrayList<FriendGroupUser>,
    )


    /*
     * description 返回
     */

    /**
     * 新朋友申请分页列表
     */
    data class NewFriend(
        var pages: Int,
        var pageNum: Int,
        var lists: ArrayList<NewFriendInfo> = arrayListOf()
    )

    /**
     * 屏蔽、黑名单列表bean
     */
    data class BlockInfo(
        var pages: Int,
        var pageNum: Int,
        var lists: ArrayList<BlockList>
    )

    /**
     * 屏蔽、黑名单bean
     */
    data class BlockList(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var friendName: String = "",
    )

    /**
     * 新朋友详情
     */
    data class NewFriendInfo(
        var userId: String = "",
        var userHead: String = "",
        var userName: String = "",
        var addRemarkNoteList: ArrayList<AddRemarkNoteList>,
        var addState: String = "",
        var receiveSend: String = "",
        var createTime: String = "",
        var times: Long
    )

    /**
     * 附加说明实体
     */
    data class AddRemarkNoteList(
        var id: String,
        var friendAddId: String,
        var addRemark: String
    )

    /**
     * 分组用户详情
     */
    data class FriendGroupUser(
        var userId: String = "",
        var userHead: String = "",
        var userName: String = "",
        var friendRemark: String = "",
        var blacklist: String = "",
        var shield: String = "",
        var status: Int = 0
    )



    /**
     * Both parts are non-null and required, so this type has no no-argument constructor.
     */
    data class FriendsDetails(var userOneDetails: UserOneDetails, var userTwoDetails: UserTwoDetails)

    /**
     * Every field defaults to "", so UserOneDetails() is valid.
     */
    data class UserOneDetails(var userId: String = "", var codeId: String = "",
      var head: String = "", var sex: String = "", var age: String = "",
      var cityId: String = "", var cityName: String = "", var provinceId: String = "",
      var provinceName: String = "", var sign: String = "", var userName: String = "",
      var remarks: String = "")


    /**
     * groupByList and groupList are nullable but have no defaults, so each must be passed, even
     * when the value is null.
     */
    data class UserTwoDetails(var remarks: String = "", var groupByList: GroupByList?,
      var groupList: ArrayList<GroupList>?, var addType: String = "")

    /**
     * Same fields as GroupListInfo and RecordRes.
     */
    data class GroupList(var id: String = "", var groupId: String = "",
      var groupHead: String = "", var groupName: String = "",
      var groupIntroduce: String = "")

    /**
     * Same four fields as FriendGroupByList and FriendGroupInfo; the three remain separate types.
     */
    data class GroupByList(var id: String = "", var name: String = "", var orderGroup: String = "", var userId: String = "")


    /**
     * price is a String and status an Int; both default when not given.
     */
    data class GroupNumType(
        var id : String = "",
        var num : String = "",
        var numStr : String = "",
        var price : String = "",
        var status : Int = 0,
    )

    /**
     * Three string ids and names, each defaulting to "".
     */
    data class SuperGroupInfo(
        var userId : String = "",
        var groupId : String = "",
        var groupName : String = "",
    )

    /**
     * The two group counts are strings, while countMessage is an Int. Both lists are required, so
     * an instance always has them.
     */
    data class ChannelInfo(
        var myCreateGroupCount : String = "",
        var countMessage: Int = 0,
        var joinGroupCount : String = "",
        var myCreateGroupList : ArrayList<ChannelListInfo> , //我的创建频道列表
        var joinCreateGroupList : ArrayList<ChannelListInfo> //订阅频道列表
    )

    //消息通知
    data class NoticeInfo(
        var pages : Int,
        var lists : ArrayList<NoticeList>
    )
    //省信息
    @Keep
    data class SimpleProvince(
        var province : String = "",
        var abbreviation : String = "",

    )


    @Keep
    data class NoticeList(
        var id: String = "",
        var groupId: String = "",
        var userHead: String = "",
        var topping: String = "",
        var groupNotice: String = "",
        var groupNoticeFile: String = "",
        var userId: String = "",
        var userName: String = "",
        var conUserRemark: String = "",
        var time: String = "",
        var whoCanSee: String = "",
        var unRead: String = "",
        var countUnRead: String = "",
        var list: ArrayList<NoticeGroupList>,
        var payloadId : String = "",
        var content : String = "",
        var createTime : String = "",
        var happenTime : String = "",
        var isExpire : Int = 0,
        var callbackUrl : String = "",
        var serviceType : String = ""
    )

    /**
     * Element type of NoticeList.list.
     */
    data class NoticeGroupList(
        var id: String = "",
        var fenzuName: String = "",
        var groupId: String = ""
    )

    /**
     * Every field has a default, so ChannelListInfo() builds an entry with empty strings and zero
     * type and status.
     */
    data class ChannelListInfo(
        var id: String = "",
        var groupId: String = "",
        var groupHead: String = "",
        var groupName: String = "",
        var groupIntroduce: String = "",
        var userId: String = "",
        var conRemark: String = "",
        var type: Int = 0,
        var status: Int = 0,
        var avatar : String = "",
        var termOfValidity : String ="", //有效期
        var unreadCount : String ="", //未读数
        var subscriberStr: String = "", //订阅频道人数
        var groupWelcome : String = "",
    )

    /**
     * 推荐群
     */
    data class RecommendGroup constructor (
        var pages: Int = 1,
        var pageNum: Int = 1,
        var lists: ArrayList<RecommendGroupInfo>
    )

    /**
     * 推荐群
     */
    data class RecommendGroupInfo(
        var groupId: String = "",
        var groupName: String = "",
        var groupIntroduce: String = "",
        var groupHead: String = "",
        var authenState: String = "",
        var createTime: String = "",
        var userHead: String = "",
        var userName: String = "",
        var groupSubscribe: String = "",
        var peopleNums: Int = 0,
        var termOfValidity: String = "",
        var price: String = "",
        var remarks: String = "",
    )

    /**
     * 群聊入口信息(推荐群点击查看详情)
     */
    data class TakeChannelInfo(
        var price: String = "",
        var groupSubscriptionMode: String = "",
        var groupSubscribe: String = "",
        var state: String = ""
    )


    /**
     * 超级群信息
     */
    data class SuperGroupDetail constructor(
        var superGroupDetailsFirst: SuperGroupDetailFirst,
        var superGroupDetailsTwo: SuperGroupDetailTwo,
        var superGroupDetailsThree: SuperGroupDetailThree,
        var superGroupDetailsFour: SuperGroupDetailFour
    )




    /**
     * 超级群聊用户模型
     */
    data class SuperGroupUserInfoDetail(
            //群内友友信息
            var friendsDetails: ChannelUserDetail?,
            //群主管理员信息
            var adminHtmlDetails: ChannelUserDetail?,
            var superAdminVo: ChannelUserDetail?
    )

    /**
     * groupByList is nullable without a default and groupListList is required, so both must be
     * passed; every other field defaults to "".
     */
    data class ChannelUserDetail(
            var groupId: String = "",
            var userId: String = "",
            var userHead: String = "",
            var userName: String = "",
            var age: String = "",
            var sex: String = "",
            var sign: String = "",
            var provinceName: String = "",
            var provinceCity: String = "",
            var remarks: String = "",
            var conUserRemark: String = "",
            var nameRemarks: String = "",
            var fenzuName: String = "",
            var relationFriends: String = "",
            var codeId: String = "",
            var addType: String = "",
            var addGroupType: String = "",
            var vip: String = "",
            var shield: String = "",
            var userRole: String = "",
            var parameterForbiddenTime: String = "",
            var groupByList: FriendGroupByList?,
            var groupListList: ArrayList<GroupListInfo>
    )


    // Nested data holders for friend groups and super group details and users.


    data class SuperGroupDetailFirst(
            var groupId:String = "",              // 群id
            var groupHead:String = "",            // 群头像
            var groupName:String = "",            // 群名称
            var conRemark:String = "",            // 群备注
            var authenState:String = "",          // 群认证状态
            var groupQcCodeUrl:String = "",       // 群二维码
            var groupIntroduce:String = "",       // 群简介
            var groupSubscriptionMode:String = "",  // 是否开启订阅
            var messagePermission:String = "",     // 群成员发言权限
            var ordMessagePermission:String = "",
            var dateTime:String = ""
    )

    /**
     * countPeople is a required Int, while sumPeople is a String. list has no default and holds
     * SuperGroupUser entries.
     */
    data class SuperGroupDetailTwo(
            var countPeople:Int, // 群人数
            var sumPeople:String = "",
            var userRole:String = "",          // 群角色
            var list:ArrayList<SuperGroupUser>
    )

    /**
     * Every field defaults to "", so SuperGroupUser() is valid.
     */
    data class SuperGroupUser(
            var id:String = "",
            var userName:String = "",
            var targetName:String = "",
            var userHead:String = "",
            var userId:String = "",
            var conUserRemark:String = ""

    )


    /**
     * Same four fields as GroupByList; used as ChannelUserDetail.groupByList.
     */
    data class FriendGroupByList(
        var  id : String = "",

        var  name : String = "",
        var  orderGroup : String = "",
        var  userId : String = ""

    )















    /**
     * Every field defaults to "", so SuperGroupDetail can be given an empty third part.
     */
    data class SuperGroupDetailThree(
        /** 备注1 */
        var conRemark: String = "",
        /** 名称 */
        var userName: String = "",
        /** 备注2 */
        var conUserRemark: String = "",
        /** 内容 */
        var content: String = "",
        /** 文件 */
        var file: String = "",
        /** 是否订阅 */
        var priceSubscribe: String = ""
    )

    /**
     * Five string settings, each defaulting to "".
     */
    data class SuperGroupDetailFour(
        /** 是否可以发送 */
        var groupMessageFree: String = "",
        /** 是否置顶 */
        var groupTop: String = "",
        /** 是否允许加好友 */
        var groupAddFriend: String = "",
        /** 群聊天权限 */
        var groupMessagePower: String = "",
        /** 是否全员禁言 */
        var allBan: String = "",
    )

    /**
     * cityVoList is required and holds AddressCity items; the other fields default to "".
     */
    data class AddressProvince(
        /** id */
        var regionId: String = "",
        /** pid */
        var pid: String = "",
        /** 区域code */
        var regionCode: String = "",
        /** 名称 */
        var name: String = "",
        var level: String = "",

        var cityVoList: ArrayList<AddressCity>
    )

    /**
     * Element type of AddressProvince.cityVoList.
     */
    data class AddressCity(
        var cityRegionCode: String = "",
        var cityName: String = ""
    )

    /**
     * time is held as a String.
     */
    data class ScanUserInfo(
        var userId: String = "",
        var userName: String = "",
        var codeId: String = "",
        var time: String = ""
    )

    /**
     * Group counterpart of ScanUserInfo; it has a group id and name but no code id.
     */
    data class ScanGroupInfo(
        var groupId: String = "",
        var groupName: String = "",
        var time: String = ""
    )



    /**
     * list of ReportReason is required, so a ReportList always carries its reasons.
     */
    data class ReportList(
        var typeId: String = "",
        var typeName: String = "",
        var status: Int = 0,
        var list: ArrayList<ReportReason>
    )

    /**
     * Each field is a nullable String that defaults to "", so readers may meet either null or "".
     */
    data class Agreement(
        var name: String? = "",
        var content: String? = "",
        var type: String? = ""
    )

    /**
     * orderId is required. aliPayVo and wxPayModel are nullable without defaults, so the caller
     * passes both, usually with one of them null.
     */
    data class PayChannel(
        var orderId: String,
        var aliPayVo: AlipayInfo?,
        var wxPayModel: WxPayModel?
    )

    /**
     * All four fields are required, so this type has no no-argument constructor.
     */
    data class PayInitData(
        var id: String,
        var numStr: String,
        var adminNums: String,
        var priceListVoList: ArrayList<PriceListVo>
    )

    /**
     * A page of CollectionInfo items, with no total field.
     */
    data class CollectionList(
        var pages: Int,
        var pageNum: Int,
        var lists: ArrayList<CollectionInfo>
    )

    /**
     * Same page layout as CollectionList, holding ChannelNotifyInfo items.
     */
    data class ChannelNotify(
        var pages: Int,
        var pageNum: Int,
        var lists: ArrayList<ChannelNotifyInfo>
    )

    /**
     * Carries total and pages but no pageNum, unlike most page types here.
     */
    data class SuperGroupUserList(
        var total: Int,
        var pages: Int,
        var lists: ArrayList<SuperGroupUserInfo>
    )



    /** 收藏消息的数据结构 */
    data class CollectionInfo(
        val id: String = "",
        var time: String = "",
        var type: String = "",
        var userId: String = "",
        var userName: String = "",
        var url: String = "",
        /** 收藏经纬度坐标 */
        var lat: String = "",
        var lng: String = "",
        /** 收藏地址名称 */
        var name: String = "",
        /** 收藏地址的详细地址 */
        var address: String = "",
        /** 收藏语音的时长 */
        var duration: String = "",
        /** 收藏的文件名称 */
        var fileName: String = "",
        /** 收藏聊天记录的头像 */
        var head: String = "",
        /** 收藏聊天记录的内容 */
        var content: String = "",
        /** 收藏频道的id */
        var channelId: String = "",
        /** 收藏频道的名称 */
        var channelName: String = "",
        /** 收藏的频道标签名字 */
        var labelName: String = "",
        /** 本地存在的路径 */
        var localPath: String = "",
    ) : Serializable

    /**
     * 频道消息通知实体
     */
    data class ChannelNotifyInfo(
        /** 频道id */
        var groupId: String = "",
        /** 频道头像 */
        var groupHead: String = "",
        /** 创建时间 */
        var createTime: String = "",
        var state: String = "",
        var receiveSend: String = "",
        var termOfValidityId: String = "",
        /** 创建者id */
        var userId: String = "",
        /** 标价 */
        var prices: String = "",
        /** 标题 */
        var title: String = "",
        /** 创建者头像 */
        var userHead: String = "",
        /** 频道名称 */
        var groupName: String = "",
        /** 创建者名称 */
        var userName: String = "",
    )



    /**
     * reasonName and reasonId are required; status starts at 0.
     */
    data class ReportReason(
            var reasonName: String,
            var reasonId: String,
            var status: Int = 0
    )

    /*微信付款信息对象*/
    data class WxPayModel(
            var id: String = "",
            var appid: String = "",
            var partnerid: String = "",
            var prepayid: String = "",
            var noncestr: String = "",
            var timestamp: String = "",
            var packages: String = "",
            var sign: String = ""
    )

    /**
     * Wraps a single html string.
     */
    data class AlipayInfo(
            var html: String = ""
    )

    /**
     * Prices and dates are strings; status is an Int that starts at 0.
     */
    data class PriceListVo(
            var status: Int = 0,
            var id: String = "",
            var years: String = "",
            var price: String = "",
            var sumsPrice: String = "",
            var expiryDate: String = "",
            var timeLimit: String = "",
            var experience: String = "",
    )

    /**
     * Three required Booleans with no defaults.
     */
    data class LogoutSelectInfo(
            var balance: Boolean,
            var settledBalance: Boolean,
            var groupState: Boolean
    )

    /**
     * Same total, pages and lists layout as SuperGroupUserList, holding ChannelGroupList items.
     */
    data class ChannelGroupInfo(
            var total: Int,
            var pages: Int,
            var lists: ArrayList<ChannelGroupList>
    )



    /*频道分组*/
    data class ChannelGroupList(
            var fenzuId: String = "",//id
            var fenzuName: String = "",//分组名称
            var status: Int = 0,
            var groupId: String = "",
    )

    /*频道@信息*/
    data class ChannelAtInfo(
            var name: String = "",//名称
            var head: String = "",//头像
            var type: Int = 0,//类型
            var minAge: Int = 0,//最小年龄
            var maxAge: Int = 0,//最大年龄
            var sex: String = "",//性别
            var channelId: String = "",//频道id
            var groupName: String = "",//圈圈名称
            var groupId: String = "",//圈圈id
            var provinceName: String = "",//省份名称
            var provinceId: String = "",//省份id
            var abbreviation: String = "",//简称
            var userId: String = "",//用户id
    )

    /**
     * minAge and maxAge come after a defaulted field but have no defaults, so Kotlin callers that
     * skip ageName or status must use named arguments.
     */
    data class ChannelAge(
            var ageName: String = "",//年龄名称
            var status: Int = 0,
            var minAge: Int,//最小年龄
            var maxAge: Int,//最大年龄
    )

    /**
     * Same shape as SuperGroupUserList, with SuperGroupUserInfo items.
     */
    data class ChannelUserInfo(
            var total: Int,//总数量
            var pages: Int,//总页数
            var lists: ArrayList<SuperGroupUserInfo>,//用户信息
    )


    // Nested data holders for group user lists.
    data class GroupUserListInfo(var countSum: Int = 0, var adminList: SimpleGroupUserInfo,
        var superAdminList: ArrayList<SimpleGroupUserInfo>?, var groupALLList: ArrayList<GroupAllList>?,
        var ordinaryList: OrdinaryList)

    /**
     * groupAllListUser is required and holds the members of this fenzu.
     */
    data class GroupAllList(
        var id: String = "",
        var fenzuName: String = "",
        var groupId: String = "",
        var countFenzu: String = "",
        var groupAllListUser: ArrayList<SimpleGroupUserInfo>
    )

    /**
     * time defaults to -1, not 0, and wore1 and wore2 default to false.
     */
    data class SuperGroupUserInfo(
        var status: Int = 0,
        var id: String = "",
        var groupId: String = "",
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var conUserRemark: String = "",
        var friendRemark: String = "",
        var parameterForbiddenTime: String = "",
        var time: Long = -1,
        var wore1: Boolean = false,
        var wore2: Boolean = false
    )

    /**
     * time is a Long, unlike most time fields here, which are strings.
     */
    data class SelectSilentTime(var content: String = "", var time: Long = 0, var status: Int = 0)


    /**
     * type is a required Int among defaulted fields, so Kotlin callers that skip earlier fields
     * must name it.
     */
    data class SimpleGroupUserInfo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var groupName: String = "",
        var fenzuId: String = "",
        var type: Int,
        var fenzuName: String = "",
    )

    /**
     * list is required and holds SimpleGroupUserInfo items.
     */
    data class OrdinaryList(
        var pages: Int = 0,
        var total: Int = 0,
        var list: ArrayList<SimpleGroupUserInfo> //分组用户
    )

    /**
     * Two ids and an Int status, all defaulted.
     */
    data class RequestGroupUserInfo(
        var channelId: String = "",
        var userId: String = "",
        var status: Int = 0,
    )

    /**
     * file and fileName sit beside an Int status.
     */
    data class BackgroundImg(
        var id: String = "",
        var status: Int = 0,
        var file: String = "",
        var fileName: String = "",
    )

    /**
     * All three fields are required, so there is no no-argument constructor.
     */
    data class InviteFriendList(
        var pages: Int,
        var pageNum: Int,
        var lists: ArrayList<InviteFriendInfo>
    )
    /**
     * Element type of InviteFriendList.lists; status starts at 0.
     */
    data class InviteFriendInfo(
        var userId: String = "",
        var userHead: String = "",
        var userName: String = "",
        var remarks: String = "",
        var inviteUserId: String = "",
        var groupId: String = "",
        var type: String = "",
        var status: Int = 0,
    )

    // 以下是接口返回但旧的 ModelResponse 里没有的类，字段名即接口的 JSON 字段名

    data class AccountListInfo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var phone: String = "",
        var passWord: String = "",
        var sendTimes: String = "",
        var snedPeoNums: String = "",
        var unread: String = ""
    )

    /**
     * Each default builds a new AdSplash and AdVideo for each instance, so no two AdDataInfo
     * objects share nested objects.
     */
    data class AdDataInfo(
        var splash: AdSplash = AdSplash(),
        var videoAd: AdVideo = AdVideo()
    )

    /**
     * Both ids default to "".
     */
    data class AdSplash(
        var csjId1: String = "",
        var gdtId1: String = ""
    )

    /**
     * Four ids, each defaulting to "".
     */
    data class AdVideo(
        var gdtVideoId1: String = "",
        var csjVideoId1: String = "",
        var gdtFullVideoId1: String = "",
        var csjFullVideoId1: String = ""
    )

    /**
     * nums is an Int, and advertisements is a single String.
     */
    data class Advertisements(
        var nums: Int = 0,
        var advertisements: String = ""
    )

    /**
     * Two strings, both defaulting to "".
     */
    data class AliPayAccount(
        var alipayName: String = "",
        var alipayAccount: String = ""
    )

    /**
     * Every field defaults to "", so AnonymousUserInfo() is valid.
     */
    data class AnonymousUserInfo(
        var anonymousUserId: String = "",
        var phone: String = "",
        var token: String = "",
        var chatVip: String = "",
        var anonymousUserHead: String = "",
        var anonymousUserName: String = "",
        var anonymousUserSign: String = "",
        var anonymousUserSex: String = ""
    )

    /**
     * Holds only a title.
     */
    data class AppManagerBean(
        var title: String = ""
    )

    /**
     * Field names use snake_case, unlike the rest of this file. Each nested object defaults to a
     * new instance.
     */
    data class AppPay(
        var agreement_sign_params: AgreementSignParams = AgreementSignParams(),
        var period_rule_params: PeriodRuleParams = PeriodRuleParams()
    )

    /**
     * Nested in AppPay.agreement_sign_params.
     */
    data class AgreementSignParams(
        var external_agreement_no: String = ""
    )

    /**
     * All four values, including single_amount, are strings.
     */
    data class PeriodRuleParams(
        var period_type: String = "",
        var period: String = "",
        var execute_time: String = "",
        var single_amount: String = ""
    )

    /**
     * lists defaults to a new ArrayList for each instance, so it is never null unless a caller
     * sets it to null.
     */
    data class AppUserInfo(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<AppUserListInfo> = ArrayList()
    )

    /**
     * Carries the same five prohibit flags as UserInfo.
     */
    data class AppUserListInfo(
        var userId: String = "",
        var userName: String = "",
        var head: String = "",
        var phone: String = "",
        var codeId: String = "",
        var prohibitDynamics: String = "",
        var prohibitComment: String = "",
        var prohibitTreeHole: String = "",
        var prohibitBlindBox: String = "",
        var prohibitTrueWords: String = ""
    )

    /**
     * status is an Int here, while BlindBoxDetail holds status as a String.
     */
    data class BlindBox(
        var id: String = "",
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var content: String = "",
        var file: String = "",
        var status: Int = 0
    )

    /**
     * Adds createTime to BlindBox's fields, and holds status as a String.
     */
    data class BlindBoxDetail(
        var id: String = "",
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var content: String = "",
        var file: String = "",
        var status: String = "",
        var createTime: String = ""
    )

    /**
     * Page of BlindBox items, with a new empty list by default.
     */
    data class BlindBoxList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<BlindBox> = ArrayList()
    )

    /**
     * The count is a String.
     */
    data class BlindBoxPum(
        var countBoxNums: String = ""
    )

    /**
     * Page of BlindLeavingListInfo items.
     */
    data class BlindLeavingInfo(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<BlindLeavingListInfo> = ArrayList()
    )

    /**
     * nextNodes holds further items of the same type, so replies form a tree whose leaves have
     * empty lists.
     */
    data class BlindLeavingListInfo(
        var id: String = "",
        var dataId: String = "",
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var chatVip: String = "",
        var content: String = "",
        var file: String = "",
        var address: String = "",
        var createTime: String = "",
        var nextNodes: ArrayList<BlindLeavingListInfo> = ArrayList()
    )

    /**
     * Carries only an id.
     */
    data class BoxInfo(
        var id: String = ""
    )

    /**
     * Page of BoxLeavingList items.
     */
    data class BoxLeavingInfo(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<BoxLeavingList> = ArrayList()
    )

    /**
     * Recursive like BlindLeavingListInfo: nextNodes holds child entries and defaults to empty.
     */
    data class BoxLeavingList(
        var id: String = "",
        var dataId: String = "",
        var boxUserId: String = "",
        var boxUserName: String = "",
        var boxContent: String = "",
        var boxFile: String = "",
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var content: String = "",
        var createTime: String = "",
        var nextNodes: ArrayList<BoxLeavingList> = ArrayList()
    )

    /**
     * info holds Tencent IM V2TIMGroupInfo objects beside a name and an Int status.
     */
    data class ChatGroupInfo(
        var status: Int = 0,
        var name: String = "",
        var info: ArrayList<V2TIMGroupInfo> = ArrayList()
    )

    /**
     * The Hon lists reuse the Sup element types, so both sets have the same fields; every part
     * defaults to a new object or list.
     */
    data class ChatVipInit(
        var chatVipInitUserVo: ChatVipInitUserVo = ChatVipInitUserVo(),
        var chatVipInitSupPriceList: ArrayList<ChatVipInitSupPriceList> = ArrayList(),
        var chatVipInitHonPriceList: ArrayList<ChatVipInitSupPriceList> = ArrayList(),
        var chatVipInitAuthoritiesSup: ArrayList<ChatVipInitAuthoritiesSup> = ArrayList(),
        var chatVipInitAuthoritiesHon: ArrayList<ChatVipInitAuthoritiesSup> = ArrayList()
    )

    /**
     * Three strings, each defaulting to "".
     */
    data class ChatVipInitAuthoritiesSup(
        var title: String = "",
        var subtitle: String = "",
        var url: String = ""
    )

    /**
     * Prices are strings; status is an Int that starts at 0.
     */
    data class ChatVipInitSupPriceList(
        var id: String = "",
        var title: String = "",
        var price: String = "",
        var orig: String = "",
        var prefer: String = "",
        var type: String = "",
        var status: Int = 0
    )

    /**
     * endTime and state are strings.
     */
    data class ChatVipInitUserVo(
        var userName: String = "",
        var userHead: String = "",
        var chatVip: String = "",
        var endTime: String = "",
        var state: String = ""
    )

    /**
     * Page of VipOrder items.
     */
    data class ChatVipOrder(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<VipOrder> = ArrayList()
    )

    /**
     * Holds a single typeState string.
     */
    data class CollectionDynamic(
        var typeState: String = ""
    )

    /**
     * Page of PlazaInfo items, the same shape as GroundList.
     */
    data class CollectionDynamicList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<PlazaInfo> = ArrayList()
    )

    /**
     * thumbs is a String.
     */
    data class CommentLike(
        var id: String = "",
        var thumbs: String = ""
    )

    /**
     * Six strings, all defaulting to "".
     */
    data class DraftInfo(
        var content: String = "",
        var file: String = "",
        var address: String = "",
        var lookAtDynamic: String = "",
        var commentDynamic: String = "",
        var forwardDynamic: String = ""
    )

    /**
     * Implements Serializable. lists holds DynamicCommentItem, which is Serializable too; a new
     * field of a type that is not Serializable would make Java serialization throw
     * NotSerializableException.
     */
    data class DynamicComment(
        var id: String = "",
        var commentType: String = "",
        var typeId: String = "",
        var unRead: String = "",
        var chatVip: String = "",
        var userId: String = "",
        var commentText: String = "",
        var commentFile: String = "",
        var commentLastId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var remarksName: String = "",
        var commentNum: Int = 0,
        var commentState: String = "",
        var createTime: String = "",
        var address: String = "",
        var displayNum: Int = 0,
        var commentUserId: String = "",
        var commentUserName: String = "",
        var commentUserRemarks: String = "",
        var lists: ArrayList<DynamicCommentItem> = ArrayList()
    ) : Serializable

    /**
     * Same fields as DynamicComment. Its lists holds this same type, so replies nest to any depth
     * and end in empty lists.
     */
    data class DynamicCommentItem(
        var id: String = "",
        var commentType: String = "",
        var typeId: String = "",
        var unRead: String = "",
        var chatVip: String = "",
        var userId: String = "",
        var commentText: String = "",
        var commentFile: String = "",
        var commentLastId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var remarksName: String = "",
        var commentNum: Int = 0,
        var commentState: String = "",
        var createTime: String = "",
        var address: String = "",
        var displayNum: Int = 0,
        var commentUserId: String = "",
        var commentUserName: String = "",
        var commentUserRemarks: String = "",
        var lists: ArrayList<DynamicCommentItem> = ArrayList()
    ) : Serializable

    /**
     * Page of top-level DynamicComment items.
     */
    data class DynamicCommentList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<DynamicComment> = ArrayList()
    )

    /**
     * Page of DynamicCommentItem items.
     */
    data class DynamicCommentSonList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<DynamicCommentItem> = ArrayList()
    )

    /**
     * Three strings, each defaulting to "".
     */
    data class DynamicFollowInfo(
        var userId: String = "",
        var targetUserId: String = "",
        var followState: String = ""
    )

    /**
     * Nested in PlazaInfo and PlazaDetail.
     */
    data class DynamicListContentVo(
        var content: String = "",
        var file: String = "",
        var address: String = ""
    )

    /**
     * Nested in PlazaInfo and PlazaDetail.
     */
    data class DynamicListUserVo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var chatVip: String = "",
        var remarks: String = ""
    )

    /**
     * commentsRes defaults to a new empty DynamicNotificationComment, so it is non-null unless set
     * to null.
     */
    data class DynamicNotification(
        var id: String = "",
        var type: String = "",
        var typeName: String = "",
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var content: String = "",
        var contentUserName: String = "",
        var file: String = "",
        var createTime: String = "",
        var commentsRes: DynamicNotificationComment = DynamicNotificationComment()
    )

    /**
     * commentsRes is nullable and of the same type, so comments form a chain that ends at null.
     */
    data class DynamicNotificationComment(
        var userName: String = "",
        var commentText: String = "",
        var commentFile: String = "",
        var commentsRes: DynamicNotificationComment? = null
    )

    /**
     * Page of DynamicNotification items.
     */
    data class DynamicNotificationList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<DynamicNotification> = ArrayList()
    )

    /**
     * Both permission values are strings.
     */
    data class DynamicPermissions(
        var targetUserId: String = "",
        var dontHisMe: String = "",
        var dontHisMy: String = ""
    )

    /**
     * Same id and thumbs shape as CommentLike.
     */
    data class DynamicThumbs(
        var id: String = "",
        var thumbs: String = ""
    )

    /**
     * online and virtually are strings.
     */
    data class FateExpress(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var userSex: String = "",
        var online: String = "",
        var virtually: String = "",
        var loginTime: String = ""
    )

    /**
     * Wraps a list of FateExpress.
     */
    data class FateExpressList(
        var list: ArrayList<FateExpress> = ArrayList()
    )

    /**
     * Holds a single red string.
     */
    data class FateExpressRed(
        var red: String = ""
    )

    /**
     * time is a Long that starts at 0. friendInfo and groupInfo are Tencent IM application
     * objects, and each defaults to null.
     */
    data class FriendAndGroupNoticeInfo(
        var time: Long = 0L,
        var friendInfo: V2TIMFriendApplication? = null,
        var groupInfo: V2TIMGroupApplication? = null
    )

    /**
     * info holds V2TIMFriendInfo objects, with the same status and name layout as ChatGroupInfo.
     */
    data class FriendInfo(
        var status: Int = 0,
        var name: String = "",
        var info: ArrayList<V2TIMFriendInfo> = ArrayList()
    )

    /**
     * Same two fields as DynamicPermissions, without targetUserId.
     */
    data class GetDynamicPermissions(
        var dontHisMe: String = "",
        var dontHisMy: String = ""
    )

    /**
     * goldNums is a String; list holds PayGiftInfo items.
     */
    data class GiftInfo(
        var goldNums: String = "",
        var list: ArrayList<PayGiftInfo> = ArrayList()
    )

    /**
     * Every field is a String, and each defaults to "".
     */
    data class GoldTaskInfo(
        var id: String = "",
        var taskType: String = "",
        var taskName: String = "",
        var taskTitle: String = "",
        var taskHead: String = "",
        var taskState: String = "",
        var taskValue: String = "",
        var taskAddGold: String = "",
        var signs: String = "",
        var suffix: String = ""
    )

    /**
     * Same page shape as CollectionDynamicList.
     */
    data class GroundList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<PlazaInfo> = ArrayList()
    )

    /**
     * info is a nullable V2TIMGroupMemberFullInfo that defaults to null; type is an Int.
     */
    data class GroupInfo(
        var type: Int = 0,
        var info: V2TIMGroupMemberFullInfo? = null
    )

    /**
     * Two strings.
     */
    data class Hub(
        var id: String = "",
        var hugsType: String = ""
    )

    /**
     * Element type of HubList.lists.
     */
    data class HubInfo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = ""
    )

    /**
     * Page of HubInfo items.
     */
    data class HubList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<HubInfo> = ArrayList()
    )

    /**
     * isDefault is an Int that starts at 0.
     */
    data class ImageInfo(
        var file: String = "",
        var imageUrl: String = "",
        var isDefault: Int = 0
    )

    /**
     * Holds only a groupId.
     */
    data class InviteToGroupResult(
        var groupId: String = ""
    )

    /**
     * Each level defaults to a new object, so result.location and result.ad_info can be read
     * without null checks unless set to null.
     */
    data class IpAddress(
        var status: Int = 0,
        var message: String = "",
        var result: IpResult = IpResult()
    )

    /**
     * ad_info keeps its snake_case name.
     */
    data class IpResult(
        var ip: String = "",
        var location: IpLocation = IpLocation(),
        var ad_info: IpAdInfo = IpAdInfo()
    )

    /**
     * lat and lng are Doubles that default to 0.0.
     */
    data class IpLocation(
        var lat: Double = 0.0,
        var lng: Double = 0.0
    )

    /**
     * Three strings.
     */
    data class IpAdInfo(
        var nation: String = "",
        var province: String = "",
        var city: String = ""
    )

    /**
     * A page that holds MyFollowInfo items.
     */
    data class LikeList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<MyFollowInfo> = ArrayList()
    )

    /**
     * records is the list field here, not lists.
     */
    data class ManagerTask(
        var total: Int = 0,
        var records: ArrayList<ManagerTaskInfo> = ArrayList()
    )

    /**
     * money is a Double and point an Int; the other fields are strings.
     */
    data class ManagerTaskInfo(
        var userCid: String = "",
        var userName: String = "",
        var type: Int = 0,
        var content: String = "",
        var point: Int = 0,
        var money: Double = 0.0,
        var versionName: String = "",
        var channel: String = "",
        var createTime: String = ""
    )

    /**
     * Page of MarkingFriendInfo items.
     */
    data class MarkingFriend(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<MarkingFriendInfo> = ArrayList()
    )

    /**
     * Age and sex are strings.
     */
    data class MarkingFriendInfo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var userSex: String = "",
        var userAge: String = "",
        var userSign: String = "",
        var chatVip: String = ""
    )

    /**
     * Two strings.
     */
    data class Matching(
        var targetUserId: String = "",
        var targetUserHead: String = ""
    )

    /**
     * member_Account keeps its mixed-case name.
     */
    data class MemberList(
        var member_Account: String = ""
    )

    /**
     * Element type of MineGiftListInfo.lists.
     */
    data class MineGiftInfo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var title: String = "",
        var giftFile: String = ""
    )

    /**
     * Page of MineGiftInfo items.
     */
    data class MineGiftListInfo(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<MineGiftInfo> = ArrayList()
    )

    /**
     * Gold counts are strings; list holds GoldTaskInfo items.
     */
    data class MineGoldInfo(
        var goldNums: String = "",
        var goldGiftNums: String = "",
        var sumoldNums: String = "",
        var list: ArrayList<GoldTaskInfo> = ArrayList()
    )

    /**
     * accountVo defaults to a new AccountListInfo, and lists to a new empty list.
     */
    data class MoreAccount(
        var lists: ArrayList<AccountListInfo> = ArrayList(),
        var accountVo: AccountListInfo = AccountListInfo()
    )

    /**
     * Page of MyBillInfo items; TransactionDetails has the same shape.
     */
    data class MyBill(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<MyBillInfo> = ArrayList()
    )

    /**
     * Three strings.
     */
    data class MyBillInfo(
        var taskName: String = "",
        var goldNums: String = "",
        var time: String = ""
    )

    /**
     * Shared by MyFollowList and LikeList.
     */
    data class MyFollowInfo(
        var userId: String = "",
        var targetUserId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var remarks: String = "",
        var followState: String = ""
    )

    /**
     * Page of MyFollowInfo items.
     */
    data class MyFollowList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<MyFollowInfo> = ArrayList()
    )

    /**
     * Four strings.
     */
    data class NewGroupInfo(
        var groupId: String = "",
        var name: String = "",
        var faceUrl: String = "",
        var introduction: String = ""
    )

    /**
     * Page of NewGroupInfo items.
     */
    data class NewGroupList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<NewGroupInfo> = ArrayList()
    )

    /**
     * Same single red field as RedDot and FateExpressRed.
     */
    data class NewRedPoint(
        var red: String = ""
    )

    /**
     * Page of NewUserInfo items.
     */
    data class NewUser(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<NewUserInfo> = ArrayList()
    )

    /**
     * A property named isSelectAll compiles to isSelectAll() and setSelectAll(String), so the
     * helper methods and alias properties below use other JVM names; without them the class would
     * not compile.
     */
    data class NewUserInfo(
        var times: String = "",
        var nums: String = "",
        var boyNums: String = "",
        var girlNums: String = "",
        var boys: String = "",
        var girls: String = "",
        var isSelectAll: String = "",
        var isSelectAllBoy: String = "",
        var isSelectAllGirl: String = ""
    ) {
        //列表项也按方法读写这三个标记
        @JvmName("isSelectAllFlag") fun isSelectAll() = isSelectAll
        @JvmName("isSelectAllBoyFlag") fun isSelectAllBoy() = isSelectAllBoy
        @JvmName("isSelectAllGirlFlag") fun isSelectAllGirl() = isSelectAllGirl
        // Renamed on the JVM because setSelectAll(String) is already the setter of isSelectAll.
        @JvmName("setSelectAllFlag") fun setSelectAll(value: String) { isSelectAll = value }
        @JvmName("setSelectAllBoyFlag") fun setSelectAllBoy(value: String) { isSelectAllBoy = value }
        @JvmName("setSelectAllGirlFlag") fun setSelectAllGirl(value: String) { isSelectAllGirl = value }

        //选择全部的页面按 selectAll 等名字写同一组标记，不另占 JSON 字段
        var selectAll: String
            // selectAll would get getSelectAll and setSelectAll, and the setter clashes with
            // isSelectAll's, so both accessors are renamed; writing selectAll changes isSelectAll.
            @JvmName("getSelectAllAlias") get() = isSelectAll
            @JvmName("setSelectAllAlias") set(value) { isSelectAll = value }
        var selectAllBoy: String
            @JvmName("getSelectAllBoyAlias") get() = isSelectAllBoy
            @JvmName("setSelectAllBoyAlias") set(value) { isSelectAllBoy = value }
        var selectAllGirl: String
            @JvmName("getSelectAllGirlAlias") get() = isSelectAllGirl
            @JvmName("setSelectAllGirlAlias") set(value) { isSelectAllGirl = value }
    }

    /**
     * status is a String here.
     */
    data class NewUserSelect(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var userSex: String = "",
        var userBirth: String = "",
        var status: String = "",
        var createTime: String = ""
    )

    /**
     * Uses list rather than lists.
     */
    data class NewUserSelectInfo(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var list: ArrayList<NewUserSelect> = ArrayList()
    )

    /**
     * status is an Int that starts at 0.
     */
    data class OneClickSayHello(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var sex: String = "",
        var age: String = "",
        var address: String = "",
        var status: Int = 0
    )

    /**
     * Gold and value fields are strings; status is an Int.
     */
    data class PayGiftInfo(
        var id: String = "",
        var gift: String = "",
        var giftFile: String = "",
        var giftUrl: String = "",
        var giftValue: String = "",
        var goldNums: String = "",
        var status: Int = 0
    )

    /**
     * Holds a single goldNums string.
     */
    data class PayGold(
        var goldNums: String = ""
    )

    /**
     * personUserVo defaults to a new PersonUserVo.
     */
    data class PersonState(
        var followState: String = "",
        var friendState: String = "",
        var numfans: String = "",
        var numbConcerns: String = "",
        var personUserVo: PersonUserVo = PersonUserVo()
    )

    /**
     * Nested in PersonState.
     */
    data class PersonUserVo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var sex: String = "",
        var sign: String = "",
        var remarks: String = ""
    )

    /**
     * assetsNums is an Int, while goldGiftNums is a String.
     */
    data class PhoebeRankingInfo(
        var userName: String = "",
        var userHead: String = "",
        var goldGiftNums: String = "",
        var assetsNums: Int = 0,
        var list: ArrayList<PhoebeRankingListInfo> = ArrayList()
    )

    /**
     * Element type of PhoebeRankingInfo.list.
     */
    data class PhoebeRankingListInfo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var chatVip: String = "",
        var goldGiftNums: String = "",
        var assetsNums: Int = 0
    )

    /**
     * thumbsNum and hugNum are Ints here, while PlazaInfo holds thumbsNum as a String.
     */
    data class PlazaDetail(
        var id: String = "",
        var dynamicListUserVo: DynamicListUserVo = DynamicListUserVo(),
        var dynamicListContentVo: DynamicListContentVo = DynamicListContentVo(),
        var followState: String = "",
        var friendState: String = "",
        var thumbsNum: Int = 0,
        var thumbsNumState: String = "",
        var hugNum: Int = 0,
        var hugNumState: String = "",
        var collectionState: String = "",
        var commentNum: String = "",
        var followcondis: String = "",
        var lookAtDynamic: String = "",
        var commentDynamic: String = "",
        var forwardDynamic: String = "",
        var showFollowState: String = ""
    )

    /**
     * width and height are Ints that start at 0; both nested objects default to new instances.
     */
    data class PlazaInfo(
        var id: String = "",
        var createTime: String = "",
        var address: String = "",
        var commentNum: String = "",
        var thumbsNum: String = "",
        var hugNum: Int = 0,
        var thumbsState: String = "",
        var hugNumState: String = "",
        var collectionState: String = "",
        var followState: String = "",
        var friendState: String = "",
        var lookAtDynamic: String = "",
        var commentDynamic: String = "",
        var forwardDynamic: String = "",
        var width: Int = 0,
        var height: Int = 0,
        var dynamicListUserVo: DynamicListUserVo = DynamicListUserVo(),
        var dynamicListContentVo: DynamicListContentVo = DynamicListContentVo(),
        var showFollowState: String = ""
    )

    /**
     * Uses page and pageSize rather than pages and pageNum.
     */
    data class PointHistory(
        var page: Int = 0,
        var pageSize: Int = 0,
        var total: Int = 0,
        var list: ArrayList<PointInfo> = ArrayList()
    )

    /**
     * point is an Int.
     */
    data class PointInfo(
        var content: String = "",
        var point: Int = 0,
        var createTime: String = ""
    )

    /**
     * point is an Int.
     */
    data class PointVideoTask(
        var type: String = "",
        var point: Int = 0
    )

    /**
     * to_Account keeps its mixed-case name.
     */
    data class QueryResult(
        var to_Account: String = "",
        var status: String = ""
    )

    /**
     * countAll is a String here, while the truth types hold it as an Int.
     */
    data class QuestionInfo(
        var id: String = "",
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var dataContent: String = "",
        var countAll: String = ""
    )

    /**
     * Page of QuestionInfo items.
     */
    data class QuestionListInfo(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<QuestionInfo> = ArrayList()
    )

    /**
     * Holds a single goldNums string.
     */
    data class ReceiveGold(
        var goldNums: String = ""
    )

    /**
     * Amounts and status are strings.
     */
    data class RechargeGoldInfo(
        var id: String = "",
        var goldNums: String = "",
        var price: String = "",
        var status: String = ""
    )

    /**
     * Wraps a list of RechargeGoldInfo.
     */
    data class RechargeInfo(
        var list: ArrayList<RechargeGoldInfo> = ArrayList()
    )

    /**
     * Holds a single red string.
     */
    data class RedDot(
        var red: String = ""
    )

    /**
     * sayHelloListRes is nullable and defaults to null, while lists defaults to a new empty list.
     */
    data class SayHello(
        var sayHelloListRes: SayHelloInfo? = null,
        var lists: ArrayList<SayHelloContent> = ArrayList()
    )

    /**
     * status is an Int that starts at 0.
     */
    data class SayHelloContent(
        var content: String = "",
        var status: Int = 0
    )

    /**
     * Holds only targetUserId.
     */
    data class SayHelloInfo(
        var targetUserId: String = ""
    )

    /**
     * Page of SayHelloInfo items.
     */
    data class SayHelloList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<SayHelloInfo> = ArrayList()
    )

    /**
     * Wraps a list of SelectSignListInfo.
     */
    data class SelectSignInfo(
        var list: ArrayList<SelectSignListInfo> = ArrayList()
    )

    /**
     * Five strings.
     */
    data class SelectSignListInfo(
        var id: String = "",
        var times: String = "",
        var goldNums: String = "",
        var signs: String = "",
        var taskAddGold: String = ""
    )

    /**
     * Element type of ShieldList.lists.
     */
    data class ShieldInfo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var remarks: String = ""
    )

    /**
     * Page of ShieldInfo items.
     */
    data class ShieldList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<ShieldInfo> = ArrayList()
    )

    /**
     * Has page and total but no pages field.
     */
    data class TaskUser(
        var page: Int = 0,
        var total: Int = 0,
        var list: ArrayList<TaskUserInfos> = ArrayList()
    )

    /**
     * Point and task counts are strings.
     */
    data class TaskUserInfos(
        var userCid: String = "",
        var nickname: String = "",
        var avatar: String = "",
        var point: String = "",
        var todayPoint: String = "",
        var task: String = "",
        var todayTask: String = ""
    )

    /**
     * status is an Int.
     */
    data class TodayAccostInfo(
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var userSex: String = "",
        var status: Int = 0
    )

    /**
     * Same shape as MyBill, holding MyBillInfo items.
     */
    data class TransactionDetails(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var lists: ArrayList<MyBillInfo> = ArrayList()
    )

    /**
     * nextNodes holds the same type, so comments nest into a tree whose leaves have empty lists.
     */
    data class TruthCommentListInfo(
        var id: String = "",
        var dataId: String = "",
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var userRemark: String = "",
        var chatVip: String = "",
        var dataContent: String = "",
        var address: String = "",
        var createTime: String = "",
        var nextNodes: ArrayList<TruthCommentListInfo> = ArrayList()
    )

    /**
     * list is a TruthCommentPage with its own paging, whereas TruthDetailInfo holds a bare list.
     */
    data class TruthDetailAllInfo(
        var id: String = "",
        var dataId: String = "",
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var dataContent: String = "",
        var countAll: Int = 0,
        var list: TruthCommentPage = TruthCommentPage()
    )

    /**
     * Same fields as TruthDetailAllInfo, but list is a plain ArrayList.
     */
    data class TruthDetailInfo(
        var id: String = "",
        var dataId: String = "",
        var userId: String = "",
        var userName: String = "",
        var userHead: String = "",
        var dataContent: String = "",
        var countAll: Int = 0,
        var list: ArrayList<TruthCommentListInfo> = ArrayList()
    )

    /**
     * Uses list rather than lists.
     */
    data class TruthCommentPage(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var list: ArrayList<TruthCommentListInfo> = ArrayList()
    )

    /**
     * redCount is an Int.
     */
    data class TruthInfo(
        var redCount: Int = 0,
        var list: ArrayList<TruthListInfo> = ArrayList()
    )

    /**
     * Page of TruthListInfo items.
     */
    data class TruthList(
        var pages: Int = 0,
        var pageNum: Int = 0,
        var total: Int = 0,
        var list: ArrayList<TruthListInfo> = ArrayList()
    )

    /**
     * countAll is an Int; list holds TruthCommentListInfo items.
     */
    data class TruthListInfo(
        var id: String = "",
        var problem: String = "",
        var countAll: Int = 0,
        var userHead: String = "",
        var userName: String = "",
        var list: ArrayList<TruthCommentListInfo> = ArrayList()
    )

    /**
     * detailsRes defaults to a new empty TruthCommentListInfo, and nextNodes to an empty list.
     */
    data class TruthNoticeInfo(
        var userName: String = "",
        var userHead: String = "",
        var dataContent: String = "",
        var createTime: String = "",
        var detailsRes: TruthCommentListInfo = TruthCommentListInfo(),
        var nextNodes: ArrayList<TruthCommentListInfo> = ArrayList()
    )

    /**
     * Every field is a String that defaults to "".
     */
    data class UpgradeInfo(
        var code: String = "",
        var title: String = "",
        var content: String = "",
        var forced: String = "",
        var btn: String = "",
        var defaultUrl: String = "",
        var hw: String = "",
        var xiaomi: String = "",
        var oppo: String = "",
        var vivo: String = ""
    )

    /**
     * Prices and state are strings.
     */
    data class VipOrder(
        var orderNum: String = "",
        var title: String = "",
        var price: String = "",
        var vipPrice: String = "",
        var times: String = "",
        var state: String = ""
    )

    /**
     * Six strings, each defaulting to "".
     */
    data class WalletInit(
        var withdrawalBalance: String = "",
        var settlementBalance: String = "",
        var alipayName: String = "",
        var alipayNum: String = "",
        var wechatName: String = "",
        var wechatNum: String = ""
    )

    /**
     * point, todayPoint, min and max are Ints that start at 0.
     */
    data class WithdrawInfo(
        var point: Int = 0,
        var todayPoint: Int = 0,
        var min: Int = 0,
        var max: Int = 0,
        var withdrawHint: String = "",
        var alipayName: String = "",
        var alipayAccount: String = ""
    )

    /**
     * Has page and total but no pages field.
     */
    data class WithdrawOrder(
        var page: Int = 0,
        var total: Int = 0,
        var list: ArrayList<WithdrawRecord> = ArrayList()
    )

    /**
     * money and point are Ints, and startTime is a String.
     */
    data class WithdrawRecord(
        var userId: String = "",
        var userCid: String = "",
        var userName: String = "",
        var orderNum: String = "",
        var type: Int = 0,
        var point: Int = 0,
        var money: Int = 0,
        var alipayName: String = "",
        var remark: String = "",
        var status: Int = 0,
        var startTime: String = ""
    )
}
