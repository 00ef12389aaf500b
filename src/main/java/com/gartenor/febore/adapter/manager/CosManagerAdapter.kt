/*
 * Shows each object from a storage bucket listing as a square thumbnail and routes taps to a
 * caller-supplied listener by media kind. The item key is appended to a base URL read from a
 * system property with a built-in default. The key's suffix then picks video, audio or image
 * handling, and each kind sets the play badge, the thumbnail source and the click callback. A long
 * press reports the raw listing entry instead of the URL.
 */
package com.gartenor.febore.adapter.manager

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.selsavel.tools.utils.LoggerHelper
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.R
import com.gartenor.febore.common.AppConfig
import com.gartenor.febore.helper.glide.GlideHelper
import com.tencent.cos.xml.model.tag.ListBucket.Contents
import java.util.ArrayList

class CosManagerAdapter(list: ArrayList<Contents>) :
    BaseQuickAdapter<Contents, BaseViewHolder>(R.layout.item_cos_manager, list) {
    /**
     * Null until setOnItemClickListener is called, so taps and long presses are dropped before
     * then.
     */
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: Contents) {
        val key = item.key
        val view = holder.getView<SquareImageView>(R.id.item_image)
        // Returning true consumes the long press, so Android does not also deliver a click for the
        // same gesture. The position is read when the gesture happens, not at bind time.
        view.setOnLongClickListener {
            listener?.setOnLongClick(holder.absoluteAdapterPosition, item)
            LoggerHelper.getLogger("cos").d("setOnLongClickListener")
            return@setOnLongClickListener true
        }
        when{
            // An empty key sets no image, badge or click listener for the row.
            StringHelper.isNotEmpty(key) ->{
                val url = System.getProperty("febore.cos.url", "https://media-bucket.cos.example/") + item.key
                when{
                    isVideos(key) ->{
                        holder.setVisible(R.id.item_play, true)
                        GlideHelper.loadVideoImageNoCache(view,url)
                        view.setOnClickListener {
                            listener?.setOnVideoClick(holder.absoluteAdapterPosition,url)
                        }
                    }
                    // Audio suffixes are tested on the full URL with exact case, unlike the video
                    // test, so a key ending in ".MP3" falls through to the image branch.
                    url.endsWith(".wav") || url.endsWith(".mp3") ->{
                        holder.setVisible(R.id.item_play, true)
                        GlideHelper.loadImage(view as ImageView,R.mipmap.icon_placeholder)
                        view.setOnClickListener {
                            listener?.setOnVoiceClick(holder.absoluteAdapterPosition,url)
                        }
                    }
                    else ->{
                        holder.setGone(R.id.item_play, true)
                        GlideHelper.loadImageNoCache(view,AppConfig.getThumbnailImage(url))
                        view.setOnClickListener {
                            listener?.setOnImageClick(holder.absoluteAdapterPosition,url)
                        }
                    }
                }
            }
        }
    }

    /**
     * Both the key and the suffix are uppercased, so the match ignores case: "clip.Mov" counts as
     * a video.
     */
    private fun isVideos(key: String): Boolean {
        return key.uppercase().endsWith(".mp4".uppercase())
                || key.uppercase().endsWith(".mp4".uppercase())
                || key.uppercase().endsWith(".3gp".uppercase())
                || key.uppercase().endsWith(".flv".uppercase())
                || key.uppercase().endsWith(".avi".uppercase())
                || key.uppercase().endsWith(".mov".uppercase())
                || key.uppercase().endsWith(".wmv".uppercase())
                || key.uppercase().endsWith(".rmvb".uppercase())
    }

    interface OnItemClickListener {
        fun setOnLongClick(position: Int, item: Contents)
        fun setOnImageClick(position: Int, url: String)
        fun setOnVideoClick(position: Int, url: String)
        fun setOnVoiceClick(position: Int, url: String)
    }
}
