/*
 * Builds mention entries: addMentionedMessage wraps a user id and display name into a
 * MentionedContentType.AddMentionUser and returns it unchanged.
 */
package com.gartenor.febore.helper.im.utils

import com.gartenor.febore.model.bean.MentionedContentType

class RongImInterceptorHelper {

    fun createMentionedMessage(content: String) {

    }

    fun addMentionedMessage(uid: String, userName: String): MentionedContentType.AddMentionUser {
        val addMentionUser = MentionedContentType.AddMentionUser(uid, userName)

        return addMentionUser
    }

}
