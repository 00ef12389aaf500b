/*
 * Receives the Bitmap a Glide request decodes and hands it unchanged to the OnLoadBitmapListener
 * given at construction; the transition is ignored and clearing the load triggers no callback.
 */
package com.gartenor.febore.helper.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideHelperLoadBitmapClosure5 internal constructor(private val listener: GlideHelper.OnLoadBitmapListener) :
    CustomTarget<Bitmap>() {
    override fun onResourceReady(
        resource: Bitmap,
        transition: Transition<in Bitmap>?
    ) {
        listener.loadBitmap(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
