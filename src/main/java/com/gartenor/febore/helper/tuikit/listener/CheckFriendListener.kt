package com.gartenor.febore.helper.tuikit.listener

//好友检测结果监听器
interface CheckFriendListener {
    // 成功，type为好友关系类型
    fun onSuccess(type: Int)
}
