/*
 * Lists shielded users with a round avatar, a display name and an action button, and draws a
 * different separator on the last row. Button taps go to an optional listener with the row's
 * position and ShieldInfo.
 */
package com.gartenor.febore.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper
import com.google.android.material.button.MaterialButton

class ShieldDynamicAdapter(list: ArrayList<ModelResponse.ShieldInfo>) :
    BaseQuickAdapter<ModelResponse.ShieldInfo, BaseViewHolder>(R.layout.item_shield_dynamic, list) {
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.ShieldInfo) {
        val imageView = holder.getView<ImageView>(R.id.item_head)
        GlideHelper.loadCircleAvatar(imageView, item.userHead)
        // The remark is shown when it is not empty; otherwise the user name is used.
        if (StringHelper.isNotEmpty(item.remarks)) {
            holder.setText(R.id.item_nickname, item.remarks)
        } else {
            holder.setText(R.id.item_nickname, item.userName)
        }
        // Only the final row swaps line1 for line2, so the last item ends with a different
        // divider. This depends on the row's position at bind time, so rows bound earlier are not
        // rebound when items are added.
        if (holder.adapterPosition == data.size - 1) {
            holder.setGone(R.id.line1, true)
            holder.setVisible(R.id.line2, true)
        } else {
            holder.setVisible(R.id.line1, true)
            holder.setGone(R.id.line2, true)
        }
        holder.getView<MaterialButton>(R.id.item_btn)
            .setOnClickListener {
                // With no listener set, the tap is ignored; the position is read when the button
                // is pressed.
                if (listener != null) {
                    listener!!.setOnItemClick(holder.adapterPosition, item)
                }
            }
    }

    interface OnItemClickListener {
        fun setOnItemClick(position: Int, item: ModelResponse.ShieldInfo)
    }
}
