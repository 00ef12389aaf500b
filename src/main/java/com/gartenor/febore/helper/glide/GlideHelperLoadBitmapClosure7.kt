/*
 * Passes the Bitmap a Glide request decodes to loadBitmap on the OnLoadListener given at
 * construction; the transition is ignored and clearing the load calls nothing.
 */
package com.gartenor.febore.helper.glide

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideHelperLoadBitmapClosure7 internal constructor(private val listener: GlideHelper.OnLoadListener) :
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
