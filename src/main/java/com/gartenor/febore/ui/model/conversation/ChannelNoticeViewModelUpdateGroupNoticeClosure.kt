/*
 * Listener for group info updates whose success and error callbacks both do nothing, so update
 * outcomes are ignored.
 */
package com.gartenor.febore.ui.model.conversation

import com.gartenor.febore.helper.tuikit.TUIGroupHelper

class ChannelNoticeViewModelUpdateGroupNoticeClosure :TUIGroupHelper.OnUpdateGroupInfoListener {
    override fun onUpdateSuccess() {
    }

    override fun onUpdateError(code: Int, desc: String) {
    }
}
