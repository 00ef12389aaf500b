package com.gartenor.febore.helper.bus

/**
 * Holds only compile-time constants, grouped in nested objects so each is named through its group.
 * For example, EventCommon.Photo.CHANNEL_UPLOAD_AVATAR and
 * EventCommon.Upload.CHANNEL_UPLOAD_AVATAR share a name, but the first is an Int and the second a
 * String. Every member is a const val, so Kotlin copies its value into each reading site at
 * compile time. Renaming a constant changes nothing at runtime, while editing a value reaches only
 * code compiled after the edit.
 */
object EventCommon {

    //界面
    object View {
        /**
         * These values are lowercase while most groups below use uppercase, and string equality is
         * case-sensitive, so each value must be copied exactly. APP_TO_FRONT_SHOW_AD begins with
         * the whole of APP_TO_FRONT's value, so only a full comparison keeps the two apart; a
         * prefix match on app_to_front would catch both.
         */
        const val APP_TO_FRONT = "app_to_front"
        const val APP_TO_BACK = "app_to_back"
        const val APP_TO_FRONT_SHOW_AD = "app_to_front_show_ad"
    }

    object Splash {
        /**
         * Each value here is the same text as its constant name, unlike several later groups where
         * the two differ.
         */
        const val CSJ_INIT_SUCCESS = "CSJ_INIT_SUCCESS"
        const val CSJ_INIT_ERROR = "CSJ_INIT_ERROR"
    }

    //抖音视频
    object Video {
        /**
         * The pause and resume values differ only in their last word, so they stay distinct only
         * when compared in full.
         */
        const val CSJ_DP_PAUSE = "CSJ_DP_PAUSE"
        const val CSJ_DP_RESUME = "CSJ_DP_RESUME"
    }

    //积分
    object Point {
        const val REFRESH_POINT = "REFRESH_POINT"//刷新积分
        const val GET_POINT_VIDEO_TYPE = "GET_POINT_VIDEO_TYPE"//获取积分视频类型
    }

    object Login {
        /**
         * Names and values do not always read alike: APP_LOGOUT holds logout_app with the words
         * swapped. A text search for the string therefore has to use the value, not the name.
         */
        const val WELCOME_APP = "welcome_app"
        const val APP_LOGOUT = "logout_app"
        const val EXIT_APP = "exit_app"
        const val REFRESH_LOGIN = "refresh_login"
        const val LOGIN_SUCCESS = "login_success"
        /**
         * WECHAT_LOGIN_CODE is lowercase while WECHAT_LOGIN_OPENID is uppercase; matching is by
         * exact text, so each case must be kept as written.
         */
        const val WECHAT_LOGIN_CODE = "wechat_login_code"
        const val WECHAT_LOGIN_OPENID = "WECHAT_LOGIN_OPENID"
        const val LOGIN_OTHER_WAY = "LOGIN_OTHER_WAY"
        const val APP_DESTROY_ACCOUNT = "app_destroy_account"
        /**
         * SUBMIT_DESTROY_ACCOUNT and APP_DESTROY_ACCOUNT are different strings, so code that
         * compares against one never matches the other.
         */
        const val SUBMIT_DESTROY_ACCOUNT = "submit_destroy_account"//注销账号提交成功
    }

    //盲盒社交
    object Box {
        /**
         * REFRESH_BOX_COMMENT is a prefix of REFRESH_BOX_COMMENT_POINT, so only a full comparison
         * tells the two apart.
         */
        const val REFRESH_BOX_COMMENT = "REFRESH_BOX_COMMENT"
        const val REFRESH_BOX_COMMENT_POINT = "REFRESH_BOX_COMMENT_POINT"
        const val MANAGER_BOX = "MANAGER_BOX"
    }

    //用户协议
    object Agreement {
        const val AGREEMENT_TYPE = "AGREEMENT_TYPE"
    }

