/*
 * Compresses each picked image in turn on the calling thread. GIFs and small files are skipped.
 * Others are decoded with a power-of-two sample, scaled so the long side is at most 1280 px, and
 * written as JPEG into the cache directory. Each source gets one callback with its Uri string and
 * either the new path or null.
 */
package com.selsavel.tools.utils.engine

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import java.io.FileOutputStream
import java.util.ArrayList

/**
 * 图片压缩：长边超过 1280 时等比缩小，按 JPEG 80% 写入缓存目录；小于 100KB 或 GIF 不压缩
 */
class ImageFileCompressEngine : CompressFileEngine {

    override fun onStartCompress(
        context: Context,
        source: ArrayList<Uri>,
        call: OnKeyValueResultCallbackListener?
    ) {
        source.forEach { uri ->
            val srcPath = uri.toString()
            val compressed = try {
                compress(context, uri)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            // null tells the listener there is no compressed file for this source, whether it was
            // skipped or failed.
            call?.onCallback(srcPath, compressed)
        }
    }

    private fun compress(context: Context, uri: Uri): String? {
        val resolver = context.contentResolver
        val type = resolver.getType(uri) ?: ""
        // The length is -1 when the provider gives no descriptor. Since -1 falls outside 0 until
        // MIN_SIZE, such files still go on to compression.
        val length = resolver.openAssetFileDescriptor(uri, "r")?.use { it.length } ?: -1L
        // Files of 0 to 102,399 bytes are passed back uncompressed.
        if (type.contains("gif") || (length in 0 until MIN_SIZE)) return null

        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        // A bounds-only decode reads the width and height without allocating pixels. A stream that
        // cannot be decoded leaves them non-positive, which the next check turns into null.
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
        val longSide = maxOf(bounds.outWidth, bounds.outHeight)
        if (longSide <= 0) return null
        var sample = 1
        // Doubles the sample while the long side would still be at least 1280 after the next
        // halving. A 5000 px side gives sample 2 (2500 px); 5000 / 4 = 1250 stops the loop.
        while (longSide / (sample * 2) >= MAX_SIDE) sample *= 2
        val bitmap = resolver.openInputStream(uri)?.use {
            BitmapFactory.decodeStream(it, null, BitmapFactory.Options().apply { inSampleSize = sample })
        } ?: return null
        // Exact scaling comes next: a 2500 px long side gives scale 0.512, which is 1280 px. An
        // image already within 1280 px keeps its size.
        val scale = MAX_SIDE.toFloat() / maxOf(bitmap.width, bitmap.height)
        val out = if (scale < 1f) {
            Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt(), (bitmap.height * scale).toInt(), true)
        } else bitmap

        val dir = File(context.cacheDir, "compress").apply { mkdirs() }
        // The time plus the Uri hash keeps files compressed in the same millisecond apart, unless
        // two hashes collide.
        val file = File(dir, "CMP_${System.currentTimeMillis()}_${uri.hashCode()}.jpg")
        // Written at quality 80. JPEG has no alpha channel, so transparency is not kept.
        FileOutputStream(file).use { out.compress(Bitmap.CompressFormat.JPEG, 80, it) }
        return file.absolutePath
    }

    companion object {
        private const val MAX_SIDE = 1280
        private const val MIN_SIZE = 100 * 1024L
    }
}
