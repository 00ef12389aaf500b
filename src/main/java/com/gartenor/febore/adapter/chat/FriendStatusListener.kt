/*
 * Updates a row's status label when a friend check completes: result type 3 clears and hides the
 * label, and any other type shows it with the text 招呼.
 */
package com.gartenor.febore.adapter.chat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.tuikit.listener.CheckFriendListener

class FriendStatusListener(private val holder: BaseViewHolder) : CheckFriendListener {
    override fun onSuccess(type: Int) {
        if (type == 3) {
            holder.setText(R.id.item_status, "")
            holder.setGone(R.id.item_status, true)
        } else {
            holder.setText(R.id.item_status, "招呼")
            holder.setVisible(R.id.item_status, true)
        }
    }
}