    object Pay {
        /**
         * This group mixes cases: the channel value is lowercase and UPDATE_ALIPAY_ACCOUNT is
         * uppercase. UPDATE_ALIPAY_ACCOUNT is also a different string from
         * Withdraw.BIND_ALIPAY_SUCCESS.
         */
        const val PAY_CREATE_CHANNEL_ALIPAY = "pay_create_channel_alipay"
        const val UPDATE_ALIPAY_ACCOUNT = "UPDATE_ALIPAY_ACCOUNT"
    }

    //照片
    object Photo {
        /**
         * Unlike the string groups, these are Int constants. They run one by one from 100000 to
         * 100012 with no repeats, so a new entry using 100013 keeps them distinct. Eight share
         * their name with a String in Upload; the three CHAT_ entries and the two IDCARD entries
         * have no such twin.
         */
        const val CHANNEL_UPLOAD_AVATAR = 100000
        const val USER_UPLOAD_AVATAR = 100001
        const val USER_UPLOAD_FEEDBACK_IMAGE = 100002
        const val ADD_CHANNEL_NOTICE = 100003
        const val CHAT_SELECT_IMAGE = 100004
        const val CHAT_SELECT_FILE = 100005
        const val CHAT_TAKE_PHOTO_OR_VIDEO = 100006
        const val USER_UPLOAD_REPORT_IMAGE = 100007
        const val USER_UPLOAD_IDCARD_IMAGE = 100008
        const val USER_SELECT_IDCARD_IMAGE = 100009
        const val USER_UPLOAD_PLAZA_IMAGE = 100010//上传帖子图片
        const val USER_UPLOAD_PLAZA_COMMENT_IMAGE = 100011//上传帖子评论图片
        const val USER_UPLOAD_HOLE_IMAGE = 100012//上传洞洞图片
    }

    object IdCard {
        /**
         * The two values differ only in their final digit.
         */
        const val IDCARD_1 = "id_card_1"
        const val IDCARD_2 = "id_card_2"
    }

    object Upload {
        /**
         * Each value is the lowercase form of its name. The feedback, plaza, plaza comment, hole
         * and report entries each have a twin ending in _NEXT, whose value is the base value with
         * _next appended. The two avatar entries and the channel notice have no _NEXT form.
         */
        const val CHANNEL_UPLOAD_AVATAR = "channel_upload_avatar"
        const val USER_UPLOAD_AVATAR = "user_upload_avatar"
        const val USER_UPLOAD_FEEDBACK_IMAGE = "user_upload_feedback_image"
        const val USER_UPLOAD_FEEDBACK_IMAGE_NEXT = "user_upload_feedback_image_next"
        const val ADD_CHANNEL_NOTICE = "add_channel_notice"
        const val USER_UPLOAD_PLAZA_IMAGE = "user_upload_plaza_image"//上传帖子图片
        const val USER_UPLOAD_PLAZA_IMAGE_NEXT = "user_upload_plaza_image_next"//上传帖子图片
        const val USER_UPLOAD_PLAZA_COMMENT_IMAGE = "user_upload_plaza_comment_image"//上传帖子评论图片
        const val USER_UPLOAD_PLAZA_COMMENT_IMAGE_NEXT = "user_upload_plaza_comment_image_next"//上传帖子评论图片
        const val USER_UPLOAD_HOLE_IMAGE = "user_upload_hole_image"//上传洞洞图片
        const val USER_UPLOAD_HOLE_IMAGE_NEXT = "user_upload_hole_image_next"//上传洞洞图片
        const val USER_UPLOAD_REPORT_IMAGE = "user_upload_report_image"//上传举报图片
        const val USER_UPLOAD_REPORT_IMAGE_NEXT = "user_upload_report_image_next"//上传举报图片
    }

