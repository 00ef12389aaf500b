/*
 * Renders channel search results with the same row layout as the recommendation list, mapping
 * groupName, groupIntroduce and groupHead onto its nickname, content and avatar views. Divider
 * choice, the text-avatar fallback and click forwarding follow the same steps, so a change to
 * item_recommend_channel affects both lists. Taps go to the registered OnItemClickListener with
 * the row's current position.
 */
package com.gartenor.febore.adapter.channel

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.glide.GlideHelper

class SearchResultChannelAdapter(list: ArrayList<ModelResponse.RecommendGroupInfo>) :
    BaseQuickAdapter<ModelResponse.RecommendGroupInfo, BaseViewHolder>(R.layout.item_recommend_channel, list) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.RecommendGroupInfo) {
        // Only the last row, at position data.size - 1, shows line2; every earlier row shows
        // line1.
        if (holder.absoluteAdapterPosition < data.size - 1) {
            holder.setGone(R.id.itemSearchChannel_line1, false)
            holder.setGone(R.id.itemSearchChannel_line2, true)
        } else {
            holder.setGone(R.id.itemSearchChannel_line1, true)
            holder.setGone(R.id.itemSearchChannel_line2, false)
        }
        holder.setText(R.id.itemSearchChannel_nickname, item.groupName)
        holder.setText(R.id.itemSearchChannel_content, item.groupIntroduce)
        val avatar = holder.getView<ImageView>(R.id.itemSearchChannel_avatar)
        // With no groupHead the image is hidden but keeps its space, and a text avatar shows the
        // first character of groupName, or a fixed character if groupName is empty.
        if (StringHelper.isEmpty(item.groupHead)) {
            avatar.visibility = View.INVISIBLE
            val name = item.groupName
            if (StringHelper.isEmpty(name)) {
                holder.setText(R.id.itemSearchChannel_avatar_text, "频")
            } else {
                val show = name.substring(0, 1)
                holder.setText(R.id.itemSearchChannel_avatar_text, show)
            }
            holder.setVisible(R.id.itemSearchChannel_avatar_text, true)
        } else {
            holder.setVisible(R.id.itemSearchChannel_avatar_text, false)
            avatar.visibility = View.VISIBLE
            // The head value goes through AppConfig.getThumbnailAvatar before the circular load.
            GlideHelper.loadCircleAvatar(avatar, AppConfig.getThumbnailAvatar(item.groupHead))
        }

        holder.itemView.setOnClickListener {
            // The position is read when the row is tapped, so it reflects moves made after
            // binding.
            listener?.setOnItemClick(holder.absoluteAdapterPosition, item)
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(position: Int, item: ModelResponse.RecommendGroupInfo)
    }
}
