/*
 * Crops without showing a crop screen. It decodes the source, cuts the centered square whose side
 * is the shorter edge, and writes it as JPEG to the destination Uri. The outcome goes back through
 * the fragment's onActivityResult with the request code it was given.
 */
package com.selsavel.tools.utils.engine

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.style.PictureSelectorStyle
import java.util.ArrayList

/**
 * 图片裁剪：取图片中间的正方形 (头像)，写到 PictureSelector 给的目标 Uri，再把结果交回选择页
 */
class ImageFileCropEngine(private val selectorStyle: PictureSelectorStyle) :
    com.luck.picture.lib.engine.CropFileEngine {

    override fun onStartCrop(
        fragment: Fragment,
        srcUri: Uri,
        destinationUri: Uri,
        dataSource: ArrayList<String>,
        requestCode: Int
    ) {
        val context = fragment.requireContext()
        val data = Intent()
        val resultCode = try {
            val bitmap = context.contentResolver.openInputStream(srcUri)?.use { BitmapFactory.decodeStream(it) }
                ?: throw IllegalArgumentException("cannot decode $srcUri")
            val side = minOf(bitmap.width, bitmap.height)
            // The offsets center the square: a 4000×3000 image gives side 3000, left offset (4000
            // − 3000) / 2 = 500 and top offset 0.
            val square = Bitmap.createBitmap(bitmap, (bitmap.width - side) / 2, (bitmap.height - side) / 2, side, side)
            context.contentResolver.openOutputStream(destinationUri)?.use {
                square.compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
            // The result carries the output Uri, the square's size in pixels and a 1:1 ratio.
            data.putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_WIDTH, side)
            data.putExtra(Crop.EXTRA_OUTPUT_IMAGE_HEIGHT, side)
            data.putExtra(Crop.EXTRA_OUTPUT_CROP_ASPECT_RATIO, 1f)
            Activity.RESULT_OK
        } catch (e: Exception) {
            data.putExtra(Crop.EXTRA_ERROR, e)
            Crop.RESULT_CROP_ERROR
        }
        // The call is direct and synchronous, so the fragment handles the result before
        // onStartCrop returns.
        @Suppress("DEPRECATION")
        fragment.onActivityResult(requestCode, resultCode, data)
    }
}