    //广场
    object Plaza {
        /**
         * SELECT_WATCH_AND_COMMENT contains the words of both single values yet is its own string,
         * so exact comparison keeps all three distinct.
         */
        const val SELECT_WATCH = "select_watch"
        const val SELECT_COMMENT = "select_comment"
        const val SELECT_WATCH_AND_COMMENT = "select_watch_and_comment"
        const val PLAZA_SEND_SUCCESS = "plaza_send_success"
        const val PLAZA_COMMENT_SEND_SUCCESS = "plaza_comment_send_success"
        /**
         * The next lines form two parallel pairs, one for funny and one for plaza, each with a
         * red-point value and a _num value. All four strings differ, even though the comments on
         * the two pairs read the same.
         */
        const val FUNNY_RED_POINT = "funny_red_point"//动态红点
        const val FUNNY_RED_POINT_NUM = "funny_red_point_num"//动态消息数量
        const val PLAZA_RED_POINT = "plaza_red_point"//动态红点
        const val PLAZA_RED_POINT_NUM = "plaza_red_point_num"//动态消息数量
        const val PLAZA_DYNAMIC_SELECT_SEX = "plaza_dynamic_select_sex"//发表评论获取性别
        const val REFRESH_PLAZA = "refresh_plaza_list"//刷新页面
        const val PLAZA_SHIELD_USER = "plaza_shield_user"//屏蔽用户动态
        /**
         * Refresh and load-more values come in five matching pairs, for follow, hub, collection,
         * comment and thumbs. Each is built as plaza_detail_, then the list name, then _refresh or
         * _load_more.
         */
        const val PLAZA_DETAIL_FOLLOW_REFRESH = "plaza_detail_follow_refresh"//ViewModel下拉刷新
        const val PLAZA_DETAIL_FOLLOW_LOAD_MORE = "plaza_detail_follow_load_more"//ViewModel上拉更多
        /**
         * These two values are uppercase and repeat their whole name; the second differs from the
         * first only by the inserted CHILD_.
         */
        const val REFRESH_USER_HOME_DYNAMIC_FOLLOW_STATE = "REFRESH_USER_HOME_DYNAMIC_FOLLOW_STATE"
        const val REFRESH_USER_HOME_CHILD_DYNAMIC_FOLLOW_STATE =
            "REFRESH_USER_HOME_CHILD_DYNAMIC_FOLLOW_STATE"

        const val PLAZA_SELECT_FILE = "plaza_select_file"//选择文件资源
        const val PLAZA_SELECT_MAP_ADDRESS_POINT = "plaza_select_map_address_point"//地图地址

        const val PLAZA_DETAIL_HUB_REFRESH = "plaza_detail_hub_refresh"//ViewModel下拉刷新
        const val PLAZA_DETAIL_HUB_LOAD_MORE = "plaza_detail_hub_load_more"//ViewModel上拉更多
        const val PLAZA_DETAIL_COLLECTION_REFRESH = "plaza_detail_collection_refresh"//ViewModel下拉刷新
        const val PLAZA_DETAIL_COLLECTION_LOAD_MORE = "plaza_detail_collection_load_more"//ViewModel上拉更多
        const val PLAZA_DETAIL_COMMENT_REFRESH = "plaza_detail_comment_refresh"//ViewModel下拉刷新
        const val PLAZA_DETAIL_COMMENT_LOAD_MORE = "plaza_detail_comment_load_more"//ViewModel上拉更多
        const val PLAZA_DETAIL_THUMBS_REFRESH = "plaza_detail_thumbs_refresh"//ViewModel下拉刷新
        const val PLAZA_DETAIL_THUMBS_LOAD_MORE = "plaza_detail_thumbs_load_more"//ViewModel上拉更多

        const val PLAZA_DELETE_MINE_DYNAMIC = "plaza_delete_mine_dynamic"//本人删除广场动态

        /**
         * The three bottom-dialog values are separate strings, so comparing a received value tells
         * which of the three was sent.
         */
        const val USER_HOME_DYNAMIC_BOTTOM_DIALOG = "user_home_dynamic_bottom_dialog"//动态底部（黑名单弹框）
        const val GROUND_BOTTOM_DIALOG = "ground_bottom_dialog"//广场底部（黑名单弹框）
        const val PLAZA_DETAIL_BOTTOM_DIALOG = "plaza_detail_bottom_dialog"//广场详情底部（黑名单弹框）
        const val CLOSE_CREATE_PLAZA_DIALOG = "CLOSE_CREATE_PLAZA_DIALOG"//关闭发动态弹框
        const val PLAZA_DETAIL_CHILD_LOADING_END = "plaza_detail_child_loading_end"//广场详情刷新展示刷新动画问题(无网络下需要显示）
    }

