/*
 * A link-style span that draws its text blue and underlined, and on tap only logs the text it was
 * built with.
 */
package com.gartenor.febore.adapter

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.selsavel.tools.utils.LoggerHelper
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper

class FavoriteAdapterInitAddUrlClickableSpanClosure1x1 internal constructor(private val text: String) : ClickableSpan() {
    override fun updateDrawState(ds: TextPaint) {
        // Default span styling is applied first so the colour and underline set below override it.
        super.updateDrawState(ds)
        ds.color = AppHelper.getColors(R.color.textColorBlue)
        ds.isUnderlineText = true
    }

    override fun onClick(widget: View) {
        LoggerHelper.dd("it:${text}")
    }
}
