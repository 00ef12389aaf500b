/*
 * Builds a wrap-content popup menu with top, edit and delete entries. Each tap forwards to the
 * optional OnItemClickListener and then dismisses the popup. The type argument only picks the top
 * entry's label: 1 gives "取消置顶", and any other value gives "置顶".
 */
package com.gartenor.febore.ui.view.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.gartenor.febore.R

class ChannelNoticePopupWindow(context: Context, type: Int, isShowOpen: Boolean) : PopupWindow(context) {

    /**
     * Stays null until it is set; taps made before then still dismiss the popup but notify no one.
     */
    private var listener: OnItemClickListener? = null
    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    init {
        initView(context, type, isShowOpen)
    }

    private fun initView(context: Context, type: Int, isShowOpen: Boolean) {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // With outside touches enabled and the popup focusable, it can close on a touch outside
        // its bounds.
        isOutsideTouchable = true
        isFocusable = true
        // Color 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(ColorDrawable(0))

        // Inflated with a null parent because the popup has none; it becomes the content only at
        // the end of initView.
        val rootView = LayoutInflater.from(context).inflate(R.layout.channel_notice_popup_window, null, false)

        val top = rootView.findViewById<TextView>(R.id.channelNotice_top)
        top.text = if (type == 1) "取消置顶" else "置顶"
        top.setOnClickListener {
            listener?.setOnTopClick()
            dismiss()
        }

        val edit = rootView.findViewById<TextView>(R.id.channelNotice_edit)
        edit.setOnClickListener {
            listener?.setOnEditClick()
            dismiss()
        }

        val delete = rootView.findViewById<TextView>(R.id.channelNotice_delete)
        delete.setOnClickListener {
            listener?.setOnDeleteClick()
            dismiss()
        }

        contentView = rootView
    }


    interface OnItemClickListener {
        fun setOnEditClick()
        fun setOnTopClick()
        fun setOnDeleteClick()
    }

}