    //洞洞
    object Hole {
        /**
         * These values mirror the Plaza red-point pairs with a hole_ prefix, so they never equal
         * the plaza or funny strings. HOLE_SENT_NEW_SUCCESS is the only uppercase value in this
         * group.
         */
        const val HOLE_RED_POINT = "hole_red_point"//洞洞红点
        const val HOLE_RED_POINT_NUM = "hole_red_point_num"//洞洞消息数量
        const val HOLE_DYNAMIC_SELECT_SEX = "hole_dynamic_select_sex"//发表评论获取性别
        const val HOLE_EDIT_USERINFO = "hole_edit_userinfo"//去补充用户信息
        const val HOLE_SENT_NEW_SUCCESS = "HOLE_SENT_NEW_SUCCESS"//发表洞洞成功
    }

    //礼物
    object Gift {
        /**
         * The values are uppercase copies of their names. SEND_GIFT_SUCCESS and SEND_GIFT_AGAIN
         * share the SEND_GIFT_ start and differ only at the end.
         */
        const val SHOW_GIFT_ANIM = "SHOW_GIFT_ANIM"//展示礼物动画
        const val SELECT_GIFT_POSITION = "SELECT_GIFT_POSITION"//选择礼物位置
        const val SEND_GIFT_SUCCESS = "SEND_GIFT_SUCCESS"//发送礼物成功
        const val SEND_GIFT_AGAIN = "SEND_GIFT_AGAIN"//再次发送礼物
        const val REFRESH_PROFILE_GOLD = "REFRESH_PROFILE_GOLD"//刷新金币
    }


    object User {
        /**
         * The first birthday and sex constants have no digit in their names, yet their values end
         * in 1. The birthday values therefore run select_user_birthday1 to select_user_birthday3.
         */
        const val SELECT_USER_BIRTHDAY = "select_user_birthday1"
        const val SELECT_USER_BIRTHDAY2 = "select_user_birthday2"
        const val SELECT_USER_BIRTHDAY3 = "select_user_birthday3"
        const val SELECT_USER_SEX = "select_user_sex1"
        const val SELECT_USER_SEX2 = "select_user_sex2"
        const val SWITCH_LOGIN_USER = "switch_login_user"//切换用户登录

        /**
         * UPDATE_USER_INFO and REFRESH_USER_INFO hold different strings, so matching one never
         * matches the other.
         */
        const val UPDATE_USER_INFO = "update_user_info"
        const val REFRESH_USER_INFO = "refresh_user_info"//刷新用户数据
    }

    //提现
    object Withdraw {
        const val BIND_WECHAT_SUCCESS = "bind_wechat_success"
        const val BIND_ALIPAY_SUCCESS = "bind_alipay_success"
    }

    //收藏和添加标签到收藏
    object Collection {
        const val COLLECTION_TO_TOP = "collection_to_top"
        const val COLLECTION_TO_NOTICE = "collection_to_notice"
        const val REMOVE_COLLECTION_BY_ID = "remove_collection_by_id"//根据id移除当前消息收藏

        const val ADD_LABEL_COLLECTION_LIST = "add_label_collection_list"
        const val ADD_LABEL_COLLECTION = "add_label_collection"
        const val DELETE_COLLECTION = "delete_collection"
        const val SEND_COLLECTION = "send_collection"
    }

    object RongImNetStatus {
        /**
         * RONG_IM_NET_STATUS is a lowercase key, while the constants after it hold readable status
         * sentences. Those sentences keep their capitals, spaces and end punctuation; for example,
         * CONNECTED ends with a full stop. Any exact comparison against them must match that text
         * character for character.
         */
        const val RONG_IM_NET_STATUS = "rong_im_net_status"
        const val CONNECTING = "Connecting" //连接中
        const val CONNECTED = "Connect Success." //连接
        const val KICKED_OFFLINE_BY_OTHER_CLIENT =
            "Login on the other device, and be kicked offline." //已在其他设备登录！
        const val TOKEN_INCORRECT = "Token incorrect" //当前用户的 Token 不正确
        const val CONN_USER_BLOCKED =
            "User blocked by admin" //用户在 APP Server 端被封禁的情况下尝试连接时，会出现此错误码
        const val NETWORK_UNAVAILABLE = "Network is unavailable." //网络不可用
        const val SIGN_OUT = "user sign out" //用户注销
        /**
         * The last three values are bare uppercase words rather than sentences like the ones
         * above.
         */
        const val UNCONNECTED = "UNCONNECTED"
        const val SUSPEND = "SUSPEND"
        const val TIMEOUT = "TIMEOUT"
    }


