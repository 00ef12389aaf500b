/*
 * Handles the option picked in the comment "more" bottom sheet for a single comment. Type 0 opens
 * a reply through initComment with the expansion and last-comment ids. Type 1 deletes the comment
 * only when the viewer wrote it or uses a manager account. Type 2 opens the report screen for the
 * comment's author, and any other type does nothing.
 */
package com.gartenor.febore.ui.view.dynamic

import android.os.Bundle
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog
import com.gartenor.febore.ui.view.profile.ReportFragment

class DynamicDetailFragmentInitViewSetOnChildMoreClickClosure5x1(
    private val fragment: DynamicDetailFragment,
    private val item: ModelResponse.DynamicCommentItem,
    private val expansionId: String,
    private val commentLastId: String,
    private val uid: String
): CommentMoreBottomDialog.OnItemClickListener {
    override fun setOnItemClick(type: Int) {
        when (type) {
            0 -> {      // 回复
                fragment.initComment(item, expansionId, commentLastId)
            }
            1 -> {      // 删除
                if (uid == item.userId || AppConfig.mineUidIsManagerAccount()) {
                    fragment.mViewModel.delComment(item.id, uid, fragment.anonymous)
                }
            }
            2 -> {      // 举报
                val bundle = Bundle().apply {
                    // The report screen receives type "4", with the commenter's user id as typeId
                    // rather than the comment id.
                    putString("type", "4")
                    putString("typeId", item.userId)
                }
                fragment.startContainerActivity(ReportFragment::class.java.canonicalName, bundle)
            }
        }
    }
}
