/*
 * Same "more" sheet handling as the activity version, run against TruthDetailAllFragment. Code 0
 * opens the common dialog, 1 deletes the comment and 2 reports its author. Any other code is
 * ignored.
 */
package com.gartenor.febore.ui.view.friendship.truth

import android.os.Bundle
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog
import com.gartenor.febore.ui.view.profile.ReportFragment

class TruthDetailAllFragmentInitViewSetOnMoreClickClosure3x1(
    private val fragment: TruthDetailAllFragment,
    private val item: ModelResponse.TruthCommentListInfo,
    private val uid: String
) : CommentMoreBottomDialog.OnItemClickListener {
    override fun setOnItemClick(type: Int) {
        when (type) {
            0 -> {
                fragment.showCommonDialog(item)
            }
            1 -> {
                // 删除评论
                if (uid == item.userId) {
                    // The delete runs only for the comment's author. The id is kept on the
                    // fragment before the view model request is made.
                    fragment.deleteCommentId = item.id
                    fragment.mViewModel.delComment(item.id)
                }
            }
            2 -> {
                val bundle = Bundle()
                // Report type "6" here, compared with "7" on the detail activity. typeId is the
                // comment author's user id.
                bundle.putString("type", "6")
                bundle.putString("typeId", item.userId)
                fragment.startContainerActivity(ReportFragment::class.java.canonicalName, bundle)
            }
        }
    }
}
