/*
 * Receives Glide load results and sizes the given ImageView to a target box before showing the
 * image. Bitmaps go through GlideHelper.scaleBitmap, and the view takes the scaled size or, if
 * scaling returns null, a size derived from the target. GIFs are measured by their scaled first
 * frame and then shown as the animated drawable.
 */
package com.gartenor.febore.adapter

import android.graphics.Bitmap
import android.widget.ImageView
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.gartenor.febore.helper.glide.GlideHelper

/**
 * 对于动态图片加载各种格式的属性监听器
 */
class FavoriteAdapterInitDynamicClosure1x3 internal constructor(
    private val width: Double,
    private val height: Double,
    private val imageView: ImageView
) : GlideHelper.OnLoadListener {
    override fun loadBitmap(bitmap: Bitmap) {
        if (bitmap == null) {
            return
        }
        // The Double target sizes are truncated to Int, so a width of 300.7 becomes 300.
        val bm = GlideHelper.scaleBitmap(bitmap, width.toInt(), height.toInt())
        if (bm == null) {
            val lp = imageView.layoutParams
            lp.width = width.toInt()
            // A bitmap shorter than the target keeps its own height: with a 200 px tall bitmap and
            // a 400 px target, the view is 200 px tall. Otherwise the view becomes a
            // width-by-width square.
            if (bitmap.height < height) {
                lp.height = bitmap.height
            } else {
                /*如果不允许完全显示大图则使用如下代码大小设置为正方形*/
                lp.height = width.toInt()
            }
            imageView.layoutParams = lp
            imageView.setImageBitmap(bitmap)
        } else {
            // The view takes exactly the scaled bitmap's dimensions.
            val lp = imageView.layoutParams
            lp.width = bm.width
            lp.height = bm.height
            imageView.layoutParams = lp
            imageView.setImageBitmap(bm)
        }
    }

    override fun loadGif(gifDrawable: GifDrawable) {
        try {
            val bitmap = gifDrawable.firstFrame
            if (bitmap != null) {
                // The first frame is only used to measure the size. The view then gets the whole
                // animated drawable, not this scaled frame.
                val scaledFrame = GlideHelper.scaleBitmap(bitmap, width.toInt(), height.toInt())
                if (scaledFrame != null) {
                    val lp = imageView.layoutParams
                    lp.width = scaledFrame.width
                    lp.height = scaledFrame.height
                    imageView.layoutParams = lp
                    imageView.setImageDrawable(gifDrawable)
                    gifDrawable.start()
                }
            } else {
                // With no first frame there is nothing to measure, so the view is sized as a
                // square with the target width on both sides.
                val layoutParams = imageView.layoutParams
                layoutParams.width = width.toInt()
                layoutParams.height = width.toInt()
                imageView.layoutParams = layoutParams
                imageView.setImageDrawable(gifDrawable)
                gifDrawable.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
