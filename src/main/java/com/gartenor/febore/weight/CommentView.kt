/*
 * A comment bar that gathers text and an optional image and reports taps through
 * OnClickViewListener. Attaching an image takes two caller-driven steps: setImageFile shows the
 * local preview, then setImageUrl stores the uploaded address that Send passes along. Delete
 * clears both the address and the preview.
 */
package com.gartenor.febore.weight

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import com.bumptech.glide.Glide
import com.gartenor.febore.databinding.CommentViewBinding
import com.selsavel.tools.weight.shape.ShapeTextView
import java.io.File

/**
 * 评论输入栏：输入框、选图、图片预览 (可删除)、发送
 */
class CommentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val binding = CommentViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Null until setImageUrl is called; the delete button resets it.
     */
    private var imageUrl: String? = null

    private var listener: OnClickViewListener? = null

    val editText: EditText
        get() = binding.editText

    val commentBtn: ShapeTextView
        get() = binding.commentBtn

    init {
        binding.commentBtn.setOnClickListener {
            // Sends the raw text, possibly empty, together with the current imageUrl. If a
            // previewed image has not yet reached setImageUrl, the url sent is null.
            listener?.setOnSendClick(binding.editText.text.toString(), imageUrl)
        }
        binding.commentImageBtn.setOnClickListener {
            listener?.setOnAddImageClick()
        }
        binding.commentImageDelete.setOnClickListener {
            imageUrl = null
            binding.commentImageGroup.visibility = View.GONE
            listener?.setOnDeleteImageClick()
        }
    }

    /**
     * 选好的本地图片先预览
     */
    fun setImageFile(file: File) {
        binding.commentImageGroup.visibility = View.VISIBLE
        Glide.with(this).load(file).into(binding.commentImage)
    }

    /**
     * 图片上传后的地址，随发送一起交给监听
     */
    fun setImageUrl(url: String) {
        imageUrl = url
    }

    fun setOnGlobalLayoutListener(listener: () -> Unit) {
        // Each call adds another global-layout listener, which fires on every layout pass; none is
        // removed here.
        viewTreeObserver.addOnGlobalLayoutListener { listener() }
    }

    fun setOnClickViewListener(listener: OnClickViewListener) {
        this.listener = listener
    }

    interface OnClickViewListener {
        fun setOnSendClick(content: String?, url: String?)

        fun setOnAddImageClick()

        fun setOnDeleteImageClick()
    }
}
