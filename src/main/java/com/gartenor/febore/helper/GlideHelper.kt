/*
 * Wraps Glide image loading for views and for bitmap callbacks. Every request goes through the
 * request manager that Glide.with returns for MyApplication.getInstance(), so they all share that
 * manager's default options. Loaders that take an ImageView let Glide place the result in the
 * view. The others decode to a Bitmap through a CustomTarget and hand it to an
 * OnLoadBitmapListener. Most variants chain CenterCrop with CircleCrop or RoundedCorners, so the
 * image is cropped to the target's ratio first and masked second, and several set placeholder and
 * error drawables.
 */
package com.gartenor.febore.helper

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.gartenor.febore.MyApplication
import com.gartenor.febore.R

import java.io.File

object GlideHelper {
    /**
     * Receives the decoded bitmap from the callback loaders. It is called only when a load
     * succeeds, since no target here overrides onLoadFailed, so a failed load never reaches it.
     */
    interface OnLoadBitmapListener {
        /**
         * @param bitmap source bitmap
         */
        fun loadBitmap(bitmap: Bitmap)
    }

    /**
     * The CustomTarget is given no size, so the bitmap is decoded at the image's own dimensions
     * with no transformation.
     */
    fun loadBitmap(url: String, listener: OnLoadBitmapListener) {
        val request = Glide.with(MyApplication.getInstance())
                .asBitmap()
                .load(url)

        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.loadBitmap(resource)
            }

