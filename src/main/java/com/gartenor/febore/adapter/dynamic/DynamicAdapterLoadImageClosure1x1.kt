/*
 * Glide load callback for a single post image. A loaded bitmap is scaled to the item's stored
 * width and height and shown with rounded corners. When scaling returns null, the original bitmap
 * is shown instead. GIFs are passed back to the adapter's showGif for the same holder.
 */
package com.gartenor.febore.adapter.dynamic

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.data.bean.ModelResponse
import com.gartenor.febore.helper.AppHelper.dp2px
import com.gartenor.febore.helper.glide.GlideHelper

/**
 * 动态加载中简单的监听
 */
class DynamicAdapterLoadImageClosure1x1 (
        private val item: ModelResponse.PlazaInfo,
        private val imageView: ImageView,
        private val adapter: DynamicAdapter,
        private val holder: BaseViewHolder
) : GlideHelper.OnLoadListener {
    /**
     * 加载bitmap
     *
     * @param bitmap
     */
    override fun loadBitmap(bitmap: Bitmap) {
        bitmap?.let {
            // Any exception from scaling or loading is only printed, which leaves the image view
            // as it was.
            try {
                val bmp = GlideHelper.scaleBitmap(it, item.width, item.height)
                if (bmp != null) {
                    GlideHelper.loadWithRoundCorner(imageView, bmp, dp2px(10))
                } else {
                    GlideHelper.loadWithRoundCorner(imageView, it, dp2px(10))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 加载gif
     *
     * @param gifDrawable
     */
    override fun loadGif(gifDrawable: GifDrawable) {
        adapter.showGif(holder, gifDrawable)
    }
}
