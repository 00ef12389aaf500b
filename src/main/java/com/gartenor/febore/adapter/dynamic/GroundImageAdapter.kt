/*
 * Binds media path strings to square image cells. Each path's extension picks the loader and
 * whether the play badge shows. Every still image loads through its AppConfig.getThumbnailImage
 * path, and cell taps go to one optional listener.
 */
package com.gartenor.febore.adapter.dynamic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper

class GroundImageAdapter(list: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ground_image, list) {

    private var listener: OnItemClickListener? = null

    public fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Views are reused, so each branch sets the badge visibility and empty paths clear the
     * drawable, leaving no stale content from an earlier row.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<SquareImageView>(R.id.itemGroundImage)

        if (StringHelper.isNotEmpty(item)) {
             // The match is case-insensitive on the string's end: "x.Gif" counts as GIF, but a
             // path ending in a query string counts as a still image.
             if (item.uppercase().endsWith(".MP4")) {
                GlideHelper.loadVideoImage(imageView, item, 10)
                holder.setVisible(R.id.itemGroundImagePlay, true)
            } else if (item.uppercase().endsWith(".GIF")) {
                GlideHelper.loadGifImage(imageView, item, 10)
                holder.setGone(R.id.itemGroundImagePlay, true)
            } else {
                holder.setGone(R.id.itemGroundImagePlay, true)
                GlideHelper.loadWithRoundCorner(imageView, AppConfig.getThumbnailImage(item), AppHelper.dp2px(10))
            }

        } else {
            holder.setGone(R.id.itemGroundImagePlay, true)
            imageView.setImageDrawable(null)
        }

        // absoluteAdapterPosition is read when the tap happens; with no listener set, the tap does
        // nothing.
        imageView.setOnClickListener {
            listener?.setOnItemClick(holder.absoluteAdapterPosition, item)
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(position: Int, path: String)
    }

}
