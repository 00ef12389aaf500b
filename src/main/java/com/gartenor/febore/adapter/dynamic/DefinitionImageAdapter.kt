/*
 * Shows a post's media as square cells and picks the loader by extension. A path ending in .MP4
 * gets a video thumbnail and play icon, .GIF loads animated, and anything else loads as a rounded
 * still image. An empty path clears the image and hides the play icon, so a reused cell shows
 * nothing left over from an earlier row. Every cell, empty or not, reports its position and path
 * when tapped.
 */
package com.gartenor.febore.adapter.dynamic

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.selsavel.tools.utils.StringHelper.isNotEmpty
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper

class DefinitionImageAdapter(list: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_ground_image, list) {
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView: SquareImageView = holder.getView(R.id.itemGroundImage)
        if (isNotEmpty(item)) {
            // uppercase() makes the test case-insensitive, so "a.mp4" and "a.Mp4" both count as
            // video.
            if (item.uppercase().endsWith(".MP4")) {
                // 加载视频
                GlideHelper.loadVideoImage(imageView, item, 10)
                holder.setVisible(R.id.itemGroundImagePlay, true)
            } else if (item.uppercase().endsWith(".GIF")) {
                // 加载gif
                GlideHelper.loadGifImage(
                    imageView, item, 10
                )
                holder.setGone(R.id.itemGroundImagePlay, true)
            } else {
                holder.setGone(R.id.itemGroundImagePlay, true)
                GlideHelper.loadWithRoundCorner(imageView, item, AppHelper.dp2px(10))
            }
        } else {
            holder.setGone(R.id.itemGroundImagePlay, true)
            imageView.setImageDrawable(null)
        }
        // The position is read when the tap happens, not at bind time, so it stays correct after
        // items shift.
        imageView.setOnClickListener { listener?.setOnItemClick(holder.absoluteAdapterPosition, item) }
    }

    /**
     * 点击事件
     */
    interface OnItemClickListener {
        /**
         * 点击事件
         *
         * @param position
         * @param path
         */
        fun setOnItemClick(position: Int, path: String)
    }
}
