/*
 * Replaces emoji key strings in message text with inline emoji images. formatEmoji loads the
 * key-to-asset pairs from getEmojiList, counts each key's occurrences with getCount, and finds
 * each one by successive indexOf searches. Each match's asset is decoded, scaled by getEmojiBitmap
 * and attached as an ImageSpan on the SpannableString. Offsets come from text, so textMessage must
 * hold the same characters.
 */
package com.tencent.qcloud.tuikit.tuichat.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan
import com.tencent.qcloud.tuikit.tuichat.R
import com.tencent.qcloud.tuikit.tuichat.bean.EmojiEntity
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.SelectTextHelper

object EmojiHelper {
    fun formatEmoji(context: Context, text: String, textMessage: SpannableString) {
        for (emoji in getEmojiList(context)) {
            val key = emoji.key
            if (text.contains(key)) {
                // An exception skips the rest of this key's matches, but later keys are still
                // processed.
                try {
                    val count = getCount(text, key)
                    var startIndex = 0
                    for (i in 0 until count) {
                        startIndex = text.indexOf(key, startIndex)
                        // The asset is reopened and decoded for every match, not once per key.
                        val inputStream = context.assets.open(emoji.value)
                        val bitmap = BitmapFactory.decodeStream(inputStream)
                        // The target side is 24dp converted to pixels.
                        val newBitmap = getEmojiBitmap(
                            bitmap,
                            SelectTextHelper.dp2px(24f.toFloat())
                        )
                        textMessage.setSpan(
                            ImageSpan(context, newBitmap),
                            if (startIndex < 0) 0 else startIndex,
                            if (startIndex < 0) key.length else startIndex + key.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                        if (startIndex < 0) {
                            startIndex = key.length
                        } else {
                            // Resuming after the key keeps matches from overlapping, which agrees
                            // with getCount.
                            startIndex += key.length
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun getEmojiList(context: Context): ArrayList<EmojiEntity> {
        val emojiEntityList = ArrayList<EmojiEntity>()
        val key = context.resources.getStringArray(R.array.emoji_key)
        val value = context.resources.getStringArray(R.array.emoji_name)
        // The two arrays are parallel, so a length mismatch yields an empty list and nothing is
        // replaced.
        if (key.size != value.size) {
            return emojiEntityList
        }
        for (i in key.indices) {
            val emojiEntity = EmojiEntity(key[i], "emoji/" + value[i] + "@2x.png")
            emojiEntityList.add(emojiEntity)
        }
        return emojiEntityList
    }

    // Scales the bitmap to a square whose side is newWidth, using the source width for both sides.
    private fun getEmojiBitmap(bitmap: Bitmap, newWidth: Float): Bitmap {
        val width = bitmap.width
        val scaleWidth = newWidth / width
        val scaleHeight = newWidth / width
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        // Only the top-left width-by-width region is kept. For example, a 48px-wide source with a
        // 72px target is scaled by 1.5.
        return Bitmap.createBitmap(bitmap, 0, 0, width, width, matrix, true)
    }

    fun getCount(content: String, key: String): Int {
        var count = 0
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty(key)) {
            return count
        }
        if (!content.contains(key)) {
            return count
        }
        var startIndex = content.indexOf(key)
        while (startIndex != -1) {
            // Searching past the whole key counts non-overlapping matches, so aa in aaa counts
            // once.
            count++
            startIndex = content.indexOf(key, startIndex + key.length)
        }
        return count
    }
}
