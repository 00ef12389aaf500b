/*
 * Receives the GifDrawable a Glide request produces and passes it to loadGif on the OnLoadListener
 * given at construction; the transition is ignored and clearing the load calls nothing.
 */
package com.gartenor.febore.helper.glide

import android.graphics.drawable.Drawable

import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class GlideHelperLoadBitmapClosure8 internal constructor(private val listener: GlideHelper.OnLoadListener) :
    CustomTarget<GifDrawable>() {
    override fun onResourceReady(
        resource: GifDrawable,
        transition: Transition<in GifDrawable>?
    ) {
        listener.loadGif(resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
