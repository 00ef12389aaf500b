/*
 * Shows recommended channels as rows with name, introduction and avatar, and reports row taps to a
 * registered OnItemClickListener. convert picks one of two divider views from the row's position,
 * then draws either a loaded circular avatar or a one-character text avatar. No selection state is
 * kept; the adapter only renders data and forwards taps with the position read at tap time.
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

class RecommendChannelAdapter(list: ArrayList<ModelResponse.NewGroupInfo>) :
    BaseQuickAdapter<ModelResponse.NewGroupInfo, BaseViewHolder>(R.layout.item_recommend_channel, list) {

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.NewGroupInfo) {
        // setGone(id, false) shows a view; rows before the last show line1 and the last row shows
        // line2, e.g. with 3 items rows 0 and 1 use line1 and row 2 uses line2.
        if (holder.absoluteAdapterPosition < data.size - 1) {
            holder.setGone(R.id.itemSearchChannel_line1, false)
            holder.setGone(R.id.itemSearchChannel_line2, true)
        } else {
            holder.setGone(R.id.itemSearchChannel_line1, true)
            holder.setGone(R.id.itemSearchChannel_line2, false)
        }
        holder.setText(R.id.itemSearchChannel_nickname, item.name)
        holder.setText(R.id.itemSearchChannel_content, item.introduction)
        val avatar = holder.getView<ImageView>(R.id.itemSearchChannel_avatar)
        if (StringHelper.isEmpty(item.faceUrl)) {
            // INVISIBLE keeps the image's layout space while the text avatar is shown; the text is
            // the name's first character, or a fixed placeholder character when the name is empty.
            avatar.visibility = View.INVISIBLE
            val name = item.name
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
            // faceUrl is passed through AppConfig.getThumbnailAvatar before the circular load.
            GlideHelper.loadCircleAvatar(avatar, AppConfig.getThumbnailAvatar(item.faceUrl))
        }

        holder.itemView.setOnClickListener {
            listener?.setOnItemClick(holder.absoluteAdapterPosition, item)
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(position: Int, item: ModelResponse.NewGroupInfo)
    }
}
