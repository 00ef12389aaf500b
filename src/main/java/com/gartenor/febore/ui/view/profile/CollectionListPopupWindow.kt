/*
 * Builds a fixed-size popup menu with combine, add-label, delete and select actions, and forwards
 * each tap to one listener. The content view is inflated and wired once from the init block. Every
 * item calls its listener method, if one is set, and then closes the popup.
 */
package com.gartenor.febore.ui.view.profile

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import android.widget.TextView
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper

class CollectionListPopupWindow(context: Context) : PopupWindow(context) {


    /**
     * Runs before listener is initialised to null below. This does no harm because the click
     * lambdas read listener only when an item is tapped.
     */
    init {
        initView(context)
    }

    var listener: OnPopupClickListener? = null

    fun setOnPopupClickListener(listener: OnPopupClickListener) {
        this.listener = listener
    }

    private fun initView(context: Context) {
        width = AppHelper.dp2px(120)
        height = AppHelper.dp2px(202)
        isOutsideTouchable = true
        isFocusable = true
        // Clipping is off, so the popup may be placed partly beyond the screen bounds.
        isClippingEnabled = false
        setBackgroundDrawable(ColorDrawable(0))
        val view = LayoutInflater.from(context).inflate(R.layout.collection_popup_window, null, false)
        view.findViewById<TextView>(R.id.collection_combine).setOnClickListener {
            listener?.setCombineClick()
            dismiss()
        }
        view.findViewById<TextView>(R.id.collection_add_label).setOnClickListener {
            listener?.setAddLabelClick()
            dismiss()
        }
        view.findViewById<TextView>(R.id.collection_delete).setOnClickListener {
            listener?.setDeleteClick()
            dismiss()
        }
        view.findViewById<TextView>(R.id.collection_select).setOnClickListener {
            listener?.setSelectClick()
            dismiss()
        }
        contentView = view
    }

    interface OnPopupClickListener {
        fun setCombineClick()
        fun setAddLabelClick()
        fun setDeleteClick()
        fun setSelectClick()
    }

}
