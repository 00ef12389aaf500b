/*
 * Reports an add-friend outcome; success passes uid, a code and info text.
 */
package com.gartenor.febore.helper.tuikit.listener

interface AddFriendListener {

    fun addFriendSuccess(uid: String, code: Int, info: String)

    fun addFriendError()
}
