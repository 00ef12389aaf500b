/*
 * Renders channel search results as rows with a group avatar, name and introduction, and passes a
 * tapped row to ChannelListener. Row position decides the decoration. Only the first row shows the
 * top spacer, and the last row swaps the full item layout for the empty one. When a group has no
 * head image, a text badge holding the first character of the group name is shown where the
 * picture would be.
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

class SearchChannelAdapter(list: ArrayList<ModelResponse.ChannelRes>) :
    BaseQuickAdapter<ModelResponse.ChannelRes, BaseViewHolder>(
        R.layout.deprecated_search_channel_item, list
    ) {
    var listener: ChannelListener? = null

    interface ChannelListener {
        fun onChannelSelected(res: ModelResponse.ChannelRes)
    }

    companion object {
        const val defaultState = 0

    }

    override fun convert(holder: BaseViewHolder, item: ModelResponse.ChannelRes) {
        // Position is read at bind time. With three results, rows 0 and 1 get ll_item_full and row
        // 2 (data.size − 1) gets ll_item_empty, and a single result is both first and last.
        val position = holder.adapterPosition
        if (position == 0) {
            holder.setVisible(R.id.v_top, true)
        } else {
            holder.setGone(R.id.v_top, true)
        }
        if (position < data.size - 1) {
            holder.setGone(R.id.ll_item_full, false)
            holder.setGone(R.id.ll_item_empty, true)
        } else {
            holder.setGone(R.id.ll_item_full, true)
            holder.setGone(R.id.ll_item_empty, false)
        }

        holder.setText(R.id.tv_channel_name, item.groupName)
        holder.setText(R.id.tv_channel_desc, item.groupIntroduce)

        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        val groupHead = item.groupHead
        // The literal text "null" is handled the same as an empty value, both here and for the
        // name below.
        if ("null" == groupHead || TextUtils.isEmpty(groupHead)) {
            // INVISIBLE rather than GONE keeps the image's space in the layout while the badge
            // shows.
            ivHead.visibility = View.INVISIBLE
            val groupName = item.groupName
            val png: String = if ("null" == groupName || TextUtils.isEmpty(groupName)) {
                ""
            } else {
                // Takes one UTF-16 char, so a name "Garden" gives the badge "G".
                groupName.substring(0, 1)
            }
            holder.setText(R.id.tv_name_first, png)
            holder.setVisible(R.id.tv_name_first, true)
        } else {
            holder.setVisible(R.id.tv_name_first, false)
            ivHead.visibility = View.VISIBLE
            GlideHelper.loadWithRoundCorner(ivHead, item.groupHead, AppHelper.dp2px(25))
        }
        holder.itemView.setOnClickListener {
            listener?.onChannelSelected(item)
        }

    }
}
