/*
 * Shows a pageable list of media strings, one image view per page. Each string is sorted first by
 * its form, then by its extension: an http url is passed as a string, a "file" URI as a parsed
 * Uri, and a "/storage/" path as a File. After that, .MP4 loads a video frame, .GIF an animated
 * image, and anything else a still image. A string of any other form loads nothing. A tap reports
 * the page position and the string to the listener.
 */
package com.gartenor.febore.adapter.blind

import android.net.Uri
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.glide.GlideHelper
import com.orhanobut.logger.Logger
import java.io.File
import java.util.Locale

class BoxImageDetailVpAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_box_image_detail, list) {

    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        Logger.d(item)
        val itemImage = holder.getView<ImageView>(R.id.item_image)
        if (item.startsWith("http")) {
            // Uppercasing with Locale.ROOT makes the extension check case-insensitive and
            // independent of the device locale; for example, "clip.Mp4" becomes "CLIP.MP4" and
            // matches.
            if (item.uppercase(Locale.ROOT).endsWith(".MP4")) {
                GlideHelper.loadVideoImage(itemImage, item, 1)
            } else if (item.uppercase(Locale.ROOT).endsWith(".GIF")) {
                GlideHelper.loadGifImage(itemImage, item)
            } else {
                GlideHelper.loadImage(itemImage, item)
            }
        } else if (item.startsWith("file")) {
            if (item.uppercase(Locale.ROOT).endsWith(".MP4")) {
                // A "file" string is parsed into a Uri before being handed to Glide.
                GlideHelper.loadVideoImage(itemImage, Uri.parse(item), 1)
            } else if (item.uppercase(Locale.ROOT).endsWith(".GIF")) {
                GlideHelper.loadGifImage(itemImage, Uri.parse(item))
            } else {
                GlideHelper.loadImage(itemImage, Uri.parse(item))
            }
        } else if (item.startsWith("/storage/")) {
            if (item.uppercase(Locale.ROOT).endsWith(".MP4")) {
                // An absolute storage path is wrapped in a File.
                GlideHelper.loadVideoImage(itemImage, File(item), 1)
            } else if (item.uppercase(Locale.ROOT).endsWith(".GIF")) {
                GlideHelper.loadGifImage(itemImage, File(item))
            } else {
                GlideHelper.loadImage(itemImage, File(item))
            }
        }

        itemImage.setOnClickListener {
            // The position is read at tap time, so it reflects moves made after binding; a holder
            // no longer attached to the adapter reports RecyclerView.NO_POSITION (-1).
            listener?.setOnItemClick(holder.absoluteAdapterPosition, item)
        }
    }

    interface OnItemClickListener{
        fun setOnItemClick(position: Int, item: String)
    }
}
