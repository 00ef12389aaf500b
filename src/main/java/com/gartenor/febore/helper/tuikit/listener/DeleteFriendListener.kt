/*
 * Declares only the success case; no error method is part of it.
 */
package com.gartenor.febore.helper.tuikit.listener

interface DeleteFriendListener {
    //删除好友成功
    fun onDeleteSuccess()
}