            // Nothing is done when Glide clears the request, so the listener is not told when
            // Glide releases the bitmap it received.
            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    /**
     * The default avatar drawable is shown while loading and kept if the load fails.
     */
    fun loadCircleAvatar(imageView: ImageView, url: String) {
        Glide.with(MyApplication.getInstance())
            .load(url)
            .placeholder(R.drawable.default_avatar)
            .error(R.drawable.default_avatar)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    CircleCrop()
                )
            )
            .into(imageView)
    }

    /**
     * circleCrop works on the bitmap at its own size, since the target gives no dimensions.
     */
    fun loadCircleBitmap(url: String, listener: OnLoadBitmapListener) {
        val request = Glide.with(MyApplication.getInstance())
                .asBitmap()
                .circleCrop()
                .load(url)

        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.loadBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    /**
     * Same transformations as loadCircleAvatar, but with no placeholder or error drawable.
     */
    fun loadCircleImage(imageView: ImageView, url: String) {
        Glide.with(MyApplication.getInstance())
            .load(url)
            .apply(
                RequestOptions().transform(
                    CenterCrop(),
                    CircleCrop()
                )
            )
            .into(imageView)
    }

    fun loadImage(imageView: ImageView, url: String) {
        Glide.with(MyApplication.getInstance())
            .load(url)
            .into(imageView)
    }

    /**
     * RoundedCorners takes the radius in pixels and runs after CenterCrop. Because the target asks
     * for the original size, CenterCrop keeps the image's own dimensions, so the rounding falls on
     * the full image.
     */
    fun loadRoundBitmap(url: String, radius: Int, listener: OnLoadBitmapListener) {
        val request = Glide.with(MyApplication.getInstance())
            .asBitmap()
            .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
            .load(url)

        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.loadBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    /**
     * setDefaultRequestOptions changes the options of the request manager that Glide.with returns,
     * not just this load. Later loads through that same manager also carry the frame setting.
     */
    fun loadVideoFrame(uri: Uri, position: Int, listener: OnLoadBitmapListener) {
        Glide.with(MyApplication.getInstance())
            // 取 100000 微秒处的视频帧
            .setDefaultRequestOptions(
                RequestOptions().set(
                    VideoDecoder.TARGET_FRAME,
                    100000L
                )
            )
            .asBitmap()
            .load(uri)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    listener.loadBitmap(resource)
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
    }

    /**
     * asBitmap makes an animated image show as a single still frame. The loading drawable fills
     * the view while loading and on failure.
     */
    fun loadWithRoundCorner(imageView: ImageView, uri: Uri, radius: Int) {
        Glide.with(MyApplication.getInstance())
            .asBitmap()
            .load(uri)
            .placeholder(R.drawable.default_loading)
            .error(R.drawable.default_loading)
            .apply(RequestOptions().transform(
                CenterCrop(), RoundedCorners(radius)))
            .into(imageView)
    }

    /**
     * override fixes the decode size to width by height pixels whatever the view measures, so
     * CenterCrop crops to that ratio before the corners are rounded. For example, a 400 by 300
     * source with override 200 by 200 is cut to its central 300 by 300 and scaled to 200 by 200.
     */
    fun loadWithRoundCornerWH(imageView: ImageView, url: String, radius: Int, width: Int, height: Int) {
        Glide.with(MyApplication.getInstance())
                .load(url)
                .placeholder(R.drawable.default_loading)
                .error(R.drawable.default_loading)
                .apply(RequestOptions().transform(
                        CenterCrop(), RoundedCorners(radius)))
                .override(width, height)
                .into(imageView)
    }

    fun loadImage(imageView: ImageView, uri: Uri) {
        Glide.with(MyApplication.getInstance())
            .load(uri)
            .into(imageView)
    }

    fun loadImage(imageView: ImageView, url: String, isAnim: Boolean) {
        if (isAnim) {
            loadImage(imageView, url)
        } else {
            Glide.with(MyApplication.getInstance())
                .load(url)
                .into(imageView)
        }
    }

    /**
     * Uri counterpart of the url loadRoundBitmap; the result reaches the listener at the image's
     * own size.
     */
    fun loadRoundBitmap(uri: Uri, radius: Int, listener: GlideHelper.OnLoadBitmapListener) {
        val request = Glide.with(MyApplication.getInstance())
                .asBitmap()
                .apply(RequestOptions().transform(CenterCrop(), RoundedCorners(radius)))
                .load(uri)

        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.loadBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    fun loadWithRoundCorner(imageView: ImageView, file: File, radius: Int) {
        Glide.with(MyApplication.getInstance())
                .asBitmap()
                .load(file)
                .placeholder(R.drawable.default_loading)
                .error(R.drawable.default_loading)
                .apply(RequestOptions().transform(
                        CenterCrop(), RoundedCorners(radius)))
                .into(imageView)
    }

    /**
     * Unlike the url form of loadWithRoundCornerWH, no placeholder or error drawable is set.
     */
    fun loadWithRoundCornerWH(imageView: ImageView, url: Uri, radius: Int, width: Int, height: Int) {
        Glide.with(MyApplication.getInstance())
            .load(url)
            .apply(RequestOptions().transform(
                    CenterCrop(), RoundedCorners(radius)))
            .override(width, height)
            .into(imageView)
    }

    /**
     * drawableId is a resource id, decoded by Glide like any other model and cropped to a circle
     * at its own size.
     */
    fun loadCircleBitmap(drawableId: Int, listener: OnLoadBitmapListener) {
        val request = Glide.with(MyApplication.getInstance())
                .asBitmap()
                .circleCrop()
                .load(drawableId)

        request.into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                listener.loadBitmap(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {

            }
        })
    }

    /**
     * Unlike the asBitmap loaders, asDrawable keeps animated files animated, and the loading
     * drawable covers both loading and failure.
     */
    fun loadImage(imageView: ImageView, file: File) {
        Glide.with(MyApplication.getInstance())
                .asDrawable()
                .load(file)
                .placeholder(R.drawable.default_loading)
                .error(R.drawable.default_loading)
                .into(imageView)
    }

    /**
     * @param radius the bounds of each corner
     */
    fun loadWithRoundCorner(imageView: ImageView, url: String, radius: Int) {
        // Same as the Uri and File versions, except that the default load type is used instead of
        // asBitmap.
        Glide.with(MyApplication.getInstance())
                .load(url)
                .placeholder(R.drawable.default_loading)
                .error(R.drawable.default_loading)
                .apply(RequestOptions().transform(
                        CenterCrop(), RoundedCorners(radius)))
                .into(imageView)
    }

    /**
     * trans takes the place of CenterCrop and runs before RoundedCorners, so the caller decides
     * how the image is fitted before the corners are cut.
     */
    fun loadWithRoundCorner(imageView: ImageView, url: String, radius: Int, trans: BitmapTransformation) {
        Glide.with(MyApplication.getInstance())
                .load(url)
                .placeholder(R.drawable.default_loading)
                .error(R.drawable.default_loading)
                .apply(RequestOptions().transform(
                        trans, RoundedCorners(radius)))
                .into(imageView)
    }

    /**
     * drawableErrorId serves as both the placeholder and the error image.
     */
    fun loadWithRoundCorner(imageView: ImageView, url: String, drawableErrorId: Int, radius: Int) {
        Glide.with(MyApplication.getInstance())
                .load(url)
                .placeholder(drawableErrorId)
                .error(drawableErrorId)
                .apply(RequestOptions().transform(
                        CenterCrop(), RoundedCorners(radius)))
                .into(imageView)
    }

    fun loadWithRoundCorner(imageView: ImageView, uri: Uri, drawableErrorId: Int, radius: Int) {
        Glide.with(MyApplication.getInstance())
                .load(uri)
                .placeholder(drawableErrorId)
                .error(drawableErrorId)
                .apply(RequestOptions().transform(
                        CenterCrop(), RoundedCorners(radius)))
                .into(imageView)
    }

    /**
     * @param radius the bounds of each corner
     */
    fun loadWithRoundCorner(imageView: ImageView, url: String, radius: Int, width: Int, height: Int) {
        // Combines asBitmap with a fixed override size, so the rounded result is decoded at width
        // by height pixels.
        Glide.with(MyApplication.getInstance())
                .asBitmap()
                .load(url)
                .placeholder(R.drawable.default_loading)
                .error(R.drawable.default_loading)
                .apply(RequestOptions().transform(
                        CenterCrop(), RoundedCorners(radius)))
                .override(width, height)
                .into(imageView)
    }

    /**
     * Rounded loader for a drawable resource; asBitmap makes the resource decode to a Bitmap
     * before CenterCrop and rounding.
     */
    fun loadWithRoundCorner(imageView: ImageView, drawableId: Int, drawableErrorId: Int, radius: Int) {
        Glide.with(MyApplication.getInstance())
                .asBitmap()
                .load(drawableId)
                .placeholder(drawableErrorId)
                .error(drawableErrorId)
                .apply(RequestOptions().transform(
                        CenterCrop(), RoundedCorners(radius)))
                .into(imageView)
    }
}
