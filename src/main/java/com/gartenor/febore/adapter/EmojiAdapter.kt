/*
 * Shows emoji images from the app's assets. convert opens each item's assetPath through the
 * AssetManager, decodes it to a bitmap and sets it on a square image view, and a tap passes the
 * EmojiItem to EmojiClickListener. Decoding happens on every bind, on the thread that calls
 * convert.
 */
package com.gartenor.febore.adapter

import android.graphics.BitmapFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.selsavel.base.widget.image.SquareImageView
import com.gartenor.febore.R
import emoji.EmojiItem

@Suppress("DEPRECATION")
class EmojiAdapter(list: ArrayList<EmojiItem>) :
    BaseQuickAdapter<EmojiItem, BaseViewHolder>(R.layout.item_emoji, list) {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun convert(holder: BaseViewHolder, item: EmojiItem) {
        val emoji = item
        val emojiImg = holder.getView<SquareImageView>(R.id.item_emoji_img)
        //文件表情
        val filePath=emoji.assetPath

        // AssetManager.open throws IOException when the path does not exist, and nothing here
        // catches it.
        val inputStream=context.assets.open(filePath)
        // decodeStream returns null for data it cannot decode, and setImageBitmap(null) then
        // leaves the view empty.
        val bitmap= BitmapFactory.decodeStream(inputStream)
        emojiImg.setImageBitmap(bitmap)

        emojiImg.setOnClickListener {
            listener?.onEmojiClick(emoji)
        }
    }

    private var listener: EmojiClickListener? = null
    fun setEmojiClickListener(listener: EmojiClickListener) {
        this.listener = listener
    }

    interface EmojiClickListener {
        fun onEmojiClick(item: EmojiItem)
    }
}