    //主页面
    object Main {
        /**
         * The two tab values differ only by the inserted RELEASE_, and the four MAIN_MORE_ values
         * that follow are lowercase.
         */
        const val MAIN_SELECT_TAB1 = "MAIN_SELECT_TAB1"//跳转到列表
        const val MAIN_RELEASE_SELECT_TAB1 = "MAIN_RELEASE_SELECT_TAB1"//发表完成跳转到列表
        const val MAIN_MORE_TAKE_CHANNEL = "main_more_take_channel"
        const val MAIN_MORE_CREATE_CHANNEL = "main_more_create_channel"
        const val MAIN_MORE_ADD_FRIEND = "main_more_add_friend"
        const val MAIN_MORE_SCAN = "main_more_scan"//扫码
    }


    //Channel
    object Channel {
        /**
         * REFRESH_CHANNEL_LIST holds refresh_channel_list, while CHANNEL_REFRESH_LIST further down
         * holds channel_refresh_list. The same words in another order make two different values.
         */
        const val REFRESH_CHANNEL_LIST = "refresh_channel_list"//群组列表刷新
        const val REFRESH_CHANNEL_NOTICE = "REFRESH_CHANNEL_NOTICE"//刷新群组头条
        const val ADD_CHANNEL_NOTICE_SUCCESS = "add_channel_notice_success"//新增群头条

        const val SEARCH_CHANNEL_AT_CONTENT = "search_channel_at_content"//根据关键字搜索群内用户列表
        const val SUBMIT_AT_MESSAGE = "submit_at_message"//发送@person消息
        const val DEFAULT_AT_MESSAGE = "default_at_message"//默认@all消息

        const val CHANNEL_REFRESH_LIST = "channel_refresh_list"//个人设置-频道通讯录选择
        const val SILENT_ADD_USER = "silent_add_user"//禁言选人
        const val SILENT_REMOVE_USER = "silent_remove_user"//解除禁言

        const val CHANNEL_DEL_GROUP_MANAGER = "channel_del_group_manager"//删除群成员群管理员
        const val CHANNEL_DEL_GROUP_WITH_USER = "channel_del_group_with_user"//删除分组群成员
        const val CHANNEL_ADD_GROUP_WITH_USER = "channel_add_group_with_user"//添加分组群成员
        const val CHANNEL_MANAGER_ADD_MANAGER = "channel_manager_add_manager_user"//群管理员选人
        const val CHANNEL_MANAGER_ADD_GROUP_USER = "channel_manager_add_group_user"//群管理员分组选人


        const val CHANNEL_SELECT_TAKE = "channel_select_take"
        const val CHANNEL_SELECT_PERSON_NUMBER = "channel_select_person_number"

        //发布超级@
        const val SUPER_AT_ADD_SEX = "super_at_add_sex"//添加性别
        const val SUPER_AT_ADD_AREA = "super_at_add_area"//添加区域
        const val SUPER_AT_ADD_AGE = "super_at_add_age"//添加年龄
        const val SUPER_AT_ADD_GROUP = "super_at_add_group"//添加分组
        const val SUPER_AT_ADD_USER = "super_at_add_user"//添加user

        /**
         * These match the add entries above one to one: sex, area, age, group and user each have
         * an add value and a delete value. Each value is built as super_at_, then add_ or delete_,
         * then the item.
         */
        const val SUPER_AT_DELETE_GROUP = "super_at_delete_group"//删除添分组数据
        const val SUPER_AT_DELETE_SEX = "super_at_delete_sex"//删除性别
        const val SUPER_AT_DELETE_AREA = "super_at_delete_area"//删除地址
        const val SUPER_AT_DELETE_AGE = "super_at_delete_age"//删除年龄
        const val SUPER_AT_DELETE_USER = "super_at_delete_user"//删除头像

