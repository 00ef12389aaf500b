/*
 * Popup menu with four entries, each passing its click to an OnItemClickListener and then
 * dismissing the popup. The size, touch behavior and content view are all set once, from the init
 * block, before any listener can be registered.
 */
package com.gartenor.febore.ui.view.home

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.PopupWindow
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper

class MainMorePopupWindow(context: Context) : PopupWindow(context) {

    init {
        initView(context)
    }

    /**
     * Declared after the init block, so this null initializer runs after initView; set it only
     * through setOnItemClickListener. The handlers read it at click time, so a listener set later
     * still takes effect.
     */
    private var listener: OnItemClickListener? = null

    interface OnItemClickListener{
        fun setOnOrderChannelClick()
        fun setOnCreateChannelClick()
        fun setOnAddFriendClick()
        fun setOnScanClick()
    }

    fun setOnItemClickListener(listener: OnItemClickListener){
        this.listener = listener
    }

    private fun initView(context: Context){
        // Fixed size from AppHelper.dp2px; the layout is inflated with no parent, so its root size
        // does not decide the popup size.
        height = AppHelper.dp2px(257)
        width = AppHelper.dp2px(156)
        isOutsideTouchable = true
        isFocusable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = LayoutInflater.from(context).inflate(R.layout.main_more,null,false)
        view.findViewById<LinearLayout>(R.id.mainMoreTakeChannel).setOnClickListener {
            // With no listener set, a click still dismisses the popup.
            listener?.setOnOrderChannelClick()
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.mainMoreCreateChannel).setOnClickListener {
            listener?.setOnCreateChannelClick()
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.mainMoreAddFriend).setOnClickListener {
            listener?.setOnAddFriendClick()
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.mainMoreScan).setOnClickListener {
            listener?.setOnScanClick()
            dismiss()
        }
        contentView = view
    }


}
