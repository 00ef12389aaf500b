/*
 * Handles the choice made in a comment's "more" sheet on the truth detail screen. Code 0 opens the
 * activity's common dialog for the comment, 1 deletes it and 2 opens the report page. Any other
 * code does nothing.
 */
package com.gartenor.febore.ui.view.friendship.truth

import android.os.Bundle
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog
import com.gartenor.febore.ui.view.profile.ReportFragment

class TruthDetailActivitySetupViewsSetOnMoreClickClosure3x1(
    private val activity: TruthDetailActivity,
    private val item: ModelResponse.TruthCommentListInfo,
    private val uid: String
) : CommentMoreBottomDialog.OnItemClickListener {
    override fun setOnItemClick(type: Int) {
        when (type) {
            0 -> {
                activity.showCommonDialog(item)
            }
            1 -> {
                // 删除评论
                if (uid == item.userId) {
                    // Only the comment's own author (uid equal to item.userId) reaches this point,
                    // so choosing 1 on someone else's comment does nothing. The id is stored on
                    // the activity before the delete request is sent.
                    activity.deleteCommentId = item.id
                    activity.mViewModel.delComment(item.id)
                }
            }
            2 -> {
                // 跳转到举报页面
                val bundle = Bundle()
                // This screen reports with type "7", while the all-comments fragment sends "6".
                // typeId carries the author's user id, not the comment id.
                bundle.putString("type", "7")
                bundle.putString("typeId", item.userId)
                activity.startContainerActivity(ReportFragment::class.java.canonicalName, bundle)
            }
        }
    }
}
