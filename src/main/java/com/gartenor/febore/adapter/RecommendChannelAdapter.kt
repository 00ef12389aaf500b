/*
 * Lists recommended channels with a name, an introduction and either a round-cornered image or,
 * when there is no image, a placeholder letter taken from the name. The last row shows a different
 * spacer from the others, and tapping any row passes its channel to RecommendChannelClickListener.
 */
package com.gartenor.febore.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.GlideHelper
import com.gartenor.febore.data.bean.ModelResponse
import java.util.ArrayList

/**
 * 频道发现推荐
 */
class RecommendChannelAdapter(list: ArrayList<ModelResponse.RecommendGroupInfo>) :
    BaseQuickAdapter<ModelResponse.RecommendGroupInfo, BaseViewHolder>(
        R.layout.item_channel_recommend,
        list
    ) {

    var listener: RecommendChannelClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ModelResponse.RecommendGroupInfo) {
        // Each row except the last shows the top spacer and hides the bottom one, and the last row
        // does the reverse; with 3 items, positions 0 and 1 show the top spacer and position 2
        // shows the bottom one.
        if (holder.adapterPosition < data.size - 1) {
            holder.setGone(R.id.iv_channel_top_space, false)
            holder.setGone(R.id.iv_channel_bottom_space, true)
        } else {
            holder.setGone(R.id.iv_channel_top_space, true)
            holder.setGone(R.id.iv_channel_bottom_space, false)
        }

        holder.setText(R.id.tv_channel_name, item.groupName)
        holder.setText(R.id.tv_channel_info, item.groupIntroduce)
        val avatar = holder.getView<ImageView>(R.id.iv_channel_icon)
        val image = item.groupHead
        if ("null" == image || TextUtils.isEmpty(image)) {
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            avatar.visibility = View.INVISIBLE
            val text = item.groupName
            if ("null" == text || TextUtils.isEmpty(text)) {
                holder.setText(R.id.tv_channel_text, "")
            } else {
                // Only the first character of the name is shown; for example, "Garden Club" gives
                // "G".
                holder.setText(R.id.tv_channel_text, text.substring(0, 1))
            }
            holder.setVisible(R.id.tv_channel_text, true)
        } else {
            // The image branch hides the letter view, so a recycled row never shows both the
            // letter and an image.
            holder.setVisible(R.id.tv_channel_text, false)
            avatar.visibility = View.VISIBLE
            GlideHelper.loadWithRoundCorner(avatar, item.groupHead, AppHelper.dp2px(25))
        }

        // The whole row is the tap target, and the item is passed directly with no position.
        holder.itemView.setOnClickListener {
            listener?.onChannelSelected(item)
        }
    }

    interface RecommendChannelClickListener {
        fun onChannelSelected(channel: ModelResponse.RecommendGroupInfo)
    }

}
