/*
 * Wraps Glide so callers can put an image into an ImageView, or receive it through a callback,
 * from a URL string, Uri, File, resource id, Bitmap or other model in one call. A typical method
 * returns early on a null or empty source and builds a request on
 * Glide.with(MyApplication.instance). It then sets placeholder and error drawables, adds a
 * CenterCrop followed by CircleCrop or RoundedCorners, and either calls into(imageView) or hands
 * the result to an OnLoadListener or OnLoadBitmapListener. Because that request manager comes from
 * the application, such requests follow the application lifecycle rather than that of the screen
 * holding the view. Loading is asynchronous, so the try/catch blocks only see errors raised while
 * a request is built or started; scaleBitmap and cutBitmap instead work synchronously on a Bitmap
 * already in memory.
 */
package com.gartenor.febore.helper.glide

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.selsavel.tools.utils.StringHelper
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import java.io.File
import java.util.Locale

/**
 * Holds no fields, so the methods share no state and may be called in any order; each call starts
 * a fresh, independent Glide request.
 */
object GlideHelper {

    fun loadImage(imageView: ImageView, url: String?) {
        // On a null or empty url nothing is loaded, and the view keeps whatever image it already
        // had.
        if (StringHelper.isNotEmpty(url) && url != null) {
            Glide.with(MyApplication.instance).load(url).into(imageView)
        }
    }

