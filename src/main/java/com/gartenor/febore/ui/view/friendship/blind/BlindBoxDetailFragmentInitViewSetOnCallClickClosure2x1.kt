/*
 * Once the view model returns an IM conversation, opens the chat screen for it from the detail
 * fragment's activity; this listener handles only the success case.
 */
package com.gartenor.febore.ui.view.friendship.blind

import com.gartenor.febore.ui.model.blind.BlindBoxDetailViewModel
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

class BlindBoxDetailFragmentInitViewSetOnCallClickClosure2x1(
    private val detailFragment: BlindBoxDetailFragment
) : BlindBoxDetailViewModel.GetConversationListener {
    override fun onSuccess(conversation: V2TIMConversation) {
        TUIConversationUtils.startChatActivity(
            detailFragment.mActivity,
            conversation
        )
    }
}
