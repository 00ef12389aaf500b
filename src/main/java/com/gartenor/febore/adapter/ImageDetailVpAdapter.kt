/*
 * Binds each image path or URL to a full-screen PhotoView page. The string's prefix chooses the
 * Glide source: a remote URL, a Uri or a File. When the load finishes, an initShowBitmap overload
 * sizes the photo view and its surrounding layout to screen width. The static bitmap overload
 * shows the bitmap, and the GIF overload shows and starts the animated drawable. Taps are passed
 * to an optional listener with the holder's position and the item string.
 */
package com.gartenor.febore.adapter

import android.graphics.Bitmap
import android.net.Uri
import android.widget.RelativeLayout
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper
import com.luck.picture.lib.photoview.PhotoView
import com.orhanobut.logger.Logger
import java.io.File

/**
 * 显示图片详情界面轮播图的适配器
 */
class ImageDetailVpAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_image_detail, list) {

    /**
     * Optional callback; while it is null, taps on the image do nothing.
     */
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        Logger.d(item)
        // The view is tagged with its current item. A late remote load can then tell whether a
        // recycled holder now shows another item and skip drawing.
        holder.itemView.setTag(R.id.photoView, item)
        when {
            // Strings starting with "http" load remotely, "file" as a Uri and "/storage/" as a
            // File. Any other string loads no image but still gets the click handler.
            item.startsWith("http") -> {
                GlideHelper.loadBitmap(item, object : GlideHelper.OnLoadListener {
                    override fun loadBitmap(bitmap: Bitmap) {
                        // Only remote loads compare the tag. The local branches below draw
                        // whenever their load returns.
                        if (holder.itemView.getTag(R.id.photoView) == item) {
                            initShowBitmap(holder, bitmap)
                        }
                    }

                    override fun loadGif(gifDrawable: GifDrawable) {
                        val bitmap = gifDrawable.firstFrame
                        // A GIF is shown only when it has a first frame to measure and the holder
                        // still shows this item.
                        if (bitmap != null && holder.itemView.getTag(R.id.photoView) == item) {
                            initShowBitmap(holder, bitmap, gifDrawable)
                        }
                    }
                })
            }
            item.startsWith("file") -> //本地图片
                GlideHelper.loadBitmap(Uri.parse(item), object : GlideHelper.OnLoadListener {
                    override fun loadBitmap(bitmap: Bitmap) {
                        initShowBitmap(holder, bitmap)
                    }

                    override fun loadGif(gifDrawable: GifDrawable) {
                        val bitmap = gifDrawable.firstFrame
                        initShowBitmap(holder, bitmap, gifDrawable)
                    }
                })
            item.startsWith("/storage/") ->
                GlideHelper.loadBitmap(File(item), object : GlideHelper.OnLoadListener {
                    override fun loadBitmap(bitmap: Bitmap) {
                        initShowBitmap(holder, bitmap)
                    }

                    override fun loadGif(gifDrawable: GifDrawable) {
                        val bitmap = gifDrawable.firstFrame
                        initShowBitmap(holder, bitmap, gifDrawable)
                    }
                })
        }
        val photoView =
            holder.getView<PhotoView>(R.id.photoView)
        // The position is read at click time, so it reflects where the holder sits when tapped,
        // not where it was bound.
        photoView.setOnClickListener {
            if (listener != null) {
                listener!!.setOnItemClick(holder.adapterPosition, item)
            }
        }
    }

    /**
     * 以屏幕宽度为宽并保持图片比例来设定高度宽度
     * @param holder 当前view holder
     * @param bitmap 当前view holder显示的bitmap对象
     */
    private fun initShowBitmap(holder: BaseViewHolder, bitmap: Bitmap?) {
        // Uses the screen size from AppHelper, not the size of the view or its parent.
        val photoView =
            holder.getView<PhotoView>(R.id.photoView)
        val relativeLayout =
            holder.getView<RelativeLayout>(R.id.relativeLayout)
        // A null bitmap leaves the layout and image unchanged.
        if (bitmap != null) {
            val width = bitmap.width
            val height = bitmap.height
            val screenWidth: Int = AppHelper.widthPixels
            val screenHeight: Int = AppHelper.heightPixels
            val layoutParams = photoView.layoutParams
            layoutParams.width = screenWidth
            //计算缩放比例
            val temp = screenWidth.toDouble() / width.toDouble()
            //根据比例定义适合的高度，截取到整数
            val newHeight = (height * temp).toInt()
            // Height keeps the aspect ratio at screen width but never goes below screen height,
            // plus the status bar. On a 1080x2160 screen, a 540x2000 bitmap gives ratio 2.0, so
            // the height is 4000 plus the status bar. A 1080x720 bitmap gives 720, which is raised
            // to 2160 plus the status bar.
            layoutParams.height = newHeight.coerceAtLeast(screenHeight) + AppHelper.statusBarHeight
            photoView.layoutParams = layoutParams
            photoView.setImageBitmap(bitmap)
            // The container gets the same size as the photo view, so a tall image can extend past
            // the screen inside it.
            val relativeLayoutLayoutParams = relativeLayout.layoutParams
            relativeLayoutLayoutParams.width = screenWidth
            relativeLayoutLayoutParams.height = newHeight.coerceAtLeast(screenHeight) + AppHelper.statusBarHeight
            relativeLayout.layoutParams = relativeLayoutLayoutParams
        }
    }

    /**
     * Uses the same sizing as the bitmap overload, with the first frame used only for measuring.
     * The animated drawable is what gets displayed.
     */
    private fun initShowBitmap(holder: BaseViewHolder, bitmap: Bitmap, gifDrawable: GifDrawable) {
        val photoView =
            holder.getView<PhotoView>(R.id.photoView)
        val relativeLayout =
            holder.getView<RelativeLayout>(R.id.relativeLayout)
        //bitmap大小
        val width = bitmap.width
        val height = bitmap.height
        //屏幕大小
        val screenWidth: Int = AppHelper.widthPixels
        val screenHeight: Int = AppHelper.heightPixels
        val layoutParams = photoView.layoutParams
        layoutParams.width = screenWidth
        //比例系数
        val temp = screenWidth.toDouble() / width.toDouble()
        //截取到整数
        val newHeight = (height * temp).toInt()
        layoutParams.height = newHeight.coerceAtLeast(screenHeight) + AppHelper.statusBarHeight
        photoView.layoutParams = layoutParams
        val relativeLayoutLayoutParams = relativeLayout.layoutParams
        relativeLayoutLayoutParams.width = screenWidth
        relativeLayoutLayoutParams.height = newHeight.coerceAtLeast(screenHeight) + AppHelper.statusBarHeight
        relativeLayout.layoutParams = relativeLayoutLayoutParams
        photoView.setImageDrawable(gifDrawable)
        // Started after being attached, so the animation plays in the view that now holds it.
        gifDrawable.start()
    }

    //点击图片时的回调
    interface OnItemClickListener {
        /**
         * Receives the adapter position and the item string of the tapped image.
         */
        fun setOnItemClick(position: Int, item: String)
    }

}
