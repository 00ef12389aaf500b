/*
 * Writes a bitmap as a quality-100 JPEG into the shared image collection through MediaStore, shows
 * a toast for the outcome and returns whether the save worked.
 */
package com.gartenor.febore.helper.glide

import android.app.Activity
import android.content.ContentValues
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.selsavel.tools.utils.toast.ToastHelper

/**
 * 保存图片到相册
 */
object SaveUtils {

    fun saveBitmapToAlbum(activity: Activity, bitmap: Bitmap): Boolean {
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_${System.currentTimeMillis()}.jpg")
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
            // RELATIVE_PATH exists only from Android Q; on older releases MediaStore chooses the
            // folder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }
        val resolver = activity.contentResolver
        val saved = try {
            val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // Counts as saved only when the insert returned a URI, an output stream opened and
            // compress reported success; any exception counts as a failure.
            uri != null && (resolver.openOutputStream(uri)?.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            } ?: false)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        if (saved) {
            ToastHelper.showSuccessToast("保存成功")
        } else {
            ToastHelper.showWarnToast("保存失败")
        }
        return saved
    }
}
