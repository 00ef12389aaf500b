/*
 * Wraps LoadSir so a view can switch between loading, empty, empty-conversation, error and
 * network-error placeholder layouts. loadServiceInit registers the view with the default LoadSir
 * instance and sends reload clicks to the given lambda. It also tints the loading spinner right
 * away, and the extension functions then swap callbacks on the LoadService it returns. Text on the
 * empty and error layouts is set by installing a view transform with setCallBack before the layout
 * is shown.
 */
package com.gartenor.febore.helper

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.gartenor.febore.R
import com.gartenor.febore.callback.EmptyCallback
import com.gartenor.febore.callback.EmptyConversationCallback
import com.gartenor.febore.callback.ErrorCallback
import com.gartenor.febore.callback.LoadingCallback
import com.gartenor.febore.callback.NetErrorCallback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir

object LoadServiceHelper {

    fun loadServiceInit(view: View, callback: () -> Unit): LoadService<Any> {
        // The reload listener ignores the clicked view and only invokes callback; tinting runs
        // after this because it needs the LoadService that register returns.
        val loadService: LoadService<Any> = LoadSir.getDefault().register(view) { callback() }
        setLoadingColor(loadService)
        return loadService
    }

    fun setLoadingColor(loadService: LoadService<Any>) {
        // Runs against the LoadingCallback's inflated view; SRC_ATOP with a single-color list
        // paints the indeterminate progress drawable in the theme color from AppHelper.
        loadService.setCallBack(LoadingCallback::class.java) { context, view ->
            view.findViewById<ProgressBar>(R.id.loading_progress)
                .indeterminateTintMode = PorterDuff.Mode.SRC_ATOP
            view.findViewById<ProgressBar>(R.id.loading_progress)
                .indeterminateTintList = ColorStateList.valueOf(AppHelper.getThemeColor())
        }
    }

    fun LoadService<*>.showNetError() {
        this.showCallback(NetErrorCallback::class.java)
    }

    fun LoadService<*>.showLoading() {
        this.showCallback(LoadingCallback::class.java)
    }

    fun LoadService<*>.showEmpty() {
        this.showCallback(EmptyCallback::class.java)
    }

    /**
     * A non-empty message overwrites the empty layout's text before it is shown, and an empty one
     * shows the layout as-is. A call with no argument resolves to the parameterless showEmpty
     * above, because Kotlin prefers the overload that needs no default values.
     */
    fun LoadService<*>.showEmpty(message: String = "") {
        if (message.isNotEmpty()) {
            this.setCallBack(EmptyCallback::class.java) { context: Context?, view: View ->
                view.findViewById<TextView>(R.id.loading_empty_text).text = message
            }
            this.showCallback(EmptyCallback::class.java)
        } else {
            this.showCallback(EmptyCallback::class.java)
        }
    }

    fun LoadService<*>.showConversationEmpty() {
        this.showCallback(EmptyConversationCallback::class.java)
    }

    /**
     * Empty messages install nothing and leave the error layout's current text in place.
     */
    fun LoadService<*>.setErrorText(message: String) {
        if (message.isNotEmpty()) {
            this.setCallBack(ErrorCallback::class.java) { context: Context?, view: View ->
                view.findViewById<TextView>(R.id.loading_error_tv).text = message
            }
        }
    }

    fun LoadService<*>.showError(message: String = "") {
        // The text is set first so it is already there when the error layout becomes visible.
        setErrorText(message)
        this.showCallback(ErrorCallback::class.java)
    }

}
