package com.gartenor.febore.data.bean

/**
 * Holds only nested data classes, so each is created as ModelParams.ReleaseNews without an outer
 * instance.
 */
class ModelParams {
    data class CoverInviteToGroup (
        var type: String,
        var inviteUserId: String,
        var groupId: String
    )
	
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
}
