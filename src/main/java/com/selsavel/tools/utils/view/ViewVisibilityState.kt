/*
 * Chainable View helpers that set visibility to gone, visible or invisible and return the view.
 */
package com.selsavel.tools.utils.view

import android.view.View

fun View.setGone(): View{
    visibility = View.GONE
    return this
}

fun View.setVisible() : View {
    visibility = View.VISIBLE
    return this
}

fun View.setInvisible() : View {
    visibility = View.INVISIBLE
    return this
}