    /**
     * 加载中心裁剪图片
     */
    fun loadImageCenterCrop(imageView: ImageView, url: String?) {
        // Unlike the overloads further down, no placeholder or error drawable is set, so the view
        // is blank while loading and after a failure.
        if (StringHelper.isNotEmpty(url) && url != null) {
            Glide.with(MyApplication.instance).load(url)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop())
                ).into(imageView)
        }
    }

    /**
     * Kotlin picks the most specific overload, so String, Uri and File arguments go to their own
     * loadImage versions and this one receives other models, such as an Int resource id.
     */
    fun loadImage(imageView: ImageView, url: Any?) {
        if (url == null) return
        Glide.with(MyApplication.instance).load(url).into(imageView)
    }

    /**
     * 加载视频首帧
     */
    fun loadVideoImageNoCache(imageView: ImageView, url: Any?) {
        if (url == null) return
        // These options apply to this request only, not to the shared Glide.with(imageView)
        // manager. frame takes microseconds, so 1000000 asks for the frame at one second.
        val options1 = RequestOptions()
            .skipMemoryCache(true)//不做内存缓存
            .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存所有版本的图像
            .frame(1000000)
            .centerCrop()

        // Glide.with(imageView) ties this request to the lifecycle of the screen that holds the
        // view, unlike the application-wide manager the other methods use. With the memory cache
        // skipped but DiskCacheStrategy.ALL set, a repeated call for the same url reads the cached
        // frame from disk instead of decoding the video again.
        Glide.with(imageView)
            .load(url)
            .apply(options1)
            .into(imageView)
    }

    /**
     * 加载图片不做内存缓存
     */
    fun loadImageNoCache(imageView: ImageView, url: Any?) {
        if (url == null) return
        // Both caches are bypassed, so each call reloads and re-decodes the source; a changed file
        // behind the same path or URL shows up on the next call rather than as a cached copy.
        Glide.with(MyApplication.instance)
            .load(url)
            .skipMemoryCache(true)//不做内存缓存
            .diskCacheStrategy(DiskCacheStrategy.NONE)//不做磁盘缓存
            .apply(
                RequestOptions()
                    .transform(CenterCrop())
            )
            .into(imageView)
    }


    /**
     * 加载uri图片
     */
    fun loadImage(imageView: ImageView, uri: Uri?) {
        if (uri == null) return
        // DiskCacheStrategy.AUTOMATIC is Glide's default strategy, so this behaves like a plain
        // load(uri). The catch prints and swallows any exception raised while the request is built
        // or started, for example calling into off the main thread.
        try {
            Glide.with(MyApplication.instance).load(uri)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 加载图片
     */
    fun loadImage(imageView: ImageView, file: File?) {
        if (file == null) return
        try {
            // The same icon_placeholder drawable is shown while loading and again when the file
            // cannot be read or decoded.
            Glide.with(MyApplication.instance).load(file)
                .error(R.mipmap.icon_placeholder)
                .placeholder(R.mipmap.icon_placeholder)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载 gif 图片
     */
    fun loadGifImage(imageView: ImageView, file: Any?) {
        if (file == null) return
        try {
            // asGif decodes only GIF data, so a file that is not a GIF fails and ends showing
            // icon_placeholder.
            Glide.with(MyApplication.instance).asGif().load(file)
                .error(R.mipmap.icon_placeholder)
                .placeholder(R.mipmap.icon_placeholder)
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 加载视频首帧
     */
    fun loadVideoImage(imageView: ImageView, url: Any?, corner: Int) {
        if (url == null) return
        try {
            // This centerCrop is followed later by another CenterCrop with RoundedCorners. There
            // the radius goes through AppHelper.dp2px, whereas the loadWithRoundCorner overloads
            // hand corner to RoundedCorners unchanged.
            val options1 = RequestOptions()
                .frame(1000000)
                .centerCrop()

            Glide.with(MyApplication.instance)
                .asBitmap()
                .load(url)
                .apply(options1)
                .error(R.mipmap.icon_placeholder)
                .placeholder(R.mipmap.icon_placeholder)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(AppHelper.dp2px(corner)))
                )
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载 gif 图片
     * @param corner 圆角
     */
    fun loadGifImage(imageView: ImageView, file: Any?, corner: Int) {
        if (file == null) return
        try {
            // As in loadVideoImage, corner passes through AppHelper.dp2px. asGif keeps the
            // animation, and Glide applies the crop and rounding to its frames.
            Glide.with(MyApplication.instance).asGif().load(file)
                .error(R.mipmap.icon_placeholder)
                .placeholder(R.mipmap.icon_placeholder)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(AppHelper.dp2px(corner)))
                )
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载本地图片
     * @param resId 资源 id
     * @param corner 圆角
     */
    fun loadWithRoundCorner(imageView: ImageView, resId: Int?, corner: Int) {
        if (resId == null) return
        try {
            // asBitmap makes Glide decode even an animated resource to a single still Bitmap, and
            // corner is used directly as a pixel radius with no dp conversion.
            Glide.with(MyApplication.instance).asBitmap().load(resId)
                .error(R.mipmap.icon_placeholder)
                .placeholder(R.mipmap.icon_placeholder)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(corner)))
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载图片
     * @param bitmap 位图
     * @param corner 圆角
     */
    fun loadWithRoundCorner(imageView: ImageView, bitmap: Bitmap?, corner: Int) {
        if (bitmap == null) return
        try {
            // An in-memory Bitmap still goes through Glide, so it receives the same CenterCrop and
            // RoundedCorners transform and the same placeholder handling as the other models.
            Glide.with(MyApplication.instance).asBitmap().load(bitmap)
                .error(R.mipmap.icon_placeholder)
                .placeholder(R.mipmap.icon_placeholder)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(corner)))
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 圆角加载
     */
    fun loadWithRoundCorner(imageView: ImageView, file: File?, corner: Int) {
        if (file == null) return
        try {
            Glide.with(MyApplication.instance).asBitmap().load(file)
                .error(R.mipmap.icon_placeholder)
                .placeholder(R.mipmap.icon_placeholder)
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(corner)))
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 圆角加载
     */
    fun loadWithRoundCorner(imageView: ImageView, url: String?, corner: Int) {
        if (url == null) return
        try {
            // A null url returns before anything is loaded. An empty string instead falls to the
            // else branch, which shows the gray default avatar cut to a circle rather than a
            // rounded rectangle.
            if (StringHelper.isNotEmpty(url)) {
                Glide.with(MyApplication.instance).load(url)
                    .error(R.mipmap.icon_placeholder)
                    .placeholder(R.mipmap.icon_placeholder)
                    .apply(
                        RequestOptions()
                            .transform(CenterCrop(), RoundedCorners(corner))
                    )
                    .into(imageView)
            } else {
                Glide.with(MyApplication.instance).load(R.mipmap.icon_default_avatar_gray).apply(
                    RequestOptions()
                        .transform(CenterCrop(), CircleCrop())
                ).into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 圆形加载
     */
    fun loadCircleImage(imageView: ImageView, url: String?) {
        // The elvis return stops only on null; an empty string is not filtered and is passed to
        // Glide as it is.
        url ?: return
        Glide.with(MyApplication.instance).load(url).apply(
            RequestOptions()
                .transform(CenterCrop(), CircleCrop())
        ).into(imageView)
    }

    /**
     * 圆形加载
     */
    fun loadCircleAvatar(imageView: ImageView, file: File?) {
        if (file == null) return
        try {
            Glide.with(MyApplication.instance).load(file)
                .error(R.mipmap.icon_default_avatar_gray)
                .placeholder(R.mipmap.icon_default_avatar_gray)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), CircleCrop())
                )
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 圆形加载
     */
    fun loadCircleAvatar(imageView: ImageView, resId: Int) {
        // No null check is needed because resId is a non-null Int, and the gray avatar serves as
        // both placeholder and error drawable.
        try {
            Glide.with(MyApplication.instance).load(resId)
                .error(R.mipmap.icon_default_avatar_gray)
                .placeholder(R.mipmap.icon_default_avatar_gray)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), CircleCrop())
                )
                .into(imageView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 圆形加载
     */
    fun loadCircleAvatar(imageView: ImageView, url: String?) {
        try {
            // When StringHelper.isNotEmpty rejects url, the else branch loads the gray avatar
            // itself with the same circle transform. In both branches, therefore, the view's
            // previous image is replaced.
            if (StringHelper.isNotEmpty(url)) {
                Glide.with(MyApplication.instance).load(url)
                    .error(R.mipmap.icon_default_avatar_gray)
                    .placeholder(R.mipmap.icon_default_avatar_gray)
                    .apply(
                        RequestOptions()
                            .transform(CenterCrop(), CircleCrop())
                    )
                    .into(imageView)
            } else {
                Glide.with(MyApplication.instance).load(R.mipmap.icon_default_avatar_gray).apply(
                    RequestOptions()
                        .transform(CenterCrop(), CircleCrop())
                ).into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 圆形加载
     */
    fun loadCircleAvatar(imageView: ImageView, url: String?, placeholderId: Int) {
        try {
            if (StringHelper.isNotEmpty(url)) {
                // Uses placeholderId for both the error and the placeholder drawable. An empty url
                // does nothing and leaves the view as it was, unlike the two-argument overload,
                // which falls back to the gray avatar.
                loadCircleAvatar(imageView, url, placeholderId, placeholderId)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 圆形加载
     */
    fun loadCircleAvatar(imageView: ImageView, url: String?, errorId: Int, placeholderId: Int) {
        try {
            if (StringHelper.isNotEmpty(url)) {
                Glide.with(MyApplication.instance).load(url)
                    .error(errorId)
                    .placeholder(placeholderId)
                    .apply(
                        RequestOptions()
                            .transform(CenterCrop(), CircleCrop())
                    )
                    .into(imageView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Callback for loaders that choose between GIF and still decoding. On success, only one of the
     * two methods is called for a request, depending on which branch started it.
     */
    interface OnLoadListener {
        fun loadBitmap(bitmap: Bitmap)
        fun loadGif(gifDrawable: GifDrawable)
    }

    /**
     * Callback for loaders that always decode to a Bitmap.
     */
    interface OnLoadBitmapListener {
        fun loadBitmap(bitmap: Bitmap)
    }

    /**
     * 加载图片
     */
    fun loadBitmap(url: String?, listener: OnLoadListener) {
        // When StringHelper.isEmpty reports url as empty, the method returns and the listener is
        // never called.
        if (StringHelper.isEmpty(url)) return
        try {
            // The branch is chosen only by the suffix of the whole string, uppercased with
            // Locale.ROOT so the match does not depend on the device language. "a.gif" and "A.GIF"
            // go to asGif, while "a.gif?w=100" ends in "=100" and is decoded as a Bitmap.
            if (url!!.uppercase(Locale.ROOT).endsWith(".GIF")) {
                Glide.with(MyApplication.instance).asGif().load(url)
                    .into(object : CustomTarget<GifDrawable>() {
                        // A CustomTarget built without a size requests the original image size, so
                        // the listener gets the full decoded resource.
                        override fun onResourceReady(
                            resource: GifDrawable,
                            transition: Transition<in GifDrawable>?
                        ) {
                            listener.loadGif(resource)
                        }

                        // Nothing is forwarded on clear, and onLoadFailed is not overridden, so
                        // the listener hears only of successful loads and never of failures.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            } else {
                Glide.with(MyApplication.instance)
                    .asBitmap()
                    .load(url)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            listener.loadBitmap(resource)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载图片
     * 切圆角
     */
    fun loadBitmap(
        url: String?,
        corner: Int,
        placeholderId: Int,
        listener: OnLoadBitmapListener
    ) {
        if (StringHelper.isEmpty(url)) return
        try {
            // The CenterCrop and RoundedCorners transform runs before onResourceReady, so the
            // listener receives the already rounded bitmap. Here corner is a pixel radius and is
            // not converted from dp.
            Glide.with(MyApplication.instance)
                .asBitmap()
                .load(url)
                .error(placeholderId)
                .placeholder(placeholderId)
                .apply(
                    RequestOptions()
                        .transform(CenterCrop(), RoundedCorners(corner))
                )
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        listener.loadBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载图片
     */
    fun loadBitmap(url: String?, listener: OnLoadBitmapListener) {
        if (StringHelper.isEmpty(url)) return
        try {
            Glide.with(MyApplication.instance)
                .asBitmap()
                .load(url)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        listener.loadBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载图片
     */
    fun loadBitmap(uri: Uri, listener: OnLoadBitmapListener) {
        // uri is non-null by its type, so unlike the String overloads there is no early return
        // before the request starts.
        try {
            Glide.with(MyApplication.instance)
                .asBitmap()
                .load(uri)
                .into(GlideHelperLoadBitmapClosure5(listener))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载图片
     */
    fun loadBitmap(file: File, listener: OnLoadListener) {
        try {
            // Only file.path is tested for the .GIF suffix, and the file's contents are not
            // inspected, so a GIF saved under another extension takes the bitmap branch.
            if (file.path.uppercase(Locale.ROOT).endsWith(".GIF")) {
                Glide.with(MyApplication.instance)
                    .asGif()
                    .load(file)
                    .into(GlideHelperLoadBitmapClosure6(listener))
            } else {
                Glide.with(MyApplication.instance)
                    .asBitmap()
                    .load(file)
                    .into(GlideHelperLoadBitmapClosure7(listener))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 加载图片
     */
    fun loadBitmap(uri: Uri, listener: OnLoadListener) {
        try {
            if (uri.toString().uppercase(Locale.ROOT).endsWith(".GIF")) {
                Glide.with(MyApplication.instance)
                    .asGif()
                    .load(uri)
                    .into(GlideHelperLoadBitmapClosure8(listener))
            } else {
                Glide.with(MyApplication.instance)
                    .asBitmap()
                    .load(uri)
                    .into(GlideHelperLoadBitmapClosure9(listener))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 缩放压缩图片
     */
    fun scaleBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        // Any exception thrown while scaling or cropping is swallowed, and the original, unscaled
        // bitmap is returned.
        try {
            val width = bitmap.width
            val height = bitmap.height
            // The scale comes from the width alone and is used on both axes, keeping the aspect
            // ratio. For example, 1000x800 with maxWidth 500 and maxHeight 300 gives scale 0.5 and
            // a 500x400 bitmap, then cutBitmap crops it to 500x300 starting at row 50. A bitmap
            // narrower than maxWidth is enlarged.
            val scaleWidth = maxWidth.toDouble() / width
            val scale = scaleWidth.toFloat()
            val matrix = Matrix()
            matrix.postScale(scale, scale)
            // The filter flag true smooths the scaled pixels. The input bitmap is not recycled
            // here, so the caller still owns it.
            val scaledBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
            scaledBitmap?.let {
                return cutBitmap(it, maxHeight)
            } ?: return bitmap
        } catch (e: Exception) {
        }
        return bitmap
    }

    /**
     * Keeps the full width and a band of maxHeight rows taken from the vertical middle.
     */
    private fun cutBitmap(bitmap: Bitmap, maxHeight: Int): Bitmap {
        try {
            val height = bitmap.height
            // A shorter bitmap is returned uncropped, so the result can be less than maxHeight
            // tall. An equal height goes on and yields the whole bitmap, starting at row 0.
            if (height < maxHeight) {
                return bitmap
            }
            // (height - maxHeight) / 2 is integer division. For height 401 and maxHeight 300 the
            // top offset is 50, so 50 rows are dropped above and 51 below.
            return Bitmap.createBitmap(
                bitmap,
                0,
                (height - maxHeight) / 2,
                bitmap.width,
                maxHeight
            )
        } catch (e: Exception) {
        }
        return bitmap
    }


    /**
     * 加载带 gif 的图像
     * 没有视频首帧处理
     */
    fun loadImageWithGif(imageView: ImageView, url: String?) {
        // asGif decodes only GIF data, so a still image URL fails, and with no placeholder or
        // error drawable the view is left blank. An empty url does nothing.
        if (StringHelper.isNotEmpty(url)) Glide.with(MyApplication.instance).asGif().load(url).into(imageView)
    }

}
