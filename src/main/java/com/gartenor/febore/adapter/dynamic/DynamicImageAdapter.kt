/*
 * Binds a list of media path strings to square image cells. Each path's file extension decides how
 * it is loaded and whether the play badge shows. Taps go to one optional listener set through
 * setOnItemClickListener.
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

class DynamicImageAdapter(list: MutableList<String>, val anonymous: String) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ground_image, list) {

    private var listener: OnItemClickListener? = null

    public fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    /**
     * Rows are recycled, so every branch sets the play badge's visibility and the empty-path
     * branch clears the drawable; skipping either would leave the previous row's image or badge
     * showing.
     */
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<SquareImageView>(R.id.itemGroundImage)

        if (StringHelper.isNotEmpty(item)) {
            // The match is case-insensitive and on the end of the whole string: "a/B.Mp4" matches,
            // while "a.mp4?x=1" falls through to the still-image branch.
            if (item.uppercase().endsWith(".MP4")) {
                GlideHelper.loadVideoImage(imageView, item, 10)
                holder.setVisible(R.id.itemGroundImagePlay, true)
            } else if (item.uppercase().endsWith(".GIF")) {
                GlideHelper.loadGifImage(imageView, item, 10)
                holder.setGone(R.id.itemGroundImagePlay, true)
            } else {
                holder.setGone(R.id.itemGroundImagePlay, true)
                // Only the value "2" loads the raw path; any other value loads
                // AppConfig.getThumbnailImage(item).
                if (anonymous == "2") {
                    GlideHelper.loadWithRoundCorner(imageView, item, AppHelper.dp2px(10))
                } else {
                    GlideHelper.loadWithRoundCorner(imageView, AppConfig.getThumbnailImage(item), AppHelper.dp2px(10))
                }
            }

        } else {
            holder.setGone(R.id.itemGroundImagePlay, true)
            imageView.setImageDrawable(null)
        }

        // The position is read at tap time, not bind time, so it follows later inserts and
        // removals. With no listener, the tap does nothing.
        imageView.setOnClickListener {
            listener?.setOnItemClick(holder.absoluteAdapterPosition, item)
        }
    }

    interface OnItemClickListener {
        fun setOnItemClick(position: Int, path: String)
    }

}