        //创建计划
        const val CREATE_CHANNEL_SUCCESS = "create_channel_success"//创建计划成功
        /**
         * Create, join and exit share the _channel_success ending and differ only in the leading
         * verb. Chat.CHANNEL_CREATE_SUCCESS is a separate string with its words in another order.
         */
        const val JOIN_CHANNEL_SUCCESS = "join_channel_success"//加入计划成功
        const val EXIT_CHANNEL_SUCCESS = "exit_channel_success"//退出计划成功
        const val UPDATE_CHANNEL_INFO = "update_channel_info"//更新计划信息
        const val SELECT_CHANNEL_NOTICE_GROUP = "select_channel_notice_group"//发表计划头条选择分组

        const val GET_CHANNEL_USER_LIST = "get_channel_user_list"//获取计划成员成功
        const val CHANNEL_GET_USERINFO = "channel_get_userinfo"//获取计划成员用户信息

        /**
         * The OK and cancel values share the create_channel_select_time_ start and differ only in
         * their last word.
         */
        const val CREATE_CHANNEL_SELECT_TIME_OK = "create_channel_select_time_ok"//选择创建群时间确定
        const val CREATE_CHANNEL_SELECT_TIME_CANCEL =
            "create_channel_select_time_cancel"//选择创建群时间取消

        const val UPDATE_CHANNEL_GROUP_NAME = "update_channel_group_name"//修改计划分组名称
        const val UPDATE_CHANNEL_SILENT = "update_channel_silent"//更新群禁言频率

        //群计划公告
        const val GET_CHANNEL_USER = "get_channel_user"//获取群成员
        const val UPDATE_CHANNEL_NOTICE_READ = "update_channel_notice_read"//更新群公告阅读人数
    }


    //会话消息
    object Conversation {
        const val CONVERSATION_TO_TOP = "conversation_to_top"
        const val CONVERSATION_TO_NOTIFY = "conversation_to_notify"
        const val CONVERSATION_GET_CURRENT_CHANNEL = "conversation_get_current_channel"
        const val CONVERSATION_GET_EMPTY_USERINFO = "conversation_get_empty_userinfo"
        /**
         * This is the only uppercase value in Conversation.
         */
        const val CONVERSATION_TOP_AD = "CONVERSATION_TOP_AD"
    }


    //地址
    object Address {
        /**
         * The value reads GET_IP_ADDRESS while the constant is named GET_ADDRESS, so a search for
         * one will not find the other.
         */
        const val GET_ADDRESS = "GET_IP_ADDRESS"
    }

    //广告
    object Ad {
        /**
         * Each show value has a twin that appends _success. SHOW_FULL_AD and its twin hold text
         * containing interstitial, a word their names lack.
         */
        const val SHOW_REWARD_AD = "show_reward_ad"
        const val SHOW_REWARD_AD_SUCCESS = "show_reward_ad_success"
        const val SHOW_FULL_AD = "show_interstitial_full_ad"
        const val SHOW_FULL_AD_SUCCESS = "show_interstitial_full_ad_success"
    }

    object Chat {
        /**
         * recall_message is the tail of RECEIVE_NEW_RECALL_MESSAGE's value, so a suffix match
         * would catch both, while equality keeps them apart.
         */
        const val RECALL_MESSAGE = "recall_message"//撤回消息
        const val RECEIVE_NEW_RECALL_MESSAGE = "receive_new_recall_message"//新消息已撤回
        const val CHANNEL_CREATE_SUCCESS = "channel_create_success"//创建群
        const val CHANNEL_DESTROY_SUCCESS = "channel_destroy_success"//注销群
        const val CHANNEL_UPDATE_SETTING_SUCCESS = "channel_update_setting_success"//更新群设置
        const val CHANNEL_UPDATE_CHANNEL_NICKNAME = "channel_update_channel_nickname"//更新群别名
        const val CHANNEL_UPDATE_CHANNEL_REMARK = "channel_update_channel_remark"//更新群备注

