/*
 * Acts on the option picked in a comment's bottom sheet. Type 0 opens the fragment's common dialog
 * for the entry id, 1 asks the view model to delete the entry, and 2 opens the report screen aimed
 * at the entry's author. Any other value does nothing.
 */
package com.gartenor.febore.ui.view.friendship.blind

import android.os.Bundle
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.ui.view.friendship.common.CommentMoreBottomDialog
import com.gartenor.febore.ui.view.profile.ReportFragment

class BlindBoxDetailFragmentInitViewSetOnShowMoreClosure2x1(
    private val detailFragment: BlindBoxDetailFragment,
    private val item: ModelResponse.BlindLeavingListInfo,
    private val uid: String
) : CommentMoreBottomDialog.OnItemClickListener {
    override fun setOnItemClick(type: Int) {
        when(type) {
            0 -> {
                detailFragment.showCommonDialog(item.id)
            }

            1 -> {
                // Deletion runs only when the current uid equals the entry's author; otherwise the
                // tap is ignored without feedback.
                if (uid == item.userId) {
                    detailFragment.mViewModel.delMatching(item.id)
                }
            }

            2 -> {
                Bundle().let {
                    it.putString("type", "6")
                    it.putString("typeId", item.userId)
                    detailFragment.startContainerActivity(ReportFragment::class.java.canonicalName, it)
                }
            }
        }
    }
}
