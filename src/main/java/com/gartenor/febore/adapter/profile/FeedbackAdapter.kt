/*
 * Shows picked feedback images as rounded thumbnails loaded from local file paths. The literal
 * entry "default_image" acts as an add-slot tile. Taps go to the listener in three ways: the add
 * slot requests a new image, a real image asks to be shown large, and its delete icon reports the
 * position and path.
 */
package com.gartenor.febore.adapter.profile

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.glide.GlideHelper
import java.io.File

class FeedbackAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_image, list) {


    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val imgView = holder.getView<ImageView>(R.id.itemFeedback_image)
        val deleteView = holder.getView<ImageView>(R.id.itemFeedback_delete)
        // The "default_image" sentinel gets the add icon and no delete button; any other string is
        // treated as a file path.
        if (item == "default_image") {
            deleteView.visibility = View.GONE
            imgView.setImageResource(R.mipmap.icon_add_image)
        } else {
            deleteView.visibility = View.VISIBLE
            // The corner radius is 10dp converted to pixels by AppHelper.dp2px.
            GlideHelper.loadWithRoundCorner(imgView, File(item), AppHelper.dp2px(10))
        }

        deleteView.setOnClickListener {
            if (listener != null && item != "default_image") {
                // adapterPosition is read at tap time, not at bind time, so it reflects the row's
                // current index after earlier removals.
                listener!!.setOnItemDeleteClick(holder.adapterPosition, item)
            }
        }

        imgView.setOnClickListener {
            if (listener != null) {
                if (item != "default_image") {
                    listener!!.setOnItemShowBigClick(item)
                } else {
                    listener!!.setOnItemAddClick()
                }
            }
        }
    }

    interface OnItemClickListener {
        fun setOnItemAddClick()
        fun setOnItemShowBigClick(item: String)
        fun setOnItemDeleteClick(position: Int, item: String)
    }
}