        /**
         * This value carries a CHAT_ prefix that its name lacks, and it is a separate string from
         * IM_SEND_SUCCESS below.
         */
        const val SEND_MESSAGE_SUCCESS = "CHAT_SEND_MESSAGE_SUCCESS"//发送消息成功
        const val UPLOAD_SEND_MESSAGE = "UPLOAD_SEND_MESSAGE"//发送需要上传的消息成功

        const val GET_CONVERSATION_GROUP_INFO = "get_conversation_group_info"//返回Message的groupId
        const val GET_BLACK_LIST_SUCCESS = "get_black_list_success"//获取黑名单成功

        const val CHAT_TO_NEW_TARGET = "chat_to_new_target"//聊天到新群聊

        const val IM_LOGIN_SUCCESS = "im_login_success"//登录成功
        const val IM_LOGIN_ERROR = "im_login_error"//登录失败
        /**
         * This value mixes cases, lowercase im_login_ followed by DatabaseOpened, and must be
         * matched exactly as written.
         */
        const val IM_LOGIN_DATABASE_OPENED = "im_login_DatabaseOpened"//IM数据库开启了

        const val IM_SEND_SUCCESS = "im_send_success"//消息发送成功
        const val IM_SEND_ERROR = "im_send_error"//消息发送失败

        const val REFRESH_MESSAGE_UNREAD_NUMBER =
            "refresh_message_unread_number"//刷新消息未读数量(weixin页面)
        const val CONVERSATION_READ = "conversation_read"//消息已读

        const val SET_CHANNEL_MANAGER = "set_channel_manager"//设置计划管理员

        const val REFRESH_CHAT_LIST = "refresh_chat_list"//刷新聊天列表

        const val CLEAR_MESSAGE = "clear_message"//清空消息(通讯录-首次点击到新会话页面)

        //聊天页面-获取群计划私聊用户信息:userId为空时需要进行查询
        const val UPDATE_CHANNEL_USER_INFO = "update_channel_user_info"//更新计划用户信息(获取单个)
        const val FIRST_GET_CHAT_LIST = "first_get_chat_list"//从会话页面刚进入聊天页面需要查询群计划信息

        //Handler通知获取userinfo
        const val GET_CONVERSATION_USERINFO = "get_conversation_userinfo"//获取群计划用户信息
        const val RECEIVE_NEW_MESSAGE = "receive_new_message"//收到新消息
        const val REFRESH_CURRENT_CONVERSATION = "refresh_current_conversation"//刷新当前会话数量(Handler)
        const val REFRESH_CONVERSATION_LIST = "refresh_conversation_list"//刷新会话数量(Handler)
        const val EMPTY_CHANNEL_USER_INFO = "empty_channel_user_info"//为空会话用户信息(Handler)

        const val REFRESH_CHAT_LIST_DATA = "refresh_chat_list_data"//更新聊天列表数据

        const val INVITE_USER_LIST = "INVITE_USER_LIST"//获取邀请数据
        const val REFRESH_CONVERSATION_POINT = "refresh_conversation_point"//更新未读红点
        const val REFRESH_CONVERSATION = "refresh_conversation"//刷新会话列表
        /**
         * This carries the same comment as REFRESH_CONVERSATION but holds that value with _success
         * added, so the two never compare equal.
         */
        const val REFRESH_CONVERSATION_SUCCESS = "refresh_conversation_success"//刷新会话列表
        const val UPDATE_CHAT_BACKGROUND = "update_chat_background"//刷新聊天背景
        /**
         * This value is the plain REFRESH_CONTACTS_NUMBER value with _main added.
         */
        const val REFRESH_CONTACTS_NUMBER_MAIN = "refresh_contacts_number_main"//刷新通讯录页面角标
        const val REFRESH_CONTACTS_NUMBER = "refresh_contacts_number"//刷新通讯录页面角标

