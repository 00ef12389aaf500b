/*
 * Shows a draggable grid of the media picked for a new post. Each entry is a local file path, an
 * http URL, or the "default_image" marker, which renders the add button with no delete icon.
 * Entries ending in .MP4, in any letter case, get a video thumbnail and a play icon. Other entries
 * load as rounded images, from a File for local paths or from the string for remote ones. Taps go
 * to the listener: the marker triggers add, other images open large, and the delete icon reports
 * position and item.
 */
package com.gartenor.febore.adapter.dynamic

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseDraggableModule
import com.chad.library.adapter.base.module.DraggableModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper.dp2px
import com.gartenor.febore.helper.glide.GlideHelper
import java.io.File
import java.util.Locale

class CreatePlazaFileAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.item_create_plaza_image, list
    ), DraggableModule {
    private var listener: OnItemClickListener? = null

    /**
     * Delegates to the DraggableModule interface's own implementation, which builds the drag
     * module for this adapter.
     */
    override fun addDraggableModule(baseQuickAdapter: BaseQuickAdapter<*, *>): BaseDraggableModule {
        return super<DraggableModule>.addDraggableModule(baseQuickAdapter)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.itemFeedback_image)
        val delete = holder.getView<ImageView>(R.id.itemFeedback_delete)
        // The marker is checked first, so it never reaches the URL or extension checks below.
        if (item == "default_image") {
            delete.visibility = View.GONE
            imageView.setImageResource(R.mipmap.icon_add_image)
        } else {
            delete.visibility = View.VISIBLE
            if (item.startsWith("http")) {
                // Locale.ROOT makes the extension test independent of the device language:
                // "clip.mp4" and "CLIP.Mp4" both match.
                if (item.uppercase(Locale.ROOT).endsWith(".MP4")) {
                    // The play icon is set in both branches because holders are reused and may
                    // still show it from an earlier video.
                    holder.setVisible(R.id.itemFeedback_play, true)
                    GlideHelper.loadVideoImage(imageView, item, dp2px(10))
                } else {
                    holder.setGone(R.id.itemFeedback_play, true)
                    GlideHelper.loadWithRoundCorner(imageView, item, dp2px(10))
                }
            } else {
                if (item.uppercase(Locale.ROOT).endsWith(".MP4")) {
                    holder.setVisible(R.id.itemFeedback_play, true)
                    GlideHelper.loadVideoImage(imageView, File(item), dp2px(10))
                } else {
                    holder.setGone(R.id.itemFeedback_play, true)
                    GlideHelper.loadWithRoundCorner(imageView, File(item), dp2px(10))
                }
            }
        }
        delete.setOnClickListener {
            listener?.apply {
                // Guards the marker's delete icon so the add button can never be reported as a
                // deletion.
                if (item == "default_image") return@setOnClickListener
                // The position is read at click time, so it reflects any reordering done by
                // dragging since the row was bound.
                setOnItemDeleteClick(holder.adapterPosition, item)
            }
        }
        imageView.setOnClickListener { v: View? ->
            listener?.apply {
                if (item == "default_image") setOnItemAddClick()
                else setOnItemShowBigClick(item)
            }
        }
    }

    interface OnItemClickListener {
        /**
         * 删除的点击事件
         *
         * @param position
         */
        fun setOnItemDeleteClick(
            position: Int,
            item: String
        )

        /**
         * 点击+号图片添加
         */
        fun setOnItemAddClick()

        /**
         * 点击显示大图和视频
         *
         * @param item
         */
        fun setOnItemShowBigClick(item: String)
    }
}
