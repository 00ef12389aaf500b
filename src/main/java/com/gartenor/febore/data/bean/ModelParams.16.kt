package com.gartenor.febore.data.bean

/**
 * Holder for request parameter classes. Flag fields stay Strings rather than Ints or Booleans, and
 * an empty string is the default for an unset filter. The only numeric fields are the page fields,
 * where pageSize defaults to 20 for lists and 5 for DynamicListBao.
 */
class ModelParams {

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

}
