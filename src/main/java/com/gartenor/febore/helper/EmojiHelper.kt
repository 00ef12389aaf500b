/*
 * Turns emoji keys inside a message into inline images read from the app's assets. formatEmoji
 * takes the key-to-asset pairs from getEmojiList, locates each occurrence of a key in the plain
 * text with getCount and indexOf, and covers that range of the SpannableString with an ImageSpan
 * whose bitmap getEmojiBitmap has scaled.
 */
package com.gartenor.febore.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ImageSpan

import com.gartenor.febore.R

import model.EmojiFilter

object EmojiHelper {
    /**
     * Keeps the top-left square whose side equals the source width and scales it evenly; a
     * 96-pixel-wide source with dstWidth 72 gives scale 0.75 and a 72 by 72 result.
     */
    private fun getEmojiBitmap(bitmap: Bitmap, dstWidth: Float): Bitmap {
        val width = bitmap.width
        val scale = dstWidth / width
        val matrix = Matrix().apply {
            postScale(scale, scale)
        }

        return Bitmap.createBitmap(bitmap, 0, 0, width, width, matrix, true)
    }

    /**
     * Span positions come from text, so textMessage must hold the same characters. The try is per
     * key, so a missing asset or an out-of-range index stops only that key's spans.
     */
    fun formatEmoji(context: Context, text: String, textMessage: SpannableString) {
        val emojiList = getEmojiList(context)
        for (emoji in emojiList) {
            val key = emoji.key

            if (text.contains(key)) {
                try {
                    val count = getCount(text, key)
                    var start = 0
                    for (i in 0 until count) {
                        start = text.indexOf(key, start)
                        val inputStream = context.assets.open(emoji.value)
                        val b = BitmapFactory.decodeStream(inputStream)
                        val emojiBitmap = getEmojiBitmap(b!!, AppHelper.dp2px(24).toFloat())
                        val imageSpan = ImageSpan(context, emojiBitmap)
                        if (start < 0) start = 0
                        val end = start + key.length
                        textMessage.setSpan(imageSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        start += key.length
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    // 获取字符串中出现的次数
    fun getCount(content: String, key: String): Int {
        var count = 0
        if ("null" == content || TextUtils.isEmpty(content) || "null" == key || TextUtils.isEmpty(key)) return 0
        if (!content.contains(key)) return 0
        var index = 0
        // Matches don't overlap because the search resumes after each match: "aaaa" with key "aa"
        // counts 2, and "aaa" counts 1.
        while (content.indexOf(key, index).also { index = it } != -1) {
            count++
            index += key.length
        }
        return count
    }

    fun getEmojiList(context: Context): ArrayList<EmojiFilter> {
        val emojiList = ArrayList<EmojiFilter>()
        val emojiArr = context.resources.getStringArray(R.array.emoji_filter_key)
        val emojiValArr = context.resources.getStringArray(R.array.emoji_filter_value)

        // Keys and file names are paired by index, so arrays of different lengths yield an empty
        // list and no emoji get replaced.
        if (emojiArr.size == emojiValArr.size) {
            for (i in emojiArr.indices) {
                emojiList.add(EmojiFilter(emojiArr[i], "emoji/${emojiValArr[i]}@2x.png"))
            }
        }
        return emojiList
    }
}
