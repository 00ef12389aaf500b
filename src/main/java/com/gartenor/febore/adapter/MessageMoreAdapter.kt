/*
 * Fills the list of extra message actions, each shown as a BannerView with the item's icon and
 * title, and reports the tapped item's position to MessageMoreClickListener.
 */
package com.gartenor.febore.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.tools.weight.image.BannerView
import com.gartenor.febore.R
import w6.ChatConverter
import java.util.ArrayList

/**
 * 消息中的更多
 */
class MessageMoreAdapter(data: ArrayList<ChatConverter>?) :
    BaseQuickAdapter<ChatConverter, BaseViewHolder>(
        R.layout.item_message_more,
        data
    ) {

    var listener: MessageMoreClickListener? = null

    override fun convert(holder: BaseViewHolder, item: ChatConverter) {
        val bannerView: BannerView = holder.getView(R.id.cn_content)
        val icon = item.icon
        bannerView.setImage(icon)
        bannerView.setText(item.title)

        bannerView.setOnClickListener {
            // getItemPosition looks the item up in the current data when the tap happens; an item
            // no longer in the list yields -1, and with duplicates the first match's index is
            // reported.
            listener?.onMoreItemClick(getItemPosition(item))
        }
    }

    interface MessageMoreClickListener {
        fun onMoreItemClick(position: Int)
    }

}