        /**
         * The say-hello values are uppercase copies of their names. Several share long prefixes,
         * such as SAY_HELLO_DYNAMIC_USER_HOME and SAY_HELLO_DYNAMIC_USER_HOME_DIALOG_AD, so only a
         * full comparison separates them.
         */
        const val SAY_HELLO_USER_HOME_CHAT = "SAY_HELLO_USER_HOME_CHAT"//搭话发送成功获取Targeid
        const val SAY_HELLO_USER_HOME_DIALOG = "SAY_HELLO_USER_HOME_DIALOG"//搭话弹框
        const val SAY_HELLO_USER_HOME_DIALOG_AD =
            "SAY_HELLO_USER_HOME_DIALOG_AD"//搭话弹框(升级广告)
        const val SAY_HELLO_DYNAMIC = "SAY_HELLO_DYNAMIC"//动态页面点击搭话
        const val SAY_HELLO_DYNAMIC_CHAT = "SAY_HELLO_DYNAMIC_CHAT"//聊天室页面>弹框>动态搭话
        const val SAY_HELLO_DYNAMIC_USER_HOME_CHAT =
            "SAY_HELLO_DYNAMIC_USER_HOME_CHAT"//用户详情>弹框>动态搭话
        const val SAY_HELLO_DYNAMIC_USER_HOME = "SAY_HELLO_DYNAMIC_USER_HOME"//动态页面点击搭话
        const val SAY_HELLO_FRIEND_HOME = "SAY_HELLO_FRIEND_HOME"//好友主页-点击搭话

        const val SAY_HELLO_DYNAMIC_USER_HOME_DIALOG = "SAY_HELLO_DYNAMIC_USER_HOME_DIALOG"//动态弹框
        const val SAY_HELLO_DYNAMIC_USER_HOME_DIALOG_AD = "SAY_HELLO_DYNAMIC_USER_HOME_DIALOG_AD"//动态弹框(升级广告)

        /**
         * This is distinct from Plaza.PLAZA_SELECT_MAP_ADDRESS_POINT, which is this value with
         * plaza_ in front.
         */
        const val SELECT_MAP_ADDRESS_POINT = "select_map_address_point"//地图选点
    }


    //好友
    object Friend {
        /**
         * UPDATE_FRIEND_LIST and REFRESH_FRIEND_LIST are separate values.
         */
        const val UPDATE_FRIEND_LIST = "update_friend_list"//更新好友列表
        const val REFRESH_FRIEND_LIST = "refresh_friend_list"//刷新好友列表
        const val GET_GROUP_LIST_SUCCESS = "get_group_list_success"//获取分组列表成功
        const val GET_FRIEND_LIST_SUCCESS = "get_friend_list_success"//获取好友列表成功
        const val GET_FRIEND_INFO_SUCCESS = "get_friend_info_success"//获取好友信息成功
        const val SELECT_FRIEND_GROUP = "select_friend_group"//选择好友分组
        const val ADD_FRIEND_SUCCESS = "add_friend_success"//添加好友成功
        const val ADD_FRIEND_REMARK = "add_friend_remark"//添加好友备注

        /**
         * This is GET_FRIEND_INFO_SUCCESS's value with not_ inserted, so the two never compare
         * equal.
         */
        const val GET_NOT_FRIEND_INFO_SUCCESS =
            "get_not_friend_info_success"//获取好友信息成功(未添加到通讯录)
        const val EDIT_FRIEND_GROUP_NAME = "edit_friend_group_name"//修改好友分组名称
        const val ADD_FRIEND_GROUP = "add_friend_group"//添加新好友分组
        const val DELETE_FRIEND_GROUP = "delete_friend_group"//删除好友分组
        const val DELETE_FRIEND_SUCCESS = "delete_friend_success"//删除好友成功

        const val REFRESH_FRIEND_NOTICE = "refresh_friend_notice"//通讯录-好友申请列表
    }

    object Scan {
        /**
         * This value is lowercase like Main.MAIN_MORE_SCAN, yet it is a different string from it.
         */
        const val SCAN_RESULT_SUCCESS = "scan_result_success"//扫码成功
    }
}
