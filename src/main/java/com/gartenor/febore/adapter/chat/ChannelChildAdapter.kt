/*
 * Binds the groups of one channel category to rows showing a name, an introduction, a divider and
 * an avatar, which is either a circular image loaded through GlideHelper or a text initial.
 * Tapping a row hands its group to the listener, and ChannelAdapter relays it outward.
 */
package com.gartenor.febore.adapter.chat

import android.annotation.SuppressLint
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.helper.glide.GlideHelper
import com.tencent.imsdk.v2.V2TIMGroupInfo

class ChannelChildAdapter(list: ArrayList<V2TIMGroupInfo>) : BaseQuickAdapter<V2TIMGroupInfo, BaseViewHolder>(R.layout.item_channel_child, list) {

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: V2TIMGroupInfo) {
        // Only the last row hides its divider: with four groups, the row at position 3 has none.
        if (holder.absoluteAdapterPosition==data.size-1){
            holder.setGone(R.id.item_line, true)
        }else{
            holder.setVisible(R.id.item_line, true)
        }
        val groupName = item.groupName
        holder.setText(R.id.item_nickname,groupName)
        holder.setText(R.id.itemChannel_content,item.introduction)

        val item_avatar = holder.getView<ImageView>(R.id.item_avatar)
        val faceUrl = item.faceUrl
        // With no face URL, the first character of the group name stands in for the avatar; an
        // empty name leaves it blank.
        if (StringHelper.isNotEmpty(faceUrl)){
            GlideHelper.loadCircleAvatar(item_avatar, AppConfig.getThumbnailAvatar(faceUrl))
        }else{
            holder.setText(R.id.itemAvatar_text, groupName.take(1))
        }
        // The whole row is the tap target, and the bound group itself is passed on; with no
        // listener set, nothing happens.
        holder.itemView.setOnClickListener {
            listener?.setOnItemChatClick(item)
        }
    }

    interface OnItemClickListener {
        fun setOnItemChatClick(info:V2TIMGroupInfo)
    }
}
