/*
 * Glide load callback for a post image with a given target size. The bitmap is scaled to that
 * size, and the scaled dimensions are written to both the item and the image view's layout params
 * before the image is shown with rounded corners. When scaling returns null, the original bitmap
 * is shown without resizing the view. GIFs are passed back to the adapter's showGif.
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
 * 动态加载中广场图片加载中带尺寸的监听
 */
class DynamicAdapterLoadImageClosure1x2(
    private val width: Double,
    private val height: Double,
    private val imageView: ImageView,
    private val item: ModelResponse.PlazaInfo,
    private val adapter: DynamicAdapter,
    private val holder: BaseViewHolder
) : GlideHelper.OnLoadListener {
    /**
     * 加载bitmap
     *
     * @param bitmap
     */
    override fun loadBitmap(bitmap: Bitmap) {
        bitmap?.let { bmp ->
            try {
                // toInt truncates the sizes: a width of 200.9 becomes 200.
                val peak: Bitmap? = GlideHelper.scaleBitmap(bmp, width.toInt(), height.toInt())
                if (peak != null) {
                    val params = imageView.layoutParams
                    // Writing the scaled size back to the item keeps it available to any code that
                    // later reads item.width and item.height, such as the 1x1 callback.
                    item.width = peak.width
                    item.height = peak.height
                    params.width = peak.width
                    params.height = peak.height
                    // The layout params are reassigned before loading so the view is laid out at
                    // the bitmap's size rather than its old one.
                    imageView.layoutParams = params
                    GlideHelper.loadWithRoundCorner(imageView, peak, dp2px(10))
                } else {
                    GlideHelper.loadWithRoundCorner(imageView, bmp, dp2px(10))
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
