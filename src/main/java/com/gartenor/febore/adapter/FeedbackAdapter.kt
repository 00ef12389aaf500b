/*
 * Shows the images attached to feedback. The item "default_image" is a placeholder that shows an
 * add-image drawable with no close button. Any other string is treated as a local file path,
 * loaded with 10dp corners and given a close button. Close taps report the layout position and
 * path, and image taps report the path, the placeholder included.
 */
package com.gartenor.febore.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.gartenor.febore.R
import com.gartenor.febore.helper.AppHelper
import com.gartenor.febore.helper.GlideHelper
import java.io.File

// 问题反馈图片显示适配器
@Suppress("DEPRECATION")
class FeedbackAdapter(list: ArrayList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_feedback_image, list) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        val imgPath = item
        val imgFeedback = holder.getView<ImageView>(R.id.item_feedback_image)
        val imgClose = holder.getView<ImageView>(R.id.item_feedback_close)
        // This is an exact string comparison. Any other value, such as "/sdcard/a.jpg", is wrapped
        // in a File and loaded.
        if (imgPath == "default_image") {
            imgClose.visibility = View.GONE
            imgFeedback.setImageResource(R.drawable.ic_image_add_img_default)
        } else {
            imgClose.visibility = View.VISIBLE
            val image = File(imgPath)
            GlideHelper.loadWithRoundCorner(
                imgFeedback,
                image,
                AppHelper.dp2px(10)
            )
        }

        // The close button is gone for the placeholder, so deletions only come from real image
        // rows.
        imgClose.setOnClickListener {
            listener?.onDeleteImage(holder.layoutPosition, imgPath)
        }

        imgFeedback.setOnClickListener {
            listener?.onPreviewImage(imgPath)
        }
    }

    private var listener: FeedbackActionListener? = null
    fun setActionListener(listener: FeedbackActionListener) {
        this.listener = listener
    }

    /**
     * convert calls only onDeleteImage and onPreviewImage. A tap on the placeholder arrives as
     * onPreviewImage("default_image").
     */
    interface FeedbackActionListener {
        fun onDeleteImage(type : Int,path: String)
        fun onAddImageClick()
        fun onPreviewImage(path: String)
    }
}
